/*
 * Shows one recipe from the Food2.foods list, chosen by the static index poz, and lets the user
 * step backwards and forwards through that list with wrap-around. Each time the index changes, a
 * get_list task fetches that item's details over HTTP in the background. Its onPostExecute fills
 * the text and image and reveals the scroll view, or re-runs the task on failure. The text size is
 * held in font_size1 as thousandths of the screen width and is saved to shared preferences. Layout
 * sizes are set in code as fractions of AndroidHelper.Width and Height.
 */
package com.gallerel.activitys.activitys2.food;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONObject;

public class Food3 extends AppCompatActivity {
	private TextView t1_cook;
	private ImageView img_food;
	/**
	 * Recipe text size in thousandths of screen width, loaded from preferences with a default of
	 * 55; the plus and minus buttons keep it between 40 and 150 in steps of 5.
	 */
	int font_size1;
	ScrollView Scroll_text;
	ImageView plus, minus;
	/**
	 * Retries made after failed or short responses; one counter is shared by every load for this
	 * activity instance, so after ten retries in total each further failure only shows a toast.
	 */
	int cout_request=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.food3);
		// The ad view is made visible only from onAdLoaded, so a failed ad leaves its layout
		// visibility unchanged.
		final AdView adView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(LoadAdError i) {
				super.onAdFailedToLoad(i);
			}
			@Override
			public void onAdClosed() {
			}
		});
		SharedPreferences pref = getSharedPreferences("awqati", 0);
		this.font_size1 = pref.getInt("quran_font_size", 55);
		//titel
		RelativeLayout.LayoutParams  paramtati = new RelativeLayout.LayoutParams((AndroidHelper.Width * 5) / 10, (AndroidHelper.Height * 55) / 1000);
		// Sizes are integer fractions of the screen; for a 1080 by 1920 screen the title is 540 by
		// 105 px (1920*55/1000 truncated) with a 270 px left margin.
		paramtati.setMargins((AndroidHelper.Width * 25) / 100, (AndroidHelper.Height * 2) / 100, 0, 0);
		findViewById(R.id.text_name).setLayoutParams(paramtati);
		//name
		CustomTextView text_name=findViewById(R.id.text_name2);
		LinearLayout.LayoutParams  param= new LinearLayout.LayoutParams((AndroidHelper.Width * 7) / 10, (AndroidHelper.Height * 55) / 1000);
		param.setMargins((AndroidHelper.Width * 15) / 100, (AndroidHelper.Height) / 75, 0, 0);
		text_name.setLayoutParams(param);
		// If the list or index is bad, the exception is swallowed and the name label keeps the
		// text it already has.
		try {
			text_name.setText(Food2.foods.getJSONObject(poz).getString("n"));
		} catch (Exception ignored) {
		}
		//list
		LinearLayout.LayoutParams  param2 = new LinearLayout.LayoutParams((AndroidHelper.Width * 9) / 10, -1, 1);
		param2.setMargins((AndroidHelper.Width * 5) / 100, (AndroidHelper.Height) / 75, 0, 0);
		findViewById(R.id.Relative_sora_List).setLayoutParams(param2);
		//img_food
		img_food = (ImageView)findViewById(R.id.img_food);
		LinearLayout.LayoutParams  param_img_food = new LinearLayout.LayoutParams((AndroidHelper.Width) / 2, (AndroidHelper.Width) / 2);
		img_food.setLayoutParams(param_img_food);
		//t1_cook
		int font_size = (AndroidHelper.Width * font_size1) / 1000;
		t1_cook = (TextView)findViewById(R.id.t1_cook);
		// The pixel size is font_size1 thousandths of the width, so the default 55 on a 1080 px
		// wide screen gives 59 px (59.4 truncated).
		t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
		//text_count
		CustomTextView  text_smple_list = findViewById(R.id.text_count);
		RelativeLayout.LayoutParams  param3 = new RelativeLayout.LayoutParams((AndroidHelper.Width * 35) / 100, (AndroidHelper.Height * 55) / 1000);
		param3.setMargins(0, (AndroidHelper.Height) / 75, 0, (AndroidHelper.Height) / 50);
		param3.addRule(RelativeLayout.CENTER_HORIZONTAL);
		text_smple_list.setLayoutParams(param3);
		//previous
		right = (ImageView)findViewById(R.id.right);
		RelativeLayout.LayoutParams  parammm = new RelativeLayout.LayoutParams((AndroidHelper.Width * 11) / 100, (AndroidHelper.Height * 55) / 1000);
		parammm.setMargins((AndroidHelper.Width * 14) / 100, (AndroidHelper.Height) / 75, 0, (AndroidHelper.Height) / 50);
		right.setLayoutParams(parammm);
		// Previous wraps from the first item to the last: with 12 items, poz 0 becomes 11.
		right.setOnClickListener(view -> {
			try{
				if (poz > 0) {
					poz--;
				} else {
					poz = Food2.foods.length() - 1;
				}
				// The old recipe is hidden and the loader shown before the new fetch, so stale
				// text is never displayed under the new name.
				Scroll_text.setVisibility(View.GONE);
				findViewById(R.id.loading).setVisibility(View.VISIBLE);
				// The counter is 1-based, so poz 11 of 12 reads 12 / 12, passed through
				// AndroidHelper.conv before display.
				text_smple_list.setText(AndroidHelper.conv(((poz + 1) + " / " + Food2.foods.length())));
				text_name.setText(Food2.foods.getJSONObject(poz).getString("n"));
				new get_list().execute();
			}catch (Exception ignored){}
		});
		//next
		left = (ImageView)findViewById(R.id.left);
		RelativeLayout.LayoutParams  paramll = new RelativeLayout.LayoutParams((AndroidHelper.Width * 11) / 100, (AndroidHelper.Height * 55) / 1000);
		paramll.setMargins((AndroidHelper.Width * 75) / 100, (AndroidHelper.Height) / 75, 0, (AndroidHelper.Height) / 50);
		left.setLayoutParams(paramll);
		left.setOnClickListener(view -> {
			try{
				// Next wraps from the last item back to 0.
				if (poz < Food2.foods.length() - 1) {
					poz++;
				} else {
					poz = 0;
				}
				Scroll_text.setVisibility(View.GONE);
				findViewById(R.id.loading).setVisibility(View.VISIBLE);
				text_smple_list.setText(AndroidHelper.conv(((poz + 1) + " / " + Food2.foods.length())));
				text_name.setText(Food2.foods.getJSONObject(poz).getString("n"));
				new get_list().execute();
			}catch (Exception ignored){}
		});
		//plus
		plus=(ImageView) findViewById(R.id.plus);
		RelativeLayout.LayoutParams  paramm1 = new RelativeLayout.LayoutParams((AndroidHelper.Width * 13) / 100, (AndroidHelper.Height * 55) / 1000);
		paramm1.setMargins((AndroidHelper.Width * 77) / 100, (AndroidHelper.Height * 2) / 100, 0, 0);
		plus.setLayoutParams(paramm1);
		//minus
		minus=(ImageView) findViewById(R.id.minus);
		RelativeLayout.LayoutParams  paramm2 = new RelativeLayout.LayoutParams((AndroidHelper.Width * 13) / 100, (AndroidHelper.Height * 55) / 1000);
		paramm2.setMargins((AndroidHelper.Width * 103) / 1000, (AndroidHelper.Height * 2) / 100, 0, 0);
		minus.setLayoutParams(paramm2);
		//share
		CustomTextView  share = findViewById(R.id.share);
		LinearLayout.LayoutParams  param_text_count = new LinearLayout.LayoutParams((AndroidHelper.Width * 30) / 100, (AndroidHelper.Height * 55) / 1000);
		param_text_count.setMargins((AndroidHelper.Width * 35) / 100, (AndroidHelper.Height) / 75, 0, 0);
		share.setLayoutParams(param_text_count);
		share.setOnClickListener(view -> {
			try {
				// The shared text is the current name, a newline, then the whole recipe text as
				// displayed.
				AndroidHelper.share(text_name.getText().toString() + "\n" + t1_cook.getText().toString(), this);
			} catch (Exception ignored) {
			}
		});
		plus.setOnClickListener(view -> {
			// From the default 55, thirteen presses of plus reach the cap of 150; a further press
			// does nothing.
			if (font_size1 < 150) {
				font_size1 = font_size1 + 5;
				int font_size12 = (this.font_size1 * AndroidHelper.Width) / 1000;
				this.t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size12);
				SharedPreferences sharedPref = getSharedPreferences("awqati", 0);
				SharedPreferences.Editor editor = sharedPref.edit();
				// Saved under the same key onCreate reads, so the size carries over to the next
				// launch.
				editor.putInt("quran_font_size", this.font_size1);
				editor.apply();
			}
		});
		minus.setOnClickListener(view -> {
			if (font_size1 > 40) {
				font_size1 = font_size1 - 5;
				int font_size12 = (this.font_size1 * AndroidHelper.Width) / 1000;
				this.t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size12);
				SharedPreferences sharedPref = getSharedPreferences("awqati", 0);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putInt("quran_font_size", this.font_size1);
				editor.apply();
			}
		});
		// The click handlers above use Scroll_text only when clicked, which is after this
		// assignment.
		Scroll_text = (ScrollView)findViewById(R.id.Scroll_text);
		Scroll_text.setVisibility(View.GONE);
		// The task is started before the counter text is set, but its result is applied on the UI
		// thread only after onCreate returns.
		new get_list().execute();
		text_smple_list.setText(AndroidHelper.conv(((poz + 1) + " / " + Food2.foods.length())));
		//Style
		set_style();
	}
	/**
	 * Static index into Food2.foods read by onCreate, the buttons and the background task; being
	 * static it keeps its value after this activity finishes.
	 */
	public static int poz;
	ImageView left, right;
	/**
	 * Back finishes the activity; returning false reports the key as not handled for every key
	 * code.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	/**
	 * Must run after the views it tints are assigned in onCreate; AndroidHelper.X selects the same
	 * theme entry in every Style array.
	 */
	void set_style(){
		Window window = getWindow();
		window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
		window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
		findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
		findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
		findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
		minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
		t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
		img_food.setBackgroundColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
		findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
		((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
		((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
	}
	/**
	 * Background fetch of the current item's details; it returns the raw response body or an empty
	 * string.
	 */
	class get_list extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... arg0) {
			String text2 ="";
			try {
				// The id is read from poz when the background work runs, so it follows the latest
				// index.
				String url = "https://app.example/api/cook/get_food.php?i="+Food2.foods.getJSONObject(poz).getInt("i");
				text2 = HttpClass.data(url);
			} catch (Exception ignored) {
			}
			// On any failure this is empty, which onPostExecute treats as a failed response.
			return text2;
		}
		protected void onPostExecute(String result) {
			try {
				// Responses of 10 characters or fewer, including the empty string from a failure,
				// are treated as failed and retried.
				if(result.length()>10) {
					findViewById(R.id.loading).setVisibility(View.GONE);
					JSONObject object=new JSONObject(result);
					String bodd=object.getString("d");
					 // Field d holds ingredients and method separated by a dashed line; the part
					 // before the first newline followed by four dashes becomes the first section,
					 // and the second section starts six characters after the first four dashes.
					 // Without the separator, substring throws and the catch below retries.
					 t1_cook.setText("المقادير :\n\n" + bodd.substring(0, bodd.indexOf("\n----")) + "\n\nطريقة التحضير :\n\n" + bodd.substring(bodd.indexOf("----") + 6));
					// The image is loaded without memory or disk caching, with the same
					// placeholder shown while loading, for an empty URL and on failure.
					DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img0).showImageForEmptyUri(R.drawable.img0).showImageOnFail(R.drawable.img0).cacheInMemory(false).cacheOnDisk(false).build();
					AndroidHelper.imageLoader.displayImage(object.getString("b"),img_food , options, null);
				// The scroll is reset to the top so a new recipe is not shown partway down.
				Scroll_text.scrollTo(0, 0);
				Scroll_text.setVisibility(View.VISIBLE);
				}else
				if(cout_request<10){
					cout_request++;
					new get_list().execute();
				}else{
					Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				// Parse and missing-field errors follow the same retry limit as short responses.
				if(cout_request<10){
					cout_request++;
					new get_list().execute();
				}else{
					Toast.makeText(getApplicationContext(),"حدث خطأ",Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
