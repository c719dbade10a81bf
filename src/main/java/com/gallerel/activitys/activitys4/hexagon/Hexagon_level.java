/*
 * Shows one level of a hexagon puzzle before play. The screen holds the level's picture from
 * Hexagon_list.links_pic, three stars, and three buttons that open Hexagon1, Hexagon2 or Hexagon3.
 * The picture loads through the image loader without caching. On arrival, the bitmap is kept in
 * Hexagon_list.Hexagon_Image and the progress view is hidden; the buttons start a screen only once
 * that view is GONE. Stars come from boolean preferences and are re-read in onResume. A one-time
 * layout listener sizes the picture area from the measured root width.
 */
package com.gallerel.activitys.activitys4.hexagon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.Objects;

public class Hexagon_level extends Activity {
    int tapCount = 0;
    CustomTextView put1, put2, put3;
    ImageView puzzle_image;
    ImageLoadingListener animateFirstDisplayListener;
    ImageView star1, star2, star3;
    /**
     * Cleared the first time the layout listener runs, so the sizing happens once.
     */
    boolean show = true;

    @Override
    protected void onResume() {
        super.onResume();

        // Launching a screen disables all three buttons, so re-enabling them here lets them work
        // again after the user returns.
        put1.setClickable(true);
        put2.setClickable(true);
        put3.setClickable(true);
        SharedPreferences sp = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        // A star is on only if its key "Hexagon_doun_index_<level>_<n>" is true; level 4, star 2
        // reads "Hexagon_doun_index_4_2", and a missing key counts as false. The stars are re-read
        // here so changes saved while away show on return.
        boolean is_true = sp.getBoolean("Hexagon_doun_index_" + Hexagon_list.level + "_1", false);
        if (is_true) star1.setImageResource(R.drawable.ic_star_on);
        else star1.setImageResource(R.drawable.ic_star_off);

        is_true = sp.getBoolean("Hexagon_doun_index_" + Hexagon_list.level + "_2", false);
        if (is_true) star2.setImageResource(R.drawable.ic_star_on);
        else star2.setImageResource(R.drawable.ic_star_off);

        is_true = sp.getBoolean("Hexagon_doun_index_" + Hexagon_list.level + "_3", false);
        if (is_true) star3.setImageResource(R.drawable.ic_star_on);
        else star3.setImageResource(R.drawable.ic_star_off);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hexagon_level);
        tapCount = 0;
        // Touches outside the window do not finish this activity.
        setFinishOnTouchOutside(false);
        animateFirstDisplayListener = new AnimateFirstDisplayListener();
        // With no memory or disk cache, each visit fetches the picture again. ic_stub shows while
        // loading, and ic_empty shows for an empty URI or a failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();

        puzzle_image = (ImageView) findViewById(R.id.puzzle_image);

        CustomTextView puzzle_text = (CustomTextView) findViewById(R.id.puzzle_text);
        // level is 0-based here, so the title shows level + 1.
        puzzle_text.setText("المرحلة " + (Hexagon_list.level + 1));


