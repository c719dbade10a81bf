/*
 * Lists the countries of the region that Atlas1 picked (static num), downloaded as a JSON array by
 * the get_list background task. A spinner chooses the sort order, and a text field filters the
 * list by name. Picking a spinner entry clears the search, empties the list and starts get_list.
 * onPostExecute parses the response into the static countries and installs Atlas2_Adapter, and
 * retries up to a limit on failure. Typing three or more characters fills the static search_list
 * with matching indices and swaps in Atlas2_Search_Adapter. A tap resolves the row through
 * search_list when that list is non-empty, stores the id and name in statics on Atlas3, and starts
 * Atlas3.
 */
package com.gallerel.activitys.activitys2.atlas;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.gallerel.adapters.adapters2.atlas.Atlas2_Adapter;
import com.gallerel.adapters.adapters2.atlas.Atlas2_Search_Adapter;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public class Atlas2 extends AppCompatActivity {
    // ****************** program-View ******************
    private ListView islam_List;
    /**
     * Hidden until a download succeeds; the spinner handler hides and clears it again before each
     * new download.
     */
    private CustomEditText search;
    // ****************** program-Settings ******************
    public static int num, sort_index = 0;
    /**
     * Counts retries of get_list. Once it reaches 10, a failed response shows an error toast
     * instead of starting another request.
     */
    int cout_request = 0;
    /**
     * Null until the first successful download, then replaced by each later one. Code that calls
     * countries.length() before that throws, and the surrounding try blocks catch it.
     */
    public static JSONArray countries;
    /**
     * Indices into countries that match the current search. When it is empty, rows are treated as
     * direct positions in countries.
     */
    public static ArrayList<Integer> search_list = new ArrayList<Integer>();

    // ****************** Override ******************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.atlas2);

        // ****************** Ads-Init ******************
        AdView adView = (AdView) findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {

            }
        });

        // ****************** set-layout-params ******************
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        // On a 1080x1920 screen this gives a 216 px left margin and a 19 px top margin.
        ll.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(ll);
        CustomTextView text_name2 = (CustomTextView) findViewById(R.id.text_name2);
        CustomTextView text_name3 = (CustomTextView) findViewById(R.id.text_name3);
        LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Height * 55 / 1000);
        l2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 93 / 1000, 0);
        // The same l2 object is reused for the search field further down, so both views share this
        // size and these margins.
        findViewById(R.id.lin_name2).setLayoutParams(l2);

        // ****************** spiner ******************
        String[] arr1 = {"حسب الاسم", "حسب المساحة", "حسب عدد السكان"};
        // text_name3 is the visible label that stands in for the spinner; it shows a prefix
        // followed by the current sort label.
        text_name3.setText("☰   "+arr1[0]);
        Spinner spin_months = (Spinner) findViewById(R.id.dSpinner1);
        // Centers the text in both the collapsed view and the dropdown rows by post-processing the
        // stock views.
        ArrayAdapter<String> Adapter1 = new ArrayAdapter<String>(com.gallerel.activitys.activitys2.atlas.Atlas2.this, android.R.layout.simple_spinner_item, arr1) {
            private View centerText(View view) {
                ((TextView) view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return centerText(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return centerText(super.getDropDownView(position, convertView, parent));
            }
        };
        Adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_months.setAdapter(Adapter1);
        // Tapping the label opens the spinner's dropdown.
        text_name3.setOnClickListener(v -> spin_months.performClick());
        spin_months.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                try {
                    // sort_index indexes both arr1 and the URL suffix array w2 in get_list; each
                    // has three entries, kept in the same order.
                    sort_index = spin_months.getSelectedItemPosition();
                    text_name3.setText("☰   "+arr1[sort_index]);
                    if (AndroidHelper.checkInternetConnection()) {
                        findViewById(R.id.loading).setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                        // Clearing the text fires onTextChanged. That empties search_list and, if
                        // countries is already filled, briefly reinstalls the full-list adapter,
                        // so the next line must come after this one to leave the list empty while
                        // loading.
                        search.setText("");
                        islam_List.setAdapter(null);
                        // Each selection starts a new task. The Spinner usually also reports its
                        // first selection after layout, which starts the first download once
                        // onCreate has assigned search and islam_List.
                        new get_list().execute();
                    } else {
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        // Offline: the loader is hidden and nothing is requested.
                        Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ignored) {
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        search = (CustomEditText) findViewById(R.id.edittext1);
        search.setVisibility(View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than the s parameter. requireNonNull throws if
                // getText returns null.
                String key = Objects.requireNonNull(search.getText()).toString();
                search_list.clear();
                // Needs at least three characters: "ab" keeps the full list, while "abc" filters
                // it. Matching is a case-sensitive substring test with contains.
                if (key.length() > 2) {
                    for (int i = 0; i < countries.length(); i++) {
                        try {
                            // An entry with no "name" key throws, is caught, and is left out of
                            // the results.
                            if (countries.getJSONObject(i).getString("name").contains(key))
                                search_list.add(i);
                        } catch (Exception ignored) {
                        }
                    }
                    Atlas2_Search_Adapter adapter = new Atlas2_Search_Adapter(Atlas2.this);
                    islam_List.setAdapter(adapter);
                } else {
                    try {
                        // Before the first download countries is null, so this throws and the
                        // catch leaves the list as it is.
                        if (countries.length() > 0) {
                            Atlas2_Adapter adapter = new Atlas2_Adapter(Atlas2.this);
                            islam_List.setAdapter(adapter);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        search.setLayoutParams(l2);

        // ****************** Functions ******************
        try {
            // The eight region labels are indexed by num as set in Atlas1. An out-of-range num
            // throws, and the catch leaves the title and hint unset.
            String areas[] = {"كل البلدان", "البلاد العربية", "آسيا", "أفريقيا", "أوروبا", "أوقيونيسيا", "أمريكا الجنوبية", "أمريكا الشمالية"};
            text_name2.setText(areas[num]);
            search.setHint("ابحث عن بلد من " + areas[num]);
        } catch (Exception ignored) {
        }

        islam_List = (ListView) findViewById(R.id.sora_List);
        // A weight of 1 lets the list take the remaining vertical space.
        LinearLayout.LayoutParams r2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        r2.setMargins(AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 93 / 1000, AndroidHelper.Height / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(r2);
        islam_List.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // With search_list [4, 9], tapping row 1 opens countries[9]; with no search
                // active, row 1 opens countries[1].
                if (search_list.size() > 0) {
                    com.gallerel.activitys.activitys2.atlas.Atlas3.id = countries.getJSONObject(search_list.get(position)).getString("id");
                    com.gallerel.activitys.activitys2.atlas.Atlas3.name = countries.getJSONObject(search_list.get(position)).getString("name");
                } else {
                    com.gallerel.activitys.activitys2.atlas.Atlas3.id = countries.getJSONObject(position).getString("id");
                    com.gallerel.activitys.activitys2.atlas.Atlas3.name = countries.getJSONObject(position).getString("name");
                }
                // Atlas3.id and Atlas3.name are set first, so they are ready when the new activity
                // starts.
                Intent add2 = new Intent(Atlas2.this, com.gallerel.activitys.activitys2.atlas.Atlas3.class);
                startActivity(add2);
            } catch (Exception ignored) {

            }
        });

        // Needs search and islam_List assigned, so it runs at the end of onCreate.
        set_style();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only closes the screen; no interstitial is shown here.
            finish();
            return false;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    // ****************** custom-Functions ******************
    void set_style() {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        CustomTextView c = (CustomTextView) findViewById(R.id.text_name);
        c.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        islam_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        islam_List.setDividerHeight(AndroidHelper.Height / 550);

        MKLoader mk = (MKLoader) findViewById(R.id.progressBar100);
        // The loader and its caption share the progress color for the current theme index.
        mk.set_color(Style.activitys_progress[AndroidHelper.X]);

        CustomTextView loading_text = (CustomTextView) findViewById(R.id.loading_text);
        loading_text.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        CustomTextView text_name2 = (CustomTextView) findViewById(R.id.text_name2);
        text_name2.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        findViewById(R.id.text_name3).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        CustomTextView text_name = (CustomTextView) findViewById(R.id.text_name3);
        text_name.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        // The search field takes the same background and text colors as the spinner labels.
        search.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        search.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }

    // ****************** AsyncTask-request ******************
    class get_list extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... f_url) {
            String json = "";
            try {
                // w1 maps num to the continent parameter; its entries 0 and 1 are never used
                // because those regions have their own endpoints. Example: num=3 with sort_index=2
                // requests the per-continent endpoint with the "_population" suffix and
                // continent=2.
                String[] w1 = {"0", "البلاد العربية", "1", "2", "3", "4", "5", "6"};
                String[] w2 = {"", "_space", "_population"};
                if (num == 0)
                    json = HttpClass.data("https://atlas-api.example/api/atlas/get_all_countries" + w2[sort_index] + ".php");
                else if (num == 1)
                    json = HttpClass.data("https://atlas-api.example/api/atlas/get_arabic_countries" + w2[sort_index] + ".php");
                else
                    json = HttpClass.data("https://atlas-api.example/api/atlas/get_countries" + w2[sort_index] + ".php?continent=" + w1[num]);
            } catch (Exception ignored) {
            }
            // Any exception leaves the empty string, which onPostExecute treats as a failure and
            // retries.
            return json;
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                // Responses of ten characters or fewer count as failures. A null result throws
                // here and goes to the catch, which retries as well.
                if (file_url.length() > 10) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    // A body that is not a JSON array throws JSONException, which also ends up in
                    // the retry path below.
                    countries = new JSONArray(file_url);
                    search.setVisibility(View.VISIBLE);
                    Atlas2_Adapter adapter = new Atlas2_Adapter(Atlas2.this);
                    islam_List.setAdapter(adapter);
                } else {
                    // Each retry is a new task instance; cout_request caps the total at 10 retries
                    // over the activity's lifetime.
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Exceptions in parsing or display follow the same retry-or-toast rule as short
                // responses.
                if (cout_request < 10) {
                    cout_request++;
                    new get_list().execute();
                } else
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
            }
        }
    }

}
