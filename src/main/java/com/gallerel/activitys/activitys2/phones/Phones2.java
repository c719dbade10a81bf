/*
 * Lists the phones of the brand picked in Phones1, found by the static num index into
 * Phones1.brands, which must both be set before this screen starts. The brand's "d" count decides
 * whether a bar of up to 15 page buttons appears. Each button cancels the running fetch, clears
 * the list and fetches that page, with index_page carrying the page number to the background
 * request. The fetched JSON array is kept in the static phones field. Tapping a row copies its
 * "n", "l" and "p" values and the brand name into Phones3's static fields before opening it.
 */
package com.gallerel.activitys.activitys2.phones;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters2.phones.Phones2_Adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;

import java.net.URLEncoder;

public class Phones2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.phones2);


        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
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


        ((CustomTextView) findViewById(R.id.text_name)).setLayoutParams(new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000));
        ((LinearLayout.LayoutParams) ((CustomTextView) findViewById(R.id.text_name)).getLayoutParams()).setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);

        ((CustomTextView) findViewById(R.id.text_name2)).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 55 / 1000));
        ((LinearLayout.LayoutParams) ((CustomTextView) findViewById(R.id.text_name2)).getLayoutParams()).setMargins(AndroidHelper.Width * 3 / 10, AndroidHelper.Height / 75, AndroidHelper.Width * 3 / 10, 0);

        islam_List = findViewById(R.id.sora_List);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        p.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 75, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 75);
        findViewById(R.id.Relative_sora_List).setLayoutParams(p);
        // The page bar's height is based on the width: with Width 1080 it is 972 px wide and 129
        // px tall, with a 54 px left margin.
        LinearLayout.LayoutParams p4 = new LinearLayout.LayoutParams(AndroidHelper.Width * 9 / 10, AndroidHelper.Width * 12 / 100);
        p4.setMargins(AndroidHelper.Width * 5 / 100, 0, 0, AndroidHelper.Height / 75);
        findViewById(R.id.main_diff_num).setLayoutParams(p4);


        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Entries are read with the keys "n", "l" and "p"; if phones is null or a key is
                // missing, the exception is ignored and nothing opens.
                Phones3.name = phones.getJSONObject(position).getString("n");
                Phones3.brand = Phones1.brands.getJSONObject(num).getString("n");
                Phones3.link = phones.getJSONObject(position).getString("l");
                Phones3.pic = phones.getJSONObject(position).getString("p");
                startActivity(new Intent(Phones2.this, Phones3.class));
            } catch (Exception ignored) {
            }
        });

        // Hidden by default, so the bar stays hidden if reading the brand entry below throws.
        findViewById(R.id.main_diff_num).setVisibility(View.GONE);

        // Button x requests page x, so the array index, the page number and index_page all share
        // one scale.
        nums = new CustomTextView[15];

        nums[0] = (CustomTextView) findViewById(R.id.num1);
        nums[1] = (CustomTextView) findViewById(R.id.num2);
        nums[2] = (CustomTextView) findViewById(R.id.num3);
        nums[3] = (CustomTextView) findViewById(R.id.num4);
        nums[4] = (CustomTextView) findViewById(R.id.num5);
        nums[5] = (CustomTextView) findViewById(R.id.num6);
        nums[6] = (CustomTextView) findViewById(R.id.num7);
        nums[7] = (CustomTextView) findViewById(R.id.num8);
        nums[8] = (CustomTextView) findViewById(R.id.num9);
        nums[9] = (CustomTextView) findViewById(R.id.num10);
        nums[10] = (CustomTextView) findViewById(R.id.num11);
        nums[11] = (CustomTextView) findViewById(R.id.num12);
        nums[12] = (CustomTextView) findViewById(R.id.num13);
        nums[13] = (CustomTextView) findViewById(R.id.num14);
        nums[14] = (CustomTextView) findViewById(R.id.num15);


        for (int x = 0; x < nums.length; x++) {
            nums[x].setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
            // The loop variable is copied because a lambda can capture only an effectively final
            // local.
            int finalX = x;
            nums[x].setOnClickListener((View.OnClickListener) v -> click_num(finalX));
        }

        try {
            ((CustomTextView) findViewById(R.id.text_name2)).setText(Phones1.brands.getJSONObject(num).getString("n"));
            // Reset because index_page is static and would otherwise keep the page from an earlier
            // visit.
            index_page = 0;

            // brands with 150 or more phones are split into pages
            if (Integer.parseInt(Phones1.brands.getJSONObject(num).getString("d")) < 150) {
                findViewById(R.id.main_diff_num).setVisibility(View.GONE);
            } else {
                // For example, d = 450 gives (450 - 1) / 150 = 2, so the first three buttons show;
                // d = 150 gives 0, so only the first button shows.
                findViewById(R.id.main_diff_num).setVisibility(View.VISIBLE);
                // The last page index; if the count is above 2250 it is 15 or higher and every
                // button stays visible.
                set_mums_max((Integer.parseInt(Phones1.brands.getJSONObject(num).getString("d")) - 1) / 150);
                // Highlights the first button to match the page 0 request started below.
                set_mums_color(index_page);
            }
        } catch (Exception ignored) {
        }

        if (AndroidHelper.checkInternetConnection()) {
            index_page = 0;
            // Kept in test so click_num can cancel it.
            test = new get_list();
            test.execute();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }

        set_style();
    }


    /**
     * Set by Phones1 before this screen starts; both the request URL and item clicks read
     * Phones1.brands at this index.
     */
    public static int num;

    /**
     * Cleared while a new page loads and replaced when its response is parsed.
     */
    public static JSONArray phones;

    /**
     * Shared by the first load and every page load, because click_num does not reset it.
     */
    int cout_request = 0;


    get_list test;

    private ListView islam_List;


    /**
     * Order matters: old rows are removed before phones is cleared. With cancel(true), AsyncTask
     * calls onCancelled instead of onPostExecute on the old task, so a late result for the
     * previous page cannot replace this one.
     */
    void click_num(int n) {
        set_mums_color(n);
        index_page = n;
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        islam_List.setAdapter(null);
        if (test != null) {
            test.cancel(true);
        }
        phones = null;
        test = new get_list();
        test.execute();
    }


    CustomTextView nums[];

    /**
     * Highlights the button at id and gives every other button the normal colour; an id outside 0
     * to 14 leaves all of them normal.
     */
    void set_mums_color(int id) {
        for (int x = 0; x < nums.length; x++) {
            if (x == id) {
                nums[x].setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            } else {
                nums[x].setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            }
        }
    }

    /**
     * Shows buttons 0 through max and hides the rest; max 2 shows three buttons, and any max of 14
     * or more shows all 15.
     */
    void set_mums_max(int max) {
        for (int x = 0; x < nums.length; x++) {
            if (x <= max) {
                nums[x].setVisibility(View.VISIBLE);
            } else {
                nums[x].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Read on the background thread when the URL is built, so it must be set before execute().
     */
    public static int index_page = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes this screen without showing an ad.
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
     * Same scheme as in Phones1, plus the brand title and page bar; it runs after islam_List is
     * assigned, since it sets the divider.
     */
    void set_style() {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));

        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        islam_List.setDividerHeight(AndroidHelper.Height / 550);


        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        findViewById(R.id.main_diff_num).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

    }


    class get_list extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // On any exception, including a missing brand entry, this initial value is returned
            // and onPostExecute takes the retry path. A name such as Brand X is sent as Brand+X.
            String result1 = "";
            try {
                // The brand name, not an id, is used as the id parameter and is URL-encoded before
                // it is added to the URL.
                result1 = HttpClass.data("https://api.app-backend.example/api/phones/get_list_phones.php?id=" + URLEncoder.encode(Phones1.brands.getJSONObject(num).getString("n"), "UTF-8") + "&page=" + index_page);
            } catch (Exception ignored) {
            }

            return result1;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Responses of 10 characters or fewer count as failures; a null result throws and
                // is retried from the catch.
                if (result.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);

                    // The bar is shown or hidden again from the same threshold of 150 used in
                    // onCreate.
                    if (Integer.parseInt(Phones1.brands.getJSONObject(num).getString("d")) < 150) {
                        findViewById(R.id.main_diff_num).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.main_diff_num).setVisibility(View.VISIBLE);
                    }
                    // The loading view is hidden before parsing, so a parse error reaches the
                    // catch with the loader already gone.
                    phones = new JSONArray(result);

                    Phones2_Adapter adapter = new Phones2_Adapter(Phones2.this);
                    islam_List.setAdapter(adapter);

                } else {
                    // retry up to 10 times before giving up
                    if (cout_request < 10) {
                        cout_request++;
                        // test is replaced so a page button pressed during a retry cancels that
                        // retry rather than the finished task.
                        test = new get_list();
                        test.execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception ignored) {
                if (cout_request < 10) {
                    cout_request++;
                    test = new get_list();
                    test.execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
