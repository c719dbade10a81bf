/*
 * Shows the levels of the difficulty chosen in Nonogram1 as a grid, unlocks them from saved
 * completion flags, and opens Nonogram3 for an unlocked level. A tap on an open level reads the
 * asset "nonogram/<Difficulty>", takes the line at the tapped position and stores it in the static
 * map, with the position in the static level, before starting Nonogram3. The static click view
 * carries a listener that reloads progress and swaps in a new adapter. Back simply finishes.
 */
package com.gallerel.activitys.activitys4.nonogram;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters4.nonogram.Nonogram2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;

public class Nonogram2 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {

	/**
	 * Both statics are written just before Nonogram3 starts, so they describe the most recently
	 * opened level.
	 */
	public static int level;
	public static String map;
	private GridView islam_List;
	/**
	 * Never added to the layout; only its click listener is used, to rebuild the grid.
	 */
	public static View click;
	boolean[] level_done;
	/**
	 * Count of completed levels plus 3; positions up to and including it are open.
	 */
	int lock_number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.nonogram2);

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

		LinearLayout.LayoutParams param= new LinearLayout.LayoutParams((AndroidHelper.Width*6/10), (AndroidHelper.Height*55/1000));
		param.setMargins((AndroidHelper.Width*2/10),(AndroidHelper.Height*2/100),0,0);
		findViewById(R.id.text_name).setLayoutParams(param);

		CustomTextView text_name2 = (CustomTextView)findViewById(R.id.text_name2);
		LinearLayout.LayoutParams param0= new LinearLayout.LayoutParams((LinearLayout.LayoutParams.MATCH_PARENT), (AndroidHelper.Height*55/1000));
		param0.setMargins((AndroidHelper.Width*93/1000),(AndroidHelper.Height/50),(AndroidHelper.Width*93/1000),0);
		text_name2.setLayoutParams(param0);

		try {
			// Indexed by Nonogram1.Difficulty: position 0 shows "5 ✖ 5", position 7 shows "12 ✖
			// 12".
			String[] difficulty2 = {"5 ✖ 5" , "6 ✖ 6" , "7 ✖ 7" , "8 ✖ 8", "9 ✖ 9" , "10 ✖ 10" , "11 ✖ 11" , "12 ✖ 12"};
			text_name2.setText(difficulty2[Nonogram1.Difficulty]);
		} catch (Exception e) {
		}

		islam_List = (GridView) findViewById(R.id.sora_List);
		LinearLayout.LayoutParams param01= new LinearLayout.LayoutParams((LinearLayout.LayoutParams.MATCH_PARENT),(LinearLayout.LayoutParams.MATCH_PARENT), 1);
		param01.setMargins((AndroidHelper.Width*93/1000),(AndroidHelper.Height*2/100),(AndroidHelper.Width*93/1000),(AndroidHelper.Height*2/100));
		findViewById(R.id.Relative_sora_List).setLayoutParams(param01);

		islam_List.setOnItemClickListener((parent, view, position, id) -> {
			try {

				// Example: with 2 levels done lock_number is 5, so positions 0 to 5 open and
				// position 6 shows the dialog.
				if(position > lock_number){
					showOneDialog("\u0644\u0627 \u064a\u0645\u0643\u0646\u0643 \u0641\u062a\u062d \u0647\u0630\u0629 \u0627\u0644\u0645\u0631\u062d\u0644\u0629\n\u064a\u062d\u0628 \u0639\u0644\u064a\u0643 \u0627\u0646\u062c\u0627\u0632 \u0627\u0644\u0645\u0631\u0627\u062d\u0644 \u0627\u0644\u0633\u0627\u0628\u0642\u0629", "\u0645\u0648\u0627\u0641\u0642" , true);
				}else {
					level = position;

					// The asset is named by the difficulty number, e.g. "nonogram/2", and holds
					// one level per line.
					String mapText = AndroidHelper.convertStreamToString(getResources().getAssets().open("nonogram/" + Nonogram1.Difficulty));
					String ss = "";
					// Splitting on "\r\n" when present keeps a trailing carriage return out of
					// map; otherwise plain "\n" line ends are used.
					if (mapText.contains("\r\n")) {
						ss = mapText.split("\r\n")[level];
					} else {
						ss = mapText.split("\n")[level];
					}

					map = ss;
					Intent mario0 = new Intent(Nonogram2.this, Nonogram3.class);
					startActivity(mario0);
				}

			} catch (Exception e) {
			}
		});

		// Flags use keys "nonogram_<Difficulty>_<i>" for i from 0 to 99, e.g. "nonogram_1_4" for
		// level 4 of difficulty 1.
		level_done = new boolean[100];
		lock_number = 0;
		SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
		for (int i = 0; i < level_done.length; i++) {
			level_done[i] = prefs.getBoolean("nonogram_" + Nonogram1.Difficulty + "_" + i, false);
			// Any completed level counts, wherever it is, so the open range grows by one per
			// finished level, not by the highest finished position.
			if(level_done[i]){
				lock_number++;
			}
		}
		lock_number = lock_number + 3;

		// The adapter gets the same flags and limit that the click handler checks.
		Nonogram2_Adapter adapter = new Nonogram2_Adapter(Nonogram2.this, level_done, lock_number);
		islam_List.setAdapter(adapter);

		// rebuilds the grid from the saved progress
		click = new View(this);
		// Repeats the onCreate load with a fresh array and the prefs captured there, and also
		// updates the lock_number field so later taps use the new limit.
		click.setOnClickListener(v -> {
			boolean[] level_done2 = new boolean[100];
			lock_number = 0;
			for (int i = 0; i < level_done2.length; i++) {
				level_done2[i] = prefs.getBoolean("nonogram_" + Nonogram1.Difficulty + "_" + i, false);
				if(level_done2[i]){
					lock_number++;
				}
			}
			lock_number = lock_number + 3;

			Nonogram2_Adapter adapter1 = new Nonogram2_Adapter(Nonogram2.this, level_done2, lock_number);
			islam_List.setAdapter(adapter1);
		});

		set_style();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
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
	 * The first argument goes to setDialogTitle and the second to setbutoms; the fragment is shown
	 * under the tag "Yes/No Dialog".
	 */
	private void showOneDialog(String Title, String Text, boolean cancelable) {
		FragmentManager fm = getSupportFragmentManager();
		OneDialogFragment oneDialogFragment = new OneDialogFragment();
		oneDialogFragment.setCancelable(cancelable);
		oneDialogFragment.setDialogTitle(Title);
		oneDialogFragment.setbutoms(Text);
		oneDialogFragment.show(fm, "Yes/No Dialog");
	}

	/**
	 * The dialog's result is ignored; closing it leaves the grid unchanged.
	 */
	@Override
	public void onFinishOneDialog(String inputText) {
	}

	/**
	 * Same colouring as Nonogram1 by AndroidHelper.X, plus the size label text_name2.
	 */
	void set_style(){
		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
	}
}
