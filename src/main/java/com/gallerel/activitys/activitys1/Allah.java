/*
 * Shows a grid of 99 entries; tapping one hides the grid and opens a detail panel (result0) with
 * that entry's line from the names asset, a matching built-in string and a position counter. The
 * pos field links the grid tap, the two arrow buttons and the panel text, while the share button
 * reads whatever the panel currently displays. Every handler reads views and the names array at
 * tap time, which is why they can be registered before those fields are filled. Back closes an
 * open panel; otherwise it shows a preloaded interstitial ad if one is ready and finishes.
 * set_style then colours everything from Style arrays.
 */
package com.gallerel.activitys.activitys1;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters1.Allah_Names_Adapter;
import com.gallerel.custom.CustomTextView;

/**
 * Activity whose whole state lives in the fields below; nothing is written to the Bundle, so pos
 * starts again at 0 whenever onCreate runs.
 */
public class Allah extends AppCompatActivity {


	/**
	 * The handlers always flip this grid and the result0 panel to opposite visibility, so one
	 * replaces the other on screen.
	 */
	GridView list_sora;

	/**
	 * Index of the entry shown in the panel, used for names and names1 in parallel; once in 0..98,
	 * the wrap-around in both arrow handlers keeps it there.
	 */
	int pos = 0;


	/**
	 * Holds the lines of the names/allah asset, filled at the end of onCreate. If the read fails
	 * it stays empty, so names[pos] throws inside each handler and its catch swallows the error
	 * before the panel text changes.
	 */
	String[] names = {  };
	/**
	 * Shows names[pos]; its text is the second part of the shared message.
	 */
	private CustomTextView result_text;
	/**
	 * Shows names1[pos]; its text is the first line of the shared message.
	 */
	private CustomTextView result_name;
	/**
	 * Shows the counter, such as "5 / 99" after it passes through AndroidHelper.conv.
	 */
	private CustomTextView result_count;
	/**
	 * Icon buttons of the panel; set_style tints all four with one colour.
	 */
	ImageView result_share;
	ImageView result_exit;
	ImageView result_right;
	ImageView result_left;
	/**
	 * Holds the ad ready to show, or null when none has loaded, loading failed, or the ad has
	 * already been shown; onKeyDown checks it before calling show.
	 */
	private InterstitialAd interstitial;

