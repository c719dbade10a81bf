// Stand-in for the app's Islamic endpoints: the lecture series (Islam1-3) from data/islam/*.json and
// the day's notices (Today) from data/today/notices.json, answered by the request's parameters.
package com.gallerel.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Islamic {
    /** Taps on sponsored notices counted by add_num_ads.php, by notice id. */
    public static final Map<String, Integer> adsTaps = new ConcurrentHashMap<>();

    static void register() {
        // get_shekh.php: the sheikhs, [{id, n, p}]
        StandinServer.route("app-server.example", "/api/islam/get_shekh.php",
                request -> StandinServer.Response.json(new JSONArray(StandinServer.read("islam/sheikhs.json"))));

        // get_list_islam.php?type=<sheikh id>: that sheikh's series, [{id, n, p}]
        StandinServer.route("app-server.example", "/api/islam/get_list_islam.php", request -> {
            JSONArray out = new JSONArray();
            JSONArray all = new JSONArray(StandinServer.read("islam/series.json"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject s = all.getJSONObject(i);
                if (s.getString("type").equals(request.param("type")))
                    out.put(new JSONObject().put("id", s.getString("id")).put("n", s.getString("n")).put("p", s.getString("p")));
            }
            return StandinServer.Response.json(out);
        });

        // get_series.php?id=<series id>: {"episodes": "<vid>\r\n<vid>...\r\n-----\r\n<title>\r\n<title>..."}
        StandinServer.route("app-server.example", "/api/islam/get_series.php", request -> {
            JSONArray all = new JSONArray(StandinServer.read("islam/series.json"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject s = all.getJSONObject(i);
                if (!s.getString("id").equals(request.param("id"))) continue;
                JSONArray eps = s.getJSONArray("episodes");
                StringBuilder ids = new StringBuilder(), titles = new StringBuilder();
                for (int e = 0; e < eps.length(); e++) {
                    String sep = e == 0 ? "" : "\r\n";
                    ids.append(sep).append(eps.getJSONObject(e).getString("v"));
                    titles.append(sep).append(eps.getJSONObject(e).getString("t"));
                }
                return StandinServer.Response.json(new JSONObject().put("episodes", ids + "\r\n-----\r\n" + titles));
            }
            return StandinServer.Response.text("null");
        });

        // get_today.php?date=Y-MM-D: the notices of that day (those of that date and the daily ones
        // running since a date on or before it), or null when there are none.
        StandinServer.route("app-api.example", "/api/today/get_today.php", request -> {
            String[] d = request.param("date").split("-");
            LocalDate day = LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
            JSONArray out = new JSONArray();
            JSONArray all = new JSONArray(StandinServer.read("today/notices.json"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject n = all.getJSONObject(i);
                boolean on = n.has("date") ? LocalDate.parse(n.getString("date")).equals(day)
                        : !LocalDate.parse(n.getString("from")).isAfter(day);
                if (on) {
                    JSONObject copy = new JSONObject(n.toString());
                    copy.remove("date");
                    copy.remove("from");
                    out.put(copy);
                }
            }
            return out.length() == 0 ? StandinServer.Response.text("null") : StandinServer.Response.json(out);
        });

        // add_num_ads.php?id=<notice id>: counts a tap on a sponsored notice.
        StandinServer.route("app-api.example", "/api/today/add_num_ads.php", request -> {
            int n = adsTaps.merge(request.param("id"), 1, Integer::sum);
            return StandinServer.Response.json(new JSONObject().put("id", request.param("id")).put("num", n));
        });
    }
}
