/*
 * Shows a themed list of picture groups fetched as a JSON array, and opens Pic2 for the tapped
 * group. onCreate sets up a banner and an interstitial ad, sizes the title and list from the
 * screen dimensions, then starts get_list when a connection exists. get_list downloads in the
 * background, stores the parsed array in the static series field that Pic2 later reads by index,
 * and re-runs itself on short or unparsable replies. Pressing back shows the interstitial, if one
 * is loaded, before finishing.
 */
package com.gallerel.activitys.activitys2.pic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.Toast;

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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.pic.Pic1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Pic1 extends AppCompatActivity {
	/**
	 * Shared with Pic2, which reads entries at the index passed in Pic2.num; it stays null until
	 * the first reply parses.
	 */
	public static JSONArray series;
	/**
	 * Null until the load callback delivers an ad, and set back to null once it is shown or when
	 * loading fails, so the back press shows each loaded ad at most once.
	 */
	private InterstitialAd interstitial;

	private ListView islam_List;
	/**
	 * Counts retries of get_list; it starts at 0 and a retry is allowed while it is below 10, so
	 * at most 11 requests are made before the error toast.
	 */
	int cout_request = 0;



	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.pic1);

		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading is asynchronous; if the user presses back before the callback fires, the back
		// handler finds the field null and skips the ad.
		InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// Keep the loaded ad so it can be shown when leaving the screen.
						Pic1.this.interstitial = interstitialAd;
						Pic1.this.interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
							@Override
							public void onAdShowedFullScreenContent() {
								// Set the ad reference to null so you don't show the ad a second time.
								Pic1.this.interstitial   = null;
							}
							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when ad fails to show.
							}
							@Override
							public void onAdDismissedFullScreenContent() {

							}
						});
					}
					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						Pic1.this.interstitial  = null;
					}
				});
		// The banner is made visible only after it loads, so a failed request leaves it with the
		// visibility the layout gives it.
		AdView adView = this.findViewById(R.id.adView1);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView.loadAd(adRequest1);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
			}
			@Override
			public void onAdClosed() {}});

		// The title is 60% of screen width and 5.5% of its height, offset 20% from the left so it
		// sits centred; on a 1080x2200 screen that is 648x121 px with a 216 px left margin.
		LayoutParams pp = new LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
		pp.setMargins(AndroidHelper.Width *2/10, AndroidHelper.Height*2/100, 0, 0);
		this.findViewById(R.id.text_name).setLayoutParams(pp);

		this.islam_List = this.findViewById(R.id.sora_List);
		LayoutParams pp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
		// The list takes the remaining weight with 9.3% side margins, e.g. 1080*93/1000 = 100 px
		// on each side.
		pp1.setMargins(AndroidHelper.Width *93/1000, AndroidHelper.Height*2/100, AndroidHelper.Width *93/1000, AndroidHelper.Height*2/100);
		this.findViewById(R.id.Relative_sora_List).setLayoutParams(pp1);


		// The index is handed over through a static field before the activity starts, because Pic2
		// reads Pic2.num in its onCreate.
		this.islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                Pic2.num = position;
                startActivity(new Intent(Pic1.this,Pic2.class));
            }catch (Exception ignored){}
        });

		// Without a connection no request is made and the spinner is hidden, so the list stays
		// empty.
		if(AndroidHelper.checkInternetConnection())new get_list().execute();
		else {
			this.findViewById(R.id.loading).setVisibility(View.GONE);
			Toast.makeText(this.getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
		}
		this.set_style();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(this.interstitial !=null)this.interstitial.show(this);
			// Image bitmaps cached in memory are dropped on leaving this screen.
			ImageLoader.getInstance().clearMemoryCache();
			this.finish();
		}
		// Returning false for every key, back included after it is handled, leaves the event
		// unconsumed.
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	class get_list extends AsyncTask<String,Void,String>{

		@Override
		protected String doInBackground(String... params) {
			// Any network exception yields an empty string, which onPostExecute treats like a
			// short reply and retries.
			String Src = "";
			try {
				Src = HttpClass.data("https://pics.example/api/pic/get_pic_group2.php");
			} catch (Exception ignored) {}
			return Src;
		}
		@Override
		protected void onPostExecute(String Src){
			try {
				// Replies of 10 characters or fewer count as failures and take the retry path;
				// longer ones must parse as a JSON array or the catch retries too.
				if(Src.length() >10)
				{
					Pic1.this.findViewById(R.id.loading).setVisibility(View.GONE);
					series = new JSONArray(Src);
					Pic1_Adapter adapter = new Pic1_Adapter(Pic1.this);
					Pic1.this.islam_List.setAdapter(adapter);
				}
				else if(cout_request < 10)
					{
						cout_request ++;
						// Each retry needs a new task instance because an AsyncTask runs only
						// once; the counter lives on the activity, so it carries across instances.
						new get_list().execute();
					}
					else
					Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				if(cout_request < 10)
				{
					cout_request ++;
					new get_list().execute();
				}
				else
					Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
			}
		}
	}
	void set_style()
	{
		Window window = getWindow();
		// AndroidHelper.X picks the active theme, and every Style array here is indexed by it, so
		// it must be within each array's bounds.
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

		this.findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		this.findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);;
		((CustomTextView)this.findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		this.findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
		this.islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
		// Divider height scales with screen height by integer division, e.g. 2200/550 = 4 px; a
		// height under 550 gives 0.
		this.islam_List.setDividerHeight(AndroidHelper.Height /550);

		((MKLoader)Pic1.this.findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
		((CustomTextView) Pic1.this.findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
	}
}
