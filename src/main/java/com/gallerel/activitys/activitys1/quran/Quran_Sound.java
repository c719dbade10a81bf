/*
 * Plays sura recitations from files in app-private storage and downloads each one on first use.
 * onCreate records which of the 114 files already exist, and the list adapter draws that state
 * with the selected sura. A tap saves the choice, releases any current player, then plays the
 * stored file or starts a background download. The download reports back on the UI thread and
 * plays only if that sura is still selected. The play button pauses or resumes; with no player it
 * replays the selected row through the same tap path.
 */
package com.gallerel.activitys.activitys1.quran;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters1.Quran_Sound_Adapter;
import com.gallerel.adapters.adapters1.SorahAdapter;
import com.gallerel.custom.CustomTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Recitations of the 114 suras. Tapping a sura plays it; a recitation not yet on the device is
 * first fetched from the server and kept in files/quran_sound/<n> (the tick in the list). The
 * last chosen sura is kept in pref quran_sound_num and highlighted.
 */
public class Quran_Sound extends AppCompatActivity {
    ListView list_sora;
    ImageView play;
    MediaPlayer player;
    /**
     * The 0-based index of the selected sura: it is the highlighted row and the index into
     * SorahAdapter.names.
     */
    int number;
    /**
     * checked[i] is true when the file for sura i+1 is on disk; the list adapter is given this
     * same array.
     */
    boolean[] checked = new boolean[114];
    /**
     * Blocks a second fetch of a sura while one is running; it is written only on the UI thread.
     */
    boolean[] downloading = new boolean[114];
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.quran_sound);
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
            }
        });
        // The default 0 selects the first sura.
        number = getSharedPreferences("awqati", Context.MODE_PRIVATE).getInt("quran_sound_num", 0);
        for (int i = 0; i < 114; i++) {
            // File existence is checked once here; after that, checked changes only when a
            // download completes.
            checked[i] = sound_file(i).exists();
        }
        list_sora = findViewById(R.id.sora_List);
        play = findViewById(R.id.play);
        set_list();
        list_sora.setOnItemClickListener((parent, view, position, id) -> {
            number = position;
            getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putInt("quran_sound_num", number).apply();
            // The old player is released first, so two recitations never overlap.
            stop();
            set_list();
            if (checked[position]) {
                start(position);
            } else {
                download(position);
            }
        });
        play.setOnClickListener(v -> {
            if (player != null && player.isPlaying()) {
                player.pause();
                play.setImageResource(R.drawable.ic_play);
            } else if (player != null) {
                player.start();
                play.setImageResource(R.drawable.ic_pause);
            } else {
                // With nothing loaded, this goes through the tap listener, so a missing file is
                // downloaded first. The listener uses only the position, so a null view is enough.
                list_sora.performItemClick(null, number, number);
            }
        });
        set_style();
    }

    File sound_file(int position) {
        // Files are named by the 1-based sura number, so position 0 maps to files/quran_sound/1.
        return new File(new File(getFilesDir(), "quran_sound"), "" + (position + 1));
    }

    void set_list() {
        // setAdapter resets the scroll, so the first visible row is saved and restored.
        int first = list_sora.getFirstVisiblePosition();
        // The adapter gets the selected number and the checked array to mark the current row and
        // the downloaded ones.
        list_sora.setAdapter(new Quran_Sound_Adapter(number, checked, AndroidHelper.Width / 20, this));
        list_sora.setSelection(first);
        ((CustomTextView) findViewById(R.id.text_sora)).setText("سُورَةُ " + SorahAdapter.names[number]);
    }

    /** Fetches the recitation of the sura at position into its file, then plays it. */
    void download(int position) {
        // A repeated tap on a sura that is already downloading does nothing; the running fetch
        // plays it if it is still selected.
        if (downloading[position]) {
            return;
        }
        downloading[position] = true;
        findViewById(R.id.text_loading).setVisibility(View.VISIBLE);
        new Thread(() -> {
            boolean ok;
            File file = sound_file(position);
            // Data is written to a .part file and renamed only after the stream ends, so the final
            // name appears only on a complete file. The startup scan therefore never sees a
            // partial download.
            File part = new File(file.getPath() + ".part");
            try {
                // The result of mkdirs is ignored; if the folder cannot be made, opening the
                // output stream throws and the catch handles it.
                file.getParentFile().mkdirs();
                try (InputStream in = new URL("https://app-server.example/api/quran/sound.php?sura=" + (position + 1)).openStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                // A failed rename counts as a failure even though all the data arrived.
                ok = part.renameTo(file);
            } catch (Exception e) {
                // Partial data is deleted on any error, so the next attempt starts clean.
                part.delete();
                ok = false;
            }
            // ok is assigned in two branches, so this effectively final copy is what the lambda
            // can capture.
            boolean done = ok;
            runOnUiThread(() -> {
                // The flag and the loading text are reset even when the activity is finishing; the
                // guard below skips only the list update and playback.
                downloading[position] = false;
                findViewById(R.id.text_loading).setVisibility(View.GONE);
                if (isFinishing()) {
                    return;
                }
                if (done) {
                    checked[position] = true;
                    set_list();
                    // Another sura may have been tapped in the meantime; only the one still
                    // selected starts.
                    if (number == position) {
                        start(position);
                    }
                } else {
                    // Every failure, including disk or rename errors, shows this same message.
                    Toast.makeText(getApplicationContext(), "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }

    void start(int position) {
        try {
            // A new player is made on each call; the list tap calls stop first so the previous
            // player is released.
            player = new MediaPlayer();
            player.setDataSource(sound_file(position).getPath());
            // At the end of playback only the icon changes. The player is kept, so the play button
            // calls start on it and plays the sura again from the beginning.
            player.setOnCompletionListener(mp -> play.setImageResource(R.drawable.ic_play));
            // prepare runs synchronously on a local file; any error here releases the player
            // through stop and resets the icon.
            player.prepare();
            player.start();
            play.setImageResource(R.drawable.ic_pause);
        } catch (Exception e) {
            stop();
        }
    }

    void stop() {
        if (player != null) {
            player.release();
            // Setting player to null lets the play button tell nothing loaded apart from paused.
            player = null;
        }
        play.setImageResource(R.drawable.ic_play);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // Playback ends with the screen. A download still running finishes writing its file, and
        // its UI callback returns early once isFinishing is true.
        stop();
    }

    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.text_sora).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_sora)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.text_loading)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        // Tints the play icon with the theme's accent colour.
        play.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
    }
}
