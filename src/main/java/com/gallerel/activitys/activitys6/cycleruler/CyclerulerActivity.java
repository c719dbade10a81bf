/*
 * Sets up a portrait, title-less, fullscreen screen around CyclerulerView and sizes its title and
 * angle label from AndroidHelper's screen dimensions. It routes each angle the view reports into
 * the label text. An interstitial ad loads in the background, is kept in a field while usable, and
 * is shown on Back just before the activity finishes. All colours come from Style arrays indexed
 * by the current theme number AndroidHelper.X.
 */
package com.gallerel.activitys.activitys6.cycleruler;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout.LayoutParams;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

/**
 * The protractor: the user drags the two arms of CyclerulerView and reads the angle between them
 * in degrees. Built like RulerActivity: a fullscreen screen with an interstitial on Back.
 */
public class CyclerulerActivity extends Activity {

	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView adds content; Android
		// rejects the request once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.cycleruler);

		// Loading runs asynchronously. Until onAdLoaded stores the ad, or when loading fails, the
		// field stays null and Back only finishes the screen.
		InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				interstitial = ad;
				interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// The reference is cleared once the ad is on screen, so the same ad object
						// is not shown a second time.
						interstitial = null;
					}
				});
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				interstitial = null;
			}
		});

		// The title is half the screen wide and 5.5% of the screen high, with a 2% top margin. On
		// a 1080×1920 screen, integer division gives 540×105 px and a 38 px margin.
		LayoutParams LinearParams = new LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000);
		LinearParams.setMargins(0, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(LinearParams);

		// The angle label takes a fifth of the width, with a twentieth of the width on each side.
		// On a 1080 px wide screen that is 216 px with 54 px margins.
		LayoutParams LinearParams2 = new LayoutParams(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 55 / 1000);
		LinearParams2.setMargins(AndroidHelper.Width / 20, AndroidHelper.Height * 2 / 100, AndroidHelper.Width / 20, 0);
		findViewById(R.id.text_name2).setLayoutParams(LinearParams2);

		CyclerulerView cyclerulerView = findViewById(R.id.cycleruler_view0);
		// The protractor is drawn in the same theme colour that set_style later gives the angle
		// label's text.
		cyclerulerView.setColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		CustomTextView text_angle = findViewById(R.id.text_name2);
		// Registering the listener calls it at once with the current angle, so the label reads
		// "60°" straight away, because the arms start at 0 and 60 degrees.
		cyclerulerView.setOnAngleChangeListener(degrees -> text_angle.setText(degrees + "°"));
		set_style();
	}

	/**
	 * This runs after the layout params are set and only recolours: the window bars, the page
	 * background, and the two labels' backgrounds and text.
	 */
	void set_style() {
		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The ad is shown first and finish() follows in either case. The ad appears in its own
			// full-screen content, so it can still appear while this activity closes.
			if (interstitial != null)
				interstitial.show(this);
			finish();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
}
