/*
 * Shows a portrait list screen filled by Atlas1_Adapter, with a banner ad and an interstitial that
 * is loaded at start and shown when the user presses back. Tapping a row writes its position into
 * the static Money1.num and then starts Money1, which reads that value in its own onCreate, so the
 * write has to come before startActivity. Sizes and margins are computed from the screen
 * dimensions held in AndroidHelper, and set_style colours the window, title and list from Style
 * arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys2.money;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.atlas.Atlas1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Money0 extends AppCompatActivity {


	/**
	 * Holds the loaded interstitial; it is null until a load succeeds, after a failed load, and
	 * again once the ad has been shown, so one loaded ad is shown at most once.
	 */
	private InterstitialAd interstitial;
	private ListView		islam_List;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.money0);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Prepare the load callback listener
		InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd ad) {
				// The interstitial reference stays null until
				// an ad is loaded.
				interstitial = ad;

				// Set full screen callback
				interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdShowedFullScreenContent() {
						// Cleared as soon as the ad is on screen, so a later back press cannot try
						// to show the same ad again.
						interstitial = null;
					}

					@Override
					public void onAdDismissedFullScreenContent() {
					}

					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
					}
				});
			}

			@Override
			public void onAdFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
				interstitial = null;
			}
		};

		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, adLoadCallback);

		final AdView adView = (AdView)findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().build());

		adView.setAdListener(new AdListener() {

			public void onAdLoaded() {
				// The banner is made visible only after an ad has actually arrived.
				adView.setVisibility(View.VISIBLE);
			}

			public void onAdFailedToLoad(LoadAdError error) {
				super.onAdFailedToLoad(error);
			}

			public void onAdClosed() {
			}
		});


		{
			// Integer math multiplies before dividing so the fractions are not truncated to zero;
			// on a 1080x1920 screen this gives a 648 by 105 title (1920*55/1000 = 105.6,
			// truncated) with a 216 left margin that centres it.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
			params.setMargins(AndroidHelper.Width*2/10, AndroidHelper.Height*2/100, 0, 0);
			findViewById(R.id.text_name).setLayoutParams(params);
		}

		this.islam_List = (ListView)findViewById(R.id.sora_List);
		{
			// The list box is as tall as 117% of the screen width, e.g. 1263 px on a 1080-wide
			// screen, with side margins of 9.3% of the width (100 px there).
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width*117/100);
			params.setMargins(AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100, AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100);
			findViewById(R.id.Relative_sora_List).setLayoutParams(params);
		}

		this.islam_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view , final int position, long id) {
				try{

					// The position travels through a static field rather than the Intent; Money1
					// uses it to pick both its header text and its request.
					Money1.num = position;

					startActivity(new Intent(Money0.this, Money1.class));

				}catch(Exception e){}
			}
		});

		Atlas1_Adapter adapter = new Atlas1_Adapter(this);
		this.islam_List.setAdapter(adapter);

		set_style();

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Any loaded interstitial is shown before finish(); other keys skip this block and reach
		// the false return.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(interstitial!=null){
				interstitial.show(this);
			}
			finish();
		}

		return false;

	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Runtime.getRuntime().gc();

    }


	/**
	 * Every colour and background comes from a Style array at index AndroidHelper.X, so each array
	 * needs an entry at that index, and Color.parseColor throws on a malformed colour string.
	 */
	void set_style(){

		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

		this.islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
		// Divider thickness scales with screen height: 1920/550 gives 3 px, and a height under 550
		// gives 0.
		this.islam_List.setDividerHeight(AndroidHelper.Height/550);




	}



}
