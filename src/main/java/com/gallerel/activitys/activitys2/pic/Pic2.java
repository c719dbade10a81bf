/*
 * Shows a grid of picture thumbnails for the group chosen in Pic1 and opens Pic3 for a tapped
 * cell. The group is identified by the static num set by Pic1 before launch, used both to title
 * the screen from Pic1.series and to request that group's id. get_list fetches a JSON object in
 * the background, splits its two CRLF-separated fields into the static Small and Big arrays, then
 * attaches Pic2_Adapter; short or unparsable replies are retried up to 10 times, as in Pic1.
 */
package com.gallerel.activitys.activitys2.pic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.pic.Pic2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONObject;

public class Pic2 extends AppCompatActivity {
	/**
	 * Index into Pic1.series, written by Pic1's click handler just before this activity starts.
	 */
	public static int num;


	/**
	 * Filled from the reply's "smoll" field, one entry per CRLF-separated line, and replaced on
	 * each successful download.
	 */
	public static String[] Small;
	/**
	 * Filled from the "big" field the same way; being static, both arrays outlive this activity.
	 */
	public static String[] Big;
	private GridView islam_List;
	/**
	 * Retry counter with the same limit as Pic1, reset only when a new Pic2 instance is created.
	 */
	int cout_request = 0;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.pic2);

		// Only a banner is loaded here; this screen has no interstitial.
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

		LayoutParams pp = new LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
		pp.setMargins(AndroidHelper.Width *2/10, AndroidHelper.Height*2/100, 0, 0);
		this.findViewById(R.id.text_name).setLayoutParams(pp);

		CustomTextView x = this.findViewById(R.id.text_name2);
		// -1 is MATCH_PARENT, so the subtitle spans the width minus 9.3% side margins and sits 2%
		// of screen height below the title.
		LayoutParams pw = new LayoutParams(-1, AndroidHelper.Height*55/1000);
		pw.setMargins(AndroidHelper.Width * 93/1000, AndroidHelper.Height/50,AndroidHelper.Width * 93/1000,0);
		x.setLayoutParams(pw);
		// If series is null or num is out of range, the exception is swallowed and the subtitle
		// keeps its layout text.
		try {
			x.setText(Pic1.series.getJSONObject(num).getString("name"));
		}catch (Exception ignored){}
		this.islam_List = this.findViewById(R.id.sora_List);
		LayoutParams pp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
		pp1.setMargins(AndroidHelper.Width *93/1000, AndroidHelper.Height*2/100, AndroidHelper.Width *93/1000, AndroidHelper.Height*2/100);
		this.findViewById(R.id.Relative_sora_List).setLayoutParams(pp1);

		// Passes the tapped cell position to Pic3 through a static field before launching it.
		this.islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                Pic3.poz = position;
                startActivity(new Intent(Pic2.this,Pic3.class));
            }catch (Exception ignored){}
        });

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
			// Back only finishes here, with no interstitial and no cache clearing.
			this.finish();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	class get_list extends AsyncTask<String,Void,String> {

		@Override
		protected String doInBackground(String... params) {
			String Src = "";
			try {
				// The group id comes from series[num]; if that lookup throws, the empty result
				// sends onPostExecute down the retry path, so a missing series costs every retry
				// before the error toast.
				Src = HttpClass.data("https://pics.example/api/pic/get_pics.php?i=" + Pic1.series.getJSONObject(num).getString("id"));
			} catch (Exception ignored) {}
			return Src;
		}

		@Override
		protected void onPostExecute(String Src){
			try {
				if(Src.length() >10) {
					Pic2.this.findViewById(R.id.loading).setVisibility(View.GONE);
					JSONObject object = new JSONObject(Src);
					// Splitting on CRLF means a reply using bare LF line ends gives a single
					// element containing every line.
					Pic2.Small = object.getString("smoll").split("\r\n");
					Pic2.Big = object.getString("big").split("\r\n");
					// The width passed to the adapter is 20.3% of screen width, e.g. 1080*203/1000
					// = 219 px.
					Pic2_Adapter adapter = new Pic2_Adapter(AndroidHelper.Width * 203/1000,Pic2.this);
					Pic2.this.islam_List.setAdapter(adapter);
				}
				else if(cout_request < 10)
				{
					cout_request ++;
					new get_list().execute();
				}
				else
					Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				// Parse failures, such as a missing "smoll" or "big" field, retry the same way as
				// short replies.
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
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

		this.findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		this.findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);;
		((CustomTextView)this.findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		this.findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

		((MKLoader)Pic2.this.findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
		((CustomTextView) Pic2.this.findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

		// Besides the theme lookups shared with Pic1, the subtitle gets the spinner background and
		// text colour from the same theme index.
		this.findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) this.findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
	}
}
