/*
 * Main football screen with two sections: one day's matches, either all of them grouped by
 * competition or only those of favourite competitions, and a two-page pager of competitions.
 * onCreate starts get_competitions, which fills the static competitions array and then attaches
 * the pager adapter, and load_matches, which fetches one day's events into all_matches.
 * show_matches turns all_matches into the row lists that the list adapters show and the click
 * handler indexes. Favourites come from the "football_fav" preference that Competitions writes,
 * and they are read again in onRestart. Competitions also uses the static helpers api, date and
 * open_match.
 */
package com.gallerel.activitys.activitys4.football;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.thing.row_match;
import com.gallerel.activitys.activitys4.football.thing.tabs.Football1_PagerAdapter;
import com.gallerel.adapters.adapters4.football.football1.all_matches_adapter;
import com.gallerel.adapters.adapters4.football.football1.my_matches_adapter;
import com.gallerel.adapters.adapters4.football.football1.one_text_adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.setting.Set_Location;
import com.gallerel.setting.Set_Salat;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Football1 extends AppCompatActivity {
    public static JSONArray competitions = new JSONArray();
    public static JSONArray all_matches = new JSONArray();
    public static JSONArray my_matches = new JSONArray();
    public static ArrayList<row_match> arr_competitions_row = new ArrayList<>();
    public static ArrayList<row_match> all_matches_row = new ArrayList<>();
    public static ArrayList<row_match> my_matches_row = new ArrayList<>();
    /**
     * Uses the form "#id&&&name&&&logo#…"; the default "#" means no favourites, which show_matches
     * detects as a length below 2.
     */
    public static String football_favourite = "#";
    /**
     * Sent with every API query, so the dates and times in the answers are in the device's zone.
     */
    public static String tzString = TimeZone.getDefault().getID();

    // One action of the football data API, with the key Match uses.
    public static String api(String query) {
        // Callers pass only the action's parameters, without a leading "?"; the time zone and the
        // key, joined from two static fields, are appended here.
        return "https://apiv3.apifootball.com/?" + query + "&timezone=" + tzString + "&APIkey=" + Set_Location.g + Set_Salat.g;
    }

    /**
     * The day shown; the previous and next buttons move it by one day and reload.
     */
    Calendar day = Calendar.getInstance();
    boolean show_my = false;
    ListView list_matches;
    ViewPager pager;
    /**
     * cout_request is reset by each load_matches; cout_request2 counts get_competitions retries
     * and is never reset.
     */
    int cout_request = 0, cout_request2 = 0;
    /**
     * The latest matches task; an answer from any other instance is dropped in onPostExecute.
     */
    get_matches get_matches_task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.football1);
        final AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        list_matches = findViewById(R.id.list_matches);
        pager = findViewById(R.id.pager);
        // Must be read before the first show_matches, which tests each competition against it.
        football_favourite = getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("football_fav", "#");

        findViewById(R.id.but_matches).setOnClickListener(v -> {
            findViewById(R.id.but_matches).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            findViewById(R.id.but_competitions).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            findViewById(R.id.lin_matches).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_competitions).setVisibility(View.GONE);
        });
        findViewById(R.id.but_competitions).setOnClickListener(v -> {
            findViewById(R.id.but_competitions).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            findViewById(R.id.but_matches).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            findViewById(R.id.lin_competitions).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_matches).setVisibility(View.GONE);
        });
        findViewById(R.id.but_all).setOnClickListener(v -> {
            show_my = false;
            show_matches();
        });
        findViewById(R.id.but_my).setOnClickListener(v -> {
            show_my = true;
            show_matches();
        });
        findViewById(R.id.day_prev).setOnClickListener(v -> {
            day.add(Calendar.DAY_OF_MONTH, -1);
            load_matches();
        });
        findViewById(R.id.day_next).setOnClickListener(v -> {
            day.add(Calendar.DAY_OF_MONTH, 1);
            load_matches();
        });
        // Position 0 of the pager is all competitions, 1 the favourites.
        findViewById(R.id.tab_all).setOnClickListener(v -> pager.setCurrentItem(0));
        findViewById(R.id.tab_fav).setOnClickListener(v -> pager.setCurrentItem(1));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                set_tabs(position);
            }
        });
        list_matches.setOnItemClickListener((adapterView, view, i, l) -> {
            try {
                // Rows of the favourites view index my_matches, not all_matches, so the array must
                // follow the same flag as the row list.
                row_match row = show_my ? my_matches_row.get(i) : all_matches_row.get(i);
                JSONArray matches = show_my ? my_matches : all_matches;
                if (row.type.contains("league_name") || row.type.contains("show_standings")) {
                    // Heading and "show_standings" rows carry the numeric league id in row.id.
                    // Competitions reads its statics in onCreate, so they are set before the
                    // activity starts.
                    Competitions.league_id = row.id + "";
                    Competitions.league_name = row.text;
                    Competitions.league_logo = row.icon;
                    startActivity(new Intent(Football1.this, Competitions.class));
                } else if (row.type.contains("match")) {
                    open_match(Football1.this, matches.getJSONObject(row.id));
                }
            } catch (Exception ignored) {
            }
        });

        set_style();
        // performClick reuses the button's listener to open on the matches section.
        findViewById(R.id.but_matches).performClick();
        set_tabs(0);
        new get_competitions().execute();
        load_matches();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A competition page may have changed the favourites: rebuild their tab and list.
        football_favourite = getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("football_fav", "#");
        // The pager is rebuilt only after get_competitions has attached an adapter. A fresh
        // adapter lets the pages pick up changed favourites, and the current page is restored
        // afterwards.
        if (pager.getAdapter() != null) {
            int item = pager.getCurrentItem();
            pager.setAdapter(new Football1_PagerAdapter(getSupportFragmentManager(), 2));
            pager.setCurrentItem(item);
        }
        // The list is re-rendered only when the day has loaded; otherwise the pending get_matches
        // calls show_matches itself.
        if (findViewById(R.id.loading).getVisibility() == View.GONE) {
            show_matches();
        }
    }

    void set_tabs(int position) {
        findViewById(R.id.tab_all).setBackgroundResource(position == 0 ? Style.activitys_back_titel[AndroidHelper.X] : Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.tab_fav).setBackgroundResource(position == 1 ? Style.activitys_back_titel[AndroidHelper.X] : Style.activitys_back_Spinner[AndroidHelper.X]);
    }

    void set_style() {
        Window window = Football1.this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        int[] ids = {R.id.text_name, R.id.but_matches, R.id.but_competitions, R.id.day_text, R.id.day_prev, R.id.day_next, R.id.but_all, R.id.but_my, R.id.tab_all, R.id.tab_fav};
        for (int id : ids) {
            ((CustomTextView) findViewById(id)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /** Sets the statics Match reads from one event of the API (team1 = away, team2 = home) and opens it. */
    public static void open_match(Context context, JSONObject match) throws Exception {
        Match.match_id = match.getString("match_id");
        Match.match_time = match.getString("match_time");
        Match.match_date = match.getString("match_date");
        Match.id_league = match.getString("league_id");
        Match.name_league = match.getString("league_name");
        Match.icon_league = match.getString("league_logo");
        Match.match_round = Match.trans_match_round(match.getString("match_round"));
        Match.team1_id = match.getString("match_awayteam_id");
        Match.team1_name = match.getString("match_awayteam_name");
        Match.team1_logo = match.getString("team_away_badge");
        Match.team2_id = match.getString("match_hometeam_id");
        Match.team2_name = match.getString("match_hometeam_name");
        Match.team2_logo = match.getString("team_home_badge");
        context.startActivity(new Intent(context, Match.class));
    }

    static String date(Calendar calendar) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device language, which the API
        // queries and the "today" comparison depend on.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    void load_matches() {
        String d = date(day);
        Calendar today = Calendar.getInstance();
        ((CustomTextView) findViewById(R.id.day_text)).setText(d.equals(date(today)) ? "اليوم" : d);
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        list_matches.setAdapter(null);
        // Each new day gets its own retry budget, and replacing get_matches_task makes any task
        // still running for the previous day drop its answer.
        cout_request = 0;
        get_matches_task = new get_matches(d);
        get_matches_task.execute();
    }

    /** Builds the rows of the day's matches: all of them grouped by competition, or only the favourites'. */
    void show_matches() {
        findViewById(R.id.but_all).setBackgroundResource(show_my ? Style.activitys_back_Spinner[AndroidHelper.X] : Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.but_my).setBackgroundResource(show_my ? Style.activitys_back_titel[AndroidHelper.X] : Style.activitys_back_Spinner[AndroidHelper.X]);
        // Both row lists and my_matches are rebuilt from scratch each time, so switching views or
        // changing favourites never leaves stale rows.
        all_matches_row.clear();
        my_matches_row.clear();
        my_matches = new JSONArray();
        ArrayList<String> leagues = new ArrayList<>();
        try {
            for (int i = 0; i < all_matches.length(); i++) {
                // League ids are kept in order of first appearance, so competitions are listed in
                // the order their first match appears in the answer.
                if (!leagues.contains(all_matches.getJSONObject(i).getString("league_id")))
                    leagues.add(all_matches.getJSONObject(i).getString("league_id"));
            }
            for (String league : leagues) {
                ArrayList<Integer> ids = new ArrayList<>();
                for (int i = 0; i < all_matches.length(); i++) {
                    if (all_matches.getJSONObject(i).getString("league_id").equals(league)) ids.add(i);
                }
                // ids is never empty, because each league id was taken from all_matches.
                JSONObject first = all_matches.getJSONObject(ids.get(0));
                row_match head = new row_match();
                head.type = "league_name";
                // parseInt throws for a non-numeric league id; the catch then stops the build and
                // keeps the rows added so far.
                head.id = Integer.parseInt(league);
                head.text = first.getString("league_name");
                head.icon = first.getString("league_logo");
                head.matches = ids.size();
                all_matches_row.add(head);
                for (int id : ids) {
                    row_match row = new row_match();
                    row.type = "match";
                    row.id = id;
                    all_matches_row.add(row);
                }
                // Each competition ends with a row that opens its standings and fixtures, and it
                // carries the same id and logo as the heading.
                row_match standings = new row_match();
                standings.type = "show_standings";
                standings.id = head.id;
                standings.text = "الترتيب والمباريات";
                standings.icon = head.icon;
                all_matches_row.add(standings);

                // Football1_tab1 keeps the list without its outer "#", so both forms are matched.
                if (("#" + football_favourite + "#").contains("#" + league + "&&&")) {
                    // A separator row goes between favourite competitions, never before the first
                    // one.
                    if (my_matches_row.size() > 0) {
                        row_match line = new row_match();
                        line.type = "line";
                        my_matches_row.add(line);
                    }
                    row_match my_head = new row_match();
                    my_head.type = "league_name";
                    my_head.id = head.id;
                    my_head.text = head.text;
                    // The round shown beside the name is taken from the competition's first match
                    // of the day.
                    my_head.text2 = Match.trans_match_round(first.getString("match_round"));
                    my_head.icon = head.icon;
                    my_matches_row.add(my_head);
                    for (int id : ids) {
                        // Favourite matches are copied into my_matches so that the row ids index
                        // it: matches at all_matches 4 and 9 become my_matches 0 and 1, with rows
                        // holding ids 0 and 1.
                        my_matches.put(all_matches.getJSONObject(id));
                        row_match row = new row_match();
                        row.type = "match";
                        row.id = my_matches.length() - 1;
                        my_matches_row.add(row);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        if (my_matches.length() > 0) {
            // A date heading is put at the top, holding the day label and the number of favourite
            // matches.
            row_match date = new row_match();
            date.type = "date";
            date.text = ((CustomTextView) findViewById(R.id.day_text)).getText().toString();
            date.matches = my_matches.length();
            my_matches_row.add(0, date);
        }
        if (show_my) {
            // A length below 2 means the stored string is only "#" (no favourites at all), which
            // gets a different message from "no favourite matches on this day".
            if (football_favourite.length() < 2)
                list_matches.setAdapter(new one_text_adapter(this, "لم تضف أي بطولة إلى المفضلة بعد\nافتح بطولة واضغط إضافة إلى المفضلة"));
            else if (my_matches_row.size() == 0)
                list_matches.setAdapter(new one_text_adapter(this, "لا توجد مباريات لبطولاتك المفضلة في هذا اليوم"));
            else
                list_matches.setAdapter(new my_matches_adapter(this));
        } else {
            if (all_matches_row.size() == 0)
                list_matches.setAdapter(new one_text_adapter(this, "لا توجد مباريات في هذا اليوم"));
            else
                list_matches.setAdapter(new all_matches_adapter(this));
        }
    }

    class get_matches extends AsyncTask<String, Void, String> {
        /**
         * The day is fixed when the task is made, so every retry asks for that same day.
         */
        final String date;

        get_matches(String date) {
            this.date = date;
        }

        @Override
        protected String doInBackground(String... params) {
            String result = " ";
            try {
                // A failed request leaves " ", which onPostExecute treats as an unknown answer and
                // retries.
                result = HttpClass.data(api("action=get_events&from=" + date + "&to=" + date));
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // An answer for a day the user already left is dropped.
            if (get_matches_task != this || isFinishing()) return;
            try {
                // A JSON array is the day's events, an error object means an empty day, and any
                // other text is thrown into the retry path.
                if (result.startsWith("[")) {
                    all_matches = new JSONArray(result);
                } else if (result.startsWith("{") && new JSONObject(result).has("error")) {
                    // The API answers a day without matches with an error object.
                    all_matches = new JSONArray();
                } else {
                    throw new Exception(result);
                }
                findViewById(R.id.loading).setVisibility(View.GONE);
                show_matches();
            } catch (Exception e) {
                if (cout_request < 10) {
                    cout_request++;
                    // The retry must replace get_matches_task, or its own answer would be dropped
                    // as stale.
                    get_matches_task = new get_matches(date);
                    get_matches_task.execute();
                } else {
                    // After ten retries the loader stays visible and only a toast reports the
                    // error.
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    class get_competitions extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String result = " ";
            try {
                // The competition list comes from the app's own server, not from the football API.
                result = HttpClass.data("https://api.example/new_football_api/competitions.php");
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (isFinishing()) return;
            try {
                competitions = new JSONArray(result);
                // The pager gets its adapter only once competitions holds the new array.
                pager.setAdapter(new Football1_PagerAdapter(getSupportFragmentManager(), 2));
            } catch (Exception e) {
                if (cout_request2 < 10) {
                    cout_request2++;
                    new get_competitions().execute();
                } else {
                    // Even after the last failed retry the pager is attached, with competitions
                    // left as it was before (empty on the first load).
                    pager.setAdapter(new Football1_PagerAdapter(getSupportFragmentManager(), 2));
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
