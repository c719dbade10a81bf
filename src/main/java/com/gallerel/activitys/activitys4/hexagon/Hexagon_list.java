/*
 * Shows a grid of hexagon puzzles whose image links come from a web service, and unlocks entries
 * according to progress stored in shared preferences. onCreate lays out the screen, loads ads and,
 * when online, starts a get_list task. That task's onPostExecute splits the response into the
 * static links_pic and links_smoll_pic arrays, reads three completion flags per entry, and passes
 * them with lock_number to Hexagon1_Adapter. onResume repeats the progress read whenever links_pic
 * is already filled, so returning from Hexagon_level redraws the grid. Tapping an unlocked cell
 * stores its position in the static level and opens Hexagon_level.
 */
package com.gallerel.activitys.activitys4.hexagon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters4.Hexagon1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONObject;

public class Hexagon_list extends AppCompatActivity implements OneDialogFragment.OneDialogListener {
    /**
     * Holds the loaded interstitial. It is null until loading succeeds, after loading fails, and
     * once the ad has been shown, so the back key shows each loaded ad at most once.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitial;
    public static Bitmap Hexagon_Image;
    /**
     * These are static, so they outlive this activity instance and let onResume of a later
     * instance rebuild the grid without a new request. Each array holds one link per line of the
     * response.
     */
    public static String[] links_pic,links_smoll_pic;
    GridView islam_List;
    /**
     * Completion flags for each of the three levels of every entry, indexed like links_pic and
     * sized from its length.
     */
    boolean[]level1_done,level2_done,level3_done;
    /**
     * Counts the retries get_list has already made; onPostExecute stops retrying once it reaches
     * 10.
     */
    int cout_request=0;
    /**
     * Grid position of the chosen entry, stored in a static field rather than passed in the
     * Intent.
     */
    public static int level;
    public static View click;
    /**
     * Highest grid position that may be opened: the number of entries with any level done, plus 3.
     * With 2 such entries it is 5, so positions 0 to 5 open.
     */
    int lock_number;

