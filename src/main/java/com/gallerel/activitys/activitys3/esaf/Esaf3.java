/*
 * Shows one text entry from the app's assets and lets the user move through a list of entries. The
 * spinner is filled from Esaf2.names, and its selection listener is the only place content loads:
 * it reads the asset for group Esaf2.num and entry num into t1_cook, updates the header label and
 * the counter, and scrolls back to the top. The arrow buttons and the initial setup change the
 * static num and call setSelection, so every path goes through that listener. The plus and minus
 * buttons resize the text and save the size to shared preferences. All widget sizes are fractions
 * of AndroidHelper.Width and Height, and set_style colours everything from the Style arrays
 * indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.esaf;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Esaf3 extends AppCompatActivity {
	/**
	 * Static, so the selected index outlives this activity instance and can be set from outside
	 * before launch; the spinner, the arrows and the share text all read it.
	 */
	public static int num;
	ImageView plus, minus, left, right;
	ScrollView Scroll_text;
	/**
	 * Text size in thousandths of AndroidHelper.Width, not pixels; the plus and minus handlers
	 * keep it between 40 and 150 in steps of 5.
	 */
	int font_size1;
    private TextView t1_cook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.esaf3);

		// The banner is made visible only once an ad has loaded; load failures are passed to the
		// base listener.
		AdView adView = (AdView)this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
			public void onAdFailedToLoad(LoadAdError errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
			public void onAdClosed() {
			}
		});

		SharedPreferences prefs = getSharedPreferences("awqati", 0);
		// The first visit uses 55, and later visits use the last value the plus or minus buttons
		// saved under the same key.
		font_size1 = prefs.getInt("quran_font_size", 55);

		// A 50% width with a 25% left margin centres the title, leaving 25% on each side; the
		// spinner label below (80% + 10%) and the list (90% + 5%) follow the same pattern.
		RelativeLayout.LayoutParams lp_text_name = new RelativeLayout.LayoutParams(
				AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
		lp_text_name.setMargins(AndroidHelper.Width * 25 / 100,
				AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(lp_text_name);

		
		CustomTextView text_name2 = (CustomTextView) findViewById(R.id.text_name2);
		// -2 is WRAP_CONTENT, so the label's height follows its text.
		LinearLayout.LayoutParams lp_Spinner = new LinearLayout.LayoutParams(
				AndroidHelper.Width * 8 / 10, -2);
		lp_Spinner.setMargins(AndroidHelper.Width / 10,
				AndroidHelper.Height / 75, 0, 0);
		text_name2.setLayoutParams(lp_Spinner);

		LinearLayout.LayoutParams lp_sora_List = new LinearLayout.LayoutParams(
				AndroidHelper.Width * 9 / 10, -1, 1.0f);
		lp_sora_List.setMargins(AndroidHelper.Width * 5 / 100,
				AndroidHelper.Height / 75, 0, 0);
		findViewById(R.id.Relative_sora_List).setLayoutParams(lp_sora_List);

		// The stored size is converted to pixels, e.g. Width 1080 and size 55 give 1080*55/1000 =
		// 59 px after integer division.
		int font_size2 = AndroidHelper.Width * font_size1 / 1000;
		t1_cook = (TextView) findViewById(R.id.t1_cook);
		t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size2);

		// text_count
		CustomTextView text_count = (CustomTextView) findViewById(R.id.text_count);
		// The counter is 35% wide and centred by rule, so it needs no left margin.
		RelativeLayout.LayoutParams lp_text_count = new RelativeLayout.LayoutParams(
				AndroidHelper.Width * 35 / 100, AndroidHelper.Height * 55 / 1000);
		lp_text_count.setMargins(0, AndroidHelper.Height / 75, 0,
				AndroidHelper.Height / 50);
		lp_text_count.addRule(RelativeLayout.CENTER_HORIZONTAL);
		text_count.setLayoutParams(lp_text_count);

		// right
		right = (ImageView) findViewById(R.id.right);
		// The two arrows sit at 14% and 75% from the left, on either side of the centred counter.
		RelativeLayout.LayoutParams lp_right = new RelativeLayout.LayoutParams(
				AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
		lp_right.setMargins(AndroidHelper.Width * 14 / 100, AndroidHelper.Height / 75,
				0, AndroidHelper.Height / 50);
		right.setLayoutParams(lp_right);

		// left
		left = (ImageView) findViewById(R.id.left);
		RelativeLayout.LayoutParams lp_left = new RelativeLayout.LayoutParams(
				AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55 / 1000);
		lp_left.setMargins(AndroidHelper.Width * 75 / 100, AndroidHelper.Height / 75,
				0, AndroidHelper.Height / 50);
		left.setLayoutParams(lp_left);

		// plus
		plus = (ImageView) findViewById(R.id.plus);
		RelativeLayout.LayoutParams lp_plus = new RelativeLayout.LayoutParams(
				AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
		lp_plus.setMargins(AndroidHelper.Width * 77 / 100,
				AndroidHelper.Height * 2 / 100, 0, 0);
		plus.setLayoutParams(lp_plus);

		// minus
		minus = (ImageView) findViewById(R.id.minus);
		RelativeLayout.LayoutParams lp_minus = new RelativeLayout.LayoutParams(
				AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
		lp_minus.setMargins(AndroidHelper.Width * 103 / 1000,
				AndroidHelper.Height * 2 / 100, 0, 0);
		minus.setLayoutParams(lp_minus);

		CustomTextView share=  (CustomTextView) findViewById(R.id.share);
		LinearLayout.LayoutParams lp_share = new LinearLayout.LayoutParams(
				AndroidHelper.Width * 30 / 100, AndroidHelper.Height * 55 / 1000);
		lp_share.setMargins(AndroidHelper.Width * 35 / 100,
				AndroidHelper.Height / 75, 0, 0);
		share.setLayoutParams(lp_share);
		// Shares the current entry's name followed by the body text now shown.
		share.setOnClickListener(view -> {
			try {
				String text = Esaf2.names[num]+"\n"+t1_cook.getText().toString();
				AndroidHelper.share(text,Esaf3.this);
			} catch (Exception e) {
			}
		});
		plus.setOnClickListener(view -> {
			// With steps of 5 from 55, the size stops at exactly 150: at 145 it passes the check
			// and becomes 150, and at 150 it stops. The new value is applied at once and saved
			// asynchronously with apply().
			if (font_size1 < 150) {
				font_size1 += 5;
				int font_size3 = AndroidHelper.Width * font_size1 / 1000;
				t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size3);
				SharedPreferences prefs1 = getSharedPreferences("awqati", 0);
				SharedPreferences.Editor editor = prefs1.edit();
				editor.putInt("quran_font_size", font_size1);
				editor.apply();
			}
		});
		minus.setOnClickListener(view -> {
			// This mirrors plus: the size goes down to 40 at the lowest (45 becomes 40, then the
			// check fails).
			if (font_size1 > 40) {
				font_size1 -= 5;
				int font_size3 = AndroidHelper.Width * font_size1 / 1000;
				t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size3);
				SharedPreferences prefs1 = getSharedPreferences("awqati", 0);
				SharedPreferences.Editor editor = prefs1.edit();
				editor.putInt("quran_font_size", font_size1);
				editor.apply();
			}
		});

		Scroll_text = (ScrollView) findViewById(R.id.Scroll_text);
		final Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);
		// The same names array feeds the spinner, the share text and the counter total, so its
		// order sets the order of the asset files.
		ArrayAdapter<String> adapter_State = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, Esaf2.names) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				return setCentered(view);
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				return setCentered(view);
			}
			// Centres the text of the built-in text1 view in both the closed spinner and its
			// dropdown rows.
			private View setCentered(View view) {
					TextView tv = (TextView) view.findViewById(android.R.id.text1);
					tv.setGravity(Gravity.CENTER);
				return view;
			}
		};
		adapter_State.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dSpinner1.setAdapter(adapter_State);

		// The visible label acts as the spinner's trigger, so tapping it opens the same dropdown.
		text_name2.setOnClickListener(view -> dSpinner1.performClick());
		
		dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView,
					int selectedItemPosition, long selectedId) {
				try {

					DisplayImageOptions	options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.img0)
							.showImageForEmptyUri(R.drawable.img0)
							.showImageOnFail(R.drawable.img0).cacheInMemory(false)
							.cacheOnDisk(false).build();
					// num is taken from the spinner and not from the listener's position argument,
					// so the arrows and the spinner share one index.
					num = dSpinner1.getSelectedItemPosition();
					text_name2.setText("☰  "+Esaf2.names[num]);
					// Scrolls back to the top so a new entry doesn't open at the previous entry's
					// scroll position.
					Scroll_text.scrollTo(0, 0);
					// The path is built from 1-based numbers, e.g. Esaf2.num 0 and num 2 give
					// "esaf/1/3"; the parseInt round trip returns the same integer.
					InputStream is1 = getResources().getAssets().open(
							"esaf/" + (Integer.parseInt(""
									+ (Esaf2.num + 1))) + "/"
							+ (Integer.parseInt("" + (num + 1))));

					t1_cook.setText(AndroidHelper.convertStreamToString(is1));
					// This shows a 1-based position over the total, e.g. num 2 of 10 names gives
					// "3 / 10" before AndroidHelper.conv formats it.
					text_count.setText(AndroidHelper.conv(""
							+ (Integer.parseInt("" + (num + 1))) + " / "
							+ Esaf2.names.length));

				} catch (Exception e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The listener is attached before this call, so the entry given by the static num loads
		// through the same path as a user selection.
		dSpinner1.setSelection(num);
		
		left.setOnClickListener(view -> {
			try {
				// Moves forward and wraps from the last index back to 0.
				if (num < Esaf2.names.length - 1) {
					num++;
				} else {
					num = 0;
				}

				dSpinner1.setSelection(num);
			} catch (Exception e) {
			}
		});

		right.setOnClickListener(view -> {
			try {
				// Moves back and wraps from 0 to the last index.
				if (num > 0) {
					num--;
				} else {
					num = Esaf2.names.length - 1;
				}
				dSpinner1.setSelection(num);
			} catch (Exception e) {
			}
		});
		set_style();
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity directly; every key, back included, returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	/**
	 * Every colour and background comes from a Style array at index AndroidHelper.X, so one index
	 * switches the whole theme. It runs after the views are found and sized in onCreate.
	 */
	void set_style() {
		Window window = this.getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
		minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
		t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
		right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
		findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
	}
}
