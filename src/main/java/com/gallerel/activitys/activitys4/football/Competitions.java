/*
 * Shows one competition's standings, fixtures, top scorers and clubs in a single list switched by
 * four tab buttons, taking the competition from static fields set before the activity starts.
 * onCreate wires the buttons and list taps, calls show(0) and starts get_competition. That task
 * fetches standings, season fixtures and scorers off the main thread and adds Arabic names,
 * pictures and club badges to the scorers. onPostExecute then publishes everything into the static
 * arrays and row lists and renders the current tab. The favourite button adds or removes this
 * competition in the "football_fav" preference string that Football1 also reads.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.thing.row_match;
import com.gallerel.adapters.adapters4.football.competitions.clubs;
import com.gallerel.adapters.adapters4.football.competitions.dawri_standings;
import com.gallerel.adapters.adapters4.football.competitions.dawri_top;
import com.gallerel.adapters.adapters4.football.competitions.matches_adapter;
import com.gallerel.adapters.adapters4.football.competitions.players;
import com.gallerel.adapters.adapters4.football.competitions.players_top;
import com.gallerel.adapters.adapters4.football.football1.one_text_adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Competitions extends AppCompatActivity {
    /**
     * These three must be set by the caller before the activity starts (Football1 does this);
     * open_team copies them into Team, and league_id is both the API filter and the favourite key.
     */
    public static String league_id = "";
    public static String league_name = "";
    public static String league_logo = "";
    /**
     * Holds the events sorted by by_date, so the id of each "match" row in matches_row is an index
     * into this array.
     */
    public static JSONArray matches = new JSONArray();
    /**
     * Team rows of standings_row index this array, and the clubs tab indexes it directly by list
     * position.
     */
    public static JSONArray standings = new JSONArray();
    public static JSONArray top_players = new JSONArray();
    public static ArrayList<row_match> matches_row = new ArrayList<>();
    /**
     * Rebuilt only in onPostExecute, together with the array it indexes, so rows and data always
     * come from the same fetch.
     */
    public static ArrayList<row_match> standings_row = new ArrayList<>();

    ListView list, list_top;
    /**
     * The tab now shown: 0 standings, 1 matches, 2 scorers, 3 clubs; the item click handler and
     * onPostExecute both read it.
     */
    int tab = 0;
    /**
     * Counts retries of get_competition for the whole life of the activity; nothing resets it, so
     * at most ten retries follow the first attempt.
     */
    int cout_request = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.football_page);
        final AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        list = findViewById(R.id.list);
        list_top = findViewById(R.id.list_top);
        ((CustomTextView) findViewById(R.id.name_league)).setText(league_name);
        AndroidHelper.imageLoader.displayImage(league_logo, (ImageView) findViewById(R.id.icon_league));
        set_fav_text();
        findViewById(R.id.but_fav).setOnClickListener(v -> {
            SharedPreferences sp = getSharedPreferences("awqati", Context.MODE_PRIVATE);
            // The new string is saved with apply and then read back by set_fav_text, so the label
            // follows the stored value.
            sp.edit().putString("football_fav", toggle_favourite(sp.getString("football_fav", "#"), league_id, league_name, league_logo)).apply();
            set_fav_text();
        });
        findViewById(R.id.but_standings).setOnClickListener(v -> show(0));
        findViewById(R.id.but_matches).setOnClickListener(v -> show(1));
        findViewById(R.id.but_scorers).setOnClickListener(v -> show(2));
        findViewById(R.id.but_clubs).setOnClickListener(v -> show(3));
        // A list position maps to a row: on standings, group headings are ignored and team rows
        // open standings[row.id]; on matches, only "match" rows open; on clubs, position i is
        // standings[i]; taps on scorers do nothing. Any exception from a bad index or a missing
        // JSON field is swallowed.
        list.setOnItemClickListener((adapterView, view, i, l) -> {
            try {
                if (tab == 0 && !standings_row.get(i).type.contains("group")) {
                    open_team(standings.getJSONObject(standings_row.get(i).id));
                } else if (tab == 1 && matches_row.get(i).type.contains("match")) {
                    Football1.open_match(Competitions.this, matches.getJSONObject(matches_row.get(i).id));
                } else if (tab == 3) {
                    open_team(standings.getJSONObject(i));
                }
            } catch (Exception ignored) {
            }
        });
        set_style();
        // While the loading view is visible, show(0) only highlights the standings button; the
        // list is filled once onPostExecute hides the loader.
        show(0);
        new get_competition().execute();
    }

    /**
     * The team object must have team_id, team_name and team_badge; getString throws when one is
     * missing, and the click handler swallows that.
     */
    void open_team(JSONObject team) throws Exception {
        Team.league_id = league_id;
        Team.league_name = league_name;
        Team.league_logo = league_logo;
        Team.team_id = team.getString("team_id");
        Team.team_name = team.getString("team_name");
        Team.team_logo = team.getString("team_badge");
        startActivity(new Intent(Competitions.this, Team.class));
    }

    /** Adds "id&&&name&&&logo" to the favourites ("#entry#entry#") or removes it when it is there. */
    static String toggle_favourite(String favourite, String id, String name, String logo) {
        // The "#" before and the "&&&" after the id stop id 12 from matching an entry for 123.
        // Example: "#3&&&A&&&a#7&&&B&&&b#" with id 3 becomes "#7&&&B&&&b#", and adding id 9 to "#"
        // gives "#9&&&N&&&L#".
        if (favourite.contains("#" + id + "&&&")) {
            StringBuilder out = new StringBuilder("#");
            for (String entry : favourite.split("#")) {
                // The split on a leading "#" yields an empty first piece, which the length test
                // drops so the rebuilt string never gets a "##".
                if (entry.length() > 0 && !entry.startsWith(id + "&&&")) out.append(entry).append("#");
            }
            return out.toString();
        }
        // This appends after the trailing "#" of the stored string (default "#"), which keeps the
        // "#entry#entry#" shape.
        return favourite + id + "&&&" + name + "&&&" + logo + "#";
    }

    void set_fav_text() {
        // Uses the same "#id&&&" test as toggle_favourite, so the label agrees with what a tap on
        // the button would do.
        boolean fav = getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("football_fav", "#").contains("#" + league_id + "&&&");
        ((CustomTextView) findViewById(R.id.but_fav)).setText(fav ? "إزالة من المفضلة" : "إضافة إلى المفضلة");
    }

    /**
     * Always recolours the four buttons, but builds no adapter while loading is visible. list_top
     * is hidden first and shown again only for standings and scorers, the two tabs that use a
     * header row.
     */
    void show(int tab) {
        this.tab = tab;
        int[] buttons = {R.id.but_standings, R.id.but_matches, R.id.but_scorers, R.id.but_clubs};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setBackgroundResource(i == tab ? Style.activitys_back_titel[AndroidHelper.X] : Style.activitys_back_Spinner[AndroidHelper.X]);
        }
        if (findViewById(R.id.loading).getVisibility() == View.VISIBLE) return;
        // w is a thirteenth of the screen width and p is at least 1. For example, Width 1080 gives
        // w = 83 and p = 2, while Width 360 gives w = 27 and p = max(1, 0) = 1.
        int w = AndroidHelper.Width / 13;
        int p = Math.max(1, AndroidHelper.Width / 400);
        list_top.setVisibility(View.GONE);
        if (tab == 0) {
            if (standings.length() == 0) {
                list.setAdapter(new one_text_adapter(this, "لا يوجد ترتيب لهذه البطولة"));
                // Returning here leaves list_top hidden, so only the message is shown.
                return;
            }
            list_top.setAdapter(new dawri_top(w, p, this));
            list_top.setVisibility(View.VISIBLE);
            list.setAdapter(new dawri_standings(w, p, this));
        } else if (tab == 1) {
            list.setAdapter(matches_row.size() == 0 ? new one_text_adapter(this, "لا توجد مباريات لهذه البطولة") : new matches_adapter(this));
        } else if (tab == 2) {
            if (top_players.length() == 0) {
                list.setAdapter(new one_text_adapter(this, "لا يوجد هدافون بعد"));
                return;
            }
            list_top.setAdapter(new players_top(this));
            list_top.setVisibility(View.VISIBLE);
            list.setAdapter(new players(this));
        } else {
            // Clubs are the teams of the standings, so a competition without standings also shows
            // no clubs.
            list.setAdapter(standings.length() == 0 ? new one_text_adapter(this, "لا توجد أندية") : new clubs(this));
        }
    }

    void set_style() {
        Window window = Competitions.this.getWindow();
        // Every Style array is indexed by AndroidHelper.X, so all colours and backgrounds come
        // from the same theme entry.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.topp).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.but_fav).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        int[] ids = {R.id.name_league, R.id.but_fav, R.id.but_standings, R.id.but_matches, R.id.but_scorers, R.id.but_clubs};
        for (int id : ids) {
            ((CustomTextView) findViewById(id)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, and every key, back included, is reported as not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /** The API's list for an action, or an empty list where it answers with an error object. */
    static JSONArray api_list(String query) throws Exception {
        String result = HttpClass.data(Football1.api(query));
        // An error object becomes an empty list, so a competition without standings or scorers
        // still loads. Any other text that is not a JSON array makes the constructor throw, which
        // fails the whole fetch and leads to a retry.
        if (result.startsWith("{") && new JSONObject(result).has("error")) return new JSONArray();
        return new JSONArray(result);
    }

    /** The season's window of dates for a competition's or a team's fixtures. */
    static String season() {
        // The window runs from 120 days before today to 120 days after it, formatted as yyyy-MM-dd
        // by Football1.date.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -120);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, 120);
        return "from=" + Football1.date(from) + "&to=" + Football1.date(to);
    }

    /** The Arabic names and pictures of these players from the app's server: [{id, ar, pic}]. */
    static JSONArray translate(String players) throws Exception {
        // Sends the ids as the form field "players", with empty teams and leagues fields, and
        // expects an object with a "players" array. A missing body throws in requireNonNull and a
        // missing key throws in getJSONArray, and either fails the fetch.
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        RequestBody body = RequestBody.create(mediaType, "teams=&leagues=&players=" + players);
        Request request = new Request.Builder()
                .url("https://api.example/new_football_api/translate.php")
                .method("POST", body)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build();
        Response response = client.newCall(request).execute();
        return new JSONObject(Objects.requireNonNull(response.body()).string()).getJSONArray("players");
    }

    /** Table rows: a heading per group when the competition has groups, then its teams by position. */
    static ArrayList<row_match> standings_rows(JSONArray standings) throws Exception {
        ArrayList<row_match> rows = new ArrayList<>();
        // Tracks the last round, including empty ones. For entries with rounds "Group A", "Group
        // A", "Group B", the rows are: heading "المجموعة A", team 0, team 1, heading "المجموعة B",
        // team 2. Entries without a round get team rows only.
        String group = "";
        for (int i = 0; i < standings.length(); i++) {
            String round = standings.getJSONObject(i).optString("league_round");
            if (round.length() > 0 && !round.equals(group)) {
                row_match row = new row_match();
                row.type = "group";
                row.text = round.replace("Group", "المجموعة");
                rows.add(row);
            }
            group = round;
            row_match row = new row_match();
            row.type = "team";
            row.id = i;
            rows.add(row);
        }
        return rows;
    }

    /** Events sorted by date and time. */
    static JSONArray by_date(JSONArray events) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        // The events are copied into a List because JSONArray cannot be sorted in place.
        for (int i = 0; i < events.length(); i++) list.add(events.getJSONObject(i));
        // The key is the date text followed by the time text, compared as strings, and optString
        // makes a missing field count as empty. Collections.sort is stable, so events with equal
        // keys keep the API's order.
        Collections.sort(list, (a, b) -> (a.optString("match_date") + a.optString("match_time")).compareTo(b.optString("match_date") + b.optString("match_time")));
        return new JSONArray(list);
    }

    /** Fixture rows: a round heading when the round changes, a date heading with its count, then the matches. */
    static ArrayList<row_match> matches_rows(JSONArray matches) throws Exception {
        ArrayList<row_match> rows = new ArrayList<>();
        // Starting round and date at null makes the first match always open both a round heading
        // and a date heading, because getString never returns null.
        String round = null, date = null;
        row_match date_row = null;
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            if (!m.getString("match_round").equals(round)) {
                round = m.getString("match_round");
                // Clearing the date makes a new round always begin with its own date heading, even
                // when that date equals the previous one. For example, R1/d1, R1/d1, R2/d1 gives:
                // round R1, date d1 (2), match 0, match 1, round R2, date d1 (1), match 2.
                date = null;
                row_match row = new row_match();
                row.type = "round";
                row.text = Match.trans_match_round(round);
                rows.add(row);
            }
            if (!m.getString("match_date").equals(date)) {
                date = m.getString("match_date");
                date_row = new row_match();
                date_row.type = "date";
                date_row.text = date;
                rows.add(date_row);
            }
            // Counts the matches under the current date heading; the count is read after the loop,
            // once all its matches have been added.
            date_row.matches++;
            row_match row = new row_match();
            row.type = "match";
            row.id = i;
            rows.add(row);
        }
        return rows;
    }

    /**
     * Makes three sequential API calls and one translate call; any exception returns " ", which
     * onPostExecute turns into a retry of the whole task.
     */
    class get_competition extends AsyncTask<String, Void, String> {
        /**
         * Results wait in these fields until onPostExecute publishes them on the main thread, so
         * the statics never hold a half-built set.
         */
        JSONArray new_standings, new_matches, new_top;

        @Override
        protected String doInBackground(String... params) {
            try {
                new_standings = api_list("action=get_standings&league_id=" + league_id);
                new_matches = by_date(api_list("action=get_events&" + season() + "&league_id=" + league_id));
                new_top = api_list("action=get_topscorers&league_id=" + league_id);
                // The scorers get their Arabic names and pictures, and their club's badge.
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < new_top.length(); i++) {
                    // Builds a comma-joined list of player_key values, e.g. "11,42,7".
                    ids.append(i > 0 ? "," : "").append(new_top.getJSONObject(i).getString("player_key"));
                }
                // The translate call is skipped when there are no scorers.
                JSONArray names = ids.length() > 0 ? translate(ids.toString()) : new JSONArray();
                for (int i = 0; i < new_top.length(); i++) {
                    JSONObject player = new_top.getJSONObject(i);
                    // These defaults make pic and team_icon present even when no translation or
                    // team matches.
                    player.put("pic", "");
                    player.put("team_icon", "");
                    for (int n = 0; n < names.length(); n++) {
                        // A linear search over the translations; if an id appears twice, the later
                        // entry wins. player_name is replaced by the Arabic name.
                        if (names.getJSONObject(n).getString("id").equals(player.getString("player_key"))) {
                            player.put("player_name", names.getJSONObject(n).getString("ar"));
                            player.put("pic", names.getJSONObject(n).getString("pic"));
                        }
                    }
                    for (int s = 0; s < new_standings.length(); s++) {
                        // The badge is found by comparing the club's name with the standings' team
                        // names; with no match, team_icon stays "".
                        if (new_standings.getJSONObject(s).getString("team_name").equals(player.getString("team_name"))) {
                            player.put("team_icon", new_standings.getJSONObject(s).getString("team_badge"));
                        }
                    }
                }
                return "ok";
            } catch (Exception e) {
                return " ";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // A result that arrives after the activity started finishing is ignored.
            if (isFinishing()) return;
            try {
                // Any result other than "ok" is sent into the same retry path as a failure to
                // build the rows.
                if (!result.equals("ok")) throw new Exception();
                standings = new_standings;
                standings_row = standings_rows(standings);
                matches = new_matches;
                matches_row = matches_rows(matches);
                top_players = new_top;
                // Hiding the loader must come before show(tab), because show returns early while
                // the loader is visible.
                findViewById(R.id.loading).setVisibility(View.GONE);
                show(tab);
            } catch (Exception e) {
                // Starts a fresh task up to ten times, then gives up with an error toast and
                // leaves the loader showing.
                if (cout_request < 10) {
                    cout_request++;
                    new get_competition().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
