/*
 * Displays the text about one prophet, chosen from a spinner of 28 names, by reading the asset
 * "prophets/N", where N is the spinner position plus one. The first selection comes from the
 * static num, which the list screen sets. The text size is stored as thousandths of the screen
 * width under "quran_font_size" in the "awqati" preferences. The plus and minus buttons change it
 * in steps of 5 within bounds, resize the text and save the new value. Layout sizes are fractions
 * of AndroidHelper.Width and Height, and set_style applies colours from Style arrays indexed by
 * AndroidHelper.X.
 */
package com.gallerel.activitys.activitys1.prophets;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Prophets2 extends AppCompatActivity {
	/**
	 * Written by Prophets1 before this activity starts and read once in onCreate as the initial
	 * spinner selection, so it must be an index from 0 to 27 into name1.
	 */
	public static int num;
	int poz = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// تحديد اتجاه الشاشة manual
		setRequestedOrientation(1);
		// set content view
		setContentView(R.layout.prophets2);
		// font-size
		SharedPreferences shared = getSharedPreferences("awqati", MODE_PRIVATE);
		// The value is in thousandths of the screen width and defaults to 55 when nothing is saved
		// yet. For example, a screen 1080 px wide gives 1080*55/1000 = 59 px.
		font_size1 = shared.getInt("quran_font_size", 55);

		/// =1
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 5 / 10, AndroidHelper.Height * 55 / 1000); //(int w, int h)
		// The title is half the screen width with a 25% left margin, which centres it.
		lp2.setMargins(AndroidHelper.Width * 25 / 100, AndroidHelper.Height * 2 / 100, 0, 0);//left top right bottom
		findViewById(R.id.text_name).setLayoutParams(lp2);
		//================================
		CustomTextView text_name2 = findViewById(R.id.text_name2);
		RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 7 / 10, AndroidHelper.Height * 55 / 1000);
		// The spinner label sits below the title at 9.5% of the height and is 70% of the width
		// with a 15% left margin.
		lp6.setMargins(AndroidHelper.Width * 15 / 100,  AndroidHelper.Height * 95 / 1000, 0, 0);
		text_name2.setLayoutParams(lp6);
		//================================

		//=3

		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 9 / 10, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The text area starts at 17% of the height, below the label, which ends at 9.5% + 5.5% =
		// 15%. It is 90% wide with a 5% left margin.
		lp1.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 17 / 100, 0,
				AndroidHelper.Height * 3 / 100);
		findViewById(R.id.Relative_sora_List).setLayoutParams(lp1);


		/*
		 * select spinner
		 **********************************************************************
		 */

		String[] name1 = new String[] { "آدم عليه السلام", "هود عليه السلام", "إسماعيل عليه السلام ", "أيوب عليه السلام",
				"أنبياء أهل القرية", "سليمان عليه السلام", "زكريا عليه السلام", "شيث عليه السلام", "صالح عليه السلام",
				"إسحاق عليه السلام", "ذو الكفل عليه السلام", "موسى وهارون عليهما السلام", "إلياس عليه السلام",
				"يحيى عليه السلام", "إدريس عليه السلام", "إبراهيم عليه السلام", "يعقوب عليه السلام", "يونس عليه السلام",
				"يوشع بن نون عليه السلام", "اليسع عليه السلام", "عيسى عليه السلام", "نوح عليه السلام",
				"لوط عليه السلام", "يوسف عليه السلام", "شعيب عليه السلام", "داؤود عليه السلام",
				"عزير عليه السلام", "محمد صلى الله عليه وسلم" };

		// The spinner is opened through clicks on text_name2, which displays the current name.
		Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, name1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				return setCentered(view);
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				return setCentered(view);
			}

			// Centres the row text both in the collapsed spinner and in the dropdown. This relies
			// on the stock layouts having android.R.id.text1.
			private View setCentered(View view) {
				TextView textView = (TextView) view.findViewById(android.R.id.text1);
				textView.setGravity(Gravity.CENTER);
				return view;
			}

		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dSpinner1.setAdapter(adapter);

		text_name2.setOnClickListener(view -> {
			dSpinner1.performClick();
		});

		// The size is in pixels with integer division, for example 720*55/1000 = 39 px.
		int dpi = AndroidHelper.Width * font_size1 / 1000;
		TextView text_main = (TextView) findViewById(R.id.text_main);
		text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (dpi));

		//=4
		plus = (ImageView) findViewById(R.id.plus);
		RelativeLayout.LayoutParams lp3plus = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
		lp3plus.setMargins(AndroidHelper.Width * 77 / 100, AndroidHelper.Height * 2 / 100, 0, 0);
		plus.setLayoutParams(lp3plus);

		//=5
		minus = (ImageView) findViewById(R.id.minus);
		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(AndroidHelper.Width * 13 / 100, AndroidHelper.Height * 55 / 1000);
		lp3.setMargins(AndroidHelper.Width * 103 / 1000, AndroidHelper.Height *2 / 100, 0, 0);
		minus.setLayoutParams(lp3);

		// تكبير الخط
		plus.setOnClickListener(view -> {
			// The bound is checked before adding 5, so starting from 55 the value climbs to at
			// most 150 (145 passes the check and becomes 150).
			if (font_size1 < 150) {
				font_size1 = font_size1 + 5;
				final int dpix = AndroidHelper.Width * font_size1 / 1000;
				text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (dpix));
				// نحفظ التغيير
				SharedPreferences shared1 = getSharedPreferences("awqati", MODE_PRIVATE);
				SharedPreferences.Editor editor = shared1.edit();
				// The same key is read in onCreate, so the next visit opens at the saved size.
				editor.putInt("quran_font_size", font_size1);
				editor.apply();
			}
		});
		// تصغير الخط
		minus.setOnClickListener(view -> {
			// Working down from 55, the value stops at 40, because 45 passes the check and becomes
			// 40.
			if (font_size1 > 40) {
				font_size1 = font_size1 - 5;
				final int dpin = AndroidHelper.Width * font_size1 / 1000;
				text_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (dpin));
				// نحفظ التغيير
				SharedPreferences sharedM = getSharedPreferences("awqati", MODE_PRIVATE);
				SharedPreferences.Editor editorM = sharedM.edit();
				editorM.putInt("quran_font_size", font_size1);
				editorM.apply();
			}
		});

		dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				try {
					// The position is read from the spinner itself and then indexes both name1 and
					// the asset name.
					int position = dSpinner1.getSelectedItemPosition();
					text_name2.setText("☰      " + name1[position]);
					// تحميل النص من الملف
					InputStream is = getResources().getAssets().open("prophets/" + (position + 1));
					String u = AndroidHelper.convertStreamToString(is);
					text_main.setText(u);

				} catch (Exception d) {
					// Any failure to open or read the asset ends up here and shows a long toast,
					// while text_main keeps its previous text.
					Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// The listener is registered before this call, so the initial selection loads its text
		// through onItemSelected.
		dSpinner1.setSelection(num);

		// set style
		set_style();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Prophets2.this.finish();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	/**
	 * Shared by onCreate and both button lambdas, this holds the current size in thousandths of
	 * the screen width.
	 */
	int font_size1;
	ImageView minus, plus;

	/**
	 * This must run after plus and minus are assigned, since it tints both of them.
	 */
	void set_style() {

		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((TextView) findViewById(R.id.text_main)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

		// SRC_IN recolours only the icon's opaque pixels with the theme colour and keeps its
		// shape.
		plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

	}

}
