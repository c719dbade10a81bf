/*
 * Shows the countries for the region picked on Money0, whose row position arrives in the static
 * num. onCreate sizes the views, sets the header text from spinner_data[num] and, when a
 * connection is available, starts a get_list task that fetches JSON over HTTP off the main thread.
 * Back on the main thread the response is parsed into the static countrys array before a
 * Money1_Adapter is attached, and short or unparsable responses are retried under the shared
 * cout_request counter. Tapping a country passes its position to Money2 through the static
 * Money2.num before starting it.
 */
package com.gallerel.activitys.activitys2.money;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.money.Money1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Money1 extends AppCompatActivity {


	/**
	 * Header labels indexed by num, so their order has to match the row order of the list on
	 * Money0 that num comes from.
	 */
	private String[]		spinner_data = {"كل البلدان","البلاد العربية","آسيا","أفريقيا","أوروبا","أوقيونيسيا","أمريكا الجنوبية","أمريكا الشمالية"};
	private ListView		islam_List;


	/**
	 * Assigned in onPostExecute from the parsed response, before Money1_Adapter is constructed.
	 */
	public static JSONArray countrys;
	/**
	 * Written by Money0 before this activity starts; the default 0 selects the first label and the
	 * all-countries request.
	 */
	public static int num = 0;
	// Number of retries after an empty or failed response
	int cout_request = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    setContentView(R.layout.money1);

		final AdView adView = (AdView)findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().build());

		adView.setAdListener(new AdListener() {

			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}

			public void onAdFailedToLoad(LoadAdError error) {
				super.onAdFailedToLoad(error);
			}

			public void onAdClosed() {
			}
		});


		{
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
			params.setMargins(AndroidHelper.Width*2/10, AndroidHelper.Height*1/100, 0, 0);
			findViewById(R.id.text_name).setLayoutParams(params);
		}


		{
			CustomTextView item = ((CustomTextView)findViewById(R.id.text_name2));

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height*55/1000);
			params.setMargins(AndroidHelper.Width*93/1000, AndroidHelper.Height*1/100, AndroidHelper.Width*93/1000, 0);
			item.setLayoutParams(params);
			// An out-of-range num throws here and the exception is swallowed, leaving the header
			// text unchanged.
			try{item.setText(spinner_data[num]);}catch(Exception e){}

		}

		this.islam_List = (ListView)findViewById(R.id.sora_List);
		{
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			params.setMargins(AndroidHelper.Width*93/1000, AndroidHelper.Height*1/100, AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100);
			findViewById(R.id.Relative_sora_List).setLayoutParams(params);
		}

		this.islam_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view , final int position, long id) {
				try{

					Money2.num = position;
					startActivity(new Intent(Money1.this, Money2.class));

				}catch(Exception e){}
			}
		});

		// Without a connection no request is made: the loader is hidden and a toast is shown,
		// leaving the list empty.
		if (AndroidHelper.checkInternetConnection()) {

			new get_list().execute();

		} else {
			findViewById(R.id.loading).setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
		}

		set_style();

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return false;

	}




	/**
	 * Each retry creates a new task instance, because an AsyncTask can be executed only once.
	 */
	class get_list extends AsyncTask<String, Void, String> {

		String data = "";


		@Override
		protected String doInBackground(String... params) {

			try {


				// Maps num to the continent query value for num 2 to 7, e.g. num 4 sends
				// continent=3; entries 0 and 1 are not read because those values take the first
				// two branches.
				String[] continents = {"0","البلاد العربية","1","2","3","4","5","6"};

				if(num == 0){
					data = HttpClass.data("https://money-data.example/api/money/new_app/get_all_countries.php");
				}
				else if(num == 1){
					data = HttpClass.data("https://money-data.example/api/money/new_app/get_arabic_countries.php");
				}
				else{
					data = HttpClass.data("https://money-data.example/api/money/new_app/get_countries.php?continent="+continents[num]);
				}



			} catch (Exception e) {
				// A network exception becomes an empty string, which onPostExecute treats as a
				// failed response and retries.
				data = "";
			}

			return data;
		}




		@Override
		protected void onPostExecute(String result) {


			try {

				// Responses of ten characters or fewer count as failures; a null result throws
				// here and lands in the catch, which retries the same way.
				if (result.length() > 10) {

					// Hidden before parsing, so if the parse below fails the loader stays hidden
					// during the retries that follow.
					findViewById(R.id.loading).setVisibility(View.GONE);

					// A JSON parse error throws before the adapter is set, so a malformed body is
					// retried rather than shown.
					countrys = new JSONArray(result);

					Money1_Adapter adapter = new Money1_Adapter(Money1.this);
					islam_List.setAdapter(adapter);


				} else {

					// cout_request belongs to the activity, not the task, so the limit spans every
					// retry: the first request plus ten retries, eleven in all, before the error
					// toast.
					if (cout_request < 10) {
						cout_request++;
						new get_list().execute();
					} else {
						Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
					}

				}
			} catch (Exception e) {

				if (cout_request < 10) {
					cout_request++;
					new get_list().execute();
				} else {
					Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
				}

			}
		}



	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Runtime.getRuntime().gc();

    }


	/**
	 * Styles the same views as Money0 and adds the loader, its label and the region header, all
	 * read from Style arrays at index AndroidHelper.X.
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
		// On a 1920-tall screen this gives a 3 px divider; screens shorter than 550 px get 0.
		this.islam_List.setDividerHeight(AndroidHelper.Height/550);

		((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

		// The region header takes its own Style entries, separate from those of the title above
		// it.
		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));




	}

}
