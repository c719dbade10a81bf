/*
 * Shows one football match. onCreate fills the header from static fields, which must be assigned
 * before the screen opens, and starts get_match_info. That task fetches the match's events,
 * collects every player id with get_players_ids and posts them for translation. set_players_name
 * then merges the returned Arabic names and photos into the event JSON. onPostExecute stores the
 * lineups, statistics and event arrays in fields and builds a sorted timeline in events_row. The
 * players and statistics tabs stay locked until a successful parse hides the loading view; the
 * home/away tabs then call players_position, which places the markers made by set_lin_players on
 * the pitch and fills players_row.
 */
package com.gallerel.activitys.activitys4.football;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.thing.row_events;
import com.gallerel.adapters.adapters4.football.match.events_adapter;
import com.gallerel.adapters.adapters4.football.match.players_adapter;
import com.gallerel.adapters.adapters4.football.match.statistics_adapter;
import com.gallerel.custom.CustomTextView;
import com.gallerel.setting.Set_Location;
import com.gallerel.setting.Set_Salat;
import com.gallerel.thing.HttpClass;
import com.gallerel.thing.tuyenmonkey.mkloader.MKLoader;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class Match extends AppCompatActivity {
    /**
     * Match identity and header data read by onCreate and by the fetch task. Because they are
     * static, the screen that opens this activity assigns them first, and they keep the previous
     * match's values until they are overwritten.
     */
    public static String match_id = "";
    public static String match_time;
    public static String match_date;
    public static String id_league = "";
    public static String name_league = "";
    public static String icon_league = "";
    public static String match_round;
    public static String team1_id = "";
    public static String team1_name = "";
    public static String team1_logo = "";
    public static String team2_id = "";
    public static String team2_name = "";
    public static String team2_logo = "";

    /**
     * Rows for the timeline list and the lineup list. Each is cleared and refilled in place, by
     * onPostExecute and players_position respectively, rather than replaced. Being public static,
     * they can be read by other classes.
     */
    public static ArrayList<row_events> events_row = new ArrayList<>();
    public static ArrayList<row_events> players_row = new ArrayList<>();

    /**
     * Event arrays from the last successful parse. They stay null until onPostExecute fills them,
     * which is why players_position must only run after the loading view is hidden.
     * players_position reads goalscorer, cards and the substitution arrays directly.
     */
    JSONArray goalscorer, cards, substitutions_home, substitutions_away;
    JSONArray home_starting_lineups, home_substitutes, away_starting_lineups, away_substitutes;
    /**
     * Formation strings read from match_hometeam_system and match_awayteam_system.
     * players_position expects counts separated by dashes and reformats them before splitting.
     */
    String hometeam_system, awayteam_system;
    /**
     * Lineup object and statistics array of the current match, kept in static fields so they
     * outlive this instance and can be reached from outside the class.
     */
    public static JSONObject lineups;
    public static JSONArray statistics;
    RelativeLayout stadium;
    /**
     * Views for each pitch marker. set_lin_players recreates every array with eleven slots on each
     * call, and index i holds the i-th starter after sorting by lineup_position.
     */
    LinearLayout[] players;
    TextView[] players_name;
    TextView[] player_num;
    ImageView[] player_logo;
    ImageView[] player_goal;
    ImageView[] player_card;
    ImageView[] player_sub;
    ListView list_events, list_statistics, list_players;
    CustomTextView match_score, tv_match_time, match_status;
    ImageView icon_leag, icon_team1, icon_team2;
    /**
     * Counts the extra fetch attempts made after a failed or unparsable response. onPostExecute
     * stops scheduling new attempts once it reaches ten, so there are at most eleven requests in
     * total.
     */
    int cout_request = 0;
    get_match_info get_match_info_task = new get_match_info();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.football_match);
        // The banner is made visible only when an ad has loaded. A failed load changes nothing, so
        // the banner keeps the visibility set by the layout.
        final AdView adView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
            }
        });


        // Image options shared by the two team logos and the league icon. The same empty drawable
        // is shown while loading, for an empty URL and after a failure, and the images are cached
        // both in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty) // resource or drawable
                .showImageOnFail(R.drawable.ic_empty) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();



        list_events = findViewById(R.id.list_events);
        list_statistics = findViewById(R.id.list_statistics);
        list_players = findViewById(R.id.list_players);
        match_score = findViewById(R.id.match_score);
        tv_match_time = findViewById(R.id.match_time);
        match_status = findViewById(R.id.match_status);
        // Sizes are fractions of the screen size held in AndroidHelper. On a 1080 px wide screen
        // this padding is 1080/60 = 18 px around the header strip and each team logo.
        int padding = AndroidHelper.Width/60;
        findViewById(R.id.topp).setPadding(padding,padding,padding,padding);
        icon_leag = findViewById(R.id.icon_league);
        // The league icon is as wide as 6% of the screen height (144 px on a 2400 px tall screen)
        // and fills the height of the header strip.
        icon_leag.setLayoutParams(new LinearLayout.LayoutParams(6*AndroidHelper.Height/100, ViewGroup.LayoutParams.MATCH_PARENT));
        {
            // The header strip takes 60% of the width and 6% of the height, with 1% of the height
            // as margin above and below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(6*AndroidHelper.Width/10, 6*AndroidHelper.Height/100);
            params.setMargins(0, AndroidHelper.Height/100, 0, AndroidHelper.Height/100);
            findViewById(R.id.topp).setLayoutParams(params);
        }
        stadium = findViewById(R.id.stadium);
        icon_team1 = findViewById(R.id.icon_team1);
        icon_team1.setPadding(padding,padding,padding,padding);
        icon_team2 = findViewById(R.id.icon_team2);
        icon_team2.setPadding(padding,padding,padding,padding);
        // Fills the header from the static match fields. An exception in any of these lines is
        // swallowed, and the lines after it are skipped, so the screen still opens.
        try {
            ((CustomTextView) findViewById(R.id.name_league)).setText(name_league);
            ((CustomTextView) findViewById(R.id.match_round)).setText(match_round);
            AndroidHelper.imageLoader.displayImage(team1_logo, icon_team1, options, null);
            AndroidHelper.imageLoader.displayImage(team2_logo, icon_team2, options, null);
            AndroidHelper.imageLoader.displayImage(icon_league, icon_leag, options, null);
            ((CustomTextView) findViewById(R.id.name_team1)).setText(team1_name);
            ((CustomTextView) findViewById(R.id.name_team2)).setText(team2_name);
            ((CustomTextView) findViewById(R.id.awayteam)).setText(team1_name);
            ((CustomTextView) findViewById(R.id.hometeam)).setText(team2_name);
            // The score shows a dash until onPostExecute sets the real one. The events list starts
            // with no adapter, so it stays empty until the data arrives.
            match_score.setText("-");
            tv_match_time.setText(match_time+"\n"+match_date);
            list_events.setAdapter(null);
        }catch (Exception ignored){}

        // Passes the league and the first team to Team through Team's static fields rather than
        // Intent extras, so these assignments must happen before startActivity.
        findViewById(R.id.icon_team1).setOnClickListener(v ->{
            try {
                Team.league_id = id_league;
                Team.league_logo = icon_league;
                Team.league_name = name_league;
                Team.team_id = team1_id;
                Team.team_name = team1_name;
                Team.team_logo = team1_logo;
                startActivity(new Intent(Match.this, Team.class));
            }catch (Exception ignored){}
        });
        findViewById(R.id.icon_team2).setOnClickListener(v ->{
            try {
                Team.league_id = id_league;
                Team.league_logo = icon_league;
                Team.league_name = name_league;
                Team.team_id = team2_id;
                Team.team_name = team2_name;
                Team.team_logo = team2_logo;
                startActivity(new Intent(Match.this, Team.class));
            }catch (Exception ignored){}
        });
        // Tapping a team name behaves exactly like tapping that team's logo.
        findViewById(R.id.name_team2).setOnClickListener(v ->{
            findViewById(R.id.icon_team2).performClick();
        });
        findViewById(R.id.name_team1).setOnClickListener(v ->{
            findViewById(R.id.icon_team1).performClick();
        });

        // The top area is 16% of the screen height. The block after it gives the tab row 2.5% side
        // margins.
        findViewById(R.id.top).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Height*160/1000));
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 25 / 1000, 0);
            findViewById(R.id.sudoku3_top).setLayoutParams(params);
        }
        // Works only after a successful parse has hidden the loading view, because
        // players_position needs lineups and the formation strings. It then shows the home/away
        // switch and the pitch and clicks the home tab so a lineup is drawn at once.
        findViewById(R.id.but_players).setOnClickListener(v ->{
            if(findViewById(R.id.loading).getVisibility() == View.GONE) {
                findViewById(R.id.but_players).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                findViewById(R.id.but_info).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
                findViewById(R.id.but_statistics).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
                findViewById(R.id.list_statistics).setVisibility(View.GONE);
                findViewById(R.id.list_events).setVisibility(View.GONE);
                findViewById(R.id.home_away).setVisibility(View.VISIBLE);
                findViewById(R.id.Scroll_stadium).setVisibility(View.VISIBLE);
                findViewById(R.id.hometeam).performClick();
            }
        });
        // This tab has no loading guard because it only toggles visibility, and the events list is
        // empty until data arrives. It is also the tab chosen when the screen opens.
        findViewById(R.id.but_info).setOnClickListener(v ->{
            findViewById(R.id.but_players).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            findViewById(R.id.but_info).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            findViewById(R.id.but_statistics).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            findViewById(R.id.list_events).setVisibility(View.VISIBLE);
            findViewById(R.id.list_statistics).setVisibility(View.GONE);
            findViewById(R.id.home_away).setVisibility(View.GONE);
            findViewById(R.id.Scroll_stadium).setVisibility(View.GONE);
        });
        // Guarded like the players tab. A new statistics_adapter is attached on each click, so it
        // picks up whatever is in the static statistics array at that moment.
        findViewById(R.id.but_statistics).setOnClickListener(v ->{
            if(findViewById(R.id.loading).getVisibility() == View.GONE) {
                findViewById(R.id.but_players).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
                findViewById(R.id.but_info).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
                findViewById(R.id.but_statistics).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
                list_events.setVisibility(View.GONE);
                findViewById(R.id.home_away).setVisibility(View.GONE);
                findViewById(R.id.Scroll_stadium).setVisibility(View.GONE);
                list_statistics.setVisibility(View.VISIBLE);
                statistics_adapter adapter = new statistics_adapter(this);
                list_statistics.setAdapter(adapter);
            }
        });

        // Marks the chosen side's tab as selected and the other as unselected, then redraws the
        // pitch and the lineup list for that side. The boolean passed is true for home and false
        // for away.
        findViewById(R.id.hometeam).setOnClickListener(v ->{
            findViewById(R.id.hometeam).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            findViewById(R.id.awayteam).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            players_position(true);
        });
        findViewById(R.id.awayteam).setOnClickListener(v ->{
            findViewById(R.id.awayteam).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
            findViewById(R.id.hometeam).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            players_position(false);
        });

        {
            // The list area takes the remaining height (weight 1), with 2.5% side margins and 2%
            // of the height as bottom margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(AndroidHelper.Width * 25 / 1000, AndroidHelper.Height / 100, AndroidHelper.Width * 25 / 1000, AndroidHelper.Height * 2 / 100);
            findViewById(R.id.Relative_sora_List).setLayoutParams(params);
        }

        {
            // The pitch height is 95% of the screen width, the same team_show_width that
            // players_position uses. The pitch is therefore square, and marker y positions can be
            // scaled by the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width*950/1000);
            params.setMargins(0, 0, 0, AndroidHelper.Height/100);
            findViewById(R.id.stadium).setLayoutParams(params);
        }
        // Selects the info tab as the starting state, then applies the theme colours.
        findViewById(R.id.but_info).performClick();
        set_style();
        // Starts the fetch only after every view is found and styled, because onPostExecute writes
        // to the score, the status and the lists.
        new get_match_info().execute();
    }
    /**
     * Applies the current theme to the system bars, backgrounds, loader and texts. Every colour or
     * drawable comes from a Style array indexed by AndroidHelper.X. Both team tabs start
     * unselected until one is clicked.
     */
    void set_style(){
        Window window = Match.this.getWindow();
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.name_league)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.topp).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        ((MKLoader) findViewById(R.id.progressBar100)).set_color(Style.activitys_progress[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.loading_text)).setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.but_players)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.but_info)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.but_statistics)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.name_team1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.name_team2)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.match_time)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.match_score)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.match_round)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.hometeam)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.awayteam)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.match_system)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        match_status.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.hometeam).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        findViewById(R.id.awayteam).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
    }
    /**
     * The back key finishes the activity. Every key, back included, is reported as unhandled by
     * returning false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Turns the API status text into a display label: known English phrases are replaced with
     * Arabic, and a plain minute gets an apostrophe. For example, "67" parses and becomes "67'".
     * "90+2" becomes "90'+2", which then fails to parse and is kept as it is.
     */
    static public String trans_match_status(String match_status){
        match_status = match_status.replace("Postponed", "تأجلت");
        match_status = match_status.replace("Finished", "أنتهت");
        match_status = match_status.replace("Finished", "أنتهت");
        match_status = match_status.replace("Cancelled", "ألغيت");
        match_status = match_status.replace("Half Time", "الشوط الأول");
        match_status = match_status.replace("After Pen.", "بعد ركلات الترجيح");
        match_status = match_status.replace("FRO", "");
        match_status = match_status.replace("After ET", "بعد الأشواط الإضافية");
        match_status = match_status.replace("Awaitingupdates", "في انتظار التحديثات");
        match_status = match_status.replace("Awarded", "انسحاب المنافس");
        // The apostrophe goes before the plus sign so that stoppage time reads as minute' + extra.
        match_status = match_status.replace("+", "'+");
        try {
            match_status = Integer.parseInt(match_status) + "'";
        }catch (Exception ignored){}
        return match_status;

    }

    /**
     * Builds a round label: a purely numeric round is first turned into "Round n", then known
     * stage names are replaced with Arabic. For example, "5" becomes "Round 5" and then the Arabic
     * round word followed by 5. The replacements are case sensitive, so the capital "Final" rule
     * does not touch "Semi-finals" or "Quarter-finals".
     */
    static public String trans_match_round(String match_round){
        try {
            match_round = "Round " + Integer.parseInt(match_round);
        }catch (Exception ignored){}
        match_round = match_round.replace("Semi-finals", "نصف النهائي");
        match_round = match_round.replace("1/8-finals", "ثمن النهائي");
        match_round = match_round.replace("Quarter-finals", "ربع النهائي");
        match_round = match_round.replace("Final", "النهائي");
        match_round = match_round.replace("Round", "الجولة");
        return match_round;

    }

    /**
     * Rebuilds the eleven pitch markers from scratch, removing the old ones first. Each marker is
     * a vertical LinearLayout holding a badge frame with the player photo and four corner badges,
     * followed by the name. All sizes come from the screen width, so the markers scale with the
     * pitch drawn by players_position.
     */
    void set_lin_players(){
        stadium.removeAllViews();

        int team_show_width = AndroidHelper.Width*950/1000;

        RelativeLayout[] layouts = new RelativeLayout[11];
        players = new LinearLayout[11];
        players_name = new TextView[11];
        player_logo = new ImageView[11];
        player_goal = new ImageView[11];
        player_card = new ImageView[11];
        player_sub = new ImageView[11];
        player_num = new TextView[11];

        // With a 1000 px wide screen: team_show_width is 950, logo_width 105, lin_wight 190,
        // icon_wight 35 and the padding p is 4.
        int logo_width = team_show_width/9;
        int lin_wight = team_show_width/5;
        int icon_wight = logo_width/3;
        int p = AndroidHelper.Width/250;
        // p2 and p3 are left margins for the badges inside the 190 px frame of the example. p2 =
        // (190 - (105 + 17)) / 2 = 34 puts the number and substitution badges over the photo's
        // left edge. p3 = 190 - (85 + 35 + 17) / 2 = 122 puts the goal and card badges over its
        // right edge, since the centred photo spans roughly 42 to 147.
        int p2 = (lin_wight-(logo_width+(icon_wight/2)))/2;
        int p3 = lin_wight-((lin_wight-logo_width)+icon_wight+(icon_wight/2))/2;
        // Integer division happens before the conversion to float, so on a 1000 px screen the name
        // size is 31 px and the number size 25 px. Both are set in raw pixels.
        float text_size = AndroidHelper.Width/32;
        float text_size2 = AndroidHelper.Width/40;
        for (int i = 0; i < players.length; i++) {
            players_name[i] = new TextView(this);
            players_name[i].setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            players_name[i].setGravity(Gravity.CENTER);
            players_name[i].setTextColor(Color.WHITE);
            players_name[i].setTypeface(ResourcesCompat.getFont(this, R.font.arialbd));
            players_name[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

            layouts[i] = new RelativeLayout(this);
            // The badge frame is exactly one photo high. That way, ALIGN_PARENT_BOTTOM puts the
            // card and substitution badges level with the photo's bottom edge.
            layouts[i].setLayoutParams(new RelativeLayout.LayoutParams(lin_wight, logo_width));

            players[i] = new LinearLayout(this);
            players[i].setGravity(Gravity.CENTER);
            players[i].setOrientation(LinearLayout.VERTICAL);
            players[i].setLayoutParams(new RelativeLayout.LayoutParams(lin_wight, ViewGroup.LayoutParams.WRAP_CONTENT));

            player_logo[i] = new ImageView(this);
            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( logo_width, logo_width);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                player_logo[i].setLayoutParams(params);
            }
            player_logo[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            player_logo[i].setBackgroundResource(R.drawable.ic_circle1);
            player_logo[i].setPadding(p,p,p,p);

            // Goal badge at the top right. It is hidden until players_position finds a goal by
            // this player.
            player_goal[i] = new ImageView(this);
            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( icon_wight, icon_wight);
                params.setMargins(p3,0,0,0);
                player_goal[i].setLayoutParams(params);
            }
            player_goal[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            player_goal[i].setImageResource(R.drawable.ic_ball3);
            player_goal[i].setBackgroundResource(R.drawable.ic_circle_w);
            player_goal[i].setVisibility(View.GONE);

            // Card badge at the bottom right. Its image, yellow or red, is chosen later by
            // players_position.
            player_card[i] = new ImageView(this);
            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( icon_wight, icon_wight);
                params.setMargins(p3,0,0,0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                player_card[i].setLayoutParams(params);
            }
            player_card[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            player_card[i].setBackgroundResource(R.drawable.ic_circle_w);
            player_card[i].setVisibility(View.GONE);

            // Substitution badge at the bottom left. It is shown when the player appears in a
            // substitution pair.
            player_sub[i] = new ImageView(this);
            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( icon_wight, icon_wight);
                params.setMargins(p2,0,0,0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                player_sub[i].setLayoutParams(params);
            }
            player_sub[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            player_sub[i].setImageResource(R.drawable.ic_substitutions);
            player_sub[i].setPadding(p,p,p,p);
            player_sub[i].setBackgroundResource(R.drawable.ic_circle_w);
            player_sub[i].setVisibility(View.GONE);

            // Shirt number at the top left. It is always visible and filled from lineup_number.
            player_num[i] = new TextView(this);
            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( icon_wight, icon_wight);
                params.setMargins(p2,0,0,0);
                player_num[i].setLayoutParams(params);
            }
            player_num[i].setGravity(Gravity.CENTER);
            player_num[i].setTextColor(Color.BLACK);
            player_num[i].setTypeface(ResourcesCompat.getFont(this, R.font.arialbd));
            player_num[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size2);
            player_num[i].setBackgroundResource(R.drawable.ic_circle_w);

            // A RelativeLayout draws children in the order they are added, so the four badges are
            // drawn on top of the photo.
            layouts[i].addView(player_logo[i]);
            layouts[i].addView(player_goal[i]);
            layouts[i].addView(player_card[i]);
            layouts[i].addView(player_sub[i]);
            layouts[i].addView(player_num[i]);

            players[i].addView(layouts[i]);
            players[i].addView(players_name[i]);

            // Markers are added directly to the pitch at its origin. players_position then moves
            // each one with setX and setY.
            stadium.addView(players[i]);
        }
    }

    /**
     * Draws one side's lineup (true for home, false for away) and rebuilds players_row for the
     * list below the pitch. The pitch is used only when the formation has dashes and there are
     * exactly eleven starters; otherwise the pitch is hidden and the starters are listed instead.
     * Sections for coach, substitutions, unused bench and missing players follow. Each section
     * gets an Arabic title row only when it has entries. Needs the fields set by onPostExecute, so
     * it must not run before a successful parse.
     */
    void players_position(boolean position){
        int team_show_width = AndroidHelper.Width*950/1000;
        int logo_width = team_show_width/10;

        // Player photos are drawn round, with a corner radius of half of one tenth of the pitch
        // width. A user drawable replaces empty or failed images, and photos are cached in memory
        // but not on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty) // resource or drawable
                .showImageForEmptyUri(R.drawable.user) // resource or drawable
                .showImageOnFail(R.drawable.user) // resource or drawable
                .displayer(new RoundedBitmapDisplayer(logo_width/2))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
        String team_system;
        JSONArray starting_lineups;
        JSONArray substitutes;
        JSONArray coach;
        JSONArray missing_players;
        // player_key is the prefix of the id fields in goal and card entries, so "home" reads
        // home_scorer_id and home_player_id.
        String player_key = "home";

        if(position) {
            player_key = "home";
            // Spaces are stripped and each dash is padded, so "4-3-3" and "4 - 3 - 3" both become
            // "4 - 3 - 3", the form split on below.
            team_system = hometeam_system.replace(" ", "").replace("-", " - ");
            // Each section is sorted by lineup_position. A missing key or any parse error yields
            // an empty array, so the section is skipped instead of failing.
            try { starting_lineups = sort(lineups.getJSONObject("home").getJSONArray("starting_lineups")); } catch (Exception e) { starting_lineups = new JSONArray();}
            try { substitutes = sort(lineups.getJSONObject("home").getJSONArray("substitutes")); } catch (Exception e) { substitutes = new JSONArray();}
            try { coach = sort(lineups.getJSONObject("home").getJSONArray("coach")); } catch (Exception e) { coach = new JSONArray();}
            try { missing_players = sort(lineups.getJSONObject("home").getJSONArray("missing_players")); } catch (Exception e) { missing_players = new JSONArray();}
        }
        else{
            player_key = "away";
            team_system = awayteam_system.replace(" ", "").replace("-", " - ");
            try { starting_lineups = sort(lineups.getJSONObject("away").getJSONArray("starting_lineups")); } catch (Exception e) { starting_lineups = new JSONArray();}
            try { substitutes = sort(lineups.getJSONObject("away").getJSONArray("substitutes")); } catch (Exception e) { substitutes = new JSONArray();}
            try { coach = sort(lineups.getJSONObject("away").getJSONArray("coach")); } catch (Exception e) { coach = new JSONArray();}
            try { missing_players = sort(lineups.getJSONObject("away").getJSONArray("missing_players")); } catch (Exception e) { missing_players = new JSONArray();}
        }
        // Cleared here, so switching between home and away never mixes rows from both teams.
        players_row.clear();
        // Fallback path: the formation cannot be drawn, so a no-lineup message is shown and the
        // starters become plain list rows in lineup_position order.
        if(!team_system.contains(" - ") || starting_lineups.length() != 11){
            ((CustomTextView)findViewById(R.id.match_system)).setText("لا يوجد تشكيلة لهذه المباراة");
            stadium.setVisibility(View.GONE);
            if(starting_lineups.length() > 0){
                row_events row = new row_events();
                row.type = "titel";
                row.text = "الأساسيين";
                players_row.add(row);
            }
            for(int i = 0; i < starting_lineups.length(); i++) {
                try {
                    row_events row = new row_events();
                    row.text = starting_lineups.getJSONObject(i).getString("lineup_player");
                    row.pic = " ";
                    // pic starts as a single space and is replaced only when the merged data has a
                    // non-empty photo. Entries without a pic key throw and are left out of the
                    // list.
                    if (starting_lineups.getJSONObject(i).getString("pic").length() > 0) {
                        row.pic = starting_lineups.getJSONObject(i).getString("pic");
                    }
                    players_row.add(row);
                } catch (Exception ignored) {
                }
            }
        }
        else {
            // The markers are recreated on every tab switch, so badges shown for the other team
            // never carry over.
            set_lin_players();
            // positions on the pitch in thousandths of its width, indexed by the number of players in a line
            int[][] axis_x = new int[][]{
                    new int[]{},
                    new int[]{400},
                    new int[]{200, 603},
                    new int[]{700, 400, 95},
                    new int[]{749, 516, 280, 45},
                    new int[]{800, 600, 400, 200, 00},
            };
            // line heights, indexed by the number of lines in the formation
            int[][] axis_y = new int[][]{
                    new int[]{},
                    new int[]{},
                    new int[]{},
                    new int[]{600, 400, 180},
                    new int[]{610, 420, 240, 60},
                    new int[]{630, 450, 310, 160, 60},
            };

            // Turns the formation into line sizes, e.g. "4 - 4 - 2" into [4, 4, 2]. The tables
            // above only cover lines of one to five players and formations of three to five lines,
            // so the formation must fit those ranges. Its counts should also add up to ten
            // outfield players.
            String[] playcards = team_system.split(" - ");
            int[] playcards_num = new int[playcards.length];
            ArrayList<Integer> axis_x_num = new ArrayList<>();
            ArrayList<Integer> axis_y_num = new ArrayList<>();
            for (int i = 0; i < playcards_num.length; i++) {
                playcards_num[i] = Integer.parseInt(playcards[i]);

            }
            axis_x_num.clear();
            axis_y_num.clear();
            // The goalkeeper always comes first, centred near the bottom at (400, 770).
            axis_x_num.add(400);
            axis_y_num.add(770);
            // Appends one x for each player of each line, all at that line's height. For [4, 4, 2]
            // the three-line heights are 600, 400 and 180: four players at x 749, 516, 280 and 45
            // on y 600, the same four x values on y 400, and two at 200 and 603 on y 180. With the
            // keeper that makes 11 positions.
            for (int i = 0; i < playcards_num.length; i++) {
                for (int c = 0; c < axis_x[playcards_num[i]].length; c++) {
                    axis_x_num.add(axis_x[playcards_num[i]][c]);
                    axis_y_num.add(axis_y[playcards_num.length][i]);
                }
            }
            ((CustomTextView)findViewById(R.id.match_system)).setText(team_system);

            // Marker i shows the i-th sorted starter, so the first starter takes the keeper
            // position. Each marker first gets the placeholder image, then the player's photo if
            // one exists.
            for (int i = 0; i < players_name.length; i++) {
                try
                {
                    AndroidHelper.imageLoader.displayImage("drawable://2131167122", player_logo[i], options, null);
                    players_name[i].setText(starting_lineups.getJSONObject(i).getString("lineup_player"));
                    player_num[i].setText(starting_lineups.getJSONObject(i).getString("lineup_number"));

                    if(starting_lineups.getJSONObject(i).getString("pic").length() > 0){
                        AndroidHelper.imageLoader.displayImage(starting_lineups.getJSONObject(i).getString("pic"), player_logo[i], options, null);
                    }
                }
                catch (Exception ignored)
                {
                    // A starter that cannot be read keeps an empty name but is still placed on the
                    // pitch.
                    players_name[i].setText("");
                }

                // Positions are in thousandths of the pitch width and both axes use it. For
                // example, x 749 on a 950 px pitch gives 749*950/1000 = 711 px.
                players[i].setX(axis_x_num.get(i)*team_show_width/1000);
                players[i].setY(axis_y_num.get(i)*team_show_width/1000);

                // Shows the goal badge when any goal entry's scorer id for this side equals the
                // starter's player_key.
                for (int item = 0; item < goalscorer.length(); item++) {
                    try {
                        if (goalscorer.getJSONObject(item).getString(player_key+"_scorer_id").equals(starting_lineups.getJSONObject(i).getString("player_key"))) {
                            player_goal[i].setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // A matching card entry shows the card badge. Any card text without "yellow" is
                // drawn as red, and a later matching entry overrides an earlier image.
                for (int item = 0; item < cards.length(); item++) {
                    try {
                        if (cards.getJSONObject(item).getString(player_key+"_player_id").equals(starting_lineups.getJSONObject(i).getString("player_key"))) {
                            player_card[i].setVisibility(View.VISIBLE);
                            if(cards.getJSONObject(item).getString("card").contains("yellow")){
                                player_card[i].setImageResource(R.drawable.ic_yellow_card);
                            }else{
                                player_card[i].setImageResource(R.drawable.ic_red_card);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                // substitution_player_id holds a pair of ids separated by " | ". Padding both
                // strings with spaces matches only whole ids: " 123 " is found in " 123 | 456 "
                // but not in " 1234 | 456 ".
                if(position) {
                    for (int item = 0; item < substitutions_home.length(); item++) {
                        try {
                            if((" "+substitutions_home.getJSONObject(item).getString("substitution_player_id")+" ").contains(" "+starting_lineups.getJSONObject(i).getString("player_key")+" ")){
                                player_sub[i].setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                else{
                    for (int item = 0; item < substitutions_away.length(); item++) {
                        try {
                            if((" "+substitutions_away.getJSONObject(item).getString("substitution_player_id")+" ").contains(" "+starting_lineups.getJSONObject(i).getString("player_key")+" ")){
                                player_sub[i].setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            stadium.setVisibility(View.VISIBLE);
        }
        // The coach section is added in both paths, after the pitch or after the fallback starter
        // rows.
        if(coach.length() > 0){
            row_events row = new row_events();
            row.type = "titel";
            row.text = "المدرب";
            players_row.add(row);
        }
        for(int i = 0; i < coach.length(); i++) {
            try {
                row_events row = new row_events();
                row.type = "player";
                row.text = coach.getJSONObject(i).getString("lineup_player");
                row.pic = " ";
                if (coach.getJSONObject(i).getString("pic").length() > 0) {
                    row.pic = coach.getJSONObject(i).getString("pic");
                }
                players_row.add(row);
            } catch (Exception ignored) {
            }
        }
        // One row per substitution of the chosen side. The names come from the substitution text,
        // and each is replaced by the lineup name and photo when its id is found in the starters
        // or the bench.
        if(position) {
            if(substitutions_home.length() > 0){
                row_events row = new row_events();
                row.type = "titel";
                row.text = "البدلاء";
                players_row.add(row);
            }
            for (int item = 0; item < substitutions_home.length(); item++) {
                try {
                    row_events row = new row_events();
                    row.type = "substitutions";
                    row.time = substitutions_home.getJSONObject(item).getString("time");
                    row.pic = " ";
                    row.pic2 = " ";
                    // After set_players_name the text reads "name2 | name1", where name1 belongs
                    // to the first id. Taking index 1 for text and index 0 for text2 therefore
                    // pairs text with the first id and text2 with the second. For example, "B | A"
                    // with ids "1 | 2" gives text A (id 1) and text2 B (id 2).
                    row.text = substitutions_home.getJSONObject(item).getString("substitution").split(" \\| ")[1];
                    row.text2 = substitutions_home.getJSONObject(item).getString("substitution").split(" \\| ")[0];
                    row.pos1 = "";
                    row.pos2 = "";

                    // The first id is looked up among the starters and the second among the bench,
                    // so the row shows one player from each. An entry whose text or id pair lacks
                    // " | " throws, and the row is skipped.
                    for (int i = 0; i < starting_lineups.length(); i++) {
                        if (starting_lineups.getJSONObject(i).getString("player_key").equals(substitutions_home.getJSONObject(item).getString("substitution_player_id").split(" \\| ")[0])) {
                            row.text = starting_lineups.getJSONObject(i).getString("lineup_player");
                            row.pic = starting_lineups.getJSONObject(i).getString("pic");
                        }
                    }
                    for (int i = 0; i < substitutes.length(); i++) {
                        if (substitutes.getJSONObject(i).getString("player_key").equals(substitutions_home.getJSONObject(item).getString("substitution_player_id").split(" \\| ")[1])) {
                            row.text2 = substitutes.getJSONObject(i).getString("lineup_player");
                            row.pic2 = substitutes.getJSONObject(i).getString("pic");
                        }
                    }

                    players_row.add(row);
                } catch (Exception ignored) {
                }
            }
        }
        else{
            if(substitutions_away.length() > 0){
                row_events row = new row_events();
                row.type = "titel";
                row.text = "البدلاء";
                players_row.add(row);
            }
            for (int item = 0; item < substitutions_away.length(); item++) {
                try {
                    row_events row = new row_events();
                    row.type = "substitutions";
                    row.time = substitutions_away.getJSONObject(item).getString("time");
                    row.pic = " ";
                    row.pic2 = " ";
                    row.text = substitutions_away.getJSONObject(item).getString("substitution").split(" \\| ")[1];
                    row.text2 = substitutions_away.getJSONObject(item).getString("substitution").split(" \\| ")[0];

                    for (int i = 0; i < starting_lineups.length(); i++) {
                        if (starting_lineups.getJSONObject(i).getString("player_key").equals(substitutions_away.getJSONObject(item).getString("substitution_player_id").split(" \\| ")[0])) {
                            row.text = starting_lineups.getJSONObject(i).getString("lineup_player");
                            row.pic = starting_lineups.getJSONObject(i).getString("pic");
                        }
                    }
                    for (int i = 0; i < substitutes.length(); i++) {
                        if (substitutes.getJSONObject(i).getString("player_key").equals(substitutions_away.getJSONObject(item).getString("substitution_player_id").split(" \\| ")[1])) {
                            row.text2 = substitutes.getJSONObject(i).getString("lineup_player");
                            row.pic2 = substitutes.getJSONObject(i).getString("pic");
                        }
                    }


                    players_row.add(row);
                } catch (Exception ignored) {
                }
            }
        }
        // Bench section title. It is added whenever there are substitutes, even if every one of
        // them is later skipped below.
        if(substitutes.length() > 0){
            row_events row = new row_events();
            row.type = "titel";
            row.text = "مقاعد البدلاء";
            players_row.add(row);
        }
        // Leaves out bench players whose name is contained in the first part of a substitution
        // text, which after set_players_name is the name of the pair's second id. Those players
        // are already shown in the substitutions section. The labelled continue moves on to the
        // next substitute as soon as one match is found.
        substitutions:for(int i = 0; i < substitutes.length(); i++) {
            if(position) {
                for (int item = 0; item < substitutions_home.length(); item++) {
                    try {
                        if (substitutions_home.getJSONObject(item).getString("substitution").split(" \\| ")[0].contains(substitutes.getJSONObject(i).getString("lineup_player"))) {
                            continue substitutions;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            else{
                for (int item = 0; item < substitutions_away.length(); item++) {
                    try {
                        if (substitutions_away.getJSONObject(item).getString("substitution").split(" \\| ")[0].contains(substitutes.getJSONObject(i).getString("lineup_player"))) {
                            continue substitutions;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            try {
                row_events row = new row_events();
                row.type = "player";
                row.text = substitutes.getJSONObject(i).getString("lineup_player");
                row.pic = " ";
                if (substitutes.getJSONObject(i).getString("pic").length() > 0) {
                    row.pic = substitutes.getJSONObject(i).getString("pic");
                }
                players_row.add(row);
            } catch (Exception ignored) {
            }
        }
        // Players listed as missing for this side, each with a photo when one exists.
        if(missing_players.length() > 0){
            row_events row = new row_events();
            row.type = "titel";
            row.text = "خارج التشكيلة";
            players_row.add(row);
        }
        for(int i = 0; i < missing_players.length(); i++) {
            try {
                row_events row = new row_events();
                row.type = "player";
                row.text = missing_players.getJSONObject(i).getString("lineup_player");
                row.pic = " ";
                if (missing_players.getJSONObject(i).getString("pic").length() > 0) {
                    row.pic = missing_players.getJSONObject(i).getString("pic");
                }
                players_row.add(row);
            } catch (Exception ignored) {
            }
        }
        // The list is given a fixed height of one eighth of the screen width per row (for example
        // 20 rows × 135 px on a 1080 px screen) so that every row is laid out at full height. With
        // no rows at all the list is hidden.
        if(players_row.size() > 0) {
            list_players.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width / 8 * players_row.size()));
            players_adapter adapter = new players_adapter(this);
            list_players.setAdapter(adapter);
            list_players.setVisibility(View.VISIBLE);
        }
        else {
            list_players.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new array with the objects ordered by ascending integer lineup_position; the input
     * array is left untouched. Collections.sort is stable, so entries whose positions are equal or
     * unparsable keep their input order. If the input is null or holds a non-object element, an
     * empty array is returned.
     */
    JSONArray sort(JSONArray jsonArray){
        JSONArray jsonarray = new JSONArray();
        try {
            List<JSONObject> jsons = new ArrayList<JSONObject>();
            for (int i = 0; i < jsonArray.length(); i++) {
                jsons.add(jsonArray.getJSONObject(i));
            }
            Collections.sort(jsons, (lhs, rhs) -> {
                try {
                    return Integer.valueOf(lhs.getString("lineup_position")).compareTo(Integer.valueOf(rhs.getString("lineup_position")));
                } catch (Exception ignored) {
                    return 0;
                }
            });
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonarray.put(jsons.get(i));
            }
        }catch (Exception ignored){}
        return jsonarray;
    }
    /**
     * Formats the score line; the caller passes the away score first. With end_result false the
     * two strings are joined as given, e.g. "2" and "1" give "2 - 1". In the end_result branch,
     * scores that do not parse give " - ".
     */
    String result(String score1, String score2, boolean end_result){
        if (end_result){
            try {
                int sc1 = Integer.parseInt(score1);
                int sc2 = Integer.parseInt(score2);
                if(sc1 > sc2) {
                    return sc2+" - "+sc2;
                }else {
                    return sc1+" - "+sc1;
                }
            }catch (Exception e){
                return " - ";
            }
        }else {
            return score1 + " - " + score2;
        }
    }

    public String deAccent(String str) {
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("");
    }

    /**
     * Builds the comma-separated id list sent for translation. It takes every player_key from both
     * teams' starters, bench, coach and missing players, then adds scorer, card and substitution
     * ids that are not already listed. For example, home starters 1 and 2 and a goal by 9 give
     * "1,2,9"; with no data the result is an empty string.
     */
    String get_players_ids(JSONObject jsonObject){
        String players_ids = "";
        try {
            // A missing section skips only that section through its own catch. Inside a section,
            // the first entry that cannot be read stops the loop, and the next section still runs.
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").length(); i++) {
                try {
                    players_ids += jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").getJSONObject(i).getString("player_key") + ",";
                } catch (Exception e) {
                    break;
                }
            }
        }catch (Exception ignored){}
        try {
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").length(); i++) {
                try {
                    players_ids += jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").getJSONObject(i).getString("player_key") + ",";
                } catch (Exception e) {
                    break;
                }
            }
        }catch (Exception ignored){}
        try {
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").length(); i++) {
                try {
                    players_ids += jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").getJSONObject(i).getString("player_key") + ",";
                } catch (Exception e) {
                    break;
                }
            }
        }catch (Exception ignored){}
        try {
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").length(); i++) {
                try {
                    players_ids += jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").getJSONObject(i).getString("player_key") + ",";
                } catch (Exception e) {
                    break;
                }
            }
        }catch (Exception ignored){}

        try {
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").length(); i++) {
                try {
                    players_ids += jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").getJSONObject(i).getString("player_key") + ",";
                } catch (Exception e) {
                    break;
                }
            }
        }catch (Exception ignored){}
        // These sections have no inner try, but the effect is the same: a bad entry ends the loop
        // through the outer catch, and the following sections still run.
        try {
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").length(); i++) {
                players_ids += jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").getJSONObject(i).getString("player_key") + ",";
            }
        }catch (Exception ignored){}
        try {
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").length(); i++) {
                players_ids += jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").getJSONObject(i).getString("player_key") + ",";
            }
        }catch (Exception ignored){}
        try {
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").length(); i++) {
                players_ids += jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").getJSONObject(i).getString("player_key") + ",";
            }
        }catch (Exception ignored){}

        // A goal entry contributes one id: the away scorer when that field is non-empty, otherwise
        // the home scorer.
        try {
            for (int i = 0; i < jsonObject.getJSONArray("goalscorer").length(); i++) {
                String scorer = "";
                if (jsonObject.getJSONArray("goalscorer").getJSONObject(i).getString("away_scorer_id").length() > 0) {
                    scorer = jsonObject.getJSONArray("goalscorer").getJSONObject(i).getString("away_scorer_id");
                } else if (jsonObject.getJSONArray("goalscorer").getJSONObject(i).getString("home_scorer_id").length() > 0) {
                    scorer = jsonObject.getJSONArray("goalscorer").getJSONObject(i).getString("home_scorer_id");
                }
                // Ids already present with a trailing comma are not added again, so a scorer from
                // the lineup is sent only once.
                if (scorer.length() > 0 && !players_ids.contains(scorer+",")) {
                    players_ids += scorer + ",";
                }
            }
        }catch (Exception ignored){}
        try {
            for (int i = 0; i < jsonObject.getJSONArray("cards").length(); i++) {
                String scorer = "";
                if (jsonObject.getJSONArray("cards").getJSONObject(i).getString("away_player_id").length() > 0) {
                    scorer = jsonObject.getJSONArray("cards").getJSONObject(i).getString("away_player_id");
                } else if (jsonObject.getJSONArray("cards").getJSONObject(i).getString("home_player_id").length() > 0) {
                    scorer = jsonObject.getJSONArray("cards").getJSONObject(i).getString("home_player_id");
                }
                if (scorer.length() > 0 && !players_ids.contains(scorer+",")) {
                    players_ids += scorer + ",";
                }
            }
        }catch (Exception ignored){}

        // Both ids of each home substitution pair are added. An entry without a " | " separator
        // ends this loop.
        try {
            for (int i = 0; i < jsonObject.getJSONObject("substitutions").getJSONArray("home").length(); i++) {
                try {
                    String id1 = jsonObject.getJSONObject("substitutions").getJSONArray("home").getJSONObject(i).getString("substitution_player_id").split(" \\| ")[0];
                    String id2 = jsonObject.getJSONObject("substitutions").getJSONArray("home").getJSONObject(i).getString("substitution_player_id").split(" \\| ")[1];
                    if (id1.length() > 0 && !players_ids.contains(id1+",")) {
                        players_ids += id1 + ",";
                    }
                    if (id2.length() > 0 && !players_ids.contains(id2+",")) {
                        players_ids += id2 + ",";
                    }
                } catch (Exception e) {
                    break;
                }
            }
        }catch (Exception ignored){}

        try {
            for (int i = 0; i < jsonObject.getJSONObject("substitutions").getJSONArray("away").length(); i++) {
                String id1 = jsonObject.getJSONObject("substitutions").getJSONArray("away").getJSONObject(i).getString("substitution_player_id").split(" \\| ")[0];
                String id2 = jsonObject.getJSONObject("substitutions").getJSONArray("away").getJSONObject(i).getString("substitution_player_id").split(" \\| ")[1];
                if (id1.length() > 0 && !players_ids.contains(id1+",")) {
                    players_ids += id1 + ",";
                }
                if (id2.length() > 0 && !players_ids.contains(id2+",")) {
                    players_ids += id2 + ",";
                }
            }
        }catch (Exception ignored){}

        // Removes the final comma; an empty list is returned as it is.
        return (players_ids.length() > 1)?players_ids.substring(0, players_ids.length() - 1):players_ids;
    }

    /**
     * Mutates the event object in place and returns it. Every lineup entry first gets an empty
     * pic. When its player_key equals an "id" in the translation array, lineup_player is replaced
     * by that entry's "ar" value and pic by its "pic". Scorer, card and substitution names are
     * then translated the same way. Everything runs in one try, so the first failure, such as a
     * missing section, leaves all later sections untranslated and their entries without a pic key.
     */
    JSONObject set_players_name(JSONObject jsonObject, JSONArray jsonArray){
        try {
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").length(); i++) {
                // Setting pic to an empty string first means every lineup entry reached has a pic
                // key. players_position and the fallback list read it with getString, which throws
                // for a missing key.
                jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").getJSONObject(i).put("pic", "");
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").getJSONObject(i).getString("player_key").equals(jsonArray.getJSONObject(item).getString("id"))) {
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").getJSONObject(i).remove("lineup_player");
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").getJSONObject(i).put("lineup_player", jsonArray.getJSONObject(item).getString("ar"));
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").getJSONObject(i).remove("pic");
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups").getJSONObject(i).put("pic", jsonArray.getJSONObject(item).getString("pic"));
                        break;
                    }
                }
            }
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").length(); i++) {
                jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").getJSONObject(i).put("pic", "");
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").getJSONObject(i).getString("player_key").equals(jsonArray.getJSONObject(item).getString("id"))) {
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").getJSONObject(i).remove("lineup_player");
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").getJSONObject(i).put("lineup_player", jsonArray.getJSONObject(item).getString("ar"));
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").getJSONObject(i).remove("pic");
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("substitutes").getJSONObject(i).put("pic", jsonArray.getJSONObject(item).getString("pic"));
                        break;
                    }
                }
            }
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").length(); i++) {
                jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").getJSONObject(i).put("pic", "");
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").getJSONObject(i).getString("player_key").equals(jsonArray.getJSONObject(item).getString("id"))) {
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").getJSONObject(i).remove("lineup_player");
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").getJSONObject(i).put("lineup_player", jsonArray.getJSONObject(item).getString("ar"));
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").getJSONObject(i).remove("pic");
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("coach").getJSONObject(i).put("pic", jsonArray.getJSONObject(item).getString("pic"));
                        break;
                    }
                }
            }
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").length(); i++) {
                jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").getJSONObject(i).put("pic", "");
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").getJSONObject(i).getString("player_key").equals(jsonArray.getJSONObject(item).getString("id"))) {
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").getJSONObject(i).remove("lineup_player");
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").getJSONObject(i).put("lineup_player", jsonArray.getJSONObject(item).getString("ar"));
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").getJSONObject(i).remove("pic");
                        jsonObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("missing_players").getJSONObject(i).put("pic", jsonArray.getJSONObject(item).getString("pic"));
                        break;
                    }
                }
            }

            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").length(); i++) {
                jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").getJSONObject(i).put("pic", "");
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").getJSONObject(i).getString("player_key").equals(jsonArray.getJSONObject(item).getString("id"))) {
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").getJSONObject(i).remove("lineup_player");
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").getJSONObject(i).put("lineup_player", jsonArray.getJSONObject(item).getString("ar"));
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").getJSONObject(i).remove("pic");
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups").getJSONObject(i).put("pic", jsonArray.getJSONObject(item).getString("pic"));
                        break;
                    }
                }
            }
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").length(); i++) {
                jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").getJSONObject(i).put("pic", "");
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").getJSONObject(i).getString("player_key").equals(jsonArray.getJSONObject(item).getString("id"))) {
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").getJSONObject(i).remove("lineup_player");
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").getJSONObject(i).put("lineup_player", jsonArray.getJSONObject(item).getString("ar"));
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").getJSONObject(i).remove("pic");
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("substitutes").getJSONObject(i).put("pic", jsonArray.getJSONObject(item).getString("pic"));
                        break;
                    }
                }
            }
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").length(); i++) {
                jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").getJSONObject(i).put("pic", "");
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").getJSONObject(i).getString("player_key").equals(jsonArray.getJSONObject(item).getString("id"))) {
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").getJSONObject(i).remove("lineup_player");
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").getJSONObject(i).put("lineup_player", jsonArray.getJSONObject(item).getString("ar"));
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").getJSONObject(i).remove("pic");
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("coach").getJSONObject(i).put("pic", jsonArray.getJSONObject(item).getString("pic"));
                        break;
                    }
                }
            }
            for (int i = 0; i < jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").length(); i++) {
                jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").getJSONObject(i).put("pic", "");
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").getJSONObject(i).getString("player_key").equals(jsonArray.getJSONObject(item).getString("id"))) {
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").getJSONObject(i).remove("lineup_player");
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").getJSONObject(i).put("lineup_player", jsonArray.getJSONObject(item).getString("ar"));
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").getJSONObject(i).remove("pic");
                        jsonObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("missing_players").getJSONObject(i).put("pic", jsonArray.getJSONObject(item).getString("pic"));
                        break;
                    }
                }
            }

            // Only the side whose scorer id is non-empty is translated, and the name field
            // replaced matches that id field's side.
            for (int i = 0; i < jsonObject.getJSONArray("goalscorer").length(); i++) {
                if(jsonObject.getJSONArray("goalscorer").getJSONObject(i).getString("home_scorer_id").length() > 0) {
                    for (int item = 0; item < jsonArray.length(); item++) {
                        if (jsonObject.getJSONArray("goalscorer").getJSONObject(i).getString("home_scorer_id").equals(jsonArray.getJSONObject(item).getString("id"))) {
                            jsonObject.getJSONArray("goalscorer").getJSONObject(i).remove("home_scorer");
                            jsonObject.getJSONArray("goalscorer").getJSONObject(i).put("home_scorer", jsonArray.getJSONObject(item).getString("ar"));
                            break;
                        }
                    }
                }
                else {
                    for (int item = 0; item < jsonArray.length(); item++) {
                        if (jsonObject.getJSONArray("goalscorer").getJSONObject(i).getString("away_scorer_id").equals(jsonArray.getJSONObject(item).getString("id"))) {
                            jsonObject.getJSONArray("goalscorer").getJSONObject(i).remove("away_scorer");
                            jsonObject.getJSONArray("goalscorer").getJSONObject(i).put("away_scorer", jsonArray.getJSONObject(item).getString("ar"));
                            break;
                        }
                    }
                }
            }


            // Cards are matched by player id, and the translated name goes into home_fault or
            // away_fault, which onPostExecute shows as the card row text.
            for (int i = 0; i < jsonObject.getJSONArray("cards").length(); i++) {
                if(jsonObject.getJSONArray("cards").getJSONObject(i).getString("home_player_id").length() > 0) {
                    for (int item = 0; item < jsonArray.length(); item++) {
                        if (jsonObject.getJSONArray("cards").getJSONObject(i).getString("home_player_id").equals(jsonArray.getJSONObject(item).getString("id"))) {
                            jsonObject.getJSONArray("cards").getJSONObject(i).remove("home_fault");
                            jsonObject.getJSONArray("cards").getJSONObject(i).put("home_fault", jsonArray.getJSONObject(item).getString("ar"));
                            break;
                        }
                    }
                }
                else {
                    for (int item = 0; item < jsonArray.length(); item++) {
                        if (jsonObject.getJSONArray("cards").getJSONObject(i).getString("away_player_id").equals(jsonArray.getJSONObject(item).getString("id"))) {
                            jsonObject.getJSONArray("cards").getJSONObject(i).remove("away_fault");
                            jsonObject.getJSONArray("cards").getJSONObject(i).put("away_fault", jsonArray.getJSONObject(item).getString("ar"));
                            break;
                        }
                    }
                }
            }

            // Each name of the pair is translated through the id at the same index; if an id is
            // not found, the original name is kept.
            for (int i = 0; i < jsonObject.getJSONObject("substitutions").getJSONArray("home").length(); i++) {
                String name1 = jsonObject.getJSONObject("substitutions").getJSONArray("home").getJSONObject(i).getString("substitution").split(" \\| ")[0];
                String name2 = jsonObject.getJSONObject("substitutions").getJSONArray("home").getJSONObject(i).getString("substitution").split(" \\| ")[1];
                String id1 = jsonObject.getJSONObject("substitutions").getJSONArray("home").getJSONObject(i).getString("substitution_player_id").split(" \\| ")[0];
                String id2 = jsonObject.getJSONObject("substitutions").getJSONArray("home").getJSONObject(i).getString("substitution_player_id").split(" \\| ")[1];
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (id1.equals(jsonArray.getJSONObject(item).getString("id"))) {
                        name1 = jsonArray.getJSONObject(item).getString("ar");
                        break;
                    }
                }
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (id2.equals(jsonArray.getJSONObject(item).getString("id"))) {
                        name2 = jsonArray.getJSONObject(item).getString("ar");
                        break;
                    }
                }
                jsonObject.getJSONObject("substitutions").getJSONArray("home").getJSONObject(i).remove("substitution");
                // The pair is written back in reverse order, name2 then name1. players_position
                // and onPostExecute depend on this order when they split the text. This method
                // must therefore run exactly once per fetched object, or the order flips back.
                jsonObject.getJSONObject("substitutions").getJSONArray("home").getJSONObject(i).put("substitution", name2+" | "+name1);

            }
            for (int i = 0; i < jsonObject.getJSONObject("substitutions").getJSONArray("away").length(); i++) {
                String name1 = jsonObject.getJSONObject("substitutions").getJSONArray("away").getJSONObject(i).getString("substitution").split(" \\| ")[0];
                String name2 = jsonObject.getJSONObject("substitutions").getJSONArray("away").getJSONObject(i).getString("substitution").split(" \\| ")[1];
                String id1 = jsonObject.getJSONObject("substitutions").getJSONArray("away").getJSONObject(i).getString("substitution_player_id").split(" \\| ")[0];
                String id2 = jsonObject.getJSONObject("substitutions").getJSONArray("away").getJSONObject(i).getString("substitution_player_id").split(" \\| ")[1];
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (id1.equals(jsonArray.getJSONObject(item).getString("id"))) {
                        name1 = jsonArray.getJSONObject(item).getString("ar");
                        break;
                    }
                }
                for (int item = 0; item < jsonArray.length(); item++) {
                    if (id2.equals(jsonArray.getJSONObject(item).getString("id"))) {
                        name2 = jsonArray.getJSONObject(item).getString("ar");
                        break;
                    }
                }
                jsonObject.getJSONObject("substitutions").getJSONArray("away").getJSONObject(i).remove("substitution");
                jsonObject.getJSONObject("substitutions").getJSONArray("away").getJSONObject(i).put("substitution", name2+" | "+name1);

            }

        }catch (Exception ignored){}

        return jsonObject;
    }
    /**
     * True once a shootout kick has been seen while building the timeline. onPostExecute resets it
     * at the start of each parse.
     */
    boolean penalty;
    /**
     * Fetches and merges the match data off the main thread, then builds the timeline on it, as
     * AsyncTask does. An AsyncTask instance runs only once, so each retry creates a new one.
     */
    class get_match_info extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The result only becomes JSON object text if both requests and the merge complete.
            // Otherwise it stays " " or the raw array text from the first request, and
            // onPostExecute treats both as failures.
            String result = " ";
            try {
                // The events request uses the static match_id and the timezone string from
                // Football1. The response is a JSON array whose first element is the match.
                result = HttpClass.data("https://apiv3.apifootball.com/?action=get_events&match_id=" + Match.match_id + "&timezone="+Football1.tzString+"&APIkey=" + Set_Location.g + Set_Salat.g);
                // Collects the ids of everyone named in the match, so a single request can
                // translate all of them.
                String translate_players = get_players_ids(new JSONArray(result).getJSONObject(0));
                Log.i("translate_players", translate_players);

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                // The ids are posted as a form field with empty teams and leagues fields.
                RequestBody body = RequestBody.create(mediaType, "teams=&leagues=&players="+translate_players);
                Request request = new Request.Builder()
                        .url("https://api.example/new_football_api/translate.php")
                        .method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();
                Response response = client.newCall(request).execute();
                Log.i("response", Objects.requireNonNull(response.body()).toString());

                // The response's "players" array holds objects with id, ar and pic, which
                // set_players_name merges into the match object. Only this line produces text
                // starting with "{", so a failed translation makes the whole fetch count as
                // failed.
                result = set_players_name(new JSONArray(result).getJSONObject(0), new JSONObject(Objects.requireNonNull(response.body()).string()).getJSONArray("players")).toString();

            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            JSONObject result_JSONObject;
            try {
            Log.i("result", result);
            // A failed fetch returns " " or array text, so requiring object text longer than ten
            // characters separates success from failure.
            if (result.length() > 10 && result.startsWith("{")) {
                penalty = false;
                result_JSONObject = new JSONObject(result);
                goalscorer = result_JSONObject.getJSONArray("goalscorer");
                cards = result_JSONObject.getJSONArray("cards");
                substitutions_home = result_JSONObject.getJSONObject("substitutions").getJSONArray("home");
                substitutions_away = result_JSONObject.getJSONObject("substitutions").getJSONArray("away");
                lineups = result_JSONObject.getJSONObject("lineup");
                // The starter and bench arrays are stored sorted by lineup_position, the same
                // order players_position builds by calling sort itself.
                home_starting_lineups = sort(result_JSONObject.getJSONObject("lineup").getJSONObject("home").getJSONArray("starting_lineups"));
                away_starting_lineups = sort(result_JSONObject.getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups"));
                home_substitutes = sort(lineups.getJSONObject("home").getJSONArray("substitutes"));
                away_substitutes = sort(lineups.getJSONObject("away").getJSONArray("substitutes"));
                hometeam_system = result_JSONObject.getString("match_hometeam_system");
                awayteam_system = result_JSONObject.getString("match_awayteam_system");

                // The away score is passed first, and the end-result flag is set for matches
                // decided after penalties.
                match_score.setText(result(result_JSONObject.getString("match_awayteam_score"), result_JSONObject.getString("match_hometeam_score"),result_JSONObject.getString("match_status").contains("After Pen")));
                match_status.setText(trans_match_status(result_JSONObject.getString("match_status")));
                statistics = result_JSONObject.getJSONArray("statistics");
                // Row times are numbers used only for sorting. Marker rows get fixed times so they
                // land in place: 0 for kick-off, 45.999 after every first-half minute including
                // stoppage, 200 after every playing minute, and 500 above everything else for the
                // shootout result.
                events_row.clear();
                    row_events start_row = new row_events();
                    start_row.type = "start";
                    start_row.time = "0";
                    events_row.add(start_row);
                    // A match decided on penalties gets the shootout result, full-time and
                    // half-time markers. A finished match gets only the last two.
                    if(result_JSONObject.getString("match_status").contains("After Pen.")){
                        row_events row2 = new row_events();
                        row2.type = "time";
                        row2.time = "500";
                        row2.text = "ركلات الترجيح\n ( "+result_JSONObject.getString("match_awayteam_penalty_score")+" - "+result_JSONObject.getString("match_hometeam_penalty_score")+" ) ";
                        events_row.add(row2);
                        row_events row3 = new row_events();
                        row3.type = "time";
                        row3.time = "200";
                        row3.text = "نهاية المباراة\n"+result_JSONObject.getString("match_awayteam_score")+" - "+result_JSONObject.getString("match_hometeam_score");
                        events_row.add(row3);
                        row_events row4 = new row_events();
                        row4.type = "time";
                        row4.time = "45.999";
                        row4.text = "نهاية الشوط الاول\n"+result_JSONObject.getString("match_awayteam_halftime_score")+" - "+result_JSONObject.getString("match_hometeam_halftime_score");
                        events_row.add(row4);
                    }
                    else if(result_JSONObject.getString("match_status").contains("Finished")){
                        row_events row3 = new row_events();
                        row3.type = "time";
                        row3.time = "200";
                        row3.text = "نهاية المباراة\n"+result_JSONObject.getString("match_awayteam_score")+" - "+result_JSONObject.getString("match_hometeam_score");
                        events_row.add(row3);
                        row_events row4 = new row_events();
                        row4.type = "time";
                        row4.time = "45.999";
                        row4.text = "نهاية الشوط الاول\n"+result_JSONObject.getString("match_awayteam_halftime_score")+" - "+result_JSONObject.getString("match_hometeam_halftime_score");
                        events_row.add(row4);
                    }


                    // A live match whose status is a minute above 45 also gets the half-time
                    // marker. Non-numeric statuses such as "Finished" parse as 0, so no duplicate
                    // marker is added.
                    int match_status_num = 0;
                    try{
                        match_status_num = Integer.parseInt(result_JSONObject.getString("match_status"));
                    }catch (Exception ignored){}
                    if(match_status_num > 45) {
                        row_events row4 = new row_events();
                        row4.type = "time";
                        row4.time = "45.999";
                        row4.text = "نهاية الشوط الاول\n"+result_JSONObject.getString("match_awayteam_halftime_score")+" - "+result_JSONObject.getString("match_hometeam_halftime_score");
                        events_row.add(row4);
                    }


                    // Goals with neither scorer name are left out. side is 1 for the home scorer
                    // and 0 for the away scorer.
                    for (int item = 0; item < goalscorer.length(); item++) {
                        if (goalscorer.getJSONObject(item).getString("home_scorer").length() > 0 || goalscorer.getJSONObject(item).getString("away_scorer").length() > 0) {
                            if (goalscorer.getJSONObject(item).getString("info").contains("Penalty")) {
                                row_events row5 = new row_events();
                                row5.type = "penalty";
                                if(result_JSONObject.getString("match_status").contains("After Pen")){
                                    // After penalties, once a penalty goal at time "1" is seen,
                                    // every later penalty goal is treated as a shootout kick. Its
                                    // time is prefixed with "40", e.g. "3" becomes "403", which
                                    // sorts between the full-time marker at 200 and the shootout
                                    // marker at 500. Penalties before that point keep their match
                                    // minute, so this depends on the order of the goalscorer
                                    // array.
                                    if(goalscorer.getJSONObject(item).getString("time").equals("1")){
                                        penalty = true;
                                    }
                                    if(penalty){
                                        row5.time = "40" + goalscorer.getJSONObject(item).getString("time");
                                    }
                                    else{
                                        row5.time = goalscorer.getJSONObject(item).getString("time");
                                    }
                                }
                                else{
                                    row5.time = goalscorer.getJSONObject(item).getString("time");
                                }
                                if (goalscorer.getJSONObject(item).getString("home_scorer").length() > 0) {
                                    row5.side = 1;
                                    row5.text = goalscorer.getJSONObject(item).getString("home_scorer");
                                }
                                else {
                                    row5.side = 0;
                                    row5.text = goalscorer.getJSONObject(item).getString("away_scorer");
                                }
                                events_row.add(row5);

                            }
                            else {
                                row_events row5 = new row_events();
                                row5.type = "goal";
                                row5.time = goalscorer.getJSONObject(item).getString("time");
                                if (goalscorer.getJSONObject(item).getString("home_scorer").length() > 0) {
                                    row5.side = 1;
                                    row5.text = goalscorer.getJSONObject(item).getString("home_scorer");
                                }
                                else {
                                    row5.side = 0;
                                    row5.text = goalscorer.getJSONObject(item).getString("away_scorer");
                                }
                                events_row.add(row5);
                            }
                        }
                    }
                    // The card row's type is the card text itself, and the faulting player's name
                    // is used as its text.
                    for (int item = 0; item < cards.length(); item++) {
                        row_events row5 = new row_events();
                        row5.type = cards.getJSONObject(item).getString("card");
                        row5.time = cards.getJSONObject(item).getString("time");
                        if (cards.getJSONObject(item).getString("home_fault").length() > 0) {
                            row5.side = 1;
                            row5.text = cards.getJSONObject(item).getString("home_fault");
                        }
                        else {
                            row5.side = 0;
                            row5.text = cards.getJSONObject(item).getString("away_fault");
                        }
                        events_row.add(row5);

                    }
                    // Substitution rows show both names of the pair on two lines, in the order
                    // stored by set_players_name.
                    for (int item = 0; item < substitutions_home.length(); item++) {
                        try {
                                row_events row5 = new row_events();
                                row5.type = "substitutions";
                                row5.time = substitutions_home.getJSONObject(item).getString("time");
                                row5.side = 1;
                                row5.text = substitutions_home.getJSONObject(item).getString("substitution").split(" \\| ")[0] + "\n" + substitutions_home.getJSONObject(item).getString("substitution").split(" \\| ")[1];
                                events_row.add(row5);

                        } catch (Exception ignored) {
                        }
                    }
                    for (int item = 0; item < substitutions_away.length(); item++) {
                        try {
                                row_events row5 = new row_events();
                                row5.type = "substitutions";
                                row5.time = substitutions_away.getJSONObject(item).getString("time");
                                row5.side = 0;
                                row5.text = substitutions_away.getJSONObject(item).getString("substitution").split(" \\| ")[0] + "\n" + substitutions_away.getJSONObject(item).getString("substitution").split(" \\| ")[1];
                                events_row.add(row5);

                        } catch (Exception ignored) {
                        }
                    }
                    // Sorts by time, highest first. "+" becomes a decimal point, so "90+3" sorts
                    // as 90.3, after 90 and before the 200 full-time marker. A time that is not a
                    // number throws, which lands in the outer catch.
                    Collections.sort(events_row, new Comparator<row_events>() {
                        public int compare(row_events a, row_events b) {
                            return new BigDecimal(b.time.replace("+", ".")).compareTo(new BigDecimal(a.time.replace("+", ".")));
                        }
                    });
                {
                    // Inserts a separator row between every pair of timeline rows. For three rows
                    // [a, b, c], inserting at 1 and then at 3 gives [a, line, b, line, c]. The
                    // start row guarantees at least one row, so list_size is never negative.
                    int list_size = events_row.size()-1;
                    for (int i = 0; i < list_size; i++) {
                        row_events row = new row_events();
                        row.type = "line";
                        events_row.add(i*2+1, row);
                    }
                }
                    // Stadium and referee rows are appended after sorting and separators, so they
                    // always come last and are left unsorted.
                    if(result_JSONObject.getString("match_stadium").length() > 0) {
                        row_events row = new row_events();
                        row.type = "stadium";
                        row.time = "0";
                        row.text = result_JSONObject.getString("match_stadium");
                        events_row.add(row);
                    }

                    if(result_JSONObject.getString("match_referee").length() > 0) {
                        row_events row = new row_events();
                        row.type = "referee";
                        row.time = "0";
                        row.text = result_JSONObject.getString("match_referee");
                        events_row.add(row);
                    }

                    // Hiding the loading view is what enables the players and statistics tabs.
                    // That happens only after every field they read has been set.
                    events_adapter adapter = new events_adapter(Match.this);
                    list_events.setAdapter(adapter);
                    findViewById(R.id.loading).setVisibility(View.GONE);

            } else {
                // A new task instance is needed for each retry. After ten retries a generic error
                // toast is shown instead, and the loading view stays visible.
                if(cout_request<10) {
                    cout_request++;
                    get_match_info_task = new get_match_info();
                    get_match_info_task.execute();
                }else{
                    Toast.makeText(getApplicationContext(), "حدث خطأ", Toast.LENGTH_LONG).show();
                }
            }
            } catch (Exception e) {
                // Any exception while parsing or building rows ends here. The toast is shown, no
                // retry is made, and the loading view stays visible, so the lineup and statistics
                // tabs remain locked.
                Toast.makeText(getApplicationContext(), "3حدث خطأ", Toast.LENGTH_LONG).show();
            }
        }
    }
}
