/*
 * Shows one month of daily prayer times for the configured city, one list row per day, under a
 * header naming the current month. onCreate sizes and themes the views, starts loading an
 * interstitial ad and fills the static days list; onResume refills it only when it is nearly
 * empty, such as after the user first sets a city. Without a configured city, a non-cancelable
 * dialog offers to open Set_Location, or else leaves the screen. Leaving by Back or by declining
 * shows the ad if one has loaded.
 */
package com.gallerel.activitys.activitys1;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys1.azkar.Azkar2;
import com.gallerel.adapters.adapters1.Awqat_Adapter;
import com.gallerel.adapters.adapters1.Awqat_Top_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;
import com.gallerel.setting.Set_Location;
import com.gallerel.setting.set_list_times;

import java.util.ArrayList;
import java.util.Calendar;

public class Awqat_Salat extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener{
	/**
	 * Set only after a successful load and cleared once the ad shows, so each loaded ad is shown
	 * at most once.
	 */
	private InterstitialAd interstitial;
	CustomTextView text_count;
	ListView list_sora;
	/**
	 * Static, so its entries outlive this activity instance; each fill clears it first, so it
	 * holds one entry per day of the month.
	 */
	public static ArrayList<String> days=new ArrayList<String>();
	Calendar cale_month;
//******************************************************************************

//******************************************************************************
	@Override
	protected void onResume() {
		super.onResume();
		{
			int cir=0;
			// A city string longer than five characters counts as configured; anything shorter
			// leads to the dialog.
			if (AndroidHelper.City.length()>5){
				// Fewer than five entries means no month has been built yet, since every month
				// yields 28 to 31 entries, so a resume after a successful fill does no
				// recomputation.
				if(days.size()<5){
					if(AndroidHelper.shaher_num==0){
						String[] months={"كانون الثاني","شباط","آذار","نيسان","آيار","حزيران","تموز","آب","أيلول","تشرين الأول","تشرين الثاني","كانون الأول"};
						// The header is read before the loop below changes the date, so it names
						// the month being listed.
						text_count.setText(months[cale_month.get(Calendar.MONTH)]);
					}else{
						String[] months={"يناير","فبراير","مارس","أبريل","مايو","يونيو","يوليو","أغسطس","سبتمبر","أكتوبر","نوفمبر","ديسمبر"};
						text_count.setText(months[cale_month.get(Calendar.MONTH)]);
					}

					days.clear();
					// Starting from day 1 makes the list begin at the first of the month whatever
					// today is.
					cale_month.set(Calendar.DATE, 1);
					int cc=cale_month.getActualMaximum(Calendar.DATE);
					for(cir=0;cir<cc;cir++){
						days.add(set_list_times.set_list_slalat(this,cale_month));
						// On the last pass the date passes the month's end and the lenient
						// Calendar rolls it to the next month's first day; for a 30-day month, day
						// 31 becomes day 1 of the following month.
						cale_month.set(Calendar.DATE,cale_month.get(Calendar.DATE)+1);
					}
					Awqat_Adapter h=new Awqat_Adapter(this);
					list_sora.setAdapter(h);
				}
			}else if (getSupportFragmentManager().findFragmentByTag("Yes/No Dialog") == null){
				showYesNoDialog("يرجى ضبط مدينتك الحالية\n"+ " حتى يتمكن التطبيق من حساب أوقات الصلاة بشكل دقيق", "تحديد المدينة", "لاحقاً", false);
			}
		}
	}
//******************************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.awqat);

		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// Listener callbacks run only after an ad loads, so they capture the
						// loaded instance here.
						Awqat_Salat.this.interstitial = interstitialAd;
						interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
							@Override
							public void onAdShowedFullScreenContent() {
								interstitial = null;
							}

							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when ad is dismissed.
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when ad fails to show.
							}

						});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Awqat_Salat.this.interstitial = null;
					}
				});
		int cir=0;
		// Sizes are fractions of the screen: with Width 1080 and Height 1920 the title is 648 by
		// 105 pixels with a 216-pixel left margin, which centres it.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
		p.setMargins(AndroidHelper.Width*2/10, AndroidHelper.Height/75, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(p);
		final ListView list12 = (ListView) findViewById(R.id.azkar0_List);
		Awqat_Top_Adapter h = new Awqat_Top_Adapter(this);
		list12.setAdapter(h);


		list_sora=(ListView) findViewById(R.id.azkar_List);
		LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		pp.setMargins(AndroidHelper.Width*5/100, AndroidHelper.Height/75, AndroidHelper.Width*5/100, AndroidHelper.Height/100);
		findViewById(R.id.Relative_sora_List).setLayoutParams(pp);
		list_sora.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are 0-based but Azkar2.num is set 1-based, so the first row passes 1.
				Azkar2.num=position+1;
				startActivity(new Intent(Awqat_Salat.this,Azkar2.class));
			}
		});

		cale_month=Calendar.getInstance();
		text_count=(CustomTextView) findViewById(R.id.text_count);
		// Half the width with a quarter-width left margin centres the month header, e.g. 540 wide
		// at 270 on a 1080-pixel screen.
		LinearLayout.LayoutParams p_Spinner = new LinearLayout.LayoutParams(AndroidHelper.Width/2, AndroidHelper.Height*55/1000);
		p_Spinner.setMargins(AndroidHelper.Width*25/100, AndroidHelper.Height/75, 0, 0);
		text_count.setLayoutParams(p_Spinner);
		text_count.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		text_count.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		// Same fill as in onResume; on first start this runs before onResume, whose size check
		// then skips a second fill.
		if (AndroidHelper.City.length()>5){
			if(AndroidHelper.shaher_num==0){
				String[] months={"كانون الثاني","شباط","آذار","نيسان","آيار","حزيران","تموز","آب","أيلول","تشرين الأول","تشرين الثاني","كانون الأول"};
				text_count.setText(months[cale_month.get(Calendar.MONTH)]);
			}else{
				String[] months={"يناير","فبراير","مارس","أبريل","مايو","يونيو","يوليو","أغسطس","سبتمبر","أكتوبر","نوفمبر","ديسمبر"};
				text_count.setText(months[cale_month.get(Calendar.MONTH)]);
			}

			days.clear();
			cale_month.set(Calendar.DATE, 1);
			int cc=cale_month.getActualMaximum(Calendar.DATE);
			for(cir=0;cir<cc;cir++){
				days.add(set_list_times.set_list_slalat(this,cale_month));
				cale_month.set(Calendar.DATE,cale_month.get(Calendar.DATE)+1);
			}
			Awqat_Adapter h2=new Awqat_Adapter(this);
			list_sora.setAdapter(h2);
		}else{
			showYesNoDialog("يرجى ضبط مدينتك الحالية\n"+ " حتى يتمكن التطبيق من حساب أوقات الصلاة بشكل دقيق", "تحديد المدينة", "لاحقاً", false);
		}
		set_style() ;
	}
