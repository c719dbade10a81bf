/*
 * Shows one poem from the shared list MY_DATA.Adab_qasedahs_json at index
 * MY_DATA.Adab_qasedah_pos. get_list downloads the poem's text and an optional audio URL, and the
 * arrow buttons move the index with wrap-around and start a fresh download. When the reply names a
 * sound, the player row appears and a one-second Timer runs Timer_Tick1 on the UI thread to move
 * the seek bar and elapsed time, while play() prepares and starts the MediaPlayer on a worker
 * thread. play_token is the shared generation counter that lets navigation cancel a play request
 * that is still waiting or preparing. The font size is stored in preferences, and the banner and
 * interstitial ads load on create; the interstitial is shown when back is pressed.
 */
package com.gallerel.activitys.activitys2.adab;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.gallerel.MY_DATA;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Adab4 extends AppCompatActivity {
    
    /**
     * Holds the poem body from get_list; its pixel text size is always recomputed from font_size1.
     */
    private TextView t1_cook;
    
    

    private SeekBar SeekBar1;
    private MediaPlayer mediaPlayer;
    
    private CustomTextView text1,  text2 ;
    
    /**
     * Text size in thousandths of the screen width, kept between 40 and 150 by the plus and minus
     * buttons and saved under "quran_font_size".
     */
    int font_size1 ;
    ScrollView Scroll_text;
    get_list  test ; 
    ImageView plus  , minus ,play, right ,left;

    CustomTextView text_name2 , text_name3;
    /**
     * Failed fetches retried so far; nothing shown resets it, so the limit of ten covers every
     * poem opened in this activity.
     */
    int cout_request = 0 ;


	/**
	 * Null until a load succeeds, and null again after a failed load or once the ad has been
	 * shown.
	 */
	private InterstitialAd interstitial;
    private MKLoader progressBam  ;











    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value 1 is the portrait orientation constant.
        setRequestedOrientation(1);
        setContentView(R.layout.adab4);

        // Loads in the background; onKeyDown shows the ad only if it has arrived by the time back
        // is pressed.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // The reference is cleared so the ad is not shown a second time.
                        interstitial = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitial = null;
            }
        });
        AdView  adView = (AdView) findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {

                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                // The banner is made visible only after an ad actually loads.
                adView.setVisibility(View.VISIBLE);

            }
        });
        test = new get_list();



        SharedPreferences sp = getSharedPreferences("awqati", 0);
        // Mode 0 is private mode; 55 is used when no size has been saved yet.
        font_size1 = sp.getInt("quran_font_size" , 55);






        /////////////////////////////////////////////////
        //resize activitys_text_titel
        RelativeLayout.LayoutParams rel_lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*5/10, AndroidHelper.Height*55/1000);
        // All header boxes are sized as fractions of the screen, e.g. on a 1080×1920 screen the
        // title is 540×105 px at a left margin of 270 px.
        rel_lp.setMargins(AndroidHelper.Width*25/100,AndroidHelper.Height*2/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(rel_lp);

        /////////////////////////////////////////////////
        //resize activitys_text_Spinner  0
        text_name2 = (CustomTextView) findViewById(R.id.text_name2);
        rel_lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*465/1000, AndroidHelper.Height *55/1000);
        rel_lp.setMargins(AndroidHelper.Width*5/100, AndroidHelper.Height /75, 0, 0);
        text_name2.setLayoutParams(rel_lp);
        /////////////////////////////////////////////////
        //resize activitys_text_Spinner  1

        text_name3 = (CustomTextView) findViewById(R.id.text_name3);
        rel_lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*405/1000, AndroidHelper.Height *55/1000);
        rel_lp.setMargins(AndroidHelper.Width*545/1000, AndroidHelper.Height /75, 0, 0);
        text_name3.setLayoutParams(rel_lp);
        try {
            // Shows the local list's heading at once, before the network reply replaces it with
            // "head"; any JSON failure leaves the texts unchanged.
            text_name2.setText(MY_DATA.Adab_qasedahs_json.getJSONObject(MY_DATA.Adab_qasedah_pos).getString("h"));
            text_name3.setText(MY_DATA.Adab_shaer_name);


        } catch (Exception e) {

        }

        //activitys_text_Spinner
        /////////////////////////////////////////////////


        /////////////////////////////////////////////////
        LinearLayout.LayoutParams lin_lp_border = new LinearLayout.LayoutParams(AndroidHelper.Width*9/10,  ViewGroup.LayoutParams.MATCH_PARENT,1);
        lin_lp_border.setMargins(AndroidHelper.Width*5/100, AndroidHelper.Height /75, 0, 0);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lin_lp_border);
        /////////////////////////////////////////////////




        /////////////////////////////////////////////////
        //textResize
        int txt_n = AndroidHelper.Width*font_size1/1000;
        t1_cook = (TextView)findViewById(R.id.t1_cook);
        // With width 1080 and the default size 55, the text is 1080*55/1000 = 59 px.
        t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX,txt_n);



        /////////////////////////////////////////////////
        //resize activitys_text_Spinner 2
        CustomTextView text_t1 = (CustomTextView)findViewById(R.id.text_count);
        rel_lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*35/100, AndroidHelper.Height *55/1000);
        rel_lp.setMargins(0, AndroidHelper.Height /75, 0, AndroidHelper.Height /50);
        rel_lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_t1.setLayoutParams(rel_lp);
        //activitys_text_Spinner 2
        /////////////////////////////////////////////////



        /////////////////////////////////////////////////
        //resize activitys_text_Spinner  -5 
        right = (ImageView) findViewById(R.id.right);

        rel_lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100, AndroidHelper.Height *55/1000);
        rel_lp.setMargins(AndroidHelper.Width*14/100, AndroidHelper.Height /75, 0, AndroidHelper.Height /50);
        right.setLayoutParams(rel_lp);
        right.setOnClickListener(arg0 -> {
            try {
                // Steps back with wrap-around: from index 0 in a 12-item list it goes to 11.
                if(MY_DATA.Adab_qasedah_pos>0){
                    MY_DATA.Adab_qasedah_pos--;
                }else{
                    MY_DATA.Adab_qasedah_pos = MY_DATA.Adab_qasedahs_json.length()-1;
                }


                // Resets the whole player to the not-started state; the zero seek bar makes the
                // next play() load the new poem's sound instead of resuming.
                findViewById(R.id.Linear1).setVisibility(View.GONE);
                progressBam.setVisibility(View.GONE);
                mediaPlayer.seekTo(0);
                play.setImageResource(R.drawable.ic_play);
                text1.setText("00:00");
                text2.setText("00:00");
                SeekBar1.setProgress(0);
                // Bumping the token makes any play thread still preparing the previous sound
                // return before it starts.
                play_token++;
                mediaPlayer.stop();
                // A cancelled Timer cannot be scheduled again, so onPostExecute creates a new one
                // if the next poem has sound.
                myTimer1.cancel();


                Scroll_text.setVisibility(View.INVISIBLE);
                findViewById(R.id.loading).setVisibility(View.VISIBLE);

                // Position is shown 1-based, e.g. index 2 of 12 gives "3 / 12".
                text_t1.setText(AndroidHelper.conv((MY_DATA.Adab_qasedah_pos+1) + " / " + MY_DATA.Adab_qasedahs_json.length()));


                text_name2.setText(MY_DATA.Adab_qasedahs_json.getJSONObject( MY_DATA.Adab_qasedah_pos).getString("h"));

                
                // A cancelled AsyncTask does not run onPostExecute, so a late reply for the
                // previous poem cannot overwrite this one.
                test.cancel(true);
                test= new get_list();
                test.execute();


            } catch (Exception e) {

            }

        });
        left = (ImageView) findViewById(R.id.left);
        rel_lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*11/100, AndroidHelper.Height *55/1000);
        rel_lp.setMargins(AndroidHelper.Width*75/100, AndroidHelper.Height /75, 0, AndroidHelper.Height /50);
        left.setLayoutParams(rel_lp);
        left.setOnClickListener(arg0 -> {
            try {
                // Steps forward with wrap-around: past the last index it returns to 0. The reset
                // that follows matches the right arrow's.
                if(MY_DATA.Adab_qasedah_pos <MY_DATA.Adab_qasedahs_json.length()-1){
                    MY_DATA.Adab_qasedah_pos++;
                }else{
                    MY_DATA.Adab_qasedah_pos = 0;
                }


                findViewById(R.id.Linear1).setVisibility(View.GONE);
                progressBam.setVisibility(View.GONE);
                mediaPlayer.seekTo(0);
                play.setImageResource(R.drawable.ic_play);
                text1.setText("00:00");
                text2.setText("00:00");
                SeekBar1.setProgress(0);
                play_token++;
                mediaPlayer.stop();
                myTimer1.cancel();
                


                Scroll_text.setVisibility(View.INVISIBLE);
                findViewById(R.id.loading).setVisibility(View.VISIBLE);

                text_t1.setText(AndroidHelper.conv((MY_DATA.Adab_qasedah_pos+1) + " / " + MY_DATA.Adab_qasedahs_json.length()));


                text_name2.setText(MY_DATA.Adab_qasedahs_json.getJSONObject( MY_DATA.Adab_qasedah_pos).getString("h"));

                test.cancel(true);
                test= new get_list();
                test.execute();
            } catch (Exception e) {

            }
        });
        //activitys_text_Spinner  -5 
        //////////////////////////////////////////////////




        //activitys_text_Spinner  -6
        plus =  (ImageView) findViewById(R.id.plus);
        rel_lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*13/100, AndroidHelper.Height *55/1000);
        rel_lp.setMargins(AndroidHelper.Width*77/100, AndroidHelper.Height *2/100, 0, 0);
        plus.setLayoutParams(rel_lp);
        //activitys_text_Spinner 7
        minus =  (ImageView) findViewById(R.id.minus);
        rel_lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*13/100, AndroidHelper.Height *55/1000);
        rel_lp.setMargins(AndroidHelper.Width*103/1000, AndroidHelper.Height *2/100, 0, 0);
        minus.setLayoutParams(rel_lp);




        /////////////////////////////////////////////////
        //resize activitys_text_Spinner 7

        CustomTextView text_t2 = (CustomTextView)findViewById(R.id.share);
        LinearLayout.LayoutParams lin_lp = new LinearLayout.LayoutParams(AndroidHelper.Width*30/100, AndroidHelper.Height *55/1000);
        lin_lp.setMargins(AndroidHelper.Width*35/100, AndroidHelper.Height /75, 0, 0);
        text_t2.setLayoutParams(lin_lp);
        text_t2.setOnClickListener(arg0 -> {
        	try {
                // Shares the heading and the poem body as one text separated by a newline.
                AndroidHelper.share(text_name2.getText().toString()+"\n"+t1_cook.getText().toString(), this);
        	} catch (Exception e) {
			}
          });

        //activitys_text_Spinner 7
        /////////////////////////////////////////////////
        //setting_text_size
        plus.setOnClickListener(arg0 -> {
            // Steps of 5 up to 150; each change is applied and saved at once, so the size survives
            // restarts.
            if (font_size1 <150) {
                font_size1 += 5 ;
                int txt_n2 = AndroidHelper.Width*font_size1/1000;
              t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX,txt_n2);
                SharedPreferences sp2 = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor = sp2.edit();
                editor.putInt("quran_font_size"  , font_size1);
                editor.apply();
            }
        });

        minus.setOnClickListener(arg0 -> {
            // Steps of 5 down to 40; from the default 55 this allows three presses (50, 45, 40).
            if (font_size1 > 40) {
                font_size1 -= 5 ;
                int txt_n2 = AndroidHelper.Width*font_size1/1000;
                t1_cook.setTextSize(TypedValue.COMPLEX_UNIT_PX,txt_n2);
                SharedPreferences sp2 = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor editor = sp2.edit();
                editor.putInt("quran_font_size"  , font_size1);
                editor.apply();
            }
        });


        /////////////////////////////////////////////////



        Scroll_text =(ScrollView)findViewById(R.id.Scroll_text);
        // Stays hidden until get_list has filled the text, so stale or empty content is never
        // shown.
        Scroll_text.setVisibility(View.INVISIBLE);
            
            /////////////////////////////////////////////////////////
        test = new get_list();
        // onPostExecute runs on the main thread after onCreate returns, so the player views it
        // touches are assigned by then.
        test.execute();
           text_t1.setText(AndroidHelper.conv((MY_DATA.Adab_qasedah_pos+1) + " / " + MY_DATA.Adab_qasedahs_json.length()));

        //Play
        mediaPlayer = new MediaPlayer();
        // Looping means playback never ends on its own; only pause, navigation or a call stops it.
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            // The seek bar range equals the duration in milliseconds, so its progress can be
            // passed straight to seekTo.
            SeekBar1.setMax(mediaPlayer.getDuration());
            long hours = TimeUnit.MILLISECONDS.toHours(mediaPlayer.getDuration());
      
            if (hours>0){
                
                  String h = String.valueOf(TimeUnit.MILLISECONDS.toHours(mediaPlayer.getDuration()));
      
                  // Example: 3,725,000 ms gives h=1, m=62−60=2, s=3725−3720=5, shown as
                  // "01:02:05"; under an hour, 185,000 ms gives "03:05".
                  String m = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration()) - (60 * TimeUnit.MILLISECONDS.toHours(mediaPlayer.getDuration())));
                  String s =String.valueOf( TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration()) - (TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration()))));
                  // Pads single digits with a leading zero.
                  s= s.length()==1?"0"+s:s;
                  m= m.length()==1?"0"+m:m;
                  h= h.length()==1?"0"+h:h;
      
                  String vv = h + ":" + m + ":" + s   ;
                   text2.setText(vv);
      
            }else{
                
      
                  String m = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration()));
                  String s = String.valueOf( TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration()) - (TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration()))));
                  s= s.length()==1?"0"+s:s;
                  m= m.length()==1?"0"+m:m;
      
                  String vv = m + ":" + s    ;
                  text2.setText(vv);
            }
        });

        mediaPlayer.seekTo(0);

        play = (ImageView) findViewById(R.id.play);
        	play.setOnClickListener(arg0 -> {
            	// Toggles the player; phone calls and onPause also pause through this same click.
            	if(mediaPlayer.isPlaying()==false){
            	    play();
                }else{

            	    
                    progressBam.setVisibility(View.GONE);
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.ic_play);
                    


                }
            });

        //play FrameLayout
        text2= (CustomTextView)findViewById(R.id.textView2);
        text1= (CustomTextView)findViewById(R.id.textView1);
        SeekBar1 = (SeekBar) findViewById(R.id.seekBar1);
        progressBam = (MKLoader) findViewById(R.id.progressBam);
        progressBam.setVisibility(View.GONE);
        play.setImageResource(R.drawable.ic_play);
        text1.setText("00:00");
        text2.setText("00:00");
        SeekBar1.setProgress(0);
        mediaPlayer.stop();
        
    // The player row stays hidden unless the fetched poem has a sound URL.
    findViewById(R.id.Linear1).setVisibility(View.GONE);
    
        SeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

         @Override
         public void onStopTrackingTouch(SeekBar arg0) {
         }
         @Override
         public void onStartTrackingTouch(SeekBar arg0) {
         }

         @Override
         public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


             // Seeks only on user drags; the timer's own setProgress calls pass false and so do
             // not seek.
             if (b) {
                 mediaPlayer.seekTo(SeekBar1.getProgress());
             }

         }
        });


        TelephonyManager telephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
     if (telephony != null) {
       // Listens to call state so playback can pause for incoming or active calls.
       telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
     }
     
        //style siting
        set_style();

        
        
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent key) {
        // Back shows the interstitial if one is loaded and then finishes; false is returned for
        // every key, back included.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (interstitial != null) {
                interstitial.show(this);
            }
            finish();
        }
        return false;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the ticks so they no longer post updates for a destroyed activity.
		myTimer1.cancel();
		Runtime.getRuntime().gc();
	}
	
	/**
	 * Applies the theme arrays indexed by AndroidHelper.X; it reads fields such as plus, play and
	 * SeekBar1, so it must run after they are assigned.
	 */
	void set_style(){
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.text_name3).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name3)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        
            plus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            minus.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        t1_cook.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        left.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        right.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.text_count).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_count)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.share).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.share)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);

        ((MKLoader) findViewById(R.id.progressBam)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        text1.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        text2.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        play.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        findViewById(R.id.Linear1).setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        SeekBar1.setProgressDrawable(getApplicationContext().getDrawable(Style.progress_seek[AndroidHelper.X]));


        }
        
	/**
	 * Runs each second on the UI thread, and only while playing, so a paused player keeps its seek
	 * position and elapsed time.
	 */
	private final Runnable Timer_Tick1 = new Runnable() {
    public void run() {
        try {
            if(mediaPlayer.isPlaying()){
                progressBam.setVisibility(View.GONE);
                // The first tick while playing also hides the loader shown by play(), which marks
                // the end of buffering.
                SeekBar1.setProgress(mediaPlayer.getCurrentPosition());
                long hours = TimeUnit.MILLISECONDS.toHours(mediaPlayer.getCurrentPosition());

                if (hours>0){

                    String h = String.valueOf(TimeUnit.MILLISECONDS.toHours(mediaPlayer.getCurrentPosition()));

                    String m = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()) - (60 * TimeUnit.MILLISECONDS.toHours(mediaPlayer.getCurrentPosition())));
                    // Same split as the duration: total seconds minus whole minutes in seconds,
                    // e.g. 65,000 ms gives "01:05".
                    String s =String.valueOf( TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) - (TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()))));
                    s= s.length()==1?"0"+s:s;
                    m= m.length()==1?"0"+m:m;
                    h= h.length()==1?"0"+h:h;

                    String vv = h + ":" + m + ":" + s   ;
                    text1.setText(vv);

                }else{
                    


                    String m = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()));
                    String s = String.valueOf( TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) - (TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()))));

                    s= s.length()==1?"0"+s:s;
                    m= m.length()==1?"0"+m:m;

                    String vv = m + ":" + s    ;
                    text1.setText(vv);
                }
            }
        } catch (Exception e) {
            

        }
    }
};
		
	 void play() {
        try {
        	    // Without a connection only a toast is shown and the player stays idle.
        	    if(AndroidHelper.checkInternetConnection()){
        	   
            final Handler handler = new Handler();
            // Each call takes a new token; a later call or a navigation makes this one stale.
            final int token = ++play_token;
            // Hands the work to a new thread because prepare() blocks while the sound loads over
            // the network.
            handler.postDelayed(() -> {
                try {
                    Thread thread = new Thread(() -> {
                        try {
                          // Serialises worker threads so two play requests never reset or prepare
                          // the player at the same time.
                          synchronized (mediaPlayer) {
                            if (token != play_token) return;
                            // A nonzero seek bar means the sound is already prepared and paused,
                            // so it only resumes; zero means a fresh load.
                            if (SeekBar1.getProgress()>0) {
                                mediaPlayer.start();
                            } else {
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(sound_url);
                                mediaPlayer.prepare();
                                // Checked again because prepare() can take long enough for the
                                // user to move to another poem.
                                if (token != play_token) return;
                                mediaPlayer.seekTo(SeekBar1.getProgress());
                                mediaPlayer.start();
                                progressBam.setVisibility(View.VISIBLE);
                            }
                          }

                        } catch (Exception e) {

                        }
                    });
                    thread.start();
                } catch (Exception ignored) {
                }
            },5);
                // Loader and pause icon appear at once; Timer_Tick1 hides the loader once playback
                // is running.
                progressBam.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.ic_pause);

                    
                 }else{

                  Toast.makeText( getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                  progressBam.setVisibility(View.GONE);
              }
        } catch (Exception e) {

        }
    }

	 Timer myTimer1 = new Timer();
	/**
	 * Timer callbacks run on a background thread, so the tick is forwarded to the UI thread before
	 * it touches views.
	 */
	private void TimerMethod1() {
  this.runOnUiThread(Timer_Tick1);
}
	
	 /**
	  * Set by get_list when the reply has a sound, and read by play()'s worker thread.
	  */
	 String sound_url = "";
	 /**
	  * Volatile so the worker thread sees increments made on the UI thread.
	  */
	 private volatile int play_token = 0;
	 PhoneStateListener phoneStateListener = new PhoneStateListener() {
  @Override
  public void onCallStateChanged(int state, String incomingNumber) {
    // Ringing and off-hook both pause by clicking the play toggle; idle does nothing, so playback
    // does not resume by itself after a call.
    if (state == TelephonyManager.CALL_STATE_RINGING) {
      //Incoming call: Pause music
      if (mediaPlayer.isPlaying()) {
          
          play.performClick();
      }
    } else if(state == TelephonyManager.CALL_STATE_IDLE) {
     //Not in call: nothing to do
    } else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
      //A call is dialing, active or on hold
      if (mediaPlayer.isPlaying()) {
          
          play.performClick();
      }
    }
    super.onCallStateChanged(state, incomingNumber);
  }
};

    @Override
    protected void onPause() {

            try {
                // Leaving the screen pauses playback through the toggle, so the icon and loader
                // match the paused state.
                if(mediaPlayer.isPlaying())
                {play.performClick();
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
            }

        super.onPause();


    }	 
	 

/**
 * Fetches the current poem by its "i" id and fills the screen; on a bad reply it starts a new copy
 * of itself, up to ten times.
 */
class get_list extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String data = "";
            try {
                // Any failure, including a bad index, leaves data empty, which onPostExecute
                // treats as a failed fetch.
                data = HttpClass.data("https://poems.example/api/adab/get_poem_info.php?id=" + MY_DATA.Adab_qasedahs_json.getJSONObject(MY_DATA.Adab_qasedah_pos).getString("i"));
            } catch (Exception e) {
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Replies of ten characters or fewer are treated as failures and retried, not
                // parsed.
                if (result.length()>10 ){
                
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    JSONObject info = new JSONObject(result);

                    t1_cook.setText(info.getString("poem"));
                    text_name2.setText(info.getString("head"));

                    Scroll_text.scrollTo(0, 0);
                    Scroll_text.setVisibility(View.VISIBLE);
                    
        
                    // A missing "sound" key throws and goes to the retry path; an empty value just
                    // leaves the player hidden.
                    if (info.getString("sound").length()>0){
                        sound_url=info.getString("sound");
                        
                        
                        findViewById(R.id.Linear1).setVisibility(View.VISIBLE);
                        // Ticks start immediately and repeat every 1000 ms until navigation or
                        // onDestroy cancels them.
                        myTimer1 = new Timer();
                        myTimer1.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                TimerMethod1();
                            }
                            //Set how long before to start calling the TimerTask (in milliseconds)
                            //Set the amount of time between each execution (in milliseconds)
                        }, 0, 1*1000);
                        
                            
                    }
                    
                
                } else {
                    // Retries replace test, so the arrow buttons cancel the newest attempt.
                    if (cout_request<10){
                        
                        cout_request++;
                        
                        test = new get_list();
                        test.execute();

                    }else {

                        Toast.makeText( getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();

                    }
                    
                    
                }
            } catch (Exception e) {
                
                // JSON errors, such as a missing "poem" or "head" key, use the same retry budget;
                // after that the exception message is shown.
                if(cout_request<10){
                    cout_request++;
                
                    test = new get_list();
                    test.execute();
                      
                    
                }else{
                    Toast incom=Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG);
                            incom.show();
                    
                    
                }
                

            }

        }
    }
























}
