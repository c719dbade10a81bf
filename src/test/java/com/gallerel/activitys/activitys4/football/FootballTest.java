/*
 * Robolectric tests for the football screens, with the server started before each test. They cover
 * the daily match list, favourites, a competition's pages, a match's events, lineups and
 * statistics, a team page and the error path. Most checks gather the visible texts of a screen, or
 * of every row of a list, and assert that the expected team names, scores and labels are among
 * them. A screen counts as loaded once its loading view is GONE, and new screens are reached
 * through Screens.current after a click. Match screens are opened by filling Match's static fields
 * first, and favourites are written into preferences as one delimited string before the home
 * screen is built.
 */
package com.gallerel.activitys.activitys4.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.activitys.activitys4.football.thing.row_events;
import com.gallerel.adapters.adapters4.football.football1.allcompetitions_adapter;
import com.gallerel.adapters.adapters4.football.football1.competitions_adapter;
import com.gallerel.standin.StandinServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootballTest {

    @Before
    public void server() throws Exception {
        StandinServer.start();
    }

    static void loaded(Activity a) throws InterruptedException {
        // If the wait ends with the loading view still shown, the assertion fails the test here
        // instead of in a later text check.
        Screens.idleUntil(() -> a.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
    }

    /** What the screen shows once its lists are laid out. */
    static List<String> texts(Activity a) {
        // 100 ms of main-looper time lets pending layout and list updates run before the texts are
        // gathered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return Screens.texts(a);
    }

    /** The texts of every row of a list, as scrolling through it shows them. */
    static List<String> rows(Activity a, int list_id) {
        ListView list = a.findViewById(list_id);
        List<String> out = new ArrayList<>();
        // Each row is built fresh with no recycled view, so rows beyond the visible area are
        // included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
        return out;
    }

    static void collect(View v, List<String> out) {
        // An invisible or gone view is skipped together with all its children. Visible TextViews
        // with non-empty text are kept, and groups are walked depth first, so the texts come out
        // in tree order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(ListView list, int position) {
        // Child 0 is passed only as the clicked view, and position picks the item, so rows that
        // are not attached can still be tapped.
        list.performItemClick(list.getChildAt(0), position, position);
    }

    /** The list of the pager's page that shows this adapter type. */
    static ListView pagerList(Activity a, Class<?> adapter) throws InterruptedException {
        ViewPager pager = a.findViewById(R.id.pager);
        // The pager is searched only once both of its pages exist, and each page is expected to be
        // a ListView.
        Screens.idleUntil(() -> pager.getChildCount() == 2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = (ListView) pager.getChildAt(i);
            // Pages are matched by adapter class rather than by index, so the order of the pages
            // does not matter.
            if (adapter.isInstance(list.getAdapter())) return list;
        }
        throw new AssertionError("no list for " + adapter);
    }

    static void favourites(String value) {
        // commit writes synchronously, so an activity built straight after sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).edit().putString("football_fav", value).commit();
    }

    static String favourites() {
        // "#" is what the favourites read as when nothing is stored. It is also what remains after
        // the last favourite is removed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("awqati", Context.MODE_PRIVATE).getString("football_fav", "#");
    }

    @Test
    public void homeShowsTheDaysMatchesByCompetitionAndOpensAMatch() throws Exception {
        Football1 home = Robolectric.buildActivity(Football1.class).setup().get();
        loaded(home);
        List<String> texts = texts(home);
        // The day's list must show competition names, a team, a live minute, a score and a
        // kick-off time.
        assertTrue(texts.toString(), texts.containsAll(List.of("دوري المدن", "كأس الأندية", "نادي الجنوب", "67'", "0 - 1", "20:00")));
        // With no favourites "my matches" says how to add one.
        home.findViewById(R.id.but_my).performClick();
        assertTrue(String.join(" ", texts(home)).contains("لم تضف أي بطولة إلى المفضلة"));
        home.findViewById(R.id.but_all).performClick();
        // Row 1 is the first match of the first competition: south (home) against east (away).
        tap(home.findViewById(R.id.list_matches), 1);
        // The clicked row opens a Match, which is found as the newest activity.
        Activity match = Screens.current(home);
        assertTrue(match instanceof Match);
        loaded(match);
        // name_team1 shows the away side and name_team2 shows the home side.
        assertEquals("نادي الشرق", text(match, R.id.name_team1));
        assertEquals("نادي الجنوب", text(match, R.id.name_team2));
        assertEquals("0 - 1", text(match, R.id.match_score));
        assertEquals("67'", text(match, R.id.match_status));
        // Two days on there are no matches.
        home.findViewById(R.id.day_next).performClick();
        home.findViewById(R.id.day_next).performClick();
        loaded(home);
        assertTrue(texts(home).toString(), String.join(" ", texts(home)).contains("لا توجد مباريات في هذا اليوم"));
    }

    @Test
    public void aFavouriteCompetitionListsItsMatchesAndItsPageRemovesIt() throws Exception {
        // Stored favourites are entries between '#' marks, each with id, name and picture joined
        // by &&&. This one makes competition 102 a favourite.
        favourites("#102&&&كأس الأندية&&&https://pics.example/football/l102.png#");
        Football1 home = Robolectric.buildActivity(Football1.class).setup().get();
        loaded(home);
        home.findViewById(R.id.but_my).performClick();
        List<String> texts = texts(home);
        // Only the favourite competition's matches appear, under today's label with a one-match
        // count.
        assertTrue(texts.toString(), texts.containsAll(List.of("اليوم", "مباراة واحدة", "كأس الأندية", "نادي الشمال")));
        assertFalse(texts.contains("دوري المدن"));
        home.findViewById(R.id.but_competitions).performClick();
        home.findViewById(R.id.tab_fav).performClick();
        // The first row of the favourites page opens that competition's page.
        tap(pagerList(home, competitions_adapter.class), 0);
        Activity page = Screens.current(home);
        assertTrue(page instanceof Competitions);
        loaded(page);
        assertEquals("كأس الأندية", text(page, R.id.name_league));
        assertTrue(texts(page).containsAll(List.of("المجموعة A", "المجموعة B")));
        assertEquals("إزالة من المفضلة", text(page, R.id.but_fav));
        // The button toggles the favourite: the first click removes the entry, leaving only "#",
        // and changes the label. The second click writes back the identical entry string.
        page.findViewById(R.id.but_fav).performClick();
        assertEquals("#", favourites());
        assertEquals("إضافة إلى المفضلة", text(page, R.id.but_fav));
        page.findViewById(R.id.but_fav).performClick();
        assertEquals("#102&&&كأس الأندية&&&https://pics.example/football/l102.png#", favourites());
    }

    @Test
    public void aCompetitionShowsItsTableFixturesScorersAndOpensATeam() throws Exception {
        Football1 home = Robolectric.buildActivity(Football1.class).setup().get();
        home.findViewById(R.id.but_competitions).performClick();
        tap(pagerList(home, allcompetitions_adapter.class), 0);
        Activity page = Screens.current(home);
        loaded(page);
        // The table from the played matches: north beat south 2-1, east and west drew.
        assertEquals("نادي الشمال", Competitions.standings.getJSONObject(0).getString("team_name"));
        assertEquals("3", Competitions.standings.getJSONObject(0).getString("overall_league_PTS"));
        assertEquals("نادي الجنوب", Competitions.standings.getJSONObject(3).getString("team_name"));
        assertTrue(texts(page).containsAll(List.of("نادي الشمال", "نادي الجنوب")));
        page.findViewById(R.id.but_matches).performClick();
        // Fixtures are grouped under round labels, with scores and a time.
        assertTrue(rows(page, R.id.list).toString(), rows(page, R.id.list).containsAll(List.of("الجولة 1", "الجولة 2", "1 - 2", "0 - 0", "20:00")));
        page.findViewById(R.id.but_scorers).performClick();
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("رامي صالح", "وليد حداد")));
        page.findViewById(R.id.but_standings).performClick();
        // Row 0 of the standings is north. Opening it sets Team's static ids to team 1 in league
        // 101.
        tap(page.findViewById(R.id.list), 0);
        Activity team = Screens.current(page);
        assertTrue(team instanceof Team);
        assertEquals("1", Team.team_id);
        assertEquals("101", Team.league_id);
    }

    /** A match as the lists open it (team1 = away, team2 = home). */
    static Match match(String id, String home_id, String home, String away_id, String away) throws Exception {
        // Match reads these static fields when it is created, so they must be set before
        // buildActivity.
        Match.match_id = id;
        Match.team2_id = home_id;
        Match.team2_name = home;
        Match.team1_id = away_id;
        Match.team1_name = away;
        Match.id_league = "101";
        Match.match_time = "18:00";
        Match.match_date = "2026-01-01";
        Match m = Robolectric.buildActivity(Match.class).setup().get();
        loaded(m);
        return m;
    }

    @Test
    public void aMatchShowsItsEventsLineupsAndStatistics() throws Exception {
        // Match 5001, with north (id 1) at home and south (id 2) away.
        Match m = match("5001", "1", "نادي الشمال", "2", "نادي الجنوب");
        assertEquals("1 - 2", text(m, R.id.match_score));
        List<String> events = rows(m, R.id.list_events);
        // Arabic names from translate.php; the penalty at minute 40 keeps its minute.
        assertTrue(events.toString(), events.containsAll(List.of("وليد صالح", "رامي صالح", "40'", "12'", "نهاية المباراة\n1 - 2")));
        m.findViewById(R.id.but_players).performClick();
        assertEquals(View.VISIBLE, m.findViewById(R.id.stadium).getVisibility());
        // The pitch view holds 11 children once the lineup is shown.
        assertEquals(11, ((ViewGroup) m.findViewById(R.id.stadium)).getChildCount());
        assertEquals("4 - 4 - 2", text(m, R.id.match_system));
        // Fadi came on for Nabil: listed once among the substitutions, not again on the bench.
        int came_on = 0, bench_fadi = 0, bench_majid = 0;
        // players_row is static and filled by the lineup view. A substitution row holds the player
        // going off in text and the player coming on in text2.
        for (row_events row : Match.players_row) {
            if (row.type.equals("substitutions") && row.text.equals("نبيل صالح") && row.text2.equals("فادي صالح")) came_on++;
            if (row.type.equals("player") && row.text.equals("فادي صالح")) bench_fadi++;
            if (row.type.equals("player") && row.text.equals("ماجد صالح")) bench_majid++;
        }
        assertEquals(1, came_on);
        assertEquals(0, bench_fadi);
        // Majid, who did not come on, is listed once on the bench.
        assertEquals(1, bench_majid);
        m.findViewById(R.id.but_statistics).performClick();
        assertEquals(View.VISIBLE, m.findViewById(R.id.list_statistics).getVisibility());
        // The statistics rows include the percentages 55% and 45% and a count of 12.
        assertTrue(rows(m, R.id.list_statistics).containsAll(List.of("55%", "45%", "12")));
        // Tapping the home team opens its page: fixtures, squad and the table with it.
        m.findViewById(R.id.name_team2).performClick();
        Activity team = Screens.current(m);
        assertTrue(team instanceof Team);
        loaded(team);
        // The team page shows the team's own name in the name_league view.
        assertEquals("نادي الشمال", text(team, R.id.name_league));
        // The team's fixtures list both of its competitions and an opponent.
        assertTrue(texts(team).toString(), texts(team).containsAll(List.of("دوري المدن", "كأس الأندية", "نادي الغرب")));
        team.findViewById(R.id.but_scorers).performClick();
        assertTrue(rows(team, R.id.list).containsAll(List.of("رامي صالح", "مهاجم")));
        team.findViewById(R.id.but_standings).performClick();
        assertTrue(texts(team).containsAll(List.of("نادي الشمال", "نادي الجنوب")));
    }

    @Test
    public void shootOutKicksShowTheirNumber() throws Exception {
        // Match 5005, north at home against east, finishes level at 1 - 1.
        Match m = match("5005", "1", "نادي الشمال", "3", "نادي الشرق");
        assertEquals("1 - 1", text(m, R.id.match_score));
        List<String> events = rows(m, R.id.list_events);
        // The shoot-out row shows the kick score in brackets, and shoot-out kicks are numbered 1',
        // 2' in the same form as a normal minute such as 55'.
        assertTrue(events.toString(), events.containsAll(List.of("ركلات الترجيح\n ( 1 - 2 ) ", "1'", "2'", "55'")));
        // Nothing is drawn on the pitch when the listing has no formation: a match not yet played.
    }

    @Test
    public void anUnknownMatchEndsInTheErrorMessage() throws Exception {
        Match.match_id = "9999";
        Match m = Robolectric.buildActivity(Match.class).setup().get();
        // The API's error object is taken for a match and fails to parse.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("3حدث خطأ", ShadowToast.getTextOfLatestToast());
        // The loading view stays visible because no match is shown.
        assertEquals(View.VISIBLE, m.findViewById(R.id.loading).getVisibility());
    }
}
