/*
 * Shows a full-screen, portrait-locked ruler screen whose header views are sized as fractions of
 * the screen size held in AndroidHelper and coloured from Style arrays indexed by AndroidHelper.X.
 * onCreate starts loading an interstitial ad, sets the RulerView to centimetres, and makes the
 * second header view toggle between centimetres and inches. The loaded ad is kept in a field and
 * shown only when the back key is pressed, after which the screen finishes.
 */
package com.gallerel.activitys.activitys6.ruler;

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

public class RulerActivity extends Activity {
    private RulerView rulerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.ruler);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Loading is asynchronous, so the interstitial field stays null until one of these
		// callbacks runs.
		InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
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
						// Clearing the reference once the ad is on screen keeps the same ad from
						// being shown a second time.
						interstitial = null;
					}
				});
			}
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				interstitial = null;
			}
		});


		// Sizes use integer arithmetic on the screen size: a 1080 by 1920 screen gives a 540 by
		// 105 pixel title with a 38 pixel top margin.
		LayoutParams LinearParams = new LayoutParams(AndroidHelper.Width *5 / 10, AndroidHelper.Height * 55 / 1000);
		LinearParams.setMargins(0, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(LinearParams);

		LayoutParams LinearParams2 = new LayoutParams(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 55 / 1000);
		LinearParams2.setMargins(AndroidHelper.Width / 20, AndroidHelper.Height * 2 / 100, AndroidHelper.Width / 20, 0);
		findViewById(R.id.text_name2).setLayoutParams(LinearParams2);


		RulerView rulerView = (RulerView) findViewById(R.id.ruler_view0);
		RulerView.set_Color(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]), AndroidHelper.Width / 18, AndroidHelper.Width / 20);
		// unit type 1 is centimetres, 0 is inches
		rulerView.setUnitType(1);
		set_style();
		findViewById(R.id.text_name2).setOnClickListener(v -> {

			// Each tap flips the unit and sets the label to the unit now in use, starting from the
			// centimetres set above.
			if (rulerView.getUnitType() == 0) {
				rulerView.setUnitType(1);
				((CustomTextView)v).setText("سنتمتر");
			} else {
				rulerView.setUnitType(0);
				((CustomTextView)v).setText("إنش");
			}
		});

	}


	private InterstitialAd interstitial;


	void set_style()
	{
		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(interstitial != null)
				interstitial.show(this);
			// The activity finishes whether or not an ad was shown, and returning false leaves
			// every other key unhandled here.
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
