/*
 * Shows a grid of difference levels fetched from a server, and lets the player open only levels
 * within reach of their progress. onCreate sizes the views, starts the banner ad and launches
 * get_list. Its onPostExecute parses the response into the static levels array, reads per-level
 * finished flags from the "awqati" preferences and builds the adapter with the unlock limit
 * lock_number. onResume repeats that flag count against the cached levels so that progress shows
 * on return. The grid click listener compares the tapped position with lock_number before opening
 * Differences2 with a 1-based level_id.
 */
package com.gallerel.activitys.activitys4.differences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters4.differences.Differences1_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.OneDialogFragment;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

public class Differences1 extends AppCompatActivity implements OneDialogFragment.OneDialogListener {
    /**
     * Static, so it outlives this activity and is shared with any later instance; it stays null
     * until a fetch succeeds in this process.
     */
    public static JSONArray levels;
    GridView islam_List;
    /**
     * cout_request counts retries of get_list and is never reset, so each activity instance makes
     * at most 10 retries; lock_number is the highest grid position that may be opened.
     */
    int cout_request = 0, lock_number;

    @Override
    protected void onResume() {
        super.onResume();
        // Before any fetch has completed, levels can be null, so length() throws and the empty
        // catch skips the rebuild; get_list builds the first adapter itself.
        try {
            if (levels.length() > 0) {
                // Saved before setAdapter, which resets the grid's scroll, and restored after it
                // so the player stays where they were.
                Parcelable state = islam_List.onSaveInstanceState();
                boolean[] finshed = new boolean[levels.length()];
                lock_number = 0;
                SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
                for (int i = 0; i < finshed.length; i++) {
                    // The assignment both stores the flag and tests it, so lock_number counts
                    // finished levels wherever they lie, not only a leading run.
                    if (finshed[i] = sp.getBoolean("Differences_" + i, false)) {
                        lock_number++;
                    }
                }

                // Three levels beyond the finished count are open; with 2 finished, lock_number is
                // 5 and positions 0 to 5 can be tapped.
                lock_number += 3;
                Differences1_Adapter aya1Adapter = new Differences1_Adapter(Differences1.this, finshed, lock_number);
                islam_List.setAdapter(aya1Adapter);

                islam_List.onRestoreInstanceState(state);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.differences1);

        final AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }

        });

        // The title is 60% of screen width and 5.5% of its height, with a 20% left margin so it
        // sits centred; on a 1080-wide screen it is 648 px wide and starts at 216.
        LinearLayout.LayoutParams paramse = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        paramse.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(paramse);
        islam_List = findViewById(R.id.sora_List);
        paramse = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        // The grid's container fills the remaining space with 8% side margins and 2% top and
        // bottom margins.
        paramse.setMargins(AndroidHelper.Width * 8 / 100, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 8 / 100, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(paramse);
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Positions are 0-based; any position above lock_number gets a one-button dialog
                // instead of opening the level.
                if (position > lock_number) {
                    showOneDialog("لا يمكنك فتح هذة المرحلة\nيحب عليك انجاز المراحل السابقة" , "موافق", true);
                } else {
                    // The level is handed over through a static field, so it must be set before
                    // startActivity; position 0 becomes level 1.
                    Differences2.level_id = position+1;
                    startActivity(new Intent(Differences1.this, Differences2.class));
                }
            } catch (Exception ignored) {
            }
        });

        new get_list().execute();

        set_style();
    }

    // ---------------------- ^ onCreat ^ -------------------------------------
    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Stays empty on any network exception, which onPostExecute then treats as a failed
            // response.
            String text = "";
            try {
                text = HttpClass.data("https://server.example/api/differences/get_levels.php");
            } catch (Exception ignored) {
            }
            return text;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A response of 10 characters or fewer counts as a failure and is retried; the
                // loader stays visible until a valid one arrives.
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    levels = new JSONArray(result);

                    boolean[] finshed = new boolean[levels.length()];
                    lock_number = 0;
                    SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
                    for (int i = 0; i < finshed.length; i++) {
                        if (finshed[i] = sp.getBoolean("Differences_" + i, false)) {
                            lock_number++;
                        }
                    }

                    lock_number += 3;
                    Differences1_Adapter aya1Adapter = new Differences1_Adapter(Differences1.this, finshed, lock_number);
                    islam_List.setAdapter(aya1Adapter);
                } else if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // A JSON parse error or any other exception takes the same retry path; since
                // cout_request starts at 0, up to 10 retries run, so 11 requests in all before the
                // error toast.
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; every key returns false, so none is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a hint asking the runtime to collect garbage.
        Runtime.getRuntime().gc();
    }

    void set_style() {

        Window window = this.getWindow();
        // Each colour and background comes from a Style array at index AndroidHelper.X, so every
        // array used here needs an entry for that index.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

    }

    /**
     * Shows a OneDialogFragment with one title and one button label; cancelable decides whether it
     * can be dismissed without pressing the button.
     */
    private void showOneDialog(String name, String buttons, boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        OneDialogFragment editNameDialogFragment = new OneDialogFragment();
        editNameDialogFragment.setCancelable(cancelable);
        editNameDialogFragment.setDialogTitle(name);
        editNameDialogFragment.setbutoms(buttons);
        editNameDialogFragment.show(fm, "Yes/No Dialog");
    }

    /**
     * Required by OneDialogListener; the dialog's result is not used here.
     */
    @Override
    public void onFinishOneDialog(String inputText) {

    }

}