//******************************************************************************
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back shows the ad only if it has loaded, and closes the activity either way.
			if (interstitial != null) {
				interstitial.show(Awqat_Salat.this);
			}
			finish();
		}
		// Returning false for every key, Back included, marks the event as not consumed.
		return false;
	}
//******************************************************************************
	@Override
	public void onDestroy(){
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
//******************************************************************************
	private void showYesNoDialog(String title, String message, String button1String, boolean cancel) {

		FragmentManager fm = getSupportFragmentManager();
		YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
		yesNoDialog.setCancelable(cancel);
		yesNoDialog.setDialogTitle(title);
		yesNoDialog.setbutoms(message, button1String);
		// This tag is what onResume looks up to avoid showing the dialog twice.
		yesNoDialog.show(fm, "Yes/No Dialog");

	}
	@Override
	public void onFinishYesNoDialog(boolean f, String tag) {
		// True opens the location screen; any failure to start it is ignored, and this activity
		// stays open so onResume can build the list once a city is set.
		if(f){
			try {
				startActivity(new Intent(this, Set_Location.class));
			} catch (Exception e) {
			}

		}else{
			if (interstitial != null) {
				interstitial.show(Awqat_Salat.this);
			}
			finish();
		}
	}
//******************************************************************************
	void set_style() {
		// AndroidHelper.X picks the theme entry from every Style array, so all colours and
		// backgrounds here change together.
		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
		list_sora.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
		// The divider and separator are scaled to the screen: Height 1920 gives a 3-pixel divider,
		// and Width 1080 gives a 4-pixel v1 line.
		list_sora.setDividerHeight(AndroidHelper.Height/550);
		findViewById(R.id.v1).setBackgroundColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
		findViewById(R.id.v1).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width/250));
	}
}
