/*
 * Shows one image at a time from the URL array Pic2.Big, starting at the static index poz, with
 * arrow buttons that step through it in a loop and a counter that shows the position. Sizes are
 * fractions of AndroidHelper.Width and Height, and colors come from Style arrays indexed by
 * AndroidHelper.X. A loading overlay is shown before each image request and hidden by
 * AnimateFirstDisplayListener once a bitmap arrives. The share button acts only while that overlay
 * is hidden. It writes the shown bitmap as a JPEG to the external cache and hands it to a share
 * chooser through a FileProvider, or first asks for storage permission.
 */
package com.gallerel.activitys.activitys2.pic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Its data comes from the static fields Pic2.Big, Pic2.num and Pic1.series, not from the intent,
 * so those must already hold data for anything to be shown; errors in reading them are swallowed.
 */
public class Pic3 extends AppCompatActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.pic3);
		// Created before any displayImage call below, since each call passes this listener.
		animateFirstDisplayListener = new AnimateFirstDisplayListener();
		AdView mAdViewx1 = findViewById(R.id.adView1);
		mAdViewx1.loadAd(new AdRequest.Builder().build());
		// The ad view is made visible only after an ad loads; a failed load leaves the visibility
		// the layout gives it.
		mAdViewx1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdViewx1.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdClosed() {

			}
		});

		DisplayImageOptions options;
		// Memory and disk caching are both off, so each step back to an earlier image downloads it
		// again; ic_empty covers the loading, empty-URI and failure cases.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).cacheInMemory(false)
				.cacheOnDisk(false)
				.build();

		ImageView main_pic = findViewById(R.id.main_pic);

		// For a 1080x1920 screen, integer division gives a title 648 wide and 105 tall, with a
		// left margin of 216 and a top margin of 38.
		LinearLayout.LayoutParams paramsur = new LinearLayout.LayoutParams(6 * AndroidHelper.Width / 10,
				55 * AndroidHelper.Height / 1000);
		paramsur.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(paramsur);

		CustomTextView text_name2 = findViewById(R.id.text_name2);
		LinearLayout.LayoutParams paramsz = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				55 * AndroidHelper.Height / 1000);
		paramsz.setMargins(93 * AndroidHelper.Width / 1000, AndroidHelper.Height / 50, 93 * AndroidHelper.Width / 1000,
				0);
		text_name2.setLayoutParams(paramsz);

		final CustomTextView text_count = findViewById(R.id.text_count);
		RelativeLayout.LayoutParams paramst = new RelativeLayout.LayoutParams(35 * AndroidHelper.Width / 100,
				55 * AndroidHelper.Height / 1000);
		paramst.setMargins(0, AndroidHelper.Height * 2 / 100, 0, 3 * AndroidHelper.Height / 100);
		paramst.addRule(RelativeLayout.CENTER_HORIZONTAL);
		text_count.setLayoutParams(paramst);

		ImageView right = findViewById(R.id.right);
		RelativeLayout.LayoutParams paramsnext = new RelativeLayout.LayoutParams(11 * AndroidHelper.Width / 100,
				55 * AndroidHelper.Height / 1000);
		paramsnext.setMargins(14 * AndroidHelper.Width / 100, 2 * AndroidHelper.Height / 100, 0, 0);
		right.setLayoutParams(paramsnext);
		// Steps poz backward and wraps from the first index to the last: with 5 images, 0 becomes
		// 4.
		right.setOnClickListener(v -> {
			try {
				if (poz > 0)
					poz--;
				else
					poz = Pic2.Big.length - 1;

				// The overlay must be shown before the request; the listener hides it again, and
				// the share button reads its visibility.
				findViewById(R.id.loading).setVisibility(View.VISIBLE);
				// The counter is 1-based, so index 4 of 5 displays as "5 / 5" before passing
				// through AndroidHelper.conv.
				text_count.setText(AndroidHelper.conv((poz + 1) + " / " + Pic2.Big.length));
				AndroidHelper.imageLoader.displayImage(Pic2.Big[poz], main_pic, options, animateFirstDisplayListener);
			} catch (Exception ignored) {
			}
		});

		ImageView bac = findViewById(R.id.left);
		RelativeLayout.LayoutParams paramsbac = new RelativeLayout.LayoutParams(11 * AndroidHelper.Width / 100,
				55 * AndroidHelper.Height / 1000);
		paramsbac.setMargins(75 * AndroidHelper.Width / 100, 2 * AndroidHelper.Height / 100, 0, 0);
		bac.setLayoutParams(paramsbac);
		// Steps poz forward and wraps from the last index to 0: with 5 images, 4 becomes 0.
		bac.setOnClickListener(v -> {
			try {
				if (poz < Pic2.Big.length - 1)
					poz++;
				else
					poz = 0;

				findViewById(R.id.loading).setVisibility(View.VISIBLE);
				text_count.setText(AndroidHelper.conv((poz + 1) + " / " + Pic2.Big.length));
				AndroidHelper.imageLoader.displayImage(Pic2.Big[poz], main_pic, options, animateFirstDisplayListener);
			} catch (Exception ignored) {
			}
		});

		LinearLayout.LayoutParams paramsbut_share = new LinearLayout.LayoutParams(30 * AndroidHelper.Width / 100,
				55 * AndroidHelper.Height / 1000);
		paramsbut_share.setMargins(35 * AndroidHelper.Width / 100, AndroidHelper.Height / 75, 0, 0);
		findViewById(R.id.but_share).setLayoutParams(paramsbut_share);
		findViewById(R.id.but_share).setOnClickListener(v -> {
			try {
				// Sharing only runs while the overlay is gone, so main_pic holds the downloaded
				// bitmap rather than the placeholder. If the drawable is not a BitmapDrawable, the
				// cast throws and the catch below swallows the error.
				if (findViewById(R.id.loading).getVisibility() == View.GONE) {
				if (checkIfAlreadyhavePermission()) {
						// The file name is the series name followed by a timestamp in the
						// yyyyMMdd_HHmmss pattern, taken from the entry at Pic2.num.
						String fileName = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
						fileName = Pic1.series.getJSONObject(Pic2.num).getString("name") + fileName;
						Toast.makeText(getApplicationContext(), fileName, Toast.LENGTH_LONG).show();
						shaer_pic(((BitmapDrawable) main_pic.getDrawable()).getBitmap(), fileName);
					} else {
						// Without permission, a non-cancelable dialog opens instead. Its positive
						// button requests WRITE_EXTERNAL_STORAGE with request code 1, and after it
						// is granted the user must tap share again.
						Context context = new ContextThemeWrapper(Pic3.this,
								android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
						AlertDialog.Builder builder = new AlertDialog.Builder(context);

						builder.setTitle("تحميل الصور");
						builder.setCancelable(false);
						builder.setMessage("التطبيق بحاجة إلى سماحية للتحميل على كرت الذاكرة");

						builder.setPositiveButton("اعطاء سماحية التخزين", (dialog, whichButton) ->
								ActivityCompat.requestPermissions(Pic3.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1));

						builder.setNegativeButton("لاحقاً", (dialog, whichButton) -> {
							try {
								dialog.cancel();
							} catch (Exception ignore) {
							}

						});

						AlertDialog alert = builder.create();
						alert.show();
					}
				}
			} catch (Exception ignored) {
			}
		});

		// poz is public static and is not reset here, so the first image shown is whatever index
		// poz holds when the activity opens.
		try {
			text_name2.setText(Pic1.series.getJSONObject(Pic2.num).getString("name"));
			text_count.setText(AndroidHelper.conv((poz + 1) + " / " + Pic2.Big.length));
			AndroidHelper.imageLoader.displayImage(Pic2.Big[poz], main_pic, options, animateFirstDisplayListener);

		} catch (Exception ignored) {
		}

		set_style();
	}

	/**
	 * Index into Pic2.Big shared by every instance; the wrap logic in both arrow listeners keeps
	 * it between 0 and length - 1.
	 */
	static public int poz = 0;

	/**
	 * Back finishes the activity directly; every key, back included, returns false, so the event
	 * is reported as unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return false;
	}

	public void onDestroy() {
		super.onDestroy();
		// Only a request for a collection; the runtime may ignore it.
		Runtime.getRuntime().gc();
	}

	private ImageLoadingListener animateFirstDisplayListener;

	/**
	 * Only a non-null bitmap hides the overlay, so after a failed load the overlay stays visible
	 * and sharing stays blocked until another image loads.
	 */
	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				findViewById(R.id.loading).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Writes the bitmap as a JPEG at quality 100 to fileName.jpg in the external cache directory.
	 * It then sends the file as a content URI from the "com.gallerel.provider" authority and
	 * grants the receiving app read access. A write failure, or a path the provider does not
	 * cover, is printed and no chooser opens.
	 */
	void shaer_pic(Bitmap share_image, String fileName) {
		try {

			File extStore = new File(getApplicationContext().getExternalCacheDir(), File.separator + fileName + ".jpg");
			FileOutputStream stream = new FileOutputStream(extStore);
			share_image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			stream.flush();
			stream.close();

			// Also makes the file readable by all users, in addition to the URI grant below.
			extStore.setReadable(true, false);

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setFlags(0x10000000);
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					FileProvider.getUriForFile(getApplicationContext(), "com.gallerel.provider", extStore));
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setType("image/jpg");
			startActivity(Intent.createChooser(shareIntent, "Share image via"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 100 && grantResults.length > 0) {
			int result = grantResults[0];
		}
	}

	/**
	 * True only when WRITE_EXTERNAL_STORAGE is currently granted.
	 */
	private boolean checkIfAlreadyhavePermission() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Every color and background comes from Style arrays at index AndroidHelper.X, so X must be in
	 * bounds for each array. Color.parseColor throws on a malformed string, and nothing here
	 * catches it.
	 */
	void set_style() {
		@SuppressWarnings("deprecation")
		final Window window = this.getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name))
				.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((MKLoader) findViewById(R.id.progressBar100))
				.set_color(Style.activitys_progress[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.loading_text))
				.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name2))
				.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_count))
				.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		findViewById(R.id.but_share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.but_share))
				.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		((ImageView) findViewById(R.id.left))
				.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
						PorterDuff.Mode.SRC_IN);

		((ImageView) findViewById(R.id.right))
				.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
						PorterDuff.Mode.SRC_IN);

	}
}