    @Override
    protected void onResume() {
        super.onResume();
        if(links_pic!=null){// في حال انتهى تحميل الصور الاساسية
            level1_done=new boolean[links_pic.length];
            level2_done=new boolean[links_pic.length];
            level3_done=new boolean[links_pic.length];
            lock_number=0;
            SharedPreferences sharedPreferences = this.getSharedPreferences("awqati", MODE_PRIVATE);
            for (int i=0;i<level1_done.length;i++){
                // Keys follow Hexagon_doun_index_<i>_<level>, so entry 4, level 2 reads
                // Hexagon_doun_index_4_2. A missing key counts as not done.
                level1_done[i]=sharedPreferences.getBoolean("Hexagon_doun_index_"+i+"_1",false);
                level2_done[i]=sharedPreferences.getBoolean("Hexagon_doun_index_"+i+"_2",false);
                level3_done[i]=sharedPreferences.getBoolean("Hexagon_doun_index_"+i+"_3",false);
                // An entry counts once even if several of its levels are done. The count ignores
                // position, so the done entries need not be the first ones.
                if(level1_done[i]||level2_done[i]||level3_done[i]){
                    lock_number++;
                }
            }
            lock_number=lock_number+3;// يتم فتح 3 صور اضافية
            // A new adapter is built on every resume so the grid reflects flags that changed while
            // another screen was open.
            Hexagon1_Adapter adapter= new Hexagon1_Adapter(this,level1_done,level2_done,level3_done,lock_number);
            islam_List.setAdapter(adapter);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hexagon_list);

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Hexagon_list.this.interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared once the ad is on screen so the back key cannot show it a second
                        // time.
                        interstitial=null;
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitial = null;
            }
        });
        AdView mAdView = findViewById(R.id.adView1);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner becomes visible only after an ad has actually arrived.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });
        // اعدادات العنوان
        LinearLayout.LayoutParams layer_params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // The title is 60% of the screen width with a 20% left margin, so it sits centred. With
        // Width 1080 and Height 2000 it is 648 by 110 px, 216 px from the left and 40 px from the
        // top.
        layer_params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layer_params);
        // نهاية اعدادات العنوان
        islam_List = (GridView) findViewById(R.id.sora_List);
        LinearLayout.LayoutParams Relative_sora_List_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // The grid container takes the remaining weight, with 8% side margins and 2% top and
        // bottom margins.
        Relative_sora_List_param.setMargins(AndroidHelper.Width * 8 / 100, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 8 / 100, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(Relative_sora_List_param);
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The comparison is strict, so positions up to and including lock_number open.
                // With lock_number 3, position 3 opens and position 4 shows the locked dialog.
                if(position>lock_number){//  في حال تم قفل هذه المرحلة
                    showOneDialog("لا يمكنك فتح هذة المرحلة\nيحب عليك انجاز المراحل السابقة","موافق",true);
                }else {
                    level=position;//المرحلة المطلوبة
                    startActivity(new Intent(this, Hexagon_level.class));
                }
            }catch (Exception e){

            }
        });
        // Without a connection no request is made and the loading view is hidden at once. The grid
        // stays empty unless onResume finds links_pic filled by an earlier instance.
        if (AndroidHelper.checkInternetConnection()) {
            new get_list().execute();
        }else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        set_style();
    }
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(interstitial!=null) {
                // The ad is shown just before finish, so it appears as the user leaves this
                // screen.
                interstitial.show(this);
            }
            // Frees the bitmaps held in the image loader's memory cache before leaving.
            ImageLoader.getInstance().clearMemoryCache();
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a request to the VM, which may ignore it.
        Runtime.getRuntime().gc();
    }

    // توابع الديالاك
    private void showOneDialog(String name, String buttons, boolean setCancelable) {
        // Each call builds a fresh dialog with the given title and button text. Its answer arrives
        // in onFinishOneDialog, which does nothing with it.
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment oneDialogFragment = new OneDialogFragment();
        oneDialogFragment.setCancelable(setCancelable);// يمكنك اغلاق الديالاك ام لا

        oneDialogFragment.setDialogTitle(name);// العنوان
        oneDialogFragment.setbutoms(buttons);
        oneDialogFragment.show(fm, "Yes/No Dialog");
    }
    @Override
    public void onFinishOneDialog(String str) {// الاجابب الديالاك

    }
    // نهاية اعدادات الديالاك
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread. Any exception from the request leaves result empty, and
            // onPostExecute then treats the attempt as failed.
            String url = "https://api.example/api/hexagon/get_hexagon_pics.php";
            String result = "";
            try {
                result = HttpClass.data(url);
            } catch (Exception e) {

            }
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                // Responses of 10 characters or fewer, including the empty string from a failed
                // request, count as failures and go to the retry branch.
                if(result.length()>10){
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    // The JSON carries two fields, link and link_sol, each a CRLF-separated list.
                    // The length of links_pic alone sets the size of the flag arrays.
                    links_pic=new JSONObject(result).getString("link").split("\r\n");
                    links_smoll_pic=new JSONObject(result).getString("link_sol").split("\r\n");

                    level1_done=new boolean[links_pic.length];
                    level2_done=new boolean[links_pic.length];
                    level3_done=new boolean[links_pic.length];
                    lock_number=0;
                    SharedPreferences sharedPreferences = getSharedPreferences("awqati", MODE_PRIVATE);
                    for (int i=0;i<level1_done.length;i++){
                        level1_done[i]=sharedPreferences.getBoolean("Hexagon_doun_index_"+i+"_1",false);
                        level2_done[i]=sharedPreferences.getBoolean("Hexagon_doun_index_"+i+"_2",false);
                        level3_done[i]=sharedPreferences.getBoolean("Hexagon_doun_index_"+i+"_3",false);
                        if(level1_done[i]||level2_done[i]||level3_done[i]){
                            lock_number++;
                        }
                    }
                    lock_number=lock_number+3;// يتم فتح 3 صور اضافية
                    Hexagon1_Adapter adapter= new Hexagon1_Adapter(Hexagon_list.this,level1_done,level2_done,level3_done,lock_number);
                    islam_List.setAdapter(adapter);
                }else {
                    // Each failure starts a new task until 10 retries have run. With the first
                    // call that makes at most 11 requests before the error toast appears.
                    if(cout_request<10) {
                        cout_request++;
                        new get_list().execute();
                    }else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e1) {
                // Parsing errors, such as a missing JSON field, share the same retry budget as
                // short responses.
                if(cout_request<10) {
                    cout_request++;
                    new get_list().execute();
                }else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * Colours the system bars, backgrounds, title and loader from the Style arrays, each entry
     * picked by AndroidHelper.X. It must run after setContentView because it looks views up by id.
     */
    void set_style(){
        Window window = Hexagon_list.this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((MKLoader)findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
     }
}
