/*
 * Shows one shopping list, the record at index pos in the shared Shop1.Shops array, stored as a
 * name, a "#", then entries joined by "_". onCreate sizes the views from screen fractions, wires
 * the delete-list and add-item buttons and creates the dell view. onResume splits the record into
 * the static items array and attaches a fresh Shop2_Adapter. Deleting one entry goes through a
 * click on dell, which calls dell(pos_dell) to rewrite the record in Shop1.Shops, saves every
 * record to the "shop_list" preference, then rebuilds the list the same way onResume does.
 * Deleting the whole list writes the remaining records through del_data and closes the screen.
 */
package com.gallerel.activitys.activitys6.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters6.Shop2_Adapter;
import com.gallerel.custom.CustomTextView;

public class Shop2 extends AppCompatActivity {
	private ListView islam_List;
	/**
	 * Index into Shop1.Shops of the list on screen; onCreate reads it at once, so it must be set
	 * before this activity starts.
	 */
	public static int pos;
	/**
	 * Entries of the current list, replaced on each rebuild; dell(position) treats its indices as
	 * positions in the stored record.
	 */
	public static String[] items;
	/**
	 * A bare view used only as a click target: a click deletes the entry at pos_dell and rebuilds
	 * the list, so pos_dell must be set first.
	 */
	public static View dell;
	public static int pos_dell;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.shop2);

		// AdView
		AdView adView = (AdView) findViewById(R.id.adView1);

		// Create ad request
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ad request
		adView.loadAd(adRequest);
		// The ad view is made visible only after an ad loads; close and failure change nothing
		// here.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
			}

			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}

		});

		// Sizes are screen fractions in pixels with integer division; with Width 1080 the title is
		// 648 wide with a 216 left margin, so it sits centred, and Height 1920 gives a row height
		// of 105.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10,
				AndroidHelper.Height * 55 / 1000);
		p.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(p);
		final CustomTextView edit_name = (CustomTextView) findViewById(R.id.text_name2);
		LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(AndroidHelper.Width * 5 / 10,
				AndroidHelper.Height * 55 / 1000);
		p2.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 1 / 75, AndroidHelper.Width * 93 / 1000, 0);
		findViewById(R.id.text_name2).setLayoutParams(p2);
		// The text before the first "#" is the list's name; a record with no "#" shows the whole
		// record.
		edit_name.setText(Shop1.Shops[pos].split("#")[0]);
		islam_List = (ListView) findViewById(R.id.sora_List);
		LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1f);
		pl.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 1 / 75, AndroidHelper.Width * 5 / 100,
				AndroidHelper.Height * 2 / 100);
		findViewById(R.id.Relative_sora_List).setLayoutParams(pl);

		LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				AndroidHelper.Height * 55 / 1000);
		p3.setMargins(AndroidHelper.Width * 5 / 100, 0, AndroidHelper.Width * 5 / 100,
				AndroidHelper.Height * 2 / 100);
		findViewById(R.id.bottom_lin).setLayoutParams(p3);

		// Asks for confirmation before removing the whole list; only the positive button deletes,
		// shows a toast and closes the screen.
		findViewById(R.id.butt_dell).setOnClickListener(v -> {

			DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					del_data();
					Toast.makeText(getApplicationContext(), "تم حذف القائمة بنجاح", Toast.LENGTH_LONG).show();
					finish();
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					break;
				}
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("هل تريد حذف قائمة المشتريات : " + Shop1.Shops[pos].split("#")[0] + " ؟ ")
					.setPositiveButton("حذف القائمة", dialogClickListener)
					.setNegativeButton("إلغاء الأمر", dialogClickListener).show();
		});

		findViewById(R.id.butt_add_item).setOnClickListener(v -> {
			startActivity(new Intent(this, Add_Item.class));
		});

		dell = new View(this);
		dell.setOnClickListener(v -> {

			dell(pos_dell);
			// A record ending in "#" splits into one part, so index 1 throws and the catch empties
			// the list; a lone entry is shown only if it contains "&", otherwise the list is
			// emptied.
			try {
				String data = Shop1.Shops[pos].split("#")[1];
				if (data.contains("_")) {
					items = data.split("_");
					final Shop2_Adapter adapter_mainList3 = new Shop2_Adapter(Shop2.this);
					islam_List.setAdapter(adapter_mainList3);
				} else if (data.contains("&")) {
					items = new String[1];
					items[0] = data;
					final Shop2_Adapter adapter_mainList3 = new Shop2_Adapter(Shop2.this);
					islam_List.setAdapter(adapter_mainList3);
				} else {
					islam_List.setAdapter(null);
				}

			} catch (Exception e) {
				islam_List.setAdapter(null);
			}

		});

		set_style();
	}

	/**
	 * Removes entry position from the record at pos and saves all records. Example: items {a, b,
	 * c} and position 1 give "a_c_", trimmed to "a_c", so the record becomes "name#a_c". An
	 * out-of-range position removes nothing.
	 */
	public void dell(int position) {

		String items1 = "";
		// Removing the last entry leaves just "name#", which later reads as an empty list.
		if (items.length == 1) {
			Shop1.Shops[pos] = Shop1.Shops[pos].split("#")[0] + "#";
		} else {

			for (int i = 0; i < items.length; i++) {

				if (!(i == position)) {
					items1 += items[i] + "_";
				}
			}
			String q = items1;
			if (items1.endsWith("_")) {
				q = q.substring(0, q.length() - 1);

			}
			Shop1.Shops[pos] = Shop1.Shops[pos].split("#")[0] + "#" + q;
		}

		// Every record, not only this one, is joined with newlines and written to the "shop_list"
		// key, replacing the stored value; apply saves in the background.
		String listTostring2 = "";
		for (int i = 0; i < Shop1.Shops.length; i++) {
			listTostring2 += Shop1.Shops[i] + "\n";
		}
		String s = listTostring2;
		if (listTostring2.endsWith("\n")) {
			s = s.substring(0, s.length() - 1);

		}
		SharedPreferences.Editor edit1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
		edit1.putString("shop_list", s);
		edit1.apply();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen; returning false reports no key as consumed.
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

	@Override
	protected void onResume() {
		// Rebuilds the list each time the screen comes back to the front, from the current
		// contents of Shop1.Shops.
		super.onResume();

		// Same split rules as the dell handler, but here an exception is swallowed and the
		// previous adapter stays.
		try {
			String data = Shop1.Shops[pos].split("#")[1];

			if (data.contains("_")) {
				items = data.split("_");
				final Shop2_Adapter adapter_mainList3 = new Shop2_Adapter(Shop2.this);
				islam_List.setAdapter(adapter_mainList3);
			} else if (data.contains("&")) {
				items = new String[1];
				items[0] = data;
				final Shop2_Adapter adapter_mainList3 = new Shop2_Adapter(Shop2.this);
				islam_List.setAdapter(adapter_mainList3);
			} else {
				islam_List.setAdapter(null);
			}

		} catch (Exception ex) {

		}
	}

	/**
	 * Saves every record except the one at pos, joined by newlines; with a single record the
	 * "shop_list" key is removed instead. Shop1.Shops itself is left unchanged.
	 */
	void del_data() {

		if (Shop1.Shops.length == 1) {
			SharedPreferences.Editor edit1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
			edit1.remove("shop_list");
			edit1.apply();
		} else {
			String listTostring2 = "";
			for (int i = 0; i < Shop1.Shops.length; i++) {
				if (!(i == pos)) {
					listTostring2 += Shop1.Shops[i] + "\n";
				}
			}
			String s = listTostring2;
			if (listTostring2.endsWith("\n")) {
				s = s.substring(0, s.length() - 1);

			}
			SharedPreferences.Editor edit1 = getSharedPreferences("awqati", MODE_PRIVATE).edit();
			edit1.putString("shop_list", s);
			edit1.apply();
		}

	}

	/**
	 * Colours and backgrounds come from Style arrays, each indexed by AndroidHelper.X; the views
	 * cast to CustomTextView must be of that type in the layout.
	 */
	void set_style() {
		Window window = Shop2.this.getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);

		((CustomTextView) findViewById(R.id.text_name))
				.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		findViewById(R.id.Relative_sora_List)
				.setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

		((CustomTextView) findViewById(R.id.text_name2))
				.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		findViewById(R.id.butt_dell).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

		((CustomTextView) findViewById(R.id.butt_dell))
				.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		findViewById(R.id.butt_add_item).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

		((CustomTextView) findViewById(R.id.butt_add_item))
				.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

	}

}
