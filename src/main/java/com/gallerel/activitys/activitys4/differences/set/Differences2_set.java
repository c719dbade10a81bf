/*
 * Lets an editor mark ten differences on a level's picture and upload where they are. onCreate
 * sizes the views and fills the circle and number arrays through set(). It then hides the content
 * and starts get_list, whose image load shows the content again through
 * AnimateFirstDisplayListener. Tapping a number calls click_num to make that circle pair current;
 * dragging on either picture moves the pair, and lifting the finger stores its scaled position in
 * points_x and points_y. The save button needs all ten positions, joins them into points and sends
 * them with put_points; both network tasks retry through the shared cout_request counter.
 */
package com.gallerel.activitys.activitys4.differences.set;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONObject;

public class Differences2_set extends AppCompatActivity {

    private CustomTextView name_level, coins_but,help,points_num;

    CustomTextView[] nums;
    int coins;

    /**
     * Static, so level_id must hold the level before get_list or put_points builds its request;
     * level_name only feeds the title text.
     */
    public static String level_id, level_name;

    ImageView[] top_true;
    ImageView[] bottom_true;

    RelativeLayout top, bot;


    /**
     * Size of the picture area in pixels, set in onCreate; the touch handlers divide by these to
     * scale positions.
     */
    int h;
    int w;
    /**
     * Retry counter shared by get_list and put_points and only ever incremented, so retries used
     * while loading the level reduce those left for saving.
     */
    int cout_request = 0;

    /**
     * Index 0..9 of the circle pair being placed, set by click_num.
     */
    int click_number = 0;
    String points;

