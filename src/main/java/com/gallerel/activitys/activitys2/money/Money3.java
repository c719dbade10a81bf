/*
 * Shows the details of one entry from Money2.currencies, fetched from a web service, and lets the
 * user step through the list with two arrow buttons. The shared state is the static index num: the
 * buttons move it circularly, and each get_list task reads it to build its request, choosing the
 * currency or coins endpoint from Money2.type. onCreate sizes views as fractions of
 * AndroidHelper.Width and Height, wires the buttons, starts the first fetch when online, and
 * applies the theme last. get_list downloads on a background thread, then either fills the text
 * and image views or tries again, up to ten retries.
 */
package com.gallerel.activitys.activitys2.money;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.gallerel.thing.TouchImageView;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;
import org.json.JSONObject;

public class Money3 extends AppCompatActivity {
    /**
     * Position in Money2.currencies of the entry on screen. It is static, so it keeps its value
     * across launches of this activity. get_list reads it when the request runs rather than when
     * the task is created.
     */
    public static int num = 0;
    /**
     * Image options for both pictures: ic_empty stands in while loading, for an empty address and
     * on failure. Neither memory nor disk caching is used, so every display fetches the image
     * again.
     */
    DisplayImageOptions options_mony;
    public static JSONArray currencies;
    ImageView left;
    ImageView right;
    /**
     * Retry count for failed downloads. It is shared by every fetch this activity starts, and once
     * it reaches 10, further failures only show an error toast.
     */
    int cout_request = 0;
    CustomTextView mony_size;
    CustomTextView mony_name;
    CustomTextView mony_date;
    TouchImageView mony_img1;
    TouchImageView mony_img2;
    /**
     * Builds the screen. The view fields must be looked up here before set_style runs, because
     * set_style uses mony_size, mony_name, mony_date, left and right directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.money3);

        options_mony = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();

        // ============= ads ==============
        AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The banner is made visible only after an ad has loaded; failures and closes change
        // nothing.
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

        // ============= ads ==============

        {
            // The title bar is 60% of the screen width with a 20% left margin, so it is centered:
            // on a 1000-pixel-wide screen it is 600 pixels wide starting at 200, leaving 200 on
            // the right. Its height is 5.5% of the screen height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    6*AndroidHelper.Width/10,
                    55*AndroidHelper.Height/1000);
            params.setMargins(2*AndroidHelper.Width/10,AndroidHelper.Height/100,0,0);
            findViewById(R.id.text_name).setLayoutParams(params);
        }

        CustomTextView text_Spinner=(CustomTextView) findViewById(R.id.text_name2);
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    55*AndroidHelper.Height/1000);
            // A 9.3% margin on both sides keeps this bar and the content box below it on the same
            // inset.
            params.setMargins(93*AndroidHelper.Width/1000,AndroidHelper.Height/100,93*AndroidHelper.Width/1000,0);
            text_Spinner.setLayoutParams(params);
        }
        try{
            // Shows the n field of the entry at Money2.num in Money1.countrys. Any failure is
            // swallowed, and the view keeps its layout text.
            text_Spinner.setText(Money1.countrys.getJSONObject(Money2.num).getString("n"));
        }catch (Exception e){}

        // ============ code =============
        mony_img1=(TouchImageView) findViewById(R.id.mony_img1);
        mony_img2=(TouchImageView) findViewById(R.id.mony_img2);
        mony_name=(CustomTextView) findViewById(R.id.mony_name);
        mony_size=(CustomTextView) findViewById(R.id.mony_size);
        mony_date=(CustomTextView) findViewById(R.id.mony_date);

        {
            // Weight 1.0 lets the content box take the height left over by the other rows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
            );
            params.setMargins(93*AndroidHelper.Width/1000,AndroidHelper.Height/100,93*AndroidHelper.Width/1000,0);
            findViewById(R.id.Relative_sora_List).setLayoutParams(params);
        }

        CustomTextView text_count=(CustomTextView) findViewById(R.id.text_count);
        {
            // The counter is 35% wide and centered. The arrows are each 11% wide: the view named
            // right sits at 14% from the left and the view named left at 75%. With a width of
            // 1000, right spans 140 to 250 and left spans 750 to 860.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    35*AndroidHelper.Width/100,
                    55*AndroidHelper.Height/1000);
            params.setMargins(0,AndroidHelper.Height/75,0,AndroidHelper.Height/50);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            text_count.setLayoutParams(params);
        }

        right=(ImageView) findViewById(R.id.right);
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    11*AndroidHelper.Width/100,
                    55*AndroidHelper.Height/1000);
            params.setMargins(14*AndroidHelper.Width/100,AndroidHelper.Height/75,0,AndroidHelper.Height/50);
            right.setLayoutParams(params);
        }

        // The view named right steps backwards and wraps from the first entry to the last.
        // Example: with 5 entries and num 0, num becomes 4 and the counter reads 5 / 5.
        right.setOnClickListener(v -> {
            try{
                if(num>0){
                    num--;
                }else{
                    num=Money2.currencies.length()-1;
                }
                // The counter is updated before the connection check, so it moves even when no
                // request is sent. AndroidHelper.conv is applied to the whole counter text.
                text_count.setText(AndroidHelper.conv((num+1)+" / "+Money2.currencies.length()));

                if (AndroidHelper.checkInternetConnection()) {

                    // The content views are hidden and the loading view is shown until
                    // onPostExecute reveals them again with the new data.
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    mony_size.setVisibility(View.GONE);
                    mony_name.setVisibility(View.GONE);
                    mony_date.setVisibility(View.GONE);
                    mony_img1.setVisibility(View.GONE);
                    mony_img2.setVisibility(View.GONE);

                    text_count.setText(AndroidHelper.conv((num+1)+" / "+Money2.currencies.length()));
                    // Each fetch needs a new AsyncTask instance, because a task can be executed
                    // only once.
                    new get_list().execute();

                } else {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),"عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){}
        });

        left=(ImageView) findViewById(R.id.left);
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    11*AndroidHelper.Width/100,
                    55*AndroidHelper.Height/1000);
            params.setMargins(75*AndroidHelper.Width/100,AndroidHelper.Height/75,0,AndroidHelper.Height/50);
            left.setLayoutParams(params);
        }
        // The view named left steps forwards and wraps from the last entry to 0. Example: with 5
        // entries and num 4, num becomes 0 and the counter reads 1 / 5.
        left.setOnClickListener(v -> {
            try{
                if(num < Money2.currencies.length()-1){
                    num++;
                }else{
                    num=0;
                }
                text_count.setText(AndroidHelper.conv((num+1)+" / "+Money2.currencies.length()));

                if (AndroidHelper.checkInternetConnection()) {

                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    mony_size.setVisibility(View.GONE);
                    mony_name.setVisibility(View.GONE);
                    mony_date.setVisibility(View.GONE);
                    mony_img1.setVisibility(View.GONE);
                    mony_img2.setVisibility(View.GONE);

                    text_count.setText(AndroidHelper.conv((num+1)+" / "+Money2.currencies.length()));
                    new get_list().execute();

                } else {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),"عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){}
        });


        // ============ code =============

        if (AndroidHelper.checkInternetConnection()) {

            // The first load uses the same hide, count and fetch sequence as the buttons, starting
            // from whatever value num already holds.
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            mony_size.setVisibility(View.GONE);
            mony_name.setVisibility(View.GONE);
            mony_date.setVisibility(View.GONE);
            mony_img1.setVisibility(View.GONE);
            mony_img2.setVisibility(View.GONE);

            text_count.setText(AndroidHelper.conv((num+1)+" / "+Money2.currencies.length()));
            new get_list().execute();

        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),"عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }

        // ============= set style ==============
        set_style();

    }

    /**
     * Downloads the info for the entry at num and shows it. A result counts as failed when it is
     * 10 characters or shorter, or when checking it throws. Each failure starts a fresh task while
     * cout_request is below 10.
     */
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... uri) {
            String result="";
            {
                try{
                    // Money2.type 0 selects the currency endpoint and any other value selects the
                    // coins endpoint. Both take the entry's p1 field as the id.
                    if (Money2.type == 0){
                        result = HttpClass.data("https://money-service.example/api/money/new_app/get_currency_info.php?id="+Money2.currencies.getJSONObject(num).getString("p1"));
                    }else{
                        result = HttpClass.data("https://money-service.example/api/money/new_app/get_coins_info.php?id="+Money2.currencies.getJSONObject(num).getString("p1"));
                    }
                }catch (Exception e){}
            }
            // If the request or the JSON lookup throws, the empty string is returned, and
            // onPostExecute counts it as a failure.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try{
                // Example: an empty result has length 0, so it is retried. Once cout_request has
                // reached 10, the toast is shown instead.
                if(result.length()<=10){
                    if(cout_request < 10){
                        cout_request++;
                        new get_list().execute();
                    }else{
                        Toast.makeText(getApplicationContext(),"حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                    return;
                }else{
                    findViewById(R.id.loading).setVisibility(View.GONE);
                }
            }catch(Exception ee){
                // A null result throws on length() and lands here, where it is retried under the
                // same limit as a short result.
                if(cout_request < 10){
                    cout_request++;
                    new get_list().execute();
                }else{
                    Toast.makeText(getApplicationContext(),"حدث خطأ", Toast.LENGTH_LONG).show();
                }
                return;
            }


            try {

                // Expects a JSON object with keys p1 and p2 for the two image addresses and n, s
                // and d for the three text fields. A missing key stops the filling at that point,
                // with the views already made visible.
                JSONObject row = new JSONObject(result);

                mony_size.setVisibility(View.VISIBLE);
                mony_name.setVisibility(View.VISIBLE);
                mony_date.setVisibility(View.VISIBLE);
                mony_img1.setVisibility(View.VISIBLE);
                mony_img2.setVisibility(View.VISIBLE);

                AndroidHelper.imageLoader.displayImage( "https://"+row.getString("p1"), mony_img1, options_mony, null);
                AndroidHelper.imageLoader.displayImage( "https://"+row.getString("p2"), mony_img2, options_mony, null);

                mony_name.setText(row.getString("n"));
                mony_size.setText(row.getString("s"));
                mony_date.setText(row.getString("d"));

                // Resetting the zoom keeps the new pictures from inheriting the zoom and pan left
                // from the previous entry.
                mony_img1.resetZoom();
                mony_img2.resetZoom();

            } catch (Exception e) {}
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back closes the activity; false is returned for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Applies the current theme. Every colour and background is read from the Style arrays at
     * index AndroidHelper.X, and colour strings go through Color.parseColor, so each entry must be
     * a colour it can parse.
     */
    void set_style(){
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.text_name2)).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        mony_size.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        mony_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        mony_date.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        mony_name.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        mony_size.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        mony_date.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        // Both image frames get the fixed ic_white4 background whatever the theme.
        findViewById(R.id.mony_img1).setBackgroundResource(R.drawable.ic_white4);
        findViewById(R.id.mony_img2).setBackgroundResource(R.drawable.ic_white4);
        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

    }


}
