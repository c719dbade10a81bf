/*
 * Pages through jokes from the server, fetched by the get_jokes task one page at a time. The next
 * and back handlers move poz inside the jokes loaded so far; when next runs past the end and total
 * says more exist, it moves poz one beyond the loaded list and starts a fetch. onPostExecute
 * appends the page, updates total and page, pulls poz back into range and calls show. All of these
 * fields are read and written only on the UI thread, shared between the click handlers and the
 * task's pre and post steps, and loading keeps a second fetch from starting while one is in
 * flight.
 */
package com.gallerel.activitys.activitys4;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Jokes read one by one from the app's server, a page at a time ({"total": n, "jokes": [{"i", "t"}]});
 * the next page is fetched when "next" passes the last joke loaded. The shown joke can be shared.
 */
public class Jokes extends AppCompatActivity {
    CustomTextView text_main, text_count;
    /**
     * Every loaded joke across pages, in arrival order; poz indexes into this.
     */
    JSONArray jokes = new JSONArray();
    /**
     * Reported by the server, 0 until the first page arrives; it is both the shown count and the
     * limit on fetching more.
     */
    int total;
    /**
     * Can sit one past the last loaded joke while a page is being fetched, which is why back and
     * share check it against jokes.length().
     */
    int poz;
    /**
     * Pages loaded so far; the request asks for page + 1, so the first fetch asks for page 1.
     */
    int page;
    boolean loading;
    /**
     * Counts retries over the whole activity, not per page: after 10 failed responses in total,
     * later failures stop retrying.
     */
    int cout_request = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.jokes);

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

        // Title 60% of the screen wide and 5.5% high, with a 20% left margin to centre it: on a
        // 1080 px screen it is 648 px wide with 216 px on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        lp.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);

        // -1 is MATCH_PARENT; weight 1 lets the list area take the height left over, with 9.3%
        // side margins.
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(-1, -1, 1);
        lp3.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height * 2 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp3);

        text_main = findViewById(R.id.text_main);
        text_count = findViewById(R.id.text_count);

        findViewById(R.id.next).setOnClickListener(v -> {
            // Within the loaded jokes: just show the next one.
            if (poz < jokes.length() - 1) {
                poz++;
                show();
            } else if (jokes.length() < total && !loading) {
                // The next page is asked for; show() moves on once it has come.
                poz++;
                new get_jokes().execute();
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> {
            // Refused while poz is past the loaded end, which happens only during a fetch started
            // by next.
            if (poz > 0 && poz < jokes.length()) {
                poz--;
                show();
            }
        });
        findViewById(R.id.share).setOnClickListener(v -> {
            // Shares the shown text only when poz points at a loaded joke.
            if (poz < jokes.length())
                share(text_main.getText().toString());
        });

        // Without a connection nothing is fetched, total stays 0 and the next button does nothing.
        if (AndroidHelper.checkInternetConnection())
            new get_jokes().execute();
        else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        set_style();
    }

    void show() {
        try {
            // Throws when poz is out of range; the catch keeps the previous text on screen.
            text_main.setText(jokes.getJSONObject(poz).getString("t"));
            text_count.setText(AndroidHelper.conv((poz + 1) + " / " + total));
        } catch (Exception ignored) {
        }
    }

    void share(String ss) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, ss);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Every key, the back key included, returns false.
        if (i == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        text_main.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        text_count.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        // The three buttons take the title's background and text colours.
        for (int id : new int[]{R.id.next, R.id.back, R.id.share}) {
            findViewById(id).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            ((CustomButton) findViewById(id)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        }

        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
    }

    /**
     * Only doInBackground runs off the UI thread; onPreExecute and onPostExecute run on it, so
     * they may touch the activity's fields and views.
     */
    class get_jokes extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            loading = true;
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            String linkk = "";
            try {
                // Any error leaves the empty string, whose parse fails in onPostExecute and goes
                // down the retry path.
                linkk = HttpClass.data("https://app-server.example/api/jokes/get_jokes.php?page=" + (page + 1));
            } catch (Exception ignored) {
            }
            return linkk;
        }

        @Override
        protected void onPostExecute(String linkk) {
            // Cleared before parsing; a retry sets it back to true in its own onPreExecute.
            loading = false;
            try {
                JSONObject json = new JSONObject(linkk);
                JSONArray arr = json.getJSONArray("jokes");
                total = json.getInt("total");
                for (int i = 0; i < arr.length(); i++)
                    jokes.put(arr.getJSONObject(i));
                // Advances only after a successful parse, so a retry asks for the same page again.
                page++;
                findViewById(R.id.loading).setVisibility(View.GONE);
                // next moved poz one past the end; if the page added nothing, this pulls it back.
                // With 20 loaded and poz 20, a page of 20 gives 40 and joke 21 is shown; an empty
                // page sets poz to 19.
                if (poz >= jokes.length())
                    poz = jokes.length() - 1;
                show();
            } catch (Exception e) {
                // Covers a failed request, bad JSON or missing keys alike.
                if (cout_request < 10) {
                    cout_request++;
                    new get_jokes().execute();
                } else {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    if (poz >= jokes.length())
                        poz = Math.max(jokes.length() - 1, 0);
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
