/*
 * Shows a picker of nine exercise groups and, for the chosen group, fills a list from a bundled
 * asset file of entry names. Choosing a group stores its index in the static num and its lines in
 * the static names, then gives the list a fresh Gym2_Adapter. Tapping a list row writes the row
 * index into Gym3.num and opens Gym3, which reads names and num directly, so a group must be
 * loaded before a row can open anything. Layout sizes are computed from AndroidHelper's screen
 * size, and set_style paints the views from Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys3.gym;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters3.Gym2_Adapter;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Gym2 extends AppCompatActivity {
	/**
	 * Lines of the selected group's asset file, one entry per line. Gym3 builds its own picker and
	 * share text from this array, so it has to hold the current group before Gym3 starts.
	 */
	public static String[] names=new String[]{};
	/**
	 * Index of the selected group. It is static, so it outlives this activity and reopening
	 * restores the last group; Gym3 uses num+1 as the asset folder number.
	 */
	public static int num=0;
	private ListView islam_List;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.gym2);
		// The banner is made visible only when an ad finishes loading; failure and close leave it
		// as the layout set it.
		final AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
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
			public void onAdClosed() {
		    }

		});
		// Width 60% with a 20% left margin centres the title; on a 1080-wide screen that is 648 px
		// wide with 216 px on each side.
		LinearLayout.LayoutParams lpT7 = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
		lpT7.setMargins(AndroidHelper.Width*2/10, AndroidHelper.Height*2/100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(lpT7);
		final CustomTextView textName=(CustomTextView) findViewById(R.id.text_name2);
		// The same centring for the picker header: 70% wide with a 15% margin, so 756 px and 162
		// px at width 1080.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width*7/10, AndroidHelper.Height*55/1000);
		lp.setMargins(AndroidHelper.Width*15/100, AndroidHelper.Height/75, 0, 0);
		textName.setLayoutParams(lp);
		islam_List = (ListView) findViewById(R.id.sora_List);
		LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
		lp8.setMargins(AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100, AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100);

		findViewById(R.id.Relative_sora_List).setLayoutParams(lp8);
		islam_List.setOnItemClickListener(new ListView.OnItemClickListener()
		{


			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				try
				{
					// Set before starting Gym3 so its picker opens on the tapped entry; any
					// failure to start is swallowed and the tap does nothing.
					Gym3.num = position;
					Intent intent = new Intent(Gym2.this, Gym3.class);
					startActivity(intent);
				}
				catch(Exception e)
				{


				}

			}
		});
		// Position i in this array maps to asset folder gym/(i+1), so order here must match the
		// folder numbering.
		final String[] gymTitle = {"الصدر","الظهر","الباي سبس","التراي سبس","السواعد","الأكتاف","المعدة","السمانة","فخد أمامي"};
		final Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);
		ArrayAdapter<String> myAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, gymTitle) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				return setCentered(super.getDropDownView(position, convertView,
						parent));
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return setCentered(super.getView(position, convertView, parent));
			}

			// Both the closed spinner and its drop-down rows use platform layouts whose text view
			// is android.R.id.text1, so centring that view covers both.
			private View setCentered(View view) {
				@SuppressWarnings("deprecation")
				TextView textView = (TextView) view.findViewById(android.R.id.text1);
				textView.setGravity(Gravity.CENTER);
				return view;
			}

		};
		myAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dSpinner1.setAdapter(myAdapter1);
		// The custom header stands in for the spinner, and tapping it opens the spinner's
		// drop-down.
		textName.setOnClickListener(v -> dSpinner1.performClick());
		dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				try {
					// Choosing the third title gives num 2, which loads asset "gym/3/d". A missing
					// or unreadable asset throws, the catch ignores it, and names and the list
					// keep their previous contents.
					Gym2.num =dSpinner1.getSelectedItemPosition();
					textName.setText("☰" + "      "+gymTitle[Gym2.num]);
					InputStream inputQuranstext1 = getResources().getAssets().open("gym/" + (Gym2.num+1) + "/"+ "d");
					// Splitting on newline makes each line one list row; a trailing newline does
					// not add an empty last entry because split drops trailing empty strings.
					names= AndroidHelper.convertStreamToString(inputQuranstext1).split("\n");
					Gym2_Adapter adapter = new Gym2_Adapter(Gym2.this);
					islam_List.setAdapter(adapter);
				} catch (Exception e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Restores the last group, and the spinner reports that initial selection through
		// onItemSelected, so the list is filled on first open without a user action.
		dSpinner1.setSelection(num);
		set_style();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}
		// Back finishes the activity; every key, back included, returns false, leaving the event
		// unconsumed.
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	/**
	 * Each colour or background is taken from a Style array at index AndroidHelper.X, so all
	 * arrays must have an entry at that index.
	 */
	void set_style() {
		Window w = getWindow();
		w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource( Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor( Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.Relative_sora_List).setBackgroundResource( Style.activitys_back_list1[AndroidHelper.X]);
		ColorDrawable divdr = new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
		islam_List.setDivider(divdr);
		// The divider is a fixed fraction of screen height, for example 1920/550 gives 3 px.
		islam_List.setDividerHeight(AndroidHelper.Height /550);
		findViewById(R.id.text_name2).setBackgroundResource( Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor( Style.activitys_text_Spinner[AndroidHelper.X]));
	}
}