        // linear_star and linear_but share this one params object: height 8% of width and a
        // Width/50 top margin. On a 1080 px wide screen that is 86 px high with a 21 px margin.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 8 / 100);
        params1.setMargins(0, AndroidHelper.Width / 50, 0, 0);
        findViewById(R.id.linear_star).setLayoutParams(params1);
        findViewById(R.id.linear_but).setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 8 / 100);
        findViewById(R.id.linear_txt).setLayoutParams(params2);


        // Starts as a square of full screen width; the layout listener below replaces this height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 100 / 100);
        findViewById(R.id.root_puzzle).setLayoutParams(layoutParams);

        // Loading begins before the buttons are set up. Until the callback hides puzzle_progress,
        // the buttons only show a wait toast.
        AndroidHelper.imageLoader.displayImage(Hexagon_list.links_pic[Hexagon_list.level], puzzle_image, options, animateFirstDisplayListener);
        star1 = (ImageView) findViewById(R.id.star1);
        star2 = (ImageView) findViewById(R.id.star2);
        star3 = (ImageView) findViewById(R.id.star3);
        SharedPreferences sp = getSharedPreferences("awqati", Context.MODE_PRIVATE);
        boolean is_true = sp.getBoolean("Hexagon_doun_index_" + Hexagon_list.level + "_1", false);
        if (is_true) star1.setImageResource(R.drawable.ic_star_on);
        else star1.setImageResource(R.drawable.ic_star_off);

        is_true = sp.getBoolean("Hexagon_doun_index_" + Hexagon_list.level + "_2", false);
        if (is_true) star2.setImageResource(R.drawable.ic_star_on);
        else star2.setImageResource(R.drawable.ic_star_off);

        is_true = sp.getBoolean("Hexagon_doun_index_" + Hexagon_list.level + "_3", false);
        if (is_true) star3.setImageResource(R.drawable.ic_star_on);
        else star3.setImageResource(R.drawable.ic_star_off);

        put1 = (CustomTextView) findViewById(R.id.put1);
        put2 = (CustomTextView) findViewById(R.id.put2);
        put3 = (CustomTextView) findViewById(R.id.put3);
        put1.setOnClickListener(view -> {
            // The progress view acts as the load flag and becomes GONE only after a non-null
            // bitmap arrives. All three buttons are disabled before launching, so a second tap
            // cannot start another screen.
            if (Objects.requireNonNull((View) findViewById(R.id.puzzle_progress)).getVisibility() == View.GONE) {
                put1.setClickable(false);
                put2.setClickable(false);
                put3.setClickable(false);
                startActivity(new Intent(getApplicationContext(), Hexagon1.class));
            } else Toast.makeText(getApplicationContext(), "الرجاء الانتظار لتحميل الصورة", Toast.LENGTH_LONG).show();

        });
        put2.setOnClickListener(view -> {
            if (Objects.requireNonNull((View) findViewById(R.id.puzzle_progress)).getVisibility() == View.GONE) {
                put1.setClickable(false);
                put2.setClickable(false);
                put3.setClickable(false);
                startActivity(new Intent(getApplicationContext(), Hexagon2.class));
            } else Toast.makeText(getApplicationContext(), "الرجاء الانتظار لتحميل الصورة", Toast.LENGTH_LONG).show();

        });
        put3.setOnClickListener(view -> {
            if (Objects.requireNonNull((View) findViewById(R.id.puzzle_progress)).getVisibility() == View.GONE) {
                put1.setClickable(false);
                put2.setClickable(false);
                put3.setClickable(false);
                startActivity(new Intent(getApplicationContext(), Hexagon3.class));
            } else Toast.makeText(getApplicationContext(), "الرجاء الانتظار لتحميل الصورة", Toast.LENGTH_LONG).show();

        });

        // Runs after every layout pass. The show flag limits the work to the first pass, which
        // also stops the setLayoutParams calls below from triggering it again.
        getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (show) {
                try {
                    // Cleared before the work, so an attempt that throws is not retried.
                    show = false;
                    int w, h;
                    w = Objects.requireNonNull((View) findViewById(R.id.root_puzzle)).getWidth();
                    Objects.requireNonNull((View) findViewById(R.id.Relative_pic)).setLayoutParams(new LinearLayout.LayoutParams(w * 9 / 10, w * 9 / 10));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w / 2, w / 9);
                    params.setMargins(0, AndroidHelper.Width / 50, 0, AndroidHelper.Width / 50);
                    puzzle_text.setLayoutParams(params);
                    // Height sums the title height, a gap, the picture, and fixed shares of screen
                    // width. With w = Width = 1080: 120 + 10 + 972 + 237 + 90 = 1429 px.
                    h = (w / 9) + (AndroidHelper.Width / 100) + (w * 9 / 10) + ((AndroidHelper.Width * 22) / 100) + (AndroidHelper.Width / 12);
                    Objects.requireNonNull((View) findViewById(R.id.root_puzzle)).setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
                } catch (Exception ignored) {
                }
            }
        });
        // Must run after the lookups above, because set_style uses the buttons and stars.
        set_style();
    }

    void set_style() {

        Objects.requireNonNull((View) findViewById(R.id.root_puzzle)).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        put1.setBackgroundResource(Style.but_game[AndroidHelper.X]);
        put2.setBackgroundResource(Style.but_game[AndroidHelper.X]);
        put3.setBackgroundResource(Style.but_game[AndroidHelper.X]);

        put1.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        put2.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        put3.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        Objects.requireNonNull((View) findViewById(R.id.puzzle_text)).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.puzzle_text)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        Objects.requireNonNull((View) findViewById(R.id.puzzle_image)).setBackgroundColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((MKLoader) findViewById(R.id.puzzle_progress)).set_color(Style.activitys_progress[AndroidHelper.X]);

        // SRC_IN keeps each star drawable's shape but paints it in the theme colour, for both the
        // on and off icons.
        star1.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        star2.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        star3.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

        ((CustomTextView) findViewById(R.id.ttt1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.ttt2)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.ttt3)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


    }

    /**
     * Receives the image loader's callbacks for the puzzle picture.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap shows an error toast and leaves the progress view visible, so the
            // buttons keep refusing to start.
            if (loadedImage != null) {
                // The bitmap is handed on through a static field of Hexagon_list rather than
                // through the Intent.
                Hexagon_list.Hexagon_Image = loadedImage;
                Objects.requireNonNull((View) findViewById(R.id.puzzle_progress)).setVisibility(View.GONE);
            } else
                Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // As with a null bitmap, the progress view stays visible, so the buttons stay blocked.
            Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
        }
    }

}
