/*
 * Shows one team's fixtures, the standings of the league held in league_id, and the team's squad
 * in three tabs that share one ListView, plus a header list used by the standings and players
 * tabs. The static fields hold the team and league being shown and the last data downloaded for
 * them. onCreate styles the screen, highlights the fixtures tab and starts get_team. get_team does
 * the network work off the main thread and publishes its results to the statics only when every
 * request succeeded, then hides the loading view and redraws the current tab; a failed attempt
 * starts a new task.
 */
package com.gallerel.activitys.activitys4.football;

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
import com.gallerel.adapters.adapters4.football.competitions.dawri_top;
import com.gallerel.adapters.adapters4.football.football1.one_text_adapter;
import com.gallerel.adapters.adapters4.football.team.dawri_standings;
import com.gallerel.adapters.adapters4.football.team.matches_adapter;
import com.gallerel.adapters.adapters4.football.team.players_adapter;
import com.gallerel.adapters.adapters4.football.team.players_top;
import com.gallerel.custom.CustomTextView;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class Team extends AppCompatActivity {
    /**
     * team_id and league_id build the request queries in get_team; team_name and team_logo fill
     * the heading in onCreate.
     */
    public static String league_id = "";
    public static String league_name = "";
    public static String league_logo = "";
    public static String team_id = "";
    public static String team_name = "";
    public static String team_logo = "";
    /**
     * The last successful download; get_team replaces all three together, so a failed attempt
     * keeps the previous data.
     */
    public static JSONArray matches = new JSONArray();
    public static JSONArray players = new JSONArray();
    public static JSONArray standings = new JSONArray();
    /**
     * Rows built from matches and standings. A row's id indexes back into matches, so matches_row
     * must be rebuilt whenever matches changes.
     */
    public static ArrayList<row_match> matches_row = new ArrayList<>();
    public static ArrayList<row_match> standings_row = new ArrayList<>();

    /**
     * list_top is a header list, shown only in the standings and players tabs and only when they
     * have data.
     */
    ListView list, list_top;
    /**
     * 0 is standings, 1 is fixtures and 2 is players, matching the order of the buttons in show.
     */
    int tab = 1;
    /**
     * Failed download attempts so far; onPostExecute stops retrying once it reaches 10.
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
        findViewById(R.id.but_fav).setVisibility(View.GONE);
        findViewById(R.id.but_clubs).setVisibility(View.GONE);
        ((CustomTextView) findViewById(R.id.but_scorers)).setText("اللاعبين");
        ((CustomTextView) findViewById(R.id.name_league)).setText(team_name);
        AndroidHelper.imageLoader.displayImage(team_logo, (ImageView) findViewById(R.id.icon_league));
        findViewById(R.id.but_standings).setOnClickListener(v -> show(0));
        findViewById(R.id.but_matches).setOnClickListener(v -> show(1));
        findViewById(R.id.but_scorers).setOnClickListener(v -> show(2));
        // Only fixtures rows open a match; heading and date rows, or any failure while opening,
        // are ignored.
        list.setOnItemClickListener((adapterView, view, i, l) -> {
            try {
                if (tab == 1 && matches_row.get(i).type.contains("match")) {
                    Football1.open_match(Team.this, matches.getJSONObject(matches_row.get(i).id));
                }
            } catch (Exception ignored) {
            }
        });
        set_style();
        // While the loading view is visible this only highlights the fixtures button; the list is
        // filled once the download ends.
        show(1);
        new get_team().execute();
    }

    /**
     * The tab index is also the index of its button in buttons, so exactly one button gets the
     * title background and the others get the spinner background.
     */
    void show(int tab) {
        this.tab = tab;
        int[] buttons = {R.id.but_standings, R.id.but_matches, R.id.but_scorers};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setBackgroundResource(i == tab ? Style.activitys_back_titel[AndroidHelper.X] : Style.activitys_back_Spinner[AndroidHelper.X]);
        }
        // Before the first successful download only the highlight changes, so the lists stay empty
        // until onPostExecute calls show again.
        if (findViewById(R.id.loading).getVisibility() == View.VISIBLE) return;
        // Column width and padding for the standings adapters; for a width of 1080 this gives w =
        // 83 and p = 2, and p never drops below 1.
        int w = AndroidHelper.Width / 13;
        int p = Math.max(1, AndroidHelper.Width / 400);
        list_top.setVisibility(View.GONE);
        if (tab == 0) {
            // With no standings the header list stays hidden and the main list shows a single
            // message row.
            if (standings.length() == 0) {
                list.setAdapter(new one_text_adapter(this, "لا يوجد ترتيب"));
                return;
            }
            list_top.setAdapter(new dawri_top(w, p, this));
            list_top.setVisibility(View.VISIBLE);
            list.setAdapter(new dawri_standings(w, p, this));
        } else if (tab == 1) {
            // An empty fixtures list shows a message row instead of the fixtures adapter.
            list.setAdapter(matches_row.size() == 0 ? new one_text_adapter(this, "لا توجد مباريات لهذا الفريق") : new matches_adapter(this));
        } else {
            if (players.length() == 0) {
                list.setAdapter(new one_text_adapter(this, "لا يوجد لاعبون"));
                return;
            }
            list_top.setAdapter(new players_top(this));
            list_top.setVisibility(View.VISIBLE);
            list.setAdapter(new players_adapter(this));
        }
    }

    void set_style() {
        Window window = Team.this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.topp).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        int[] ids = {R.id.name_league, R.id.but_standings, R.id.but_matches, R.id.but_scorers};
        for (int id : ids) {
            ((CustomTextView) findViewById(id)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; every key returns false, so none is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /** Fixture rows: a competition and round heading when they change, a date heading, then the match. */
    static ArrayList<row_match> matches_rows(JSONArray matches) throws Exception {
        // Consecutive matches that share a league and a round get one heading. A round that comes
        // back after a different one gets a second heading.
        ArrayList<row_match> rows = new ArrayList<>();
        String round = null;
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            // For matches in league 1 round 2, league 1 round 2, then league 3 round 2, this
            // yields round, date, match 0, date, match 1, round, date, match 2.
            if (!(m.getString("league_id") + "/" + m.getString("match_round")).equals(round)) {
                round = m.getString("league_id") + "/" + m.getString("match_round");
                row_match row = new row_match();
                row.type = "round";
                row.text = m.getString("league_name");
                row.text2 = Match.trans_match_round(m.getString("match_round"));
                row.icon = m.getString("league_logo");
                rows.add(row);
            }
            // Every match gets its own date row, even when it has the same date as the one before.
            row_match date = new row_match();
            date.type = "date";
            date.text = m.getString("match_date");
            rows.add(date);
            row_match row = new row_match();
            row.type = "match";
            // The match's position in the source array, which the list click uses to fetch its
            // JSON from matches.
            row.id = i;
            rows.add(row);
        }
        return rows;
    }

    class get_team extends AsyncTask<String, Void, String> {
        JSONArray new_matches, new_players, new_standings;

        @Override
        protected String doInBackground(String... params) {
            try {
                // All three requests run one after another on the background thread; any exception
                // in them or in the name lookup ends the attempt as a failure.
                new_matches = Competitions.by_date(Competitions.api_list("action=get_events&" + Competitions.season() + "&team_id=" + team_id));
                new_standings = Competitions.api_list("action=get_standings&league_id=" + league_id);
                JSONArray teams = Competitions.api_list("action=get_teams&team_id=" + team_id);
                // The squad is taken from the first team returned, or is empty when none is
                // returned.
                new_players = teams.length() > 0 ? teams.getJSONObject(0).getJSONArray("players") : new JSONArray();
                // The squad gets its Arabic names and pictures.
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < new_players.length(); i++) {
                    ids.append(i > 0 ? "," : "").append(new_players.getJSONObject(i).getString("player_key"));
                }
                // The lookup is skipped when there are no player keys, so an empty squad makes no
                // request.
                JSONArray names = ids.length() > 0 ? Competitions.translate(ids.toString()) : new JSONArray();
                for (int i = 0; i < new_players.length(); i++) {
                    JSONObject player = new_players.getJSONObject(i);
                    // Cleared first, so a player missing from the lookup keeps an empty picture
                    // rather than lacking the key.
                    player.put("pic", "");
                    for (int n = 0; n < names.length(); n++) {
                        // Each lookup entry whose id equals the player key overwrites the name and
                        // picture, so with duplicates the last one wins.
                        if (names.getJSONObject(n).getString("id").equals(player.getString("player_key"))) {
                            player.put("player_name", names.getJSONObject(n).getString("ar"));
                            player.put("pic", names.getJSONObject(n).getString("pic"));
                        }
                    }
                }
                return "ok";
            } catch (Exception e) {
                // Any result other than "ok" makes onPostExecute treat the attempt as failed.
                return " ";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // A closing screen is left alone: no views are touched and no retry is started.
            if (isFinishing()) return;
            try {
                // A failed download and a failure while building rows both fall through to the
                // retry branch below.
                if (!result.equals("ok")) throw new Exception();
                // The new arrays are published before the loading view is hidden, so the show call
                // at the end is the first one to fill the lists.
                matches = new_matches;
                matches_row = matches_rows(matches);
                standings = new_standings;
                standings_row = Competitions.standings_rows(standings);
                players = new_players;
                findViewById(R.id.loading).setVisibility(View.GONE);
                show(tab);
            } catch (Exception e) {
                // Ten retries are allowed, eleven attempts in all; after that only a toast
                // appears, and the loading view stays up, so show keeps returning early.
                if (cout_request < 10) {
                    cout_request++;
                    new get_team().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
