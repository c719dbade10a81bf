/*
 * Shows one entry of the group chosen in Gym2: its text from an asset file, a matching drawable,
 * and an "n / total" counter. Gym2.num picks the group folder, Gym3.num picks the entry, and
 * Gym2.names supplies the entry titles for the picker, so Gym2 must have loaded a group first.
 * Picking from the spinner, or stepping with the two arrow buttons, changes num and re-runs the
 * spinner's selection handler, which reloads everything. Plus and minus change the text size and
 * save it in shared preferences, and sharing sends the entry title with its text.
 */
package com.gallerel.activitys.activitys3.gym;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

import java.io.InputStream;

public class Gym3 extends AppCompatActivity {
	private TextView t1_cook;
	private ImageView img_food;
	/**
	 * Index of the shown entry within Gym2.names. Gym2 sets it before starting this activity, and
	 * the arrows and spinner update it.
	 */
	public static int num=0;
	ImageView plus,minus;
	ScrollView Scroll_text;
	/**
	 * Text size in thousandths of screen width. It is saved under "quran_font_size" and stays
	 * between 40 and 150 in steps of 5 when starting from the default 55.
	 */
	int font_size1;
	ImageView left,right;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.gym3);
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
		// Reads the saved size, with 55 when none has been stored yet.
		font_size1 =  getSharedPreferences("awqati", MODE_PRIVATE).getInt("quran_font_size", 55);
		RelativeLayout.LayoutParams lpT7 = new RelativeLayout.LayoutParams(AndroidHelper.Width*5/10, AndroidHelper.Height*55/1000);
		lpT7.setMargins(AndroidHelper.Width*25/100, AndroidHelper.Height*2/100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(lpT7);
		final CustomTextView textName=(CustomTextView) findViewById(R.id.text_name2);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width*8/10, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(AndroidHelper.Width/10, AndroidHelper.Height/75, 0, 0);
		textName.setLayoutParams(lp);
		LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(AndroidHelper.Width*9/10, ViewGroup.LayoutParams.MATCH_PARENT, 1);
		lp8.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height / 75, 0, 0);
		findViewById(R.id.Relative_sora_List).setLayoutParams(lp8);
		img_food = (ImageView) findViewById(R.id.img_food);
		img_food.setLayoutParams(new android.widget.LinearLayout.LayoutParams(AndroidHelper.Width/2,AndroidHelper.Width/2));
		// Converts thousandths of width to pixels; width 1080 with 55 gives 59 px after integer
		// division drops .4.
		int font_size=AndroidHelper.Width*font_size1/1000;
		t1_cook=(TextView) findViewById(R.id.t1_cook);
		t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
		CustomTextView count=(CustomTextView) findViewById(R.id.text_count);
		RelativeLayout.LayoutParams lpcount = new RelativeLayout.LayoutParams(AndroidHelper.Width*35/100, AndroidHelper.Height*55/1000 );
		lpcount.setMargins(0, AndroidHelper.Height/75, 0,AndroidHelper.Height/50 );
		// The counter is centred horizontally, and the two arrow images are placed by left margins
		// of 14% and 75% of the width on either side of it.
		lpcount.addRule(RelativeLayout.CENTER_HORIZONTAL);
		count.setLayoutParams(lpcount);
		right=(ImageView) findViewById(R.id.right);
		RelativeLayout.LayoutParams lpright = new RelativeLayout.LayoutParams( AndroidHelper.Width*11/100, AndroidHelper.Height*55/1000);
		lpright.setMargins(AndroidHelper.Width*14/100, AndroidHelper.Height/75, 0,AndroidHelper.Height/50 );
		right.setLayoutParams(lpright);
		left=(ImageView) findViewById(R.id.left);
		RelativeLayout.LayoutParams lpleft = new RelativeLayout.LayoutParams( AndroidHelper.Width*11/100, AndroidHelper.Height*55/1000);
		lpleft.setMargins(AndroidHelper.Width*75/100, AndroidHelper.Height/75, 0,AndroidHelper.Height/50 );
		left.setLayoutParams(lpleft);
		plus=(ImageView) findViewById(R.id.plus);
		RelativeLayout.LayoutParams lpplus = new RelativeLayout.LayoutParams( AndroidHelper.Width*13/100, AndroidHelper.Height*55/1000);
		lpplus.setMargins(AndroidHelper.Width*77/100, AndroidHelper.Height*2/100, 0, 0);
		plus.setLayoutParams(lpplus);
		minus=(ImageView) findViewById(R.id.minus);
		RelativeLayout.LayoutParams lpminus = new RelativeLayout.LayoutParams( AndroidHelper.Width*13/100, AndroidHelper.Height*55/1000);
		lpminus.setMargins(AndroidHelper.Width*103/1000, AndroidHelper.Height*2/100, 0, 0);
		minus.setLayoutParams(lpminus);
		final CustomTextView s=(CustomTextView) findViewById(R.id.share);
		LinearLayout.LayoutParams splp = new LinearLayout.LayoutParams(AndroidHelper.Width*30/100, AndroidHelper.Height*55/1000);
		splp.setMargins(AndroidHelper.Width*35/100, AndroidHelper.Height/75, 0, 0);
		s.setLayoutParams(splp);
		s.setOnClickListener(v -> {
            try {
                // Shares the current entry title followed by the shown text; an out-of-range index
                // or any other failure is caught and nothing is shared.
                AndroidHelper.share(Gym2.names[num]+"\n"+t1_cook.getText().toString(),Gym3.this);
            } catch (Exception e) {
            }
        });
		plus.setOnClickListener(v ->{
			// The check comes before adding 5, so from 145 one more tap reaches 150 and further
			// taps stop. The new size is applied at once and saved with apply, which writes
			// without blocking.
			if(font_size1<150){
				font_size1=font_size1+5;
				int font_size2=AndroidHelper.Width*font_size1/1000;
				t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size2);
				SharedPreferences prefs1 = getSharedPreferences("awqati", MODE_PRIVATE);
				SharedPreferences.Editor editor1 = prefs1.edit();
				editor1.putInt("quran_font_size", font_size1);
				editor1.apply();
			}
        });
		minus.setOnClickListener(v -> {
			// Mirror of plus: from 45 one tap reaches 40, the lower limit.
			if(font_size1>40){
				font_size1=font_size1-5;
				int font_size2=AndroidHelper.Width*font_size1/1000;
				t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size2);
				SharedPreferences prefs1 = getSharedPreferences("awqati", MODE_PRIVATE);
				SharedPreferences.Editor editor1 = prefs1.edit();
				editor1.putInt("quran_font_size", font_size1);
				editor1.apply();
			}
        });
		Scroll_text = (ScrollView) findViewById(R.id.Scroll_text);
		final Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);
		ArrayAdapter<String> myAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, Gym2.names) {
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

			private View setCentered(View view) {
				@SuppressWarnings("deprecation")
				TextView textView = (TextView) view.findViewById(android.R.id.text1);
				textView.setGravity(Gravity.CENTER);
				return view;
			}

		};
		myAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dSpinner1.setAdapter(myAdapter1);
		textName.setOnClickListener(v -> dSpinner1.performClick());
		dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				try {

					// Caching is off in memory and on disk, so each selection decodes the drawable
					// again; img0 is shown while loading, for an empty URI and on failure.
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.img0)
							.showImageForEmptyUri(R.drawable.img0)
							.showImageOnFail(R.drawable.img0)
							.cacheInMemory(false)
							.cacheOnDisk(false)
							.build();
					Gym3.num =dSpinner1.getSelectedItemPosition();
					textName.setText("☰" + "  "+ Gym2.names[Gym3.num]);
					// Returns the text to the top so a new entry is not shown at the previous
					// entry's scroll offset.
					Scroll_text.scrollTo(0, 0);
					// With group index 2 and entry index 0 this opens "gym/3/1"; folders and files
					// are both numbered from 1.
					InputStream inputQuranstext = getResources().getAssets().open("gym/" + (Gym2.num+1) + "/"+ "" + (Gym3.num+1));
					t1_cook.setText(AndroidHelper.convertStreamToString(inputQuranstext));
					// Looks the drawable up by name, giving "c3p1" for the example above. A name
					// with no resource gives id 0, and the loader then shows its fallback image.
					int idImg =getResources().getIdentifier("c"+(Gym2.num+1)+"p"+(Gym3.num+1), "drawable", getPackageName());
					AndroidHelper.imageLoader.displayImage("drawable://" + idImg, img_food, options, null);

					// Shows the 1-based position over the total number of entries, built as text
					// and then passed through AndroidHelper.conv.
					count.setText(AndroidHelper.conv((Gym3.num+1)+" / "+Gym2.names.length));

				} catch (Exception e) {
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
		// Opens on the entry chosen in Gym2. The spinner reports this initial selection through
		// onItemSelected, which loads the text and image.
		dSpinner1.setSelection(num);
		left.setOnClickListener(v -> {
            try {
                // Steps forward and wraps from the last entry to the first: with 5 entries, index
                // 4 goes to 0. setSelection then runs onItemSelected, which reads num back from
                // the spinner.
                if(num<Gym2.names.length-1){
                    num++;
                }else{
                    num=0;
                }
                dSpinner1.setSelection(num);
            } catch (Exception ignored) {
            }
        });
		right.setOnClickListener(v -> {
            try {
                // Steps backward and wraps from the first entry to the last: with 5 entries, index
                // 0 goes to 4.
                if(num>0){
                    num--;
                }else{
                    num=Gym2.names.length-1;
                }
                dSpinner1.setSelection(num);
            } catch (Exception ignored) {
            }
        });

		set_style();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}
		// Back finishes the activity, and every key returns false, leaving the event unconsumed.
		return false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	/**
	 * All colours and backgrounds come from Style arrays at index AndroidHelper.X. The four image
	 * buttons are tinted with SRC_IN, so only their drawn pixels take the colour.
	 */
	void set_style()
	{
		Window w = getWindow();
		w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource( Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor( Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.text_name2).setBackgroundResource( Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor( Style.activitys_text_Spinner[AndroidHelper.X]));
		findViewById(R.id.Relative_sora_List).setBackgroundResource( Style.activitys_back_Spinner[AndroidHelper.X]);
		plus.setColorFilter(Color.parseColor( Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		minus.setColorFilter(Color.parseColor( Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

		t1_cook.setTextColor(Color.parseColor( Style.activitys_text_Spinner[AndroidHelper.X]));
		left.setColorFilter(Color.parseColor( Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		right.setColorFilter(Color.parseColor( Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		img_food.setBackgroundColor(Color.parseColor( Style.activitys_progress[AndroidHelper.X]));
		findViewById(R.id.text_count).setBackgroundResource( Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor( Style.activitys_text_Spinner[AndroidHelper.X]));
		findViewById(R.id.share).setBackgroundResource( Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView) findViewById(R.id.share)).setTextColor(Color.parseColor( Style.activitys_text_Spinner[AndroidHelper.X]));
		}
}
