/*
 * Shows one puzzle level's menu: it downloads the level's picture through the shared image loader,
 * shows four stars saved in preferences, and offers four buttons that each open a different puzzle
 * activity. The level index and picture links come from static fields on Puzzle_list, and the
 * loaded bitmap is written back to Puzzle_list.Puzzle_Image for the puzzle screens to use. The
 * buttons open a puzzle only once the progress view is gone, which happens only after a successful
 * download. Sizes are first set from AndroidHelper.Width, then reset once from the measured root
 * width, and colours come from Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys4.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

public class puzzle_level extends Activity {

	int T = 0;
	ImageView star1;
	ImageView star2;
	ImageView star3;
	ImageView star4;
	CustomTextView put1;
	CustomTextView put2;
	CustomTextView put3;
	CustomTextView put4;

	/**
	 * Lets the global layout listener resize the views only once, even though it stays registered
	 * and fires on every layout pass.
	 */
	boolean show = true;

	@Override
	protected void onResume() {

		super.onResume();

		// Each button's click handler disables all four buttons before starting a puzzle, which
		// blocks a double launch, so they must be re-enabled when this screen comes back.
		put1.setClickable(true);
		put2.setClickable(true);
		put3.setClickable(true);
		put4.setClickable(true);

		// Star keys join the level and star index, so level 2, star 3 reads
		// "puzzle_doun_index_2_3". A missing key defaults to false and shows the star as off.
		// Re-reading here picks up stars earned in a puzzle activity.
		SharedPreferences pref = getSharedPreferences("awqati", 0);
		if (pref.getBoolean("puzzle_doun_index_" + Puzzle_list.level + "_1",
				false)) {
			star1.setImageResource(R.drawable.ic_star_on);
		} else {
			star1.setImageResource(R.drawable.ic_star_off);
		}
		if (pref.getBoolean("puzzle_doun_index_" + Puzzle_list.level + "_2",
				false)) {
			star2.setImageResource(R.drawable.ic_star_on);
		} else {
			star2.setImageResource(R.drawable.ic_star_off);
		}
		if (pref.getBoolean("puzzle_doun_index_" + Puzzle_list.level + "_3",
				false)) {
			star3.setImageResource(R.drawable.ic_star_on);
		} else {
			star3.setImageResource(R.drawable.ic_star_off);
		}
		if (pref.getBoolean("puzzle_doun_index_" + Puzzle_list.level + "_4",
				false)) {
			star4.setImageResource(R.drawable.ic_star_on);
		} else {
			star4.setImageResource(R.drawable.ic_star_off);
		}
	}

	ImageLoadingListener animateFirstDisplayListener;
	ImageView puzzle_image;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout math below assumes a portrait width.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.puzzle_level);

		T = 0;

		setFinishOnTouchOutside(false);

		animateFirstDisplayListener = new AnimateFirstDisplayListener();
		DisplayImageOptions options;

		// Memory and disk caching are both off, so each time this screen is created the picture is
		// fetched again.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_empty).cacheInMemory(false)
				.cacheOnDisk(false).build();

		puzzle_image = (ImageView) findViewById(R.id.puzzle_image);

		CustomTextView puzzle_text = (CustomTextView) findViewById(R.id.puzzle_text);
		// Puzzle_list.level is zero-based, so level 0 is shown as 1.
		puzzle_text.setText("المرحلة " + (Puzzle_list.level + 1));

		// Row heights are 8% of the screen width, with a top margin of width/50, so a width of
		// 1080 gives rows 86 pixels tall with a 21-pixel margin.
		LinearLayout.LayoutParams lap = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 8
						/ 100);
		lap.setMargins(0, AndroidHelper.Width / 50, 0, 0);

		findViewById(R.id.linear_star).setLayoutParams(lap);
		findViewById(R.id.linear_but).setLayoutParams(lap);
		findViewById(R.id.linear_txt).setLayoutParams(
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						AndroidHelper.Width * 8 / 100));
		// This square root size is temporary, because the layout listener below replaces its
		// height once the real width is known.
		findViewById(R.id.root_puzzle).setLayoutParams(
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						AndroidHelper.Width * 100 / 100));
		// The picture URL is picked by the current level index. The listener hides the progress
		// view and stores the bitmap when loading ends.
		AndroidHelper.imageLoader.displayImage(Puzzle_list.links_pic[Puzzle_list.level],
				puzzle_image, options, animateFirstDisplayListener);

		// Stars and buttons are bound before set_style runs, and onCreate always runs before
		// onResume, which relies on these fields.
		star1 = (ImageView) findViewById(R.id.star1);
		star2 = (ImageView) findViewById(R.id.star2);
		star3 = (ImageView) findViewById(R.id.star3);
		star4 = (ImageView) findViewById(R.id.star4);
		SharedPreferences pref = getSharedPreferences("awqati", 0);
		if (pref.getBoolean("puzzle_doun_index_" + Puzzle_list.level + "_1",
				false)) {
			star1.setImageResource(R.drawable.ic_star_on);
		} else {
			star1.setImageResource(R.drawable.ic_star_off);
		}
		if (pref.getBoolean("puzzle_doun_index_" + Puzzle_list.level + "_2",
				false)) {
			star2.setImageResource(R.drawable.ic_star_on);
		} else {
			star2.setImageResource(R.drawable.ic_star_off);
		}
		if (pref.getBoolean("puzzle_doun_index_" + Puzzle_list.level + "_3",
				false)) {
			star3.setImageResource(R.drawable.ic_star_on);
		} else {
			star3.setImageResource(R.drawable.ic_star_off);
		}
		if (pref.getBoolean("puzzle_doun_index_" + Puzzle_list.level + "_4",
				false)) {
			star4.setImageResource(R.drawable.ic_star_on);
		} else {
			star4.setImageResource(R.drawable.ic_star_off);
		}
		put1 = (CustomTextView) findViewById(R.id.put1);
		put2 = (CustomTextView) findViewById(R.id.put2);
		put3 = (CustomTextView) findViewById(R.id.put3);
		put4 = (CustomTextView) findViewById(R.id.put4);
		put1.setOnClickListener(view -> {
			// The progress view becomes GONE only in onLoadingComplete with a non-null bitmap.
			// Until then, a click shows a waiting toast instead of starting a puzzle.
			if (findViewById(R.id.puzzle_progress).getVisibility() == View.GONE) {

				put1.setClickable(false);
				put2.setClickable(false);
				put3.setClickable(false);
				put4.setClickable(false);

				startActivity(new Intent(getApplicationContext(), puzzle1.class));

			} else {
				Toast.makeText(getApplicationContext(),
						"الرجاء الانتظار لتحميل الصورة", Toast.LENGTH_LONG).show();
			}
		});
		put2.setOnClickListener(view -> {
			if (findViewById(R.id.puzzle_progress).getVisibility() == View.GONE) {
				put1.setClickable(false);
				put2.setClickable(false);
				put3.setClickable(false);
				put4.setClickable(false);

				startActivity(new Intent(getApplicationContext(), puzzle2.class));

			} else {
				Toast.makeText(getApplicationContext(),
						"الرجاء الانتظار لتحميل الصورة", Toast.LENGTH_LONG).show();
			}
		});
		put3.setOnClickListener(view -> {
			if (findViewById(R.id.puzzle_progress).getVisibility() == View.GONE) {
				put1.setClickable(false);
				put2.setClickable(false);
				put3.setClickable(false);
				put4.setClickable(false);
				startActivity(new Intent(getApplicationContext(), puzzle3.class));

			} else {
				Toast.makeText(getApplicationContext(),
						"الرجاء الانتظار لتحميل الصورة", Toast.LENGTH_LONG).show();
			}
		});
		put4.setOnClickListener(view -> {
			if (findViewById(R.id.puzzle_progress).getVisibility() == View.GONE) {
				put1.setClickable(false);
				put2.setClickable(false);
				put3.setClickable(false);
				put4.setClickable(false);

				startActivity(new Intent(getApplicationContext(), puzzle4.class));

			} else {
				Toast.makeText(getApplicationContext(),
						"الرجاء الانتظار لتحميل الصورة", Toast.LENGTH_LONG).show();
			}
		});
		// Size the layout once, after the first layout pass gives the real width
		findViewById(android.R.id.content).getViewTreeObserver()
				.addOnGlobalLayoutListener(() -> {
					// Any exception thrown while resizing is swallowed, and because show is
					// already false, the resize is not tried again.
					if (show) {
						try {

							show = false;

							int Width = findViewById(R.id.root_puzzle).getWidth();

							// The picture box is a square 90% of the root width, so a root width
							// of 1000 gives 900 by 900.
							findViewById(R.id.Relative_pic)
									.setLayoutParams(
											new LinearLayout.LayoutParams(
													Width * 9 / 10, Width * 9 / 10));
							LinearLayout.LayoutParams lap_puzzle_text = new LinearLayout.LayoutParams(
									Width / 2, Width / 9);
							lap_puzzle_text.setMargins(0, AndroidHelper.Width / 50, 0,
									AndroidHelper.Width / 50);
							puzzle_text.setLayoutParams(lap_puzzle_text);
							// The root height adds up the title (Width/9), the picture (9/10 of
							// Width), 22% and one twelfth of the screen width for the rows below,
							// plus 1% more. With a root width of 1000 and a screen width of 1080,
							// that is 111 + 900 + 237 + 90 + 10 = 1348.
							int a = Width / 9 + (Width * 9 / 10)
									+ (AndroidHelper.Width * 22 / 100) + (AndroidHelper.Width / 12);

							a += (AndroidHelper.Width) / 100;

							findViewById(R.id.root_puzzle)
									.setLayoutParams(
											new RelativeLayout.LayoutParams(
													ViewGroup.LayoutParams.MATCH_PARENT, a));
						} catch (Exception ex) {
						}

					}
				});

		// This must come after the buttons and stars are assigned, because set_style uses those
		// fields.
		set_style();
	}

	/**
	 * Applies the theme chosen by AndroidHelper.X to the backgrounds, texts, loader and stars.
	 * Color.parseColor throws IllegalArgumentException if a Style colour string cannot be parsed.
	 */
	void set_style() {

		findViewById(R.id.root_puzzle).setBackgroundResource(
				Style.home_main[AndroidHelper.X]);

		put1.setBackgroundResource(Style.but_game[AndroidHelper.X]);

		put2.setBackgroundResource(Style.but_game[AndroidHelper.X]);

		put3.setBackgroundResource(Style.but_game[AndroidHelper.X]);

		put4.setBackgroundResource(Style.but_game[AndroidHelper.X]);
		put1.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		put2.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		put3.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		put4.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.puzzle_text).setBackgroundResource(
				Style.activitys_back_titel[AndroidHelper.X]);

		((CustomTextView) findViewById(R.id.puzzle_text))
				.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		findViewById(R.id.puzzle_image).setBackgroundColor(
				Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

		((MKLoader) findViewById(R.id.puzzle_progress))
				.set_color(Style.activitys_progress[AndroidHelper.X]);
		// SRC_IN tints only the non-transparent pixels of the star drawable, so on and off stars
		// keep their shape but share the theme colour.
		star1.setColorFilter(
				Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
				PorterDuff.Mode.SRC_IN);
		star2.setColorFilter(
				Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
				PorterDuff.Mode.SRC_IN);
		star3.setColorFilter(
				Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
				PorterDuff.Mode.SRC_IN);
		star4.setColorFilter(
				Color.parseColor(Style.activitys_progress[AndroidHelper.X]),
				PorterDuff.Mode.SRC_IN);

		((CustomTextView) findViewById(R.id.ttt1)).setTextColor(Color
				.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomTextView) findViewById(R.id.ttt2)).setTextColor(Color
				.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomTextView) findViewById(R.id.ttt3)).setTextColor(Color
				.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		((CustomTextView) findViewById(R.id.ttt4)).setTextColor(Color
				.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

	}

	/**
	 * Receives the result of the download started in onCreate and is the only code that unlocks
	 * the buttons.
	 */
	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				// The shared static bitmap is what the puzzle activities read, so it has to be set
				// before the buttons can pass their visibility check.
				Puzzle_list.Puzzle_Image = loadedImage;
				findViewById(R.id.puzzle_progress).setVisibility(View.GONE);
			} else {
				// A null bitmap leaves the progress view visible, so the buttons keep showing the
				// waiting toast instead of opening a puzzle.
				Toast.makeText(puzzle_level.this.getApplicationContext(),
						"حدث خطأ", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			// A failed load also leaves the progress view visible, and nothing shown here retries
			// the download.
			Toast.makeText(puzzle_level.this.getApplicationContext(),
					"حدث خطأ", Toast.LENGTH_LONG).show();
		}
	}
}
