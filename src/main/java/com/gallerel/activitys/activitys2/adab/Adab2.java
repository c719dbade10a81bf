/*
 * Lists the poets of the group chosen in Adab1, lets the user filter them by name, and opens Adab3
 * for the tapped poet. onCreate sizes the header, label, search box and list. When a connection is
 * available it starts get_list, which downloads a JSON array of poets into the static poets field
 * and then shows the full list and the search box. Typing more than two characters fills the
 * static search_list with matching indices into poets and swaps in the search adapter. The click
 * handler uses search_list, when non-empty, to map a row back to its poets index before writing
 * the poet's id and name into MY_DATA.
 */
package com.gallerel.activitys.activitys2.adab;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.MY_DATA;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.adab.Adab2_Adapter;
import com.gallerel.adapters.adapters2.adab.Adab2_Search_Adapter;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

import org.json.JSONArray;

public class Adab2 extends AppCompatActivity {
	
	private ListView islam_List;
	private CustomEditText search;
	/**
	 * Static so the adapters and click handler can reach it; stays null until the first successful
	 * download, and each entry is read as an object with string keys i and n.
	 */
	public static JSONArray poets;
	/**
	 * Indices into poets for the current search; an empty list means the full list is shown.
	 */
	public static ArrayList<Integer> search_list = new ArrayList<Integer>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.adab2);
		// The list is static and outlives earlier instances, so it is emptied to stop stale search
		// results from remapping clicks.
		search_list.clear();
		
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
				adView.setVisibility(View.VISIBLE);
			}
		});
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
		params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(params);
		
		CustomTextView tx2 = (CustomTextView) findViewById(R.id.text_name2);
		LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 55 / 1000);
		// The top margin is 1% of height, e.g. 19 px on a 1920-high screen; the bottom term is
		// always 0.
		params22.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 93 / 1000, (0 * AndroidHelper.Height) / 100);
		tx2.setLayoutParams(params22);
		
		search = (CustomEditText) findViewById(R.id.edittext1);
		// Kept hidden until get_list has filled poets, so the watcher below cannot loop over a
		// null array.
		search.setVisibility(View.GONE);
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				String word = search.getText().toString();
				search_list.clear();
				// Searches of one or two characters fall back to the full list. From three
				// characters, every index j whose n field contains the text is collected, using a
				// plain case-sensitive substring test.
				if (word.length() > 2) {
					for (int j = 0; j < poets.length(); j++) {
						try {
							// An entry that is not an object or lacks n is skipped silently.
							String name = poets.getJSONObject(j).getString("n");
							if (name.contains(word)) {
								search_list.add(j);
							}
						}
						catch (Exception e) {
						}
					}
					// A new adapter is built on every qualifying keystroke, only after search_list
					// is complete.
					Adab2_Search_Adapter adapter = new Adab2_Search_Adapter(Adab2.this);
					islam_List.setAdapter(adapter);
				}
				else {
					Adab2_Adapter adapter = new Adab2_Adapter(Adab2.this);
					islam_List.setAdapter(adapter);
				}
			}
			@Override
			public void afterTextChanged(Editable editable) { }
		});
		search.setLayoutParams(params22);
		// Indexing the five labels with Adab_zone_id throws outside 0 to 4; the catch then leaves
		// the label and hint unset.
		try {
			String[] shoaretext = new String[]{"العصر الجاهلي", "العصر الأموي والإسلامي", "العصر العباسي", "العصر الأندلسي", "العصر الحديث"};
			tx2.setText(shoaretext[MY_DATA.Adab_zone_id]);
			search.setHint("ابحث عن شاعر من " + shoaretext[MY_DATA.Adab_zone_id]);
		}
		catch (Exception e) {
		}
		
		// Assigned after the watcher is registered, which is harmless because the hidden search
		// box cannot receive text yet.
		islam_List = (ListView) findViewById(R.id.sora_List);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		params2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100);
		findViewById(R.id.Relative_sora_List).setLayoutParams(params2);
		
		islam_List.setOnItemClickListener((parent, v, position, id) -> {
			try {
				// For example, with search_list [4, 9], tapping row 1 opens poets entry 9; with no
				// active search, row 1 opens entry 1.
				if (search_list.size() > 0) {
					MY_DATA.Adab_shaer_id = poets.getJSONObject(search_list.get(position)).getString("i");
					MY_DATA.Adab_shaer_name = poets.getJSONObject(search_list.get(position)).getString("n");
				}
				else {
					MY_DATA.Adab_shaer_id = poets.getJSONObject(position).getString("i");
					MY_DATA.Adab_shaer_name = poets.getJSONObject(position).getString("n");
				}
				// Adab3 reads the poet through MY_DATA, so both fields are set before it starts;
				// any lookup failure skips the start.
				startActivity(new Intent(this, Adab3.class));
			}
			catch (Exception e) { }
		});
		
		// Without a connection the spinner is hidden, nothing is downloaded and the search box
		// stays hidden.
		if (AndroidHelper.checkInternetConnection()) {
			new get_list().execute();
		}
		else {
			findViewById(R.id.loading).setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
		}
		
		set_style();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back only finishes here; this screen has no interstitial.
			finish();
		}
		return false;
	}
	
	@Override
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
		islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
		// Same divider scaling as the list in Adab1, e.g. 3 px at 1920 height.
		islam_List.setDividerHeight(AndroidHelper.Height / 550);
		
		((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
		
		// The label and the search box share one background and text colour, and search must
		// already be assigned when this runs.
		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		
		search.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		search.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
	}
	
	/**
	 * Counts retries across the chain of get_list tasks. Each task starts the next from
	 * onPostExecute, so requests run one at a time, at most 11 in total, before the error toast
	 * appears.
	 */
	int cout_request = 0;
	
	class get_list extends AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... params) {
			// An empty string on any request failure sends onPostExecute down the retry path.
			String x = "";
			try {
				// The group id sent is one-based, e.g. Adab_zone_id 0 requests id 1.
				x = HttpClass.data("https://poems-api.example/api/adab/get_poets2.php?id=" + (MY_DATA.Adab_zone_id + 1));
			}
			catch (Exception e) {
			}
			return x;
		}
		
		@Override
		protected void onPostExecute(String result) {
			try {
				// Replies of ten characters or fewer are treated as failures.
				if (result.length() > 10) {
					// The loading view is hidden before parsing, so if parsing throws, later
					// retries run with the spinner already gone.
					findViewById(R.id.loading).setVisibility(View.GONE);
					poets = new JSONArray(result);
					search.setVisibility(View.VISIBLE);
					Adab2_Adapter adapter = new Adab2_Adapter(Adab2.this);
					islam_List.setAdapter(adapter);
				}
				else {
					// retry up to 10 times before showing an error
					if (cout_request < 10) {
						cout_request++;
						new get_list().execute();
					}
					else {
						Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
					}
				}
			}
			catch (Exception e) {
				// JSON parse errors land here and use the same counter as short replies, so both
				// kinds of failure share the limit.
				if (cout_request < 10) {
					cout_request++;
					new get_list().execute();
				}
				else {
					Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
