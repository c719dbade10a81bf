// Stand-in for the football data API (apiv3.apifootball.com: get_events, get_standings,
// get_topscorers, get_teams) and the app's football server (api.example/new_football_api:
// competitions.php, translate.php), answering from stubs/server/data/football/football.json.
package com.gallerel.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the football API and the app's football server from one JSON file that register reads
 * into data before routing any request, so each handler works on that fixed set instead of live
 * results. api picks a branch by the action parameter and builds events, standings, top scorers or
 * a team from the stored matches, looking teams, competitions and people up by key through team,
 * competition and person.
 */
class Football {
    static JSONObject data;

    static void register() throws Exception {
        data = new JSONObject(StandinServer.read("football/football.json"));
        StandinServer.route("apiv3.apifootball.com", "/", Football::api);
        StandinServer.route("api.example", "/new_football_api/competitions.php", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : list(data.getJSONArray("competitions")))
                out.put(new JSONObject().put("i", c.get("i")).put("n", c.get("n")).put("p", c.get("p")));
            return StandinServer.Response.json(out);
        });
        StandinServer.route("api.example", "/new_football_api/translate.php", Football::translate);
    }

    static StandinServer.Response api(StandinServer.Request r) throws Exception {
        String key = r.param("APIkey");
        // Any non-empty key other than the text "null" passes here, whereas the real API checks
        // the key against an account; only a missing, empty or "null" key gives the 401 error.
        if (key == null || key.isEmpty() || key.equals("null")) return StandinServer.Response.json(error(401, "Authentification failed!"));
        String action = String.valueOf(r.param("action"));
        JSONArray out = new JSONArray();
        switch (action) {
            case "get_events":
                if (r.param("match_id") == null && (r.param("from") == null || r.param("to") == null))
                    return StandinServer.Response.json(error(404, "Required parameters missing"));
                for (JSONObject m : list(data.getJSONArray("matches"))) {
                    if (r.param("match_id") != null && !r.param("match_id").equals(m.getString("id"))) continue;
                    if (r.param("league_id") != null && !r.param("league_id").equals(m.getString("league"))) continue;
                    if (r.param("team_id") != null && !r.param("team_id").equals(m.getString("home")) && !r.param("team_id").equals(m.getString("away"))) continue;
                    String date = date(m);
                    if (r.param("from") != null && (date.compareTo(r.param("from")) < 0 || date.compareTo(r.param("to")) > 0)) continue;
                    out.put(event(m));
                }
                break;
            case "get_standings":
                out = standings(r.param("league_id"));
                break;
            case "get_topscorers":
                out = topscorers(r.param("league_id"));
                break;
            case "get_teams":
                JSONObject t = team(r.param("team_id"));
                if (t != null) out.put(teamInfo(t));
                break;
            default:
                return StandinServer.Response.json(error(404, "Unknown action"));
        }
        return StandinServer.Response.json(out.length() == 0 ? error(404, "No " + action.replace("get_", "") + " found (please check your plan)!!") : out);
    }

    static JSONObject error(int code, String message) throws Exception {
        return new JSONObject().put("error", code).put("message", message);
    }

    static List<JSONObject> list(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static String date(JSONObject m) throws Exception {
        // The stored day is an offset from today, so a match with day -1 is always dated yesterday
        // and one with day 2 the day after tomorrow, unlike the real API, whose fixtures keep
        // fixed calendar dates; the from/to filter in get_events compares these yyyy-MM-dd strings
        // as text, which orders them as dates.
        return LocalDate.now().plusDays(m.getInt("day")).toString();
    }

    static JSONObject competition(String id) throws Exception {
        for (JSONObject c : list(data.getJSONArray("competitions"))) if (c.getString("i").equals(id)) return c;
        return null;
    }

    static JSONObject team(String id) throws Exception {
        for (JSONObject t : list(data.getJSONArray("teams"))) if (t.getString("team_key").equals(id)) return t;
        return null;
    }

    /** The player or coach with this key: [key, name, arabic name, (number, type)]. */
    static JSONArray person(String key) throws Exception {
        for (JSONObject t : list(data.getJSONArray("teams"))) {
            if (t.getJSONArray("coach").getString(0).equals(key)) return t.getJSONArray("coach");
            JSONArray p = t.getJSONArray("players");
            for (int i = 0; i < p.length(); i++) if (p.getJSONArray(i).getString(0).equals(key)) return p.getJSONArray(i);
        }
        return null;
    }

    static String name(String key) throws Exception {
        JSONArray p = person(key);
        return p == null ? "" : p.getString(1);
    }

    static boolean started(JSONObject m) throws Exception {
        return m.getString("status").length() > 0;
    }

    static boolean counted(JSONObject m) throws Exception {
        return m.getString("status").startsWith("Finished") || m.getString("status").startsWith("After");
    }

    /** One match in the API's event shape; team1 of the JSON is "home". */
    static JSONObject event(JSONObject m) throws Exception {
        JSONObject c = competition(m.getString("league"));
        JSONObject home = team(m.getString("home")), away = team(m.getString("away"));
        JSONObject e = new JSONObject()
                .put("match_id", m.getString("id")).put("country_name", c.getString("country"))
                .put("league_id", c.getString("i")).put("league_name", c.getString("n")).put("league_logo", c.getString("p"))
                .put("match_date", date(m)).put("match_status", m.getString("status")).put("match_time", m.getString("time"))
                .put("match_hometeam_id", home.getString("team_key")).put("match_hometeam_name", home.getString("team_name"))
                .put("match_awayteam_id", away.getString("team_key")).put("match_awayteam_name", away.getString("team_name"))
                .put("match_hometeam_score", m.getJSONArray("score").getString(0)).put("match_awayteam_score", m.getJSONArray("score").getString(1))
                .put("match_hometeam_halftime_score", m.getJSONArray("half").getString(0)).put("match_awayteam_halftime_score", m.getJSONArray("half").getString(1))
                .put("match_hometeam_penalty_score", m.getJSONArray("pen").getString(0)).put("match_awayteam_penalty_score", m.getJSONArray("pen").getString(1))
                .put("match_hometeam_system", started(m) ? home.getString("system") : "").put("match_awayteam_system", started(m) ? away.getString("system") : "")
                .put("match_live", m.getString("status").matches("\\d+") ? "1" : "0").put("match_round", m.getString("round"))
                .put("match_stadium", m.getString("stadium")).put("match_referee", m.getString("referee"))
                .put("team_home_badge", home.getString("team_badge")).put("team_away_badge", away.getString("team_badge"));
        JSONArray goals = new JSONArray();
        for (int i = 0; i < m.getJSONArray("goals").length(); i++) {
            JSONArray g = m.getJSONArray("goals").getJSONArray(i);
            boolean h = g.getString(1).equals(m.getString("home"));
            goals.put(new JSONObject().put("time", g.getString(0)).put("info", g.getString(3))
                    .put("home_scorer", h ? name(g.getString(2)) : "").put("home_scorer_id", h ? g.getString(2) : "")
                    .put("away_scorer", h ? "" : name(g.getString(2))).put("away_scorer_id", h ? "" : g.getString(2)));
        }
        JSONArray cards = new JSONArray();
        for (int i = 0; i < m.getJSONArray("cards").length(); i++) {
            JSONArray g = m.getJSONArray("cards").getJSONArray(i);
            boolean h = g.getString(1).equals(m.getString("home"));
            cards.put(new JSONObject().put("time", g.getString(0)).put("card", g.getString(3))
                    .put("home_fault", h ? name(g.getString(2)) : "").put("home_player_id", h ? g.getString(2) : "")
                    .put("away_fault", h ? "" : name(g.getString(2))).put("away_player_id", h ? "" : g.getString(2)));
        }
        JSONObject subs = new JSONObject().put("home", new JSONArray()).put("away", new JSONArray());
        for (int i = 0; i < m.getJSONArray("subs").length(); i++) {
            JSONArray g = m.getJSONArray("subs").getJSONArray(i);
            subs.getJSONArray(g.getString(1).equals(m.getString("home")) ? "home" : "away").put(new JSONObject().put("time", g.getString(0))
                    .put("substitution", name(g.getString(2)) + " | " + name(g.getString(3)))
                    .put("substitution_player_id", g.getString(2) + " | " + g.getString(3)));
        }
        JSONArray stats = new JSONArray();
        for (int i = 0; i < m.getJSONArray("stats").length(); i++) {
            JSONArray g = m.getJSONArray("stats").getJSONArray(i);
            stats.put(new JSONObject().put("type", g.getString(0)).put("home", g.getString(1)).put("away", g.getString(2)));
        }
        return e.put("goalscorer", goals).put("cards", cards).put("substitutions", subs).put("statistics", stats)
                .put("lineup", new JSONObject().put("home", lineup(home, started(m))).put("away", lineup(away, started(m))));
    }

    /** The first eleven of the squad start, the rest sit on the bench. */
    static JSONObject lineup(JSONObject t, boolean started) throws Exception {
        JSONArray start = new JSONArray(), bench = new JSONArray(), coach = new JSONArray();
        if (started) {
            JSONArray p = t.getJSONArray("players");
            for (int i = 0; i < p.length(); i++) {
                JSONObject o = new JSONObject().put("lineup_player", p.getJSONArray(i).getString(1)).put("lineup_number", p.getJSONArray(i).getString(3))
                        .put("lineup_position", String.valueOf(i + 1)).put("player_key", p.getJSONArray(i).getString(0));
                (i < 11 ? start : bench).put(o);
            }
            coach.put(new JSONObject().put("lineup_player", t.getJSONArray("coach").getString(1)).put("lineup_number", "")
                    .put("lineup_position", "").put("player_key", t.getJSONArray("coach").getString(0)));
        }
        return new JSONObject().put("starting_lineups", start).put("substitutes", bench).put("coach", coach).put("missing_players", new JSONArray());
    }

    /** Tables computed from the league's finished matches, one per group. */
    static JSONArray standings(String league) throws Exception {
        JSONObject c = competition(league);
        JSONArray out = new JSONArray();
        if (c == null) return out;
        for (String group : iterable(c.getJSONObject("groups"))) {
            List<int[]> rows = new ArrayList<>(); // team, played, W, D, L, GF, GA, PTS
            JSONArray ids = c.getJSONObject("groups").getJSONArray(group);
            for (int i = 0; i < ids.length(); i++) rows.add(new int[]{ids.getInt(i), 0, 0, 0, 0, 0, 0, 0});
            for (JSONObject m : list(data.getJSONArray("matches"))) {
                if (!m.getString("league").equals(league) || !counted(m)) continue;
                int hs = m.getJSONArray("score").getInt(0), as = m.getJSONArray("score").getInt(1);
                for (int[] row : rows) {
                    boolean h = String.valueOf(row[0]).equals(m.getString("home")), a = String.valueOf(row[0]).equals(m.getString("away"));
                    if (!h && !a) continue;
                    int f = h ? hs : as, g = h ? as : hs;
                    row[1]++;
                    row[f > g ? 2 : f == g ? 3 : 4]++;
                    row[5] += f;
                    row[6] += g;
                    row[7] += f > g ? 3 : f == g ? 1 : 0;
                }
            }
            rows.sort((x, y) -> x[7] != y[7] ? y[7] - x[7] : (y[5] - y[6]) != (x[5] - x[6]) ? (y[5] - y[6]) - (x[5] - x[6]) : y[5] - x[5]);
            for (int i = 0; i < rows.size(); i++) {
                int[] row = rows.get(i);
                JSONObject t = team(String.valueOf(row[0]));
                out.put(new JSONObject().put("country_name", c.getString("country")).put("league_id", league).put("league_name", c.getString("n"))
                        .put("team_id", t.getString("team_key")).put("team_name", t.getString("team_name")).put("team_badge", t.getString("team_badge"))
                        .put("league_round", group).put("overall_league_position", String.valueOf(i + 1))
                        .put("overall_league_payed", String.valueOf(row[1])).put("overall_league_W", String.valueOf(row[2]))
                        .put("overall_league_D", String.valueOf(row[3])).put("overall_league_L", String.valueOf(row[4]))
                        .put("overall_league_GF", String.valueOf(row[5])).put("overall_league_GA", String.valueOf(row[6]))
                        .put("overall_league_PTS", String.valueOf(row[7])));
            }
        }
        return out;
    }

    static List<String> iterable(JSONObject o) {
        List<String> keys = new ArrayList<>();
        o.keys().forEachRemaining(keys::add);
        keys.sort(null);
        return keys;
    }

    /** Scorers of the league's played matches, shoot-out kicks left out. */
    static JSONArray topscorers(String league) throws Exception {
        Map<String, int[]> goals = new HashMap<>(); // player -> goals, penalties
        Map<String, String> teamOf = new HashMap<>();
        for (JSONObject m : list(data.getJSONArray("matches"))) {
            if (!m.getString("league").equals(league) || !started(m)) continue;
            for (int i = 0; i < m.getJSONArray("goals").length(); i++) {
                JSONArray g = m.getJSONArray("goals").getJSONArray(i);
                if (g.length() > 4) continue;
                int[] n = goals.computeIfAbsent(g.getString(2), k -> new int[2]);
                n[0]++;
                if (g.getString(3).contains("Penalty")) n[1]++;
                teamOf.put(g.getString(2), g.getString(1));
            }
        }
        List<String> keys = new ArrayList<>(goals.keySet());
        keys.sort((a, b) -> goals.get(b)[0] != goals.get(a)[0] ? goals.get(b)[0] - goals.get(a)[0] : a.compareTo(b));
        JSONArray out = new JSONArray();
        for (int i = 0; i < keys.size(); i++) {
            JSONObject t = team(teamOf.get(keys.get(i)));
            out.put(new JSONObject().put("player_place", String.valueOf(i + 1)).put("player_name", name(keys.get(i))).put("player_key", keys.get(i))
                    .put("team_name", t.getString("team_name")).put("team_key", t.getString("team_key"))
                    .put("goals", String.valueOf(goals.get(keys.get(i))[0])).put("assists", "").put("penalty_goals", String.valueOf(goals.get(keys.get(i))[1])));
        }
        return out;
    }

    /** A team with its squad; goals and cards counted over all its played matches. */
    static JSONObject teamInfo(JSONObject t) throws Exception {
        JSONArray players = new JSONArray();
        JSONArray p = t.getJSONArray("players");
        for (int i = 0; i < p.length(); i++) {
            String key = p.getJSONArray(i).getString(0);
            int goals = 0, yellow = 0, red = 0;
            for (JSONObject m : list(data.getJSONArray("matches"))) {
                for (int g = 0; g < m.getJSONArray("goals").length(); g++)
                    if (m.getJSONArray("goals").getJSONArray(g).length() < 5 && m.getJSONArray("goals").getJSONArray(g).getString(2).equals(key)) goals++;
                for (int g = 0; g < m.getJSONArray("cards").length(); g++) {
                    JSONArray card = m.getJSONArray("cards").getJSONArray(g);
                    if (card.getString(2).equals(key)) { if (card.getString(3).contains("yellow")) yellow++; else red++; }
                }
            }
            players.put(new JSONObject().put("player_key", key).put("player_name", p.getJSONArray(i).getString(1))
                    .put("player_number", p.getJSONArray(i).getString(3)).put("player_type", p.getJSONArray(i).getString(4))
                    .put("player_image", "").put("player_goals", String.valueOf(goals))
                    .put("player_yellow_cards", String.valueOf(yellow)).put("player_red_cards", String.valueOf(red)));
        }
        return new JSONObject().put("team_key", t.getString("team_key")).put("team_name", t.getString("team_name"))
                .put("team_badge", t.getString("team_badge")).put("players", players)
                .put("coaches", new JSONArray().put(new JSONObject().put("coach_name", t.getJSONArray("coach").getString(1))));
    }

    /** POST teams=&leagues=&players=id,id,...: the Arabic names and pictures of those players. */
    static StandinServer.Response translate(StandinServer.Request r) throws Exception {
        String players = "";
        for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&"))
            if (pair.startsWith("players=")) players = URLDecoder.decode(pair.substring(8), "UTF-8");
        JSONArray out = new JSONArray();
        for (String id : Arrays.asList(players.split(","))) {
            JSONArray p = person(id.trim());
            if (p != null) out.put(new JSONObject().put("id", p.getString(0)).put("ar", p.getString(2))
                    .put("pic", p.length() > 3 ? "https://pics.example/football/player.png" : ""));
        }
        return StandinServer.Response.json(new JSONObject().put("teams", new JSONArray()).put("leagues", new JSONArray()).put("players", out));
    }
}
