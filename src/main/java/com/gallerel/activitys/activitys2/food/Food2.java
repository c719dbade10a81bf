/*
 * Loads the dishes of category Food2.num as a JSON array over HTTP in a background task and lists
 * them 100 per page, with up to ten page buttons and a text search. onCreate builds the layout and
 * starts get_list when online; onPostExecute parses the result into the static foods, computes
 * max_page and shows page 0 through Food2_Adapter(start, count). Paging and search share
 * index_page and search_list: while search_list is non-empty, list positions map through it,
 * otherwise a position is offset by index_page * 100. A tapped dish's absolute index goes to
 * Food3.poz before Food3 starts.
 */
package com.gallerel.activitys.activitys2.food;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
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
import com.gallerel.adapters.adapters2.food.Food2_Adapter;
import com.gallerel.adapters.adapters2.food.Food2_Search_Adapter;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class Food2 extends AppCompatActivity {


    /**
     * Category number set by Food1 before this activity starts; it indexes s_num and is sent as
     * the request type.
     */
    public static int num;
    /**
     * Null until the first successful load; each element is an object whose "n" string is matched
     * by the search.
     */
    public  static JSONArray foods;
    private ListView cook_List;
    /**
     * Counts retries after failed loads; with the limit of 10 at most 11 requests are made.
     */
    int cout_request = 0;
    /**
     * Indices into foods that match the current search; empty means the list is in paging mode.
     */
    public static ArrayList<Integer> search_list = new ArrayList<>();
    private CustomEditText search;


    /**
     * Created in code and not added to the layout here; clicking them moves one page forward or
     * back.
     */
    public static View c_next;
    public static View c_pref;
    public static int index_page = 0;
    /**
     * Last page index, set to (foods.length() - 1) / 100; e.g. 300 items give pages 0 to 2.
     */
    public static int max_page = 0;
    /**
     * Ten page buttons, so button i always selects page i.
     */
    CustomTextView[] nums;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.food2);
        // The static list can still hold matches from an earlier Food2, which would make item taps
        // use search mapping.
        search_list.clear();


        final AdView adView = findViewById(R.id.adView1);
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

        c_next = new View(this);
        c_pref = new View(this);
        // Start index is page * 100, and the last page holds the remainder; e.g. 250 items give
        // max_page 2, so page 2 starts at 200 with 50 items.
        c_next.setOnClickListener(view -> {
            index_page++;
            int ii = index_page * 100;
            int size_ii = 100;
            if (index_page == max_page){
                size_ii = foods.length() - ii;
            }

            Food2_Adapter adapter = new Food2_Adapter(ii, size_ii, Food2.this);
            cook_List.setAdapter(adapter);

            set_mums_color(index_page);
        });
        c_pref.setOnClickListener(view -> {
            index_page--;
            int ii = index_page * 100;
            int size_ii = 100;
            if (index_page == max_page){
                size_ii = foods.length() - ii;
            }

            Food2_Adapter adapter = new Food2_Adapter(ii, size_ii, Food2.this);
            cook_List.setAdapter(adapter);

            set_mums_color(index_page);
        });



        CustomTextView textView_text_name = findViewById(R.id.text_name);
        LinearLayout.LayoutParams v_layoutParams_1 = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        v_layoutParams_1.setMargins( (AndroidHelper.Width * 2 / 10), (AndroidHelper.Height / 75), 0, 0);

        textView_text_name.setLayoutParams(v_layoutParams_1);



        // Slot 0 is empty so the 1-based num indexes the title directly.
        String[] s_num = new String[]{"", "الطبق الرئيسي",  "المعجنات",    "المقبلات",   "الشوربات",  "السلطات",    "الحلويات", "المشروبات"};
        CustomTextView textView_text_name2 = findViewById(R.id.text_name2);
        LinearLayout.LayoutParams v_layoutParams_12 = new LinearLayout.LayoutParams(MATCH_PARENT, AndroidHelper.Height * 55 / 1000);
        v_layoutParams_12.setMargins( (AndroidHelper.Width * 93 / 1000), (AndroidHelper.Height / 75), (AndroidHelper.Width * 93 / 1000), 0 );
        textView_text_name2.setLayoutParams(v_layoutParams_12);
        textView_text_name2.setText(s_num[num]);




        // Page-button bar is 90% of the screen width wide with a 5% left margin and 12% of the
        // width tall.
        LinearLayout.LayoutParams v_layoutParams_13 = new LinearLayout.LayoutParams(AndroidHelper.Width * 9 / 10, AndroidHelper.Width * 12 / 100);
        v_layoutParams_13.setMargins( (AndroidHelper.Width * 5 / 100), (0), (0), (AndroidHelper.Height / 75) );
        findViewById(R.id.main_diff_num).setLayoutParams(v_layoutParams_13);



        search = findViewById(R.id.edittext1);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search_text = Objects.requireNonNull(search.getText()).toString();

                search_list.clear();
                // Searches only from three characters on; shorter text, including a cleared field,
                // returns to the current page through click_num, which also empties search_list.
                if (search_text.length() > 2){

                    for (int i2 = 0; i2 < foods.length(); i2++) {
                        try {
                            JSONObject o = foods.getJSONObject(i2);
                            String n = o.getString("n");
                            // Plain substring match, case-sensitive; entries that fail to parse
                            // are skipped.
                            if (n.contains(search_text)) {
                                search_list.add(i2);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    Food2_Search_Adapter adapter = new Food2_Search_Adapter(Food2.this);
                    cook_List.setAdapter(adapter);
                }else {
                    click_num(index_page);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search.setLayoutParams(v_layoutParams_12);
        search.setHint("ابحث في قسم " + s_num[num]);


        cook_List = findViewById(R.id.sora_List);

        LinearLayout.LayoutParams v_layoutParams_list = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1);
        v_layoutParams_list.setMargins( AndroidHelper.Width * 93 / 1000, (AndroidHelper.Height / 75), (AndroidHelper.Width * 93 / 1000), AndroidHelper.Height / 75 );
        findViewById(R.id.Relative_sora_List).setLayoutParams(v_layoutParams_list);

        // Maps the row to its absolute index in foods; e.g. row 5 on page 2 gives 205. Any
        // exception, such as an index outside search_list, makes the tap do nothing.
        cook_List.setOnItemClickListener((adapterView, view, i, l) -> {
            try {
                if (search_list.size() > 0){

                    Food3.poz =  search_list.get(i);
                }else {
                    Food3.poz = i + index_page * 100;
                }
                Intent sora2 = new Intent(Food2.this, Food3.class);
                startActivity(sora2);
            }catch (Exception ignored){
            }
        });


        // When offline the spinner is hidden and a toast is shown; no request is made and the list
        // stays empty.
        if (AndroidHelper.checkInternetConnection()) {
            new get_list().execute();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }


        // Page bar stays hidden until onPostExecute has data to page.
        findViewById(R.id.main_diff_num).setVisibility(View.GONE);
        nums = new CustomTextView[10];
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
        for (int i = 0; i < nums.length; i++) {
            nums[i].setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
            final int f_i = i;
            nums[i].setOnClickListener(view -> click_num(f_i));
        }


        set_style();
    }

    /**
     * Leaves search mode and shows page index_2, using the same start and size rule as the next
     * and previous handlers.
     */
    void click_num(int index_2){
        search_list.clear();
        index_page = index_2;
        int ii = index_page * 100;
        int size_ii = 100;
        if (index_page == max_page){
            size_ii = foods.length() - ii;
        }

        Food2_Adapter adapter = new Food2_Adapter(ii, size_ii, Food2.this);
        cook_List.setAdapter(adapter);

        set_mums_color(index_page);
    }
    /**
     * Highlights only the button for the current page and resets the colour of all the others.
     */
    void set_mums_color(int index){
        for (int i = 0; i < nums.length; i++) {
            if (i == index){
                nums[i].setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }else {
                nums[i].setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            }
        }
    }
    /**
     * size is the last page index, so buttons 0 to size are shown; e.g. max_page 2 shows three
     * buttons.
     */
    void set_mums_max(int size){
        for (int i = 0; i < nums.length; i++) {
            if (i <= size){
                nums[i].setVisibility(View.VISIBLE);
            }else {
                nums[i].setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fetches the category list; doInBackground returns an empty string on any exception, which
     * onPostExecute treats as a failure.
     */
    class get_list extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... strings) {
            String name = "";
            try {
                name = HttpClass.data("https://cook-service.example/api/cook/get_cooks.php?type="+ num);
            } catch (Exception ignored) {
            }
            return name;
        }

        protected void onPostExecute(String result) {
            try {
                // A response of 10 characters or fewer, e.g. "[]", counts as failed and is
                // retried.
                if (result.length() > 10) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the search field becomes visible.
                    imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                    search.setVisibility(View.VISIBLE);
                    findViewById(R.id.main_diff_num).setVisibility(View.VISIBLE);

                    findViewById(R.id.loading).setVisibility(View.GONE);
                    foods = new JSONArray(result);

                    // Last zero-based page index; e.g. 100 items give 0 and 101 give 1.
                    max_page = (foods.length() - 1) / 100;
                    index_page = 0;
                    set_mums_max(max_page);
                    set_mums_color(index_page);

                    int ii = index_page * 100;
                    int size_ii = 100;
                    if (index_page == max_page){
                        size_ii = foods.length() - ii;
                    }

                    Food2_Adapter adapter = new Food2_Adapter(ii, size_ii, Food2.this);
                    cook_List.setAdapter(adapter);


                } else {
                    // Each retry runs a new task because an AsyncTask runs only once; the counter
                    // lives on the activity, so it is shared by all retries.
                    if (cout_request < 10) {
                        cout_request++;
                        new get_list().execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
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
        // Finishes without showing any ad; false is returned for every key.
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
     * Must run at the end of onCreate, after cook_List and search are assigned, since it styles
     * both.
     */
    void  set_style(){

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);

        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        cook_List.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        cook_List.setDividerHeight(AndroidHelper.Height / 550);


        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));


        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        search.setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        search.setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));

        // Gives the page-button bar the same background as the list container.
        findViewById(R.id.main_diff_num).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
    }

}
