/*
 * Shows a list of entries built by Gym1_Adapter, and opens Gym2 for the row the user taps, handing
 * over the position through the static Gym2.num. An interstitial ad is loaded when the screen is
 * created and shown on the back key if it has loaded; a banner ad is made visible once it loads.
 * Widget sizes are fractions of AndroidHelper.Width and Height, and set_style applies the theme
 * from the Style arrays at index AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.gym;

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
import com.gallerel.adapters.adapters3.Gym1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Gym1 extends AppCompatActivity {
	/**
	 * Null until an ad loads, and set back to null once it is shown or the load fails, so the back
	 * key shows at most one ad per load.
	 */
	private InterstitialAd interstitial;
	private ListView islam_List;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.gym1);


		// Loading is asynchronous, so a back press before the callback sees null and closes
		// without an ad.
		InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						interstitial = interstitialAd;
						interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
							@Override
							public void onAdShowedFullScreenContent() {
								// Cleared as soon as the ad is shown, so the same ad object is
								// never shown twice.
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
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						interstitial = null;
					}
		});

		// The banner is made visible only after an ad arrives.
		AdView adView = (AdView)this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener(){
			public void onAdLoaded(){
				adView.setVisibility(View.VISIBLE);
			}
			public void onAdFailedToLoad(LoadAdError errorCode){
				super.onAdFailedToLoad(errorCode);
			}
			public void onAdClosed(){
			}
		});
		// A 60% width with a 20% left margin centres the title.
		LinearLayout.LayoutParams lp_text_name=new LinearLayout.LayoutParams(AndroidHelper.Width*6/10, (AndroidHelper.Height*55)/1000);
		lp_text_name.setMargins(AndroidHelper.Width*2/10,(AndroidHelper.Height*2)/100,0,0);
		findViewById(R.id.text_name).setLayoutParams(lp_text_name);

		islam_List = (ListView) findViewById(R.id.sora_List);
		// The list fills the remaining space (-1 is MATCH_PARENT, weight 1.0f), with 9.3% of the
		// width as side margins and 2% of the height above and below.
		LinearLayout.LayoutParams lp_sora_List=new LinearLayout.LayoutParams(-1, -1,1.0f);
		lp_sora_List.setMargins(AndroidHelper.Width*93/1000,(AndroidHelper.Height*2)/100,AndroidHelper.Width*93/1000,(AndroidHelper.Height*2)/100);
		findViewById(R.id.Relative_sora_List).setLayoutParams(lp_sora_List);
		
		islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {

                // The tapped position is stored before the launch so the new screen can read it
                // from Gym2.num.
                Gym2.num=position;
                startActivity(new Intent(Gym1.this, Gym2.class));
			} catch (Exception e) {
			}
		});
		Gym1_Adapter adapter=new Gym1_Adapter(this);
		islam_List.setAdapter(adapter);
		set_style();
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If an interstitial is ready it is shown, and the activity is finished straight after
			// it; without one, back just closes the screen.
			if (interstitial != null) {
				interstitial.show(Gym1.this);
			}
			finish();
		}
		return false;
	}
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	void set_style() {
		Window window = this.getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
		// The divider colour and height are set here because they are theme- and size-dependent;
		// Height / 550 gives 4 px on a 2200 px screen, and 0 on screens shorter than 550 px.
		islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
		islam_List.setDividerHeight(AndroidHelper.Height / 550);
	}
}