    /**
     * Scaled x and y for each of the ten circles, in 0..1000 of the picture size. Java starts them
     * at 0, which the save check reads as not yet placed.
     */
    int[] points_x;
    int[] points_y;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.differences2set);

        animateFirstDisplayListener = new AnimateFirstDisplayListener();


        // The ad view is made visible only once an ad has loaded.
        final AdView adView = (AdView) findViewById(R.id.adView1);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {}
        });
        help = findViewById(R.id.help);
        name_level = (CustomTextView) findViewById(R.id.name_level);
        coins_but = (CustomTextView) findViewById(R.id.coins_but);
        points_num = findViewById(R.id.points_num);
        name_level.setText("المرحلة " + level_name);
        points_num.setText("هناك عشرة اختلافات بين هذين الرسمين حاول أن تجدها");
        SharedPreferences cc = getSharedPreferences("awqati", 0);
        // Coin count from preferences, 50 when nothing is stored.
        coins = cc.getInt("coins", 50);
        coins_but.setText(coins + " نقطة");

        // Title strip is 60% of screen width wide and 5.5% of screen height tall, indented by 20%
        // of the width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);



        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(AndroidHelper.Width * 95/100, -2);
        params8.setMargins(AndroidHelper.Width * 25/1000, AndroidHelper.Height * 1/100, 0, 0);
        findViewById(R.id.sudoku3_top).setLayoutParams(params8);




        // Picture area is 90% of screen width wide and 98% of screen width tall; a width of 1080
        // gives w=972 and h=1058, with integer division dropping the fraction.
        w = AndroidHelper.Width * 9 / 10;
        h = AndroidHelper.Width * 98 / 100;

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w,
                h);
        params2.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 1 / 100, 0, 0);
        findViewById(R.id.main_diff).setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(w,
                AndroidHelper.Width * 12 / 100);
        params3.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 1 / 100, 0, 0);
        findViewById(R.id.main_diff_num).setLayoutParams(params3);



        // Ten slots each; set() must fill these before the loop below dereferences them.
        top_true = new ImageView[10];
        bottom_true = new ImageView[10];
        nums = new CustomTextView[10];

        points_x = new int[10];
        points_y = new int[10];
        set();


        // One square params object, a tenth of screen width per side, sizes every circle; the
        // touch handlers subtract half of it (Width/20) to centre a circle on the finger.
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(AndroidHelper.Width / 10, AndroidHelper.Width / 10);


        for (int i = 0; i < top_true.length; i++) {
            top_true[i].setLayoutParams(params6);
            bottom_true[i].setLayoutParams(params6);
            top_true[i].setBackgroundResource(R.drawable.ic_circle0);
            bottom_true[i].setBackgroundResource(R.drawable.ic_circle0);
            // Circles start off-screen, so a pair is not seen on the pictures until it has been
            // dragged.
            bottom_true[i].setX(-500);
            bottom_true[i].setY(-500);
            top_true[i].setX(-500);
            top_true[i].setY(-500);
            nums[i].setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
            // F is a final copy of i for the lambda to capture.
            final int F = i;
            nums[i].setOnClickListener(v -> click_num(F));


        }

        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1, -1,1);
        params5.setMargins(0, AndroidHelper.Width * 2 / 100, 0, 0);

        findViewById(R.id.bot).setLayoutParams(params5);


        top.setOnTouchListener(onTouchListener_top());
        bot.setOnTouchListener(onTouchListener_bot());

        // Toggles between all circles shown and all hidden, checking only pairs 0 and 1. After
        // click_num only the current pair is visible, so at most one of them is and the press
        // shows all ten; the next press finds both visible, hides every pair and clears the number
        // highlights.
        findViewById(R.id.show_all).setOnClickListener(v -> {
            if (top_true[0].getVisibility() == View.VISIBLE && top_true[1].getVisibility() == View.VISIBLE) {
                for (int i = 0; i < top_true.length; i++) {
                    nums[i].setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));

                    top_true[i].setVisibility(View.INVISIBLE);
                    bottom_true[i].setVisibility(View.INVISIBLE);
                }
                return;
            }
            for (int i = 0; i < top_true.length; i++) {
                top_true[i].setVisibility(View.VISIBLE);
                bottom_true[i].setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.save).setOnClickListener(v -> {
            boolean save=true;
            int in=0;
            // A circle counts as placed only when its stored x is at least 1. The first circle
            // below that blocks saving, and its 1-based number goes into the toast.
            for (int i=0;i<points_x.length;i++)
            {
                if(points_x[i]<1)
                {
                    save=false;
                    in=i+1;
                    break;
                }
            }
            if(save)
            {
                // Joins x,y pairs with underscores and trims the trailing one; (120,340) and
                // (500,60) give 120,340_500,60.
                points="";
                for (int i=0;i<points_x.length;i++)
                    points+=points_x[i]+","+points_y[i]+"_";
                points=points.substring(0, points.length() - 1);
                    new put_points().execute();
            }
            else
            {
                Toast.makeText(getApplicationContext(),"حطي كل الدوائر\nالدويرة "+in+" مو محطوطة",1).show();
            }
        });
        // Selects the first pair, then hides the content until the picture arrives;
        // AnimateFirstDisplayListener shows it again.
        click_num(0);
        findViewById(R.id.points_num).setVisibility(View.GONE);
        findViewById(R.id.main_diff).setVisibility(View.GONE);
        findViewById(R.id.main_diff_num).setVisibility(View.GONE);
        findViewById(R.id.buts).setVisibility(View.GONE);

        new get_list().execute();
        set_style();


    }
    /**
     * Makes pair i current: highlights number i and shows only its two circles, while the other
     * nine pairs are hidden and their numbers reset to the plain colour.
     */
    void click_num(int i)
    {
        click_number=i;
        for (int c = 0; c < nums.length; c++) {
            if (c == i){
                nums[c].setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
                top_true[c].setVisibility(View.VISIBLE);
                bottom_true[c].setVisibility(View.VISIBLE);
            }
            else {
                nums[c].setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
                top_true[c].setVisibility(View.INVISIBLE);
                bottom_true[c].setVisibility(View.INVISIBLE);
            }
        }
    }
    private View.OnTouchListener onTouchListener_top() {
        return (v, event) -> {
            // Shifts the touch by half a circle so the circle's top-left corner puts its centre
            // under the finger; with width 1080, a touch at 300 gives X=246.
            final int X = (int) event.getX() - AndroidHelper.Width / 20;
            final int Y = (int) event.getY() - AndroidHelper.Width / 20;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                // With X=246 and w=972, the stored value is 246*1000/972 = 253. Only the release
                // stores a position, but only a move moves the circle, so a tap without dragging
                // records a point while the circle stays where it was.
                case MotionEvent.ACTION_UP:
                    // position stored relative to the image size, scaled to 0..1000
                    points_x[click_number] = X * 1000/ w;
                    points_y[click_number] = Y * 1000/ h;


                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Both pictures' circles get the same coordinates, so the pair marks the same
                    // spot on the two images.
                    top_true[click_number].setX(X);
                    top_true[click_number].setY(Y);
                    bottom_true[click_number].setX(X);
                    bottom_true[click_number].setY(Y);
                    break;
            }
            // Returning true consumes the down event, so this view keeps getting the move and up
            // events of the gesture.
            return true;
        };
    }
    /**
     * Same handling as the top listener, so a circle pair can be dragged on either picture and is
     * stored the same way.
     */
    private View.OnTouchListener onTouchListener_bot() {
        return (v, event) -> {
            final int X = (int) event.getX() - AndroidHelper.Width / 20;
            final int Y = (int) event.getY() - AndroidHelper.Width / 20;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    points_x[click_number] = X * 1000/ w;
                    points_y[click_number] = Y * 1000/ h;



                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    top_true[click_number].setX(X);
                    top_true[click_number].setY(Y);
                    bottom_true[click_number].setX(X);
                    bottom_true[click_number].setY(Y);
                    break;
            }
            return true;
        };
    }
    /**
     * Fills the view fields and the three ten-slot arrays from layout ids; the arrays must already
     * exist, and onCreate's loop relies on every slot being filled here.
     */
    void set() {
        top = findViewById(R.id.top);
        bot = findViewById(R.id.bot);
        bottom_true[0] = (ImageView) findViewById(R.id.bottom_true1);
        bottom_true[1] = (ImageView) findViewById(R.id.bottom_true2);
        bottom_true[2] = (ImageView) findViewById(R.id.bottom_true3);
        bottom_true[3] = (ImageView) findViewById(R.id.bottom_true4);
        bottom_true[4] = (ImageView) findViewById(R.id.bottom_true5);
        bottom_true[5] = (ImageView) findViewById(R.id.bottom_true6);
        bottom_true[6] = (ImageView) findViewById(R.id.bottom_true7);
        bottom_true[7] = (ImageView) findViewById(R.id.bottom_true8);
        bottom_true[8] = (ImageView) findViewById(R.id.bottom_true9);
        bottom_true[9] = (ImageView) findViewById(R.id.bottom_true10);

        top_true[0] = (ImageView) findViewById(R.id.top_true1);
        top_true[1] = (ImageView) findViewById(R.id.top_true2);
        top_true[2] = (ImageView) findViewById(R.id.top_true3);
        top_true[3] = (ImageView) findViewById(R.id.top_true4);
        top_true[4] = (ImageView) findViewById(R.id.top_true5);
        top_true[5] = (ImageView) findViewById(R.id.top_true6);
        top_true[6] = (ImageView) findViewById(R.id.top_true7);
        top_true[7] = (ImageView) findViewById(R.id.top_true8);
        top_true[8] = (ImageView) findViewById(R.id.top_true9);
        top_true[9] = (ImageView) findViewById(R.id.top_true10);

        nums[0] = findViewById(R.id.num1);
        nums[1] = findViewById(R.id.num2);
        nums[2] = findViewById(R.id.num3);
        nums[3] = findViewById(R.id.num4);
        nums[4] = findViewById(R.id.num5);
        nums[5] = findViewById(R.id.num6);
        nums[6] = findViewById(R.id.num7);
        nums[7] = findViewById(R.id.num8);
        nums[8] = findViewById(R.id.num9);
        nums[9] = findViewById(R.id.num10);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. Every key, back included, returns false, so the event is
        // left unconsumed.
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
     * Assigned in onCreate before get_list starts, since get_list's completion hands it to the
     * image loader.
     */
    ImageLoadingListener animateFirstDisplayListener;

    /**
     * Shows the hidden content once the picture loads with a bitmap. A null bitmap or a failed
     * load only shows an error toast, and the content stays hidden.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                findViewById(R.id.loading).setVisibility(View.GONE);
                findViewById(R.id.points_num).setVisibility(View.VISIBLE);
                findViewById(R.id.main_diff).setVisibility(View.VISIBLE);
                findViewById(R.id.main_diff_num).setVisibility(View.VISIBLE);
                findViewById(R.id.buts).setVisibility(View.VISIBLE);

            } else
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the level data for level_id. Any exception leaves the empty string, which
     * onPostExecute handles like a short reply.
     */
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String data = "";

            try {
                data = HttpClass.data("https://app-server.example/api/differences/get_level.php?id=" + level_id);

            } catch (Exception ex) {
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A reply of ten characters or fewer, a JSON error or a missing pic key starts a
                // new task until cout_request reaches 10; after that only an error toast is shown.
                if(result.length()>10) {
                    JSONObject json = new JSONObject(result);

                    // Caching is off both in memory and on disk.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.ic_stub)
                            .showImageForEmptyUri(R.drawable.ic_empty)
                            .showImageOnFail(R.drawable.ic_empty)
                            .cacheInMemory(false)
                            .cacheOnDisk(false)
                            .build();

                    ImageView img = (ImageView) findViewById(R.id.diff_img);
                    // The pic field gives the picture address; the listener runs when the load
                    // ends and decides whether the content is shown.
                    AndroidHelper.imageLoader.displayImage(json.getString("pic"), img, options, animateFirstDisplayListener);
                }
                else
                {
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }

            } catch (Exception ex) {
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }

        }
    }
    /**
     * Sends level_id and the points string built by the save button; points is read from the
     * field, so the button sets it before execute.
     */
    class put_points extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String data = "";

            try {

                data = HttpClass.data("https://app-server.example/api/differences/set_points.php?id=" + level_id + "&points=" + points);

            } catch (Exception ex) {
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Replies longer than ten characters are shown to the user as they are. Shorter
                // replies and exceptions retry on the same cout_request that get_list uses.
                if(result.length()>10) {
                    Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                }
                else
                {
                    if (cout_request < 10) {
                        cout_request++;
                        new put_points().execute();
                    } else
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }

            } catch (Exception ex) {
                if (cout_request < 10) {
                    cout_request++;
                    new put_points().execute();
                } else
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Applies theme colours and backgrounds from the Style arrays, each read at index
     * AndroidHelper.X. It uses the views found in onCreate, so it has to run after them.
     */
    void set_style() {
        Window window = getWindow();

        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.main_diff).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        findViewById(R.id.main_diff_num).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

        coins_but.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        name_level.setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        help.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);

        points_num.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        coins_but.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        name_level.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        help.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));


    }

    /**
     * Highlights the first num numbers and resets the rest; num of 0 clears them all, and 10 or
     * more highlights them all.
     */
    void set_mums_color(int num)
    {
        for (int i=0;i<nums.length;i++)
        {
            if(i<num)
                nums[i].setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            else
                nums[i].setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));

        }
    }
}
