/*
 * Shows facts about one country, picked by the static id and name, and plays its anthem from a
 * URL. onCreate sizes views as percentages of the AndroidHelper screen width and height. It then
 * applies theme colours from Style arrays indexed by AndroidHelper.X, starts the get_list fetch
 * and schedules a one-second timer that moves the seek bar on the UI thread. get_list fills the
 * text, images and play_url from the JSON reply and retries failed replies. play prepares the
 * MediaPlayer on a worker thread, and preparing and play_request, guarded by player_lock, let a
 * stop tap cancel a start that is still preparing.
 */
package com.gallerel.activitys.activitys2.atlas;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import static com.gallerel.Style.NavigationBarColor;
import static com.gallerel.Style.StatusBarColor;
import static com.gallerel.Style.activitys_back_Spinner;
import static com.gallerel.Style.activitys_back_titel;
import static com.gallerel.Style.activitys_progress;
import static com.gallerel.Style.activitys_text_Spinner;
import static com.gallerel.Style.activitys_text_titel;
import static com.gallerel.Style.home_main;
import static com.gallerel.Style.progress_seek;

public class Atlas3 extends AppCompatActivity {
    /**
     * Counts get_list retries across the whole activity; it is never reset, so the retry budget of
     * 10 is shared by every failed reply.
     */
    int cout_request=0;
    /**
     * Static and read in onCreate, so both must be set before this activity starts: id goes into
     * the request URL and name into text_name2.
     */
    public static String id,name;
    ImageView logo,big_flag,map_img;
    private DisplayImageOptions options_flag;
    SeekBar SeekBar1;
    ImageView play_but;
    private MediaPlayer mediaPlayer;
    /**
     * Guards preparing and play_request, which the UI thread and the prepare thread both read and
     * write.
     */
    private final Object player_lock = new Object();
    /**
     * True while a worker thread may be inside reset, setDataSource or prepare; the stop branch of
     * the click listener skips mediaPlayer.stop() while it is set.
     */
    private boolean preparing;
    /**
     * Generation counter: each stop tap increments it, so a prepare that captured an older value
     * does not call start.
     */
    private int play_request;
    CustomTextView t_data;
    /**
     * Set only when the reply has an anthem string longer than 2 characters; otherwise the anthem
     * row data3 is hidden and this stays unset.
     */
    String play_url;


