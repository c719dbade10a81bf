/*
 * Shows a themed, portrait-only list of apps fetched as a JSON array from a remote endpoint, and
 * opens the tapped entry in the Play Store. onCreate sizes the views and starts an interstitial
 * and a banner ad load. It then either starts the background fetch or, when
 * checkInternetConnection reports no connection, hides the loading view. The get_list task
 * downloads the text off the main thread; onPostExecute parses it into the static apps array and
 * attaches the adapter, and retries on failure. The click handler reads apps by position, and the
 * back key shows the interstitial once on leaving.
 */
package com.gallerel.activitys.activitys2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.Apps_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class My_Apps extends AppCompatActivity {
    private ListView islam_List;
    /**
     * Static, so it outlives this activity instance; only a successful onPostExecute fills it, and
     * the click handler reads it by position, so a tap before the list loads throws and is
     * swallowed.
     */
    public static JSONArray apps;
    private InterstitialAd interstitial;
    /**
     * Counts retries of get_list; it starts at 0 and is never reset, so one activity makes at most
     * eleven requests, the first plus ten retries.
     */
    int cout_request=0;
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.my_apps);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad is shown, so onKeyDown can show a
                                // given interstitial at most once.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Left null, so onKeyDown skips the ad.
                        interstitial = null;

                    }
                });

        AdView adView =  findViewById(R.id.adView1);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        // Title is 60% of the screen width with a 20% left margin, which centers it; on a 1080 px
        // wide screen it is 648 px wide, starting 216 px from the left.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width*6/10, AndroidHelper.Height*55/1000);
        lp.setMargins(AndroidHelper.Width*2/10, AndroidHelper.Height*2/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);

        islam_List =  findViewById(R.id.sora_List);

        LinearLayout.LayoutParams im_list = new LinearLayout.LayoutParams(-1, -1);
        // Insets the list container by 9.3% of the width on each side; -1 is MATCH_PARENT, and
        // weight 1 lets it take the space left in its LinearLayout.
        im_list.setMargins(AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100, AndroidHelper.Width*93/1000, AndroidHelper.Height*2/100);
        im_list.weight=1;
        findViewById(R.id.Relative_sora_List).setLayoutParams(im_list);
        islam_List.setOnItemClickListener((adapterView, view, poz, l) -> {
            try {
                Intent intent;
                // Checked on every tap, so going offline after the list loaded shows the toast
                // instead of opening the store.
                if (!AndroidHelper.checkInternetConnection ()) {
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG ).show();
                    return;
                }
                // The link value at the tapped position becomes the id of a market URI, and
                // setPackage restricts the intent to the Play Store app.
                Uri uri = Uri.parse("market://details?id=" + apps.getJSONObject(poz).getString("link"));
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    // With no store app to handle the intent, the same id is opened as a web URL
                    // instead.
                    uri =Uri.parse("https://play.google.com/store/apps/details?id=" + apps.getJSONObject(poz).getString("link"));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }catch (Exception unused){}
        });
        // Without a connection the fetch is never started, so the list stays empty with no later
        // attempt.
        if (AndroidHelper.checkInternetConnection ()) {
            get_list get_list=new get_list();
            get_list.execute();

        }else {
            findViewById(R.id.loading).setVisibility(View.GONE);



                Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();


        }
        // Must run after islam_List is assigned, because set_style dereferences it.
        set_style();
    }

    /**
     * Back shows the loaded interstitial, if any, and finishes in the same step; every key returns
     * false.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            if (interstitial != null) {
                interstitial.show(My_Apps.this);
            }
            finish();
        }
        return false;
    }


    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    /**
     * Downloads on AsyncTask's background thread and hands the string to onPostExecute on the UI
     * thread; each retry is a new instance because an AsyncTask can execute only once.
     */
    class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // Any exception from HttpClass.data leaves this empty string, which onPostExecute
            // treats as a failure.
            String data="";
            try {
                data=HttpClass.data("https://apps-service.example/api/apps/get_apps.php");
            }catch (Exception ignored){}
            return data;
        }

        protected void onPostExecute(String result) {
            try {
                // Fewer than 11 characters counts as failure; a null result throws here and takes
                // the catch branch, which retries the same way. Once cout_request reaches 10,
                // neither branch retries and the error toast shows.
                if (result.length()>10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    // A body that passes the length check but is not a JSON array throws here,
                    // after the loading view is already hidden, and is retried in catch.
                    apps = new JSONArray(result);
                    Apps_Adapter artists_Adapter = new Apps_Adapter(My_Apps.this);
                    islam_List.setAdapter(artists_Adapter);
                }else {
                    if (cout_request<10) {
                        cout_request++;
                        get_list get_list = new get_list();
                        get_list.execute();
                    }else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            }catch (Exception e ){
                if (cout_request<10) {
                    cout_request++;
                    get_list get_list = new get_list();
                    get_list.execute();
                }else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    void set_style(){
        Window window = this.getWindow();
        // AndroidHelper.X picks the entry from every Style array; Color.parseColor throws on a
        // malformed color string.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);


        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));



        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click
                [AndroidHelper.X])));
        // Divider thickness scales with screen height, e.g. 2200 px tall gives 4 px.
        islam_List.setDividerHeight(AndroidHelper.Height/550);

        ((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
    }
}
