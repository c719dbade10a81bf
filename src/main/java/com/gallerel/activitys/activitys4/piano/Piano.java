/*
 * Turns the screen into a playable keyboard. onCreate sizes the keys from the screen width and
 * loads one sample per key into a single SoundPool. It hands each key its sample id through
 * set_key, whose touch listener plays that sample. The pool lives from onCreate to onDestroy, and
 * set_style recolours the window from the Style tables indexed by AndroidHelper.X.
 */
package com.gallerel.activitys.activitys4.piano;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

/**
 * One octave (C4 to C5) of piano keys: eight white keys and five black keys; touching a key plays
 * its note from res/raw.
 */
public class Piano extends AppCompatActivity {
    /**
     * Parallel to white_sounds, so key i plays sample i; the length of 8 also divides the screen
     * width into white keys in onCreate.
     */
    static final int[] white_ids = {R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8};
    static final int[] white_sounds = {R.raw.piano_c4, R.raw.piano_d4, R.raw.piano_e4, R.raw.piano_f4, R.raw.piano_g4, R.raw.piano_a4, R.raw.piano_b4, R.raw.piano_c5};
    /**
     * Parallel to black_sounds and black_after; all three must keep the same length and order.
     */
    static final int[] black_ids = {R.id.key_b1, R.id.key_b2, R.id.key_b3, R.id.key_b4, R.id.key_b5};
    static final int[] black_sounds = {R.raw.piano_cs4, R.raw.piano_ds4, R.raw.piano_fs4, R.raw.piano_gs4, R.raw.piano_as4};
    // Each black key sits on the border after this many white keys.
    static final int[] black_after = {1, 2, 4, 5, 6};
    /**
     * Created in onCreate before any listener can fire, used by every key's listener, and released
     * in onDestroy; the ids returned by load belong to this pool only.
     */
    SoundPool sound_pool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.piano);

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {

            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.text_name).setLayoutParams(lp);

        // Up to six samples can sound at once, which allows chords and fast repeats; STREAM_MUSIC
        // puts them under the media volume.
        sound_pool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        int key_w = AndroidHelper.Width / white_ids.length;
        for (int i = 0; i < white_ids.length; i++)
            set_key(findViewById(white_ids[i]), sound_pool.load(this, white_sounds[i], 1));
        for (int i = 0; i < black_ids.length; i++) {
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(key_w * 6 / 10, AndroidHelper.Height * 3 / 10);
            // Centres each black key on a white-key border: it is 60% of a white key wide and
            // shifted left by 30% of one. With a 1080-pixel screen, key_w is 135, so the first
            // black key is 81 wide at leftMargin 135 - 40 = 95, spanning 95..176 around the border
            // at 135. No entry for 3 or 7 leaves E-F and B-C without a black key.
            lp2.leftMargin = black_after[i] * key_w - key_w * 3 / 10;
            View key = findViewById(black_ids[i]);
            key.setLayoutParams(lp2);
            set_key(key, sound_pool.load(this, black_sounds[i], 1));
        }
        set_style();
    }

    @SuppressLint("ClickableViewAccessibility")
    void set_key(View key, final int sound) {
        key.setOnTouchListener((v, event) -> {
            // Sound starts on finger-down rather than on release, so the key answers at once;
            // returning false lets the touch go on to the view's own handling.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                sound_pool.play(sound, 1, 1, 1, 0, 1);
            return false;
        });
        key.setClickable(true);
    }

    public void onDestroy() {
        super.onDestroy();
        // Frees the pool's samples, so no key can play after this.
        sound_pool.release();
    }

    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
    }
}