    @Override
    protected void onPause() {
        super.onPause();
        // performClick goes through the click listener's stop branch, so the icon, seek bar and
        // spinner are reset the same way as a user tap.
        if(mediaPlayer.isPlaying()){
            play_but.performClick();
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.atlas3);
        AdView adView = findViewById(R.id.adView1);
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
        options_flag = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
        // The player must exist before the listeners below and the click handler reference it.
        mediaPlayer=new MediaPlayer();
        SeekBar1 = findViewById(R.id.seekBar1);
        // The seek bar is display only; its progress is moved by Timer_Tick1, never by the user.
        SeekBar1 .setEnabled(false);
        SeekBar1 .setProgress(0);
        mediaPlayer.setLooping(false);
        // On completion the icon goes back to play and the spinner is hidden; the seek bar keeps
        // its last position until the next start resets it.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.stop();
            play_but.setImageResource(R.drawable.ic_play);
            findViewById(R.id.progressBar101).setVisibility(View.INVISIBLE);
        });
        // 60% width with a 20% left margin centres the title, since 20 + 60 leaves 20 on the
        // right; for a 1080 px width that is 648 px wide with a 216 px margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (AndroidHelper.Width * 60) / 100,
                (AndroidHelper.Height * 55) / 1000
        );
        params.setMargins(
                (AndroidHelper.Width * 20) / 100,
                (AndroidHelper.Height * 1) / 100,
                0,
                0
        );
        findViewById(R.id.text_name).setLayoutParams(params);
        // Integer division truncates, so a 1080 px width gives 1080 * 4 / 100 = 43 px of padding.
        int data_pading = (AndroidHelper.Width * 4) / 100;
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(
                (AndroidHelper.Width * 5) / 100,
                (AndroidHelper.Height * 1) / 100,
                (AndroidHelper.Width * 5) / 100,
                0
        );
        findViewById(R.id.data0).setLayoutParams(params);
        findViewById(R.id.data1).setLayoutParams(params);
        findViewById(R.id.data2).setLayoutParams(params);
        findViewById(R.id.data3).setLayoutParams(params);
        findViewById(R.id.data0).setPadding(data_pading, data_pading, data_pading, data_pading);
        findViewById(R.id.data1).setPadding(data_pading, data_pading, data_pading, data_pading);
        findViewById(R.id.data2).setPadding(data_pading, data_pading, data_pading, data_pading);
        findViewById(R.id.data3).setPadding(data_pading, data_pading, data_pading, data_pading);
        // The content stays hidden until get_list gets a usable reply.
        findViewById(R.id.scroll0).setVisibility(View.INVISIBLE);
        CustomTextView spinner = findViewById(R.id.text_name2);
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (AndroidHelper.Height * 55) / 1000
        );
        // 9.3% margins on both sides; for 1080 px, 1080 * 93 / 1000 = 100 px each.
        params.setMargins(
                (AndroidHelper.Width * 93) / 1000,
                (AndroidHelper.Height * 1) / 100,
                (AndroidHelper.Width * 93) / 1000,
                0
        );
        spinner.setLayoutParams(params);
        spinner.setText(name);
        big_flag =findViewById(R.id.big_flag);
        logo =findViewById(R.id.logo);
        t_data =findViewById(R.id.t_data);
        map_img =findViewById(R.id.map_img);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                (AndroidHelper.Width * 80) / 100,
                (AndroidHelper.Width * 45) / 100
        );
        map_img.setLayoutParams(params2);
        play_but=findViewById(R.id.play_but);
        play_but.setImageResource(R.drawable.ic_play);
        play_but.setOnClickListener((View view) ->{
            // A visible spinner marks a start in progress, so a second tap while loading goes to
            // the stop branch instead of starting a second prepare.
            if(!mediaPlayer.isPlaying()&& findViewById(R.id.progressBar101).getVisibility()!= View.VISIBLE)
            {
                findViewById(R.id.progressBar101).setVisibility(View.VISIBLE);
                play();
                play_but.setImageResource(R.drawable.ic_pause);
            }
            else{
                // The counter is bumped under the lock so a pending prepare sees the change; stop
                // is skipped while a worker is preparing, and that worker returns before start
                // because its captured request no longer matches.
                synchronized (player_lock) {
                    play_request++;
                    if (!preparing) mediaPlayer.stop();
                }
                SeekBar1 .setProgress(0);
                play_but.setImageResource(R.drawable.ic_play);
                findViewById(R.id.progressBar101).setVisibility(View.INVISIBLE);
            }
        });
        // Flag and logo fill the width with a height of 35% of the width and a layout weight of 1.
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (AndroidHelper.Width * 35) / 100,
                1
        );
        params.setMargins(
                (AndroidHelper.Width * 1) / 100,
                (AndroidHelper.Height * 1) / 100,
                (AndroidHelper.Width * 1) / 100,
                (AndroidHelper.Height * 1) / 100
        );
        big_flag.setLayoutParams(params);
        logo.setLayoutParams(params);
        play_but.setLayoutParams(new LinearLayout.LayoutParams(
                (AndroidHelper.Width * 8) / 100,
                (AndroidHelper.Width * 8) / 100
        ));
        // The spinner is a 9%-of-width square centred over the play button's container.
        params2 = new RelativeLayout.LayoutParams(
                (AndroidHelper.Width * 9) / 100,
                (AndroidHelper.Width * 9) / 100
        );
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.progressBar101).setLayoutParams(params2);
        findViewById(R.id.progressBar101).setVisibility(View.INVISIBLE);
        // Without a connection the loading view is hidden and only a toast is shown, so scroll0
        // stays invisible.
        if ( AndroidHelper.checkInternetConnection()){
            new get_list().execute();
        }
        else{
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        set_style();
        mediaPlayer.setOnPreparedListener(mp -> {
            // The maximum is the duration in milliseconds, matching getCurrentPosition, so
            // Timer_Tick1 can pass positions straight to setProgress.
            SeekBar1.setMax(mediaPlayer.getDuration());
        });
        // Refreshes the seek bar with the playback position once per second
        myTimer1=new Timer();
        // The timer fires on its own background thread, first at once and then every 1000 ms, so
        // views are touched only through TimerMethod1.
        myTimer1.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethod1();
            }

        }, 0, 1000);

    }

    /**
     * Runs on the UI thread each second; once the player reports playing, the spinner is hidden
     * and the bar follows the position, and any exception is swallowed.
     */
    private final Runnable Timer_Tick1 = new Runnable() {
        public void run() {
            try{
                if(mediaPlayer.isPlaying()){
                    findViewById(R.id.progressBar101).setVisibility(View.INVISIBLE);
                    SeekBar1 .setProgress(mediaPlayer.getCurrentPosition());
                }
            }
            catch (Exception ignored){}
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back finishes the activity and cancels the timer; returning false leaves the event
        // unconsumed.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            finish();
            myTimer1 .cancel();
        }
        return false;
    }
    Timer myTimer1;

    @Override
    public void onDestroy(){
        super.onDestroy();
        Runtime.getRuntime().gc();

    }

    /**
     * Hops from the timer thread to the UI thread, since views may only be changed there.
     */
    private void TimerMethod1()
    {
        this.runOnUiThread(Timer_Tick1);
    }
    /**
     * Every Style array is indexed by the same theme index AndroidHelper.X, and colour strings
     * must be in a form Color.parseColor accepts or it throws.
     */
    void set_style() {
        Window window =getWindow();
        window.setStatusBarColor(Color.parseColor(StatusBarColor  [AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(NavigationBarColor  [AndroidHelper.X]));
        findViewById(R.id.home_main ).setBackgroundResource(home_main [AndroidHelper.X]);

        findViewById(R.id.text_name ).setBackgroundResource(activitys_back_titel [AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name )).setTextColor(Color.parseColor(activitys_text_titel [AndroidHelper.X]));
        findViewById(R.id.text_name2 ).setBackgroundResource(activitys_back_Spinner [AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2 )).setTextColor(Color.parseColor(activitys_text_Spinner [AndroidHelper.X]));
        ((MKLoader) findViewById(R.id.progressBar101 )).set_color (activitys_text_titel [AndroidHelper.X]);
        ((MKLoader) findViewById(R.id.progressBar100 )).set_color (activitys_progress [AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text )).setTextColor(Color.parseColor(activitys_progress [AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.play_text)).setTextColor(Color.parseColor(activitys_text_titel [AndroidHelper.X]));
        t_data .setTextColor(Color.parseColor(activitys_text_titel [AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.t_logo)).setTextColor(Color.parseColor(activitys_text_titel [AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.t_big_flag)).setTextColor(Color.parseColor(activitys_text_titel [AndroidHelper.X]));
        findViewById(R.id.data0).setBackgroundResource(activitys_back_Spinner [AndroidHelper.X]);
        findViewById(R.id.data1).setBackgroundResource(activitys_back_Spinner [AndroidHelper.X]);
        findViewById(R.id.data2).setBackgroundResource(activitys_back_Spinner [AndroidHelper.X]);
        findViewById(R.id.data3).setBackgroundResource(activitys_back_Spinner [AndroidHelper.X]);
        play_but.setColorFilter(Color.parseColor(activitys_text_titel [AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        SeekBar1.setProgressDrawable(getApplicationContext().getDrawable(progress_seek[AndroidHelper.X]));
    }
    void play()
    {
        // The spinner is shown at once so the click listener treats further taps as stop until the
        // player reports playing.
        findViewById(R.id.progressBar101).setVisibility(View.VISIBLE);
        if ( AndroidHelper.checkInternetConnection()){
            try {
                // Captures the generation at call time; for example, start sees 0, a stop tap
                // raises play_request to 1 before prepare ends, and the worker then finds 0 != 1
                // and does not start.
                final int request = play_request;
                // The Handler is created on the UI thread here, so the 5 ms delayed runnable runs
                // there and only the blocking prepare runs on the new thread.
                new Handler().postDelayed(() -> {
                    try{
                        final Thread thread = new Thread(() -> {
                            try {
                                SeekBar1.setProgress(0);
                                // reset returns the player to idle, which setDataSource needs
                                // after an earlier stop or completion.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(play_url);
                                mediaPlayer.prepare();
                                synchronized (player_lock) {
                                    preparing = false;
                                    // A mismatch means a stop tap arrived during prepare, so
                                    // playback is abandoned without starting.
                                    if (request != play_request) return;
                                    mediaPlayer.start();
                                }
                                findViewById(R.id.progressBar101).setVisibility(View.VISIBLE);
                            }
                            catch (Exception ignored){}
                            finally {
                                // Clears the flag on every exit, including a failed prepare and
                                // the early return, so later stop taps call stop again.
                                synchronized (player_lock) { preparing = false; }
                            }
                        });
                        // Set before the thread starts so a stop tap arriving before the worker
                        // runs already skips stop.
                        preparing = true;
                        thread.start();
                    }catch (Exception ignored){}
                }, 5);
                findViewById(R.id.progressBar101).setVisibility(View.VISIBLE);
                // The pause icon appears before audio starts; the spinner shown above covers the
                // wait until Timer_Tick1 sees playback.
                play_but.setImageResource(R.drawable.ic_pause);
            }catch (Exception ignored){}

        }
        else{
            // With no connection the spinner is hidden with GONE rather than INVISIBLE.
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            findViewById(R.id.progressBar101).setVisibility(View.GONE);
        }
    }
    /**
     * Fetches the country record in the background and builds the UI from it on the main thread.
     */
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String data="";
            try {
                // Any exception leaves data empty, which onPostExecute treats as a failed reply.
                data = HttpClass.data("https://atlas.example/api/atlas/get_country_info.php?id=" + id);
            } catch (Exception ignored) {

            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Replies of 10 characters or fewer count as failures and go to the retry branch.
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    findViewById(R.id.scroll0).setVisibility(View.VISIBLE);
                    JSONObject jo = new JSONObject(result);
                    // Only an anthem string longer than 2 characters is taken as a playable URL;
                    // otherwise the anthem row is hidden.
                    if(jo.getString("anthem").length()>2){
                        play_url=jo.getString("anthem");
                        findViewById(R.id.data3).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        findViewById(R.id.data3).setVisibility(View.GONE);
                    }
                    AndroidHelper.imageLoader.displayImage(jo.getString("flag_big"), big_flag, options_flag, null);
                    AndroidHelper.imageLoader.displayImage(jo.getString("logo"), logo, options_flag, null);
                    AndroidHelper.imageLoader.displayImage(jo.getString("map_img"), map_img, options_flag, null);
                    // The continent number indexes the array below, where 0 maps to an empty name
                    // and 1 to 6 to names; any other value throws and triggers a retry through the
                    // catch.
                    int continent= Integer.parseInt(jo.getString("continent"));
                    String[] continents = {
                            "",
                            "آسيا",
                            "أفريقيا",
                            "أوروبا",
                            "أوقيونيسيا",
                            "أمريكا الجنوبية",
                            "أمريكا الشمالية"
                    };
                    // For example, a continent value of "3" selects index 3, the fourth entry.
                    String continent_text = continents[continent];
                    continent_text="   القارة : " + continent_text;
                    // Each field goes on its own line with a leading indent; the phone code is
                    // followed by a plus sign.
                    continent_text=continent_text+"\n"+"   العاصمة : " + jo.getString("capital");
                    continent_text=continent_text+"\n"+"   المساحة : " + jo.getString("space") + " كم²";
                    continent_text=continent_text+"\n"+"   التعداد السكاني : " + jo.getString("population") + " نسمة";
                    continent_text=continent_text+"\n"+"   العملة : " + jo.getString("currency");
                    continent_text=continent_text+"\n"+"   اللغة : " + jo.getString("language");
                    continent_text=continent_text+"\n"+"   رمز الهاتف الدولي : " + jo.getString("phone")+"+";
                    t_data.setText(continent_text);

                } else {
                    // Retry the request up to 10 times before reporting an error
                    if(cout_request<10) {
                        // Short replies and parse failures share this counter, so after 10 retries
                        // in total the 11th failure shows the error toast.
                        cout_request++;
                        new get_list().execute();
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            }
            catch (Exception e) {
                // A missing JSON key or a non-numeric continent lands here and uses the same retry
                // budget as a short reply.
                if(cout_request<10) {
                    cout_request++;
                    new get_list().execute();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}
