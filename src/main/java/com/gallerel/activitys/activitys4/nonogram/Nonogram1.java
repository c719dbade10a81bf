/*
 * Lists the nonogram difficulty choices in a portrait screen, stores the tapped row index in the
 * static Difficulty and opens Nonogram2, which reads that static to pick its puzzle asset and its
 * saved-progress keys. onCreate starts loading an interstitial and a banner ad, sizes the title
 * and list as fractions of AndroidHelper.Width and Height, attaches the adapter, then applies
 * colours in set_style. Pressing back shows the interstitial if one has loaded and then finishes.
 */
package com.gallerel.activitys.activitys4.nonogram;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import com.gallerel.adapters.adapters4.nonogram.Nonogram1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Nonogram1 extends AppCompatActivity {

	ListView islam_List;
	/**
	 * Static so Nonogram2 can read it after startActivity; it holds the tapped list position, 0
	 * for the first row.
	 */
	public static int Difficulty;
	/**
	 * Stays null until a load succeeds, and is set back to null once shown or when loading fails.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.nonogram1);

		InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				interstitial = interstitialAd;
				interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdShowedFullScreenContent() {
						// Clearing the reference here means a later back press won't try to show
						// an ad that was already displayed.
						interstitial = null;
					}

					@Override
					public void onAdDismissedFullScreenContent() {
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
					}
				});
			}
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				interstitial = null;
			}
		});

		// The banner is only made visible once an ad arrives; on failure it keeps the visibility
		// set by the layout.
		final AdView adView = (AdView) findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(LoadAdError errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
			@Override
			public void onAdClosed() {
			}
		});

		// On a 1080 x 1920 screen the title is 648 px wide and 105 px tall (1920*55/1000 with
		// integer division), with a 216 px left margin that centres it.
		LinearLayout.LayoutParams param= new LinearLayout.LayoutParams((AndroidHelper.Width*6/10), (AndroidHelper.Height*55/1000));
		param.setMargins((AndroidHelper.Width*2/10),(AndroidHelper.Height*2/100),0,0);
		findViewById(R.id.text_name).setLayoutParams(param);

		islam_List = (ListView) findViewById(R.id.sora_List);
		// The list box is 117% of the screen width tall, e.g. 1263 px at width 1080, with side
		// margins of 100 px each.
		RelativeLayout.LayoutParams param01= new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (AndroidHelper.Width*117/100));
		param01.setMargins((AndroidHelper.Width*93/1000),(AndroidHelper.Height*2/100),(AndroidHelper.Width*93/1000),0);
		findViewById(R.id.Relative_sora_List).setLayoutParams(param01);


		islam_List.setOnItemClickListener((parent, view, position, id) -> {
			try {

				// Set before startActivity because Nonogram2 reads it in its own onCreate.
				Difficulty = position;

				Intent nonogram =  new Intent(Nonogram1.this, Nonogram2.class);
				startActivity(nonogram);

			} catch (Exception e) {
			}
		});

		Nonogram1_Adapter adapter = new Nonogram1_Adapter(Nonogram1.this);
		islam_List.setAdapter(adapter);

		set_style();
	}

	/**
	 * Back shows the loaded interstitial, if any, and then finishes; every key returns false.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(interstitial!=null){
				interstitial.show(this);
			}
			finish();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}

	/**
	 * Every value is picked by AndroidHelper.X, so each Style array needs an entry at that index;
	 * the divider is Height/550 px, e.g. 3 px at height 1920.
	 */
	void set_style(){
		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
		islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
		islam_List.setDividerHeight(AndroidHelper.Height/550);
	}
}
