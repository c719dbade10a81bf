/*
 * Shows a portrait list screen whose rows come from Adab1_Adapter; tapping a row stores its
 * position in MY_DATA.Adab_zone_id and opens Adab2, which reads that shared value. onCreate starts
 * an interstitial load and a banner load, sizes the title and list containers from AndroidHelper
 * screen dimensions, then applies colours through set_style. The interstitial field links the load
 * callback to onKeyDown: the back key shows the ad only if one has loaded and has not yet been
 * shown, then closes the activity.
 */
package com.gallerel.activitys.activitys2.adab;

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
import com.gallerel.MY_DATA;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.adab.Adab1_Adapter;
import com.gallerel.custom.CustomTextView;

public class Adab1 extends AppCompatActivity {
	
	/**
	 * Null until a load succeeds, and set back to null on load failure or once the ad is shown, so
	 * a non-null value means an ad ready to be shown once.
	 */
	private InterstitialAd interstitial;
	private ListView islam_List;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.adab1);
		
		// Loading is asynchronous; if back is pressed before this callback runs, the field is
		// still null and no ad is shown.
		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				interstitial = interstitialAd;
				interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdShowedFullScreenContent() {
						// Clearing the field here keeps a later back press from showing the same
						// ad again.
						interstitial = null;
					}
					@Override
					public void onAdFailedToShowFullScreenContent(AdError ad) { }
					@Override
					public void onAdDismissedFullScreenContent() { }
				});
			}
			
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				interstitial = null;
			}
		});
		
		final AdView adView = (AdView) findViewById(R.id.adView1);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			
			}
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				super.onAdFailedToLoad(adError);
			}
			@Override
			public void onAdLoaded() {
				// The banner is revealed only after an ad arrives; on failure it keeps whatever
				// visibility the layout gives it.
				adView.setVisibility(View.VISIBLE);
			}
		});
		
		// The title is 60% of screen width and 5.5% of height. For example, on 1080x1920 it is 648
		// by 105 px, because integer division drops the .6 of 105.6. Its 216 px left margin
		// centres it horizontally, and its top margin is 38 px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
		params.setMargins(AndroidHelper.Width * 2 / 10, (AndroidHelper.Height * 2) / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(params);
		
		islam_List = (ListView) findViewById(R.id.sora_List);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Side margins are about 9.3% of width, e.g. 100 px each on a 1080-wide screen.
		params1.setMargins(AndroidHelper.Width * 93 / 1000, (AndroidHelper.Height * 2) / 100, AndroidHelper.Width * 93 / 1000, (AndroidHelper.Height * 2) / 100);
		findViewById(R.id.Relative_sora_List).setLayoutParams(params1);
		
		islam_List.setOnItemClickListener((parent, v, position, id) -> {
			try {
				// Adab2 indexes its label array with this value and sends it plus one as the
				// request id, so row order here must match that numbering; any failure starting
				// Adab2 is swallowed and the user stays on this list.
				MY_DATA.Adab_zone_id = position;
				startActivity(new Intent(this, Adab2.class));
			}
			catch (Exception e) { }
		});
		
		Adab1_Adapter adapter1 = new Adab1_Adapter(Adab1.this);
		islam_List.setAdapter(adapter1);
		
		// Called last because the divider settings need islam_List already assigned.
		set_style();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish runs right after show is requested, whether or not an ad was available.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (interstitial != null) {
				interstitial.show(Adab1.this);
			}
			finish();
		}
		// Returns false for every key, including back after it has been handled.
		return false;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	
	void set_style() {
		Window window = this.getWindow();
		// All colours and backgrounds come from parallel Style arrays read at the same
		// AndroidHelper.X index; parseColor throws on a malformed colour string.
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		
		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
		islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
		// Divider thickness scales with height, e.g. 1920 / 550 gives 3 px, and any height below
		// 550 px gives 0.
		islam_List.setDividerHeight(AndroidHelper.Height / 550);
	}
}