	/**
	 * Builds the screen in one pass: lock orientation, inflate the layout, start the ad load, size
	 * views, wire handlers, load names, then style. set_style must stay after the findViewById
	 * calls for the result_* fields, or it dereferences null fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Must come before every findViewById call below, since they all look up ids in this
		// layout.
		setContentView(R.layout.allah);

		// The load is asynchronous and its callbacks run later, so interstitial stays null until
		// onAdLoaded; a back press before then finishes without an ad.
		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// Stored here so that onKeyDown can show it on the final back press.
				interstitial = interstitialAd;
				// The dismiss and show-failure callbacks do nothing; only the showed callback
				// changes state.
				interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {

					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {

					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Clearing the field once the ad is on screen means a later check in
						// onKeyDown finds null and does not show the same object again.
						interstitial = null;
					}
				});
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Keeps the field null, so onKeyDown skips show() and just finishes.
				interstitial = null;
			}
		});




		// Title view: 60% of Width wide and 5.5% of Height tall, 20% from the left and 2% from the
		// top. For example, Width 1080 and Height 1920 give 648 x 105 px (105600/1000 truncates)
		// with margins 216 and 38. Multiplying before dividing keeps the truncation to one step.
		LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(AndroidHelper.Width  * 6 / 10, AndroidHelper.Height * 55 / 1000);
		params12.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(params12);




		list_sora = (GridView) findViewById(R.id.sora_List);

		// Weight 1 with MATCH_PARENT lets the grid container take the space its LinearLayout
		// parent has left over.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1
		);
		// Side margins are 5% of Width; the top margin is 2% and the bottom 3% of Height, e.g. 54,
		// 38 and 57 px at 1080 x 1920.
		params1.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 3 / 100);
		findViewById(R.id.Relative_sora_List).setLayoutParams(params1);

		// Runs on a tap in the grid. i is used directly as the index into names and names1, so the
		// adapter's item order must match both arrays. The listener is registered before
		// result_text and the other views are looked up; this works because it reads those fields
		// only when a tap happens, after onCreate has returned.
		list_sora.setOnItemClickListener((adapterView, view, i, l) -> {

			try {
				// Built again on every tap. The same 99 strings in the same order appear in both
				// arrow handlers, and all three copies must stay aligned with each other and with
				// the asset lines in names.
				String[] names1 = {
						"\u0627\u0644\u0644\u0647",
						"\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0645\u064e\u0644\u0650\u0643\u064f",
						"\u0627\u0644\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064f",
						"\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f",
						"\u0627\u0644\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f",
						"\u0627\u0644\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f",
						"\u0627\u0644\u0639\u064e\u0632\u0650\u064a\u0632\u064f",
						"\u0627\u0644\u062c\u064e\u0628\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u062e\u064e\u0627\u0644\u0650\u0642\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0631\u0650\u0649\u0621\u064f",
						"\u0627\u0644\u0645\u064f\u0635\u064e\u0648\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u063a\u064e\u0641\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0642\u064e\u0647\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0648\u064e\u0647\u0651\u064e\u0627\u0628\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0632\u0651\u064e\u0627\u0642\u064f",
						"\u0627\u0644\u0641\u064e\u062a\u0651\u064e\u0627\u062d\u064f",
						"\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0642\u064e\u0627\u0628\u0650\u0636\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0633\u0650\u0637\u064f",
						"\u0627\u0644\u062e\u064e\u0627\u0641\u0650\u0636\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
						"\u0627\u0644\u0645\u064f\u0639\u0650\u0632\u0651\u064f",
						"\u0627\u0644\u0645\u064f\u0630\u0650\u0644\u0651\u064f",
						"\u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f",
						"\u0627\u0644\u0628\u064e\u0635\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0643\u064e\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u062f\u0652\u0644\u064f",
						"\u0627\u0644\u0644\u0651\u064e\u0637\u0650\u064a\u0641\u064f",
						"\u0627\u0644\u062e\u064e\u0628\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0644\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u063a\u064e\u0641\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0634\u0651\u064e\u0643\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0643\u064e\u0628\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0641\u0650\u064a\u0638\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u0650\u064a\u062a\u064f",
						"\u0627\u0644\u062d\u064e\u0633\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u062c\u064e\u0644\u0650\u064a\u0644\u064f",
						"\u0627\u0644\u0643\u064e\u0631\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0642\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u0645\u064f\u062c\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u0633\u0650\u0639\u064f",
						"\u0627\u0644\u062d\u064e\u0643\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0648\u064e\u062f\u064f\u0648\u062f\u064f",
						"\u0627\u0644\u0645\u064e\u062c\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0639\u0650\u062b\u064f",
						"\u0627\u0644\u0634\u0651\u064e\u0647\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u062d\u064e\u0642\u0651\u064f",
						"\u0627\u0644\u0648\u064e\u0643\u0650\u064a\u0644\u064f",
						"\u0627\u0644\u0642\u064e\u0648\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064e\u062a\u0650\u064a\u0646\u064f",
						"\u0627\u0644\u0648\u064e\u0644\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u062d\u064e\u0645\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0645\u064f\u062d\u0652\u0635\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u0628\u0652\u062f\u0650\u0649\u0621\u064f",
						"\u0627\u0644\u0645\u064f\u0639\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0645\u064f\u062d\u0652\u064a\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u0645\u0650\u064a\u062a\u064f",
						"\u0627\u0644\u062d\u064e\u064a\u0651\u064f",
						"\u0627\u0644\u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u062c\u0650\u062f\u064f",
						"\u0627\u0644\u0645\u064e\u0627\u062c\u0650\u062f\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u062d\u0650\u062f\u064f",
						"\u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
						"\u0627\u0644\u0642\u064e\u0627\u062f\u0650\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u064e\u062f\u0651\u0650\u0645\u064f",
						"\u0627\u0644\u0645\u064f\u0624\u064e\u062e\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u0623\u064e\u0648\u0651\u064e\u0644\u064f",
						"\u0627\u0644\u0622\u062e\u0650\u0631\u064f",
						"\u0627\u0644\u0638\u0651\u064e\u0627\u0647\u0650\u0631\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0637\u0650\u0646\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u0644\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650",
						"\u0627\u0644\u0628\u064e\u0631\u0651\u064f",
						"\u0627\u0644\u062a\u0651\u064e\u0648\u0651\u064e\u0627\u0628\u064f",
						"\u0627\u0644\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u0651\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0621\u064f\u0648\u0641\u064f",
						"\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u0650",
						"\u0630\u064f\u0648\u0627\u0644\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
						"\u0627\u0644\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f",
						"\u0627\u0644\u062c\u064e\u0627\u0645\u0650\u0639\u064f",
						"\u0627\u0644\u063a\u064e\u0646\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064e\u0627\u0646\u0650\u0639\u064f",
						"\u0627\u0644\u0636\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0646\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
						"\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0647\u064e\u0627\u062f\u0650\u064a",
						"\u0627\u0644\u0628\u064e\u062f\u0650\u064a\u0639\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0642\u0650\u064a",
						"\u0627\u0644\u0648\u064e\u0627\u0631\u0650\u062b\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0634\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0635\u0651\u064e\u0628\u064f\u0648\u0631\u064f"
				};
				// pos is set before the lookups, so if names[pos] throws, pos already points at
				// the tapped entry while the panel stays hidden.
				pos = i;
				result_text.setText(names[pos]);
				result_name.setText(names1[pos]);
				// pos + 1 is added as integers before the string concatenation, so pos 4 gives "5
				// / 99"; that string then goes through AndroidHelper.conv.
				result_count.setText(AndroidHelper.conv(pos + 1 + " / 99"));
				// The panel is shown and the grid hidden only after all three texts are set; an
				// exception earlier skips both steps and leaves the grid in place.
				findViewById(R.id.result0).setVisibility(View.VISIBLE);
				list_sora.setVisibility(View.GONE);


			} catch (Exception ignored) {
			}
		});


		// The adapter is built from the activity alone; its item positions are what the click
		// handler receives as i.
		Allah_Names_Adapter adapter = new Allah_Names_Adapter(this );
		list_sora.setAdapter(adapter);








		// These lookups run after the listeners above are registered but before any of them can
		// fire.
		result_text = (CustomTextView) findViewById(R.id.result_text);
		result_name = (CustomTextView) findViewById(R.id.result_name);
		result_count = (CustomTextView) findViewById(R.id.result_count);

		result_share = (ImageView) findViewById(R.id.result_share);
		result_exit = (ImageView) findViewById(R.id.result_exit);
		result_right = (ImageView) findViewById(R.id.result_right);
		result_left = (ImageView) findViewById(R.id.result_left);

		// Name header inside the panel: half of Width wide and 5.5% of Height tall, placed 20%
		// from the left and 2% from the top.
		RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55/1000);
		params11.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
		result_name.setLayoutParams(params11);

		// Exit icon: 13% of Width wide at 3.5% from the left, e.g. 140 px wide at 37 px for Width
		// 1080 (1080 * 35 / 1000 = 37.8 truncates to 37).
		RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55/1000);
		params8.setMargins(AndroidHelper.Width * 35 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
		result_exit.setLayoutParams(params8);

		// Share icon: the same size at 73.5% from the left, so its right edge lands near 86.5% of
		// Width, e.g. 793 + 140 px at Width 1080.
		RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55/1000);
		params9.setMargins(AndroidHelper.Width * 735 / 1000, AndroidHelper.Height * 2 / 100, 0, 0);
		result_share.setLayoutParams(params9);

		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
		);
		// The panel body fills its parent minus 5% of Width on each side. Its top and bottom
		// margins are also taken from Width (16%), e.g. 172 px each at Width 1080.
		params3.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Width * 16 / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Width * 16 / 100);
		findViewById(R.id.result_Relative).setLayoutParams(params3);



		// Counter: 40% of Width wide at 25% from the left, pinned to the parent's bottom with a
		// bottom margin of Height/75, e.g. 25 px at Height 1920.
		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 4 / 10, AndroidHelper.Height * 55/1000);
		params5.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height / 75);
		params5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		result_count.setLayoutParams(params5);

		// result_left: 11% of Width wide at 70% from the left, bottom-aligned like the counter.
		// Since the counter spans 25%–65%, this leaves a 5% gap to its right.
		RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55/1000);
		params6.setMargins(AndroidHelper.Width * 70 / 100, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height / 75);

		params6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		result_left.setLayoutParams(params6);

		// result_right: the same size at 10% from the left, so it sits to the left of the counter
		// (10%–21%).
		RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 11 / 100, AndroidHelper.Height * 55/1000);
		params7.setMargins(AndroidHelper.Width * 10 / 100, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height / 75);
		params7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		result_right.setLayoutParams(params7);

		// Closes the panel without touching pos; the next grid tap sets pos afresh.
		result_exit.setOnClickListener(view -> {
			findViewById(R.id.result0).setVisibility(View.GONE);
			list_sora.setVisibility(View.VISIBLE);
		});

		// Shares exactly what the panel shows: the name text, a newline, then the body text.
		result_share.setOnClickListener(view -> {
			try {
				AndroidHelper.share(result_name.getText().toString() + "\n" + result_text.getText().toString(), Allah.this);
			} catch (Exception ignored) {
				// Any exception from the share call is reported with a long Toast carrying a fixed
				// message instead of propagating.
				Toast.makeText(getApplicationContext(), "\u062d\u062f\u062b \u062e\u0637\u0623", Toast.LENGTH_LONG).show();
			}

		});


		// result_left steps forward: pos 0..97 moves to the next index and 98 wraps to 0, so from
		// the last entry the counter shows "1 / 99".
		result_left.setOnClickListener(view -> {
			try {
				// The same 99 strings as in the grid handler; if the copies drift apart, the
				// arrows and the grid would show different names for the same pos.
				String[] names1 = {
						"\u0627\u0644\u0644\u0647",
						"\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0645\u064e\u0644\u0650\u0643\u064f",
						"\u0627\u0644\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064f",
						"\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f",
						"\u0627\u0644\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f",
						"\u0627\u0644\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f",
						"\u0627\u0644\u0639\u064e\u0632\u0650\u064a\u0632\u064f",
						"\u0627\u0644\u062c\u064e\u0628\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u062e\u064e\u0627\u0644\u0650\u0642\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0631\u0650\u0649\u0621\u064f",
						"\u0627\u0644\u0645\u064f\u0635\u064e\u0648\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u063a\u064e\u0641\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0642\u064e\u0647\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0648\u064e\u0647\u0651\u064e\u0627\u0628\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0632\u0651\u064e\u0627\u0642\u064f",
						"\u0627\u0644\u0641\u064e\u062a\u0651\u064e\u0627\u062d\u064f",
						"\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0642\u064e\u0627\u0628\u0650\u0636\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0633\u0650\u0637\u064f",
						"\u0627\u0644\u062e\u064e\u0627\u0641\u0650\u0636\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
						"\u0627\u0644\u0645\u064f\u0639\u0650\u0632\u0651\u064f",
						"\u0627\u0644\u0645\u064f\u0630\u0650\u0644\u0651\u064f",
						"\u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f",
						"\u0627\u0644\u0628\u064e\u0635\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0643\u064e\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u062f\u0652\u0644\u064f",
						"\u0627\u0644\u0644\u0651\u064e\u0637\u0650\u064a\u0641\u064f",
						"\u0627\u0644\u062e\u064e\u0628\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0644\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u063a\u064e\u0641\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0634\u0651\u064e\u0643\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0643\u064e\u0628\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0641\u0650\u064a\u0638\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u0650\u064a\u062a\u064f",
						"\u0627\u0644\u062d\u064e\u0633\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u062c\u064e\u0644\u0650\u064a\u0644\u064f",
						"\u0627\u0644\u0643\u064e\u0631\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0642\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u0645\u064f\u062c\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u0633\u0650\u0639\u064f",
						"\u0627\u0644\u062d\u064e\u0643\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0648\u064e\u062f\u064f\u0648\u062f\u064f",
						"\u0627\u0644\u0645\u064e\u062c\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0639\u0650\u062b\u064f",
						"\u0627\u0644\u0634\u0651\u064e\u0647\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u062d\u064e\u0642\u0651\u064f",
						"\u0627\u0644\u0648\u064e\u0643\u0650\u064a\u0644\u064f",
						"\u0627\u0644\u0642\u064e\u0648\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064e\u062a\u0650\u064a\u0646\u064f",
						"\u0627\u0644\u0648\u064e\u0644\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u062d\u064e\u0645\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0645\u064f\u062d\u0652\u0635\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u0628\u0652\u062f\u0650\u0649\u0621\u064f",
						"\u0627\u0644\u0645\u064f\u0639\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0645\u064f\u062d\u0652\u064a\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u0645\u0650\u064a\u062a\u064f",
						"\u0627\u0644\u062d\u064e\u064a\u0651\u064f",
						"\u0627\u0644\u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u062c\u0650\u062f\u064f",
						"\u0627\u0644\u0645\u064e\u0627\u062c\u0650\u062f\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u062d\u0650\u062f\u064f",
						"\u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
						"\u0627\u0644\u0642\u064e\u0627\u062f\u0650\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u064e\u062f\u0651\u0650\u0645\u064f",
						"\u0627\u0644\u0645\u064f\u0624\u064e\u062e\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u0623\u064e\u0648\u0651\u064e\u0644\u064f",
						"\u0627\u0644\u0622\u062e\u0650\u0631\u064f",
						"\u0627\u0644\u0638\u0651\u064e\u0627\u0647\u0650\u0631\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0637\u0650\u0646\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u0644\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650",
						"\u0627\u0644\u0628\u064e\u0631\u0651\u064f",
						"\u0627\u0644\u062a\u0651\u064e\u0648\u0651\u064e\u0627\u0628\u064f",
						"\u0627\u0644\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u0651\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0621\u064f\u0648\u0641\u064f",
						"\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u0650",
						"\u0630\u064f\u0648\u0627\u0644\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
						"\u0627\u0644\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f",
						"\u0627\u0644\u062c\u064e\u0627\u0645\u0650\u0639\u064f",
						"\u0627\u0644\u063a\u064e\u0646\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064e\u0627\u0646\u0650\u0639\u064f",
						"\u0627\u0644\u0636\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0646\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
						"\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0647\u064e\u0627\u062f\u0650\u064a",
						"\u0627\u0644\u0628\u064e\u062f\u0650\u064a\u0639\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0642\u0650\u064a",
						"\u0627\u0644\u0648\u064e\u0627\u0631\u0650\u062b\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0634\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0635\u0651\u064e\u0628\u064f\u0648\u0631\u064f"
				};
				// The step happens before the arrays are read, so they are read with the new pos,
				// and the wrap keeps it below 99.
				if (pos < 98) {
					pos++;
				} else {
					pos = 0;
				}


				// The same three updates as the grid handler, in the same order; if names[pos]
				// throws, pos has already moved but the panel keeps its old text.
				result_text.setText(names[pos]);
				result_name.setText(names1[pos]);
				result_count.setText(AndroidHelper.conv(pos + 1 + " / 99"));
				findViewById(R.id.result0).setVisibility(View.VISIBLE);

			} catch (Exception ignored) {
			}
		});

		// result_right steps backward: pos 1..98 moves down one and 0 wraps to 98, so from the
		// first entry the counter shows "99 / 99".
		result_right.setOnClickListener(view -> {
			try {
				// The third copy of the same 99 strings, indexed with the same pos as the other
				// two handlers.
				String[] names1 = {
						"\u0627\u0644\u0644\u0647",
						"\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0645\u064e\u0644\u0650\u0643\u064f",
						"\u0627\u0644\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064f",
						"\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f",
						"\u0627\u0644\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f",
						"\u0627\u0644\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f",
						"\u0627\u0644\u0639\u064e\u0632\u0650\u064a\u0632\u064f",
						"\u0627\u0644\u062c\u064e\u0628\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u062e\u064e\u0627\u0644\u0650\u0642\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0631\u0650\u0649\u0621\u064f",
						"\u0627\u0644\u0645\u064f\u0635\u064e\u0648\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u063a\u064e\u0641\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0642\u064e\u0647\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0648\u064e\u0647\u0651\u064e\u0627\u0628\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0632\u0651\u064e\u0627\u0642\u064f",
						"\u0627\u0644\u0641\u064e\u062a\u0651\u064e\u0627\u062d\u064f",
						"\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0642\u064e\u0627\u0628\u0650\u0636\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0633\u0650\u0637\u064f",
						"\u0627\u0644\u062e\u064e\u0627\u0641\u0650\u0636\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
						"\u0627\u0644\u0645\u064f\u0639\u0650\u0632\u0651\u064f",
						"\u0627\u0644\u0645\u064f\u0630\u0650\u0644\u0651\u064f",
						"\u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f",
						"\u0627\u0644\u0628\u064e\u0635\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0643\u064e\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u062f\u0652\u0644\u064f",
						"\u0627\u0644\u0644\u0651\u064e\u0637\u0650\u064a\u0641\u064f",
						"\u0627\u0644\u062e\u064e\u0628\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0644\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u063a\u064e\u0641\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0634\u0651\u064e\u0643\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0643\u064e\u0628\u0650\u064a\u0631\u064f",
						"\u0627\u0644\u062d\u064e\u0641\u0650\u064a\u0638\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u0650\u064a\u062a\u064f",
						"\u0627\u0644\u062d\u064e\u0633\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u062c\u064e\u0644\u0650\u064a\u0644\u064f",
						"\u0627\u0644\u0643\u064e\u0631\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0642\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u0645\u064f\u062c\u0650\u064a\u0628\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u0633\u0650\u0639\u064f",
						"\u0627\u0644\u062d\u064e\u0643\u0650\u064a\u0645\u064f",
						"\u0627\u0644\u0648\u064e\u062f\u064f\u0648\u062f\u064f",
						"\u0627\u0644\u0645\u064e\u062c\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0639\u0650\u062b\u064f",
						"\u0627\u0644\u0634\u0651\u064e\u0647\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u062d\u064e\u0642\u0651\u064f",
						"\u0627\u0644\u0648\u064e\u0643\u0650\u064a\u0644\u064f",
						"\u0627\u0644\u0642\u064e\u0648\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064e\u062a\u0650\u064a\u0646\u064f",
						"\u0627\u0644\u0648\u064e\u0644\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u062d\u064e\u0645\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0645\u064f\u062d\u0652\u0635\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u0628\u0652\u062f\u0650\u0649\u0621\u064f",
						"\u0627\u0644\u0645\u064f\u0639\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0645\u064f\u062d\u0652\u064a\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u0645\u0650\u064a\u062a\u064f",
						"\u0627\u0644\u062d\u064e\u064a\u0651\u064f",
						"\u0627\u0644\u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u062c\u0650\u062f\u064f",
						"\u0627\u0644\u0645\u064e\u0627\u062c\u0650\u062f\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u062d\u0650\u062f\u064f",
						"\u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
						"\u0627\u0644\u0642\u064e\u0627\u062f\u0650\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f",
						"\u0627\u0644\u0645\u064f\u0642\u064e\u062f\u0651\u0650\u0645\u064f",
						"\u0627\u0644\u0645\u064f\u0624\u064e\u062e\u0651\u0650\u0631\u064f",
						"\u0627\u0644\u0623\u064e\u0648\u0651\u064e\u0644\u064f",
						"\u0627\u0644\u0622\u062e\u0650\u0631\u064f",
						"\u0627\u0644\u0638\u0651\u064e\u0627\u0647\u0650\u0631\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0637\u0650\u0646\u064f",
						"\u0627\u0644\u0648\u064e\u0627\u0644\u0650\u064a",
						"\u0627\u0644\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650",
						"\u0627\u0644\u0628\u064e\u0631\u0651\u064f",
						"\u0627\u0644\u062a\u0651\u064e\u0648\u0651\u064e\u0627\u0628\u064f",
						"\u0627\u0644\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f",
						"\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u0651\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0621\u064f\u0648\u0641\u064f",
						"\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u0650",
						"\u0630\u064f\u0648\u0627\u0644\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
						"\u0627\u0644\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f",
						"\u0627\u0644\u062c\u064e\u0627\u0645\u0650\u0639\u064f",
						"\u0627\u0644\u063a\u064e\u0646\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u0651\u064f",
						"\u0627\u0644\u0645\u064e\u0627\u0646\u0650\u0639\u064f",
						"\u0627\u0644\u0636\u0651\u064e\u0627\u0631\u064f",
						"\u0627\u0644\u0646\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
						"\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u064f",
						"\u0627\u0644\u0647\u064e\u0627\u062f\u0650\u064a",
						"\u0627\u0644\u0628\u064e\u062f\u0650\u064a\u0639\u064f",
						"\u0627\u0644\u0628\u064e\u0627\u0642\u0650\u064a",
						"\u0627\u0644\u0648\u064e\u0627\u0631\u0650\u062b\u064f",
						"\u0627\u0644\u0631\u0651\u064e\u0634\u0650\u064a\u062f\u064f",
						"\u0627\u0644\u0635\u0651\u064e\u0628\u064f\u0648\u0631\u064f"
				};
				// This mirrors the forward handler's bound check, so pos never goes below 0 before
				// it is used as an index.
				if (pos > 0) {
					pos--;
				} else {
					pos = 98;
				}


				// The texts are refreshed only after pos has moved; result0 is already visible
				// here, so making it visible again does not change the screen.
				result_text.setText(names[pos]);
				result_name.setText(names1[pos]);
				result_count.setText(AndroidHelper.conv(pos + 1 + " / 99"));
				findViewById(R.id.result0).setVisibility(View.VISIBLE);

			} catch (Exception ignored) {
			}
		});
		// The asset is read last in onCreate; the handlers read the names field at tap time, so
		// they see the loaded array. The text is split on \n only, and String.split drops trailing
		// empty strings, so "a\nb\n" gives two entries; with \r\n line endings each entry would
		// keep a trailing \r.
		try {
			names = AndroidHelper.convertStreamToString(getResources().getAssets().open("names/allah")).split("\n");
		} catch (Exception ignored) {
		}
		// Called last because it dereferences result_count, result_name and the other view fields
		// assigned above.
		set_style();
	}


	/**
	 * Handles only the back key. For every key, including back, it returns false without calling
	 * super, so the event is reported as not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first back press closes an open panel and returns to the grid while the activity
			// stays.
			if (findViewById(R.id.result0).getVisibility() == View.VISIBLE) {
				findViewById(R.id.result0).setVisibility(View.GONE);
				list_sora.setVisibility(View.VISIBLE);
			} else {
				// With the grid showing, the ad is shown if one is ready, then finish() follows in
				// the same step rather than waiting for a dismiss callback, which is empty.
				if (interstitial != null) {
					interstitial.show(this);
				}
				finish();
			}
		}
		return false;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only requests a garbage collection after teardown; the runtime is free to ignore the
		// request.
		Runtime.getRuntime().gc();
	}

	/**
	 * Applies the current theme. Each Style array is indexed with the same AndroidHelper.X value,
	 * so every array used here needs an entry at that index. Colour strings go through
	 * Color.parseColor, which throws IllegalArgumentException on a string it cannot parse, and
	 * nothing here catches it.
	 */
	void set_style() {
		Window window = getWindow();
		// Sets the status and navigation bar colours; Window.setStatusBarColor and
		// setNavigationBarColor need API 21 or higher.
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		// Background of the whole screen, then of the title view, whose text colour is set on the
		// next line through a cast to CustomTextView.
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
		// The counter, the panel body and the name header share one background drawable array.
		result_count.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		findViewById(R.id.result_Relative).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		result_name.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

		result_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		// SRC_IN replaces each icon's colour with the style colour while keeping its alpha shape,
		// so all four icons are tinted alike.
		result_share.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		result_exit.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		result_left.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		result_right.setColorFilter(Color.parseColor(Style.activitys_progress2[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

		// The counter and body text get the same text colour as the name header.
		result_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		result_count.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		result_text.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

	}
}
