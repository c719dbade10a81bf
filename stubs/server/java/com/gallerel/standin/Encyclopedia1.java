// Stand-in for the servers of the currency, stamp, atlas and picture encyclopedias (Money1-3, Stamps1-3,
// Atlas2-3, Pic1-2): answers from data/encyclopedia1/*.json by the request's parameters. The pictures the
// answers point at are files under data/<host>/images/... (flags, logos, maps, notes, coins, stamps, pictures).
package com.gallerel.standin;

import com.gallerel.standin.StandinServer.Request;
import com.gallerel.standin.StandinServer.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Encyclopedia1 {

    static void register() {
        // Countries of a region, the same region endpoints for the currency and the stamp encyclopedias:
        // [{"n": name, "l": flag URL, "c": country code}]
        for (String[] app : new String[][] {{"money-data.example", "money"}, {"app-server.example", "stamps"}}) {
            String base = "/api/" + app[1] + "/new_app/";
            StandinServer.route(app[0], base + "get_all_countries.php", r -> Response.json(flagList(c -> true)));
            StandinServer.route(app[0], base + "get_arabic_countries.php", r -> Response.json(flagList(c -> c.getBoolean("arab"))));
            StandinServer.route(app[0], base + "get_countries.php", r -> Response.json(flagList(inContinent(r))));
        }

        // A country's notes (get_currency) or coins (get_coins): [{"p1": front, "p2": back}] as host/path
        StandinServer.route("service.example", "/api/money/new_app/get_currency.php", r -> Response.json(moneyList(r, "currency")));
        StandinServer.route("service.example", "/api/money/new_app/get_coins.php", r -> Response.json(moneyList(r, "coin")));
        // One note or coin by its id (its p1): {"p1", "p2", "n": name, "s": size, "d": date}
        StandinServer.route("money-service.example", "/api/money/new_app/get_currency_info.php", r -> moneyInfo(r, "currency"));
        StandinServer.route("money-service.example", "/api/money/new_app/get_coins_info.php", r -> moneyInfo(r, "coin"));

        // A country's stamps: [{"p": host/path}], or null when it has none
        StandinServer.route("app-server.example", "/api/stamps/new_app/get_stamps.php", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : items("stamps.json"))
                if (s.getString("country").equals(r.param("country"))) out.put(new JSONObject().put("p", stampPic(s)));
            return out.length() == 0 ? Response.text("null") : Response.json(out);
        });
        // One stamp by its id (its p): {"p", "n", "s", "d"}
        StandinServer.route("app-server.example", "/api/stamps/new_app/get_stamp_info.php", r -> {
            for (JSONObject s : items("stamps.json"))
                if (stampPic(s).equals(r.param("id")))
                    return Response.json(new JSONObject().put("p", stampPic(s)).put("n", s.getString("name"))
                            .put("s", s.getString("size")).put("d", s.getString("date")));
            return Response.notFound();
        });

        // Atlas: countries of a region sorted by name, by area (_space) or by population (_population), largest first:
        // [{"id", "name", "flag", "space", "population"}]
        String[][] sorts = {{"", "name"}, {"_space", "space"}, {"_population", "population"}};
        for (String[] sort : sorts) {
            String base = "/api/atlas/";
            StandinServer.route("atlas-api.example", base + "get_all_countries" + sort[0] + ".php", r -> Response.json(atlasList(c -> true, sort[1])));
            StandinServer.route("atlas-api.example", base + "get_arabic_countries" + sort[0] + ".php", r -> Response.json(atlasList(c -> c.getBoolean("arab"), sort[1])));
            StandinServer.route("atlas-api.example", base + "get_countries" + sort[0] + ".php", r -> Response.json(atlasList(inContinent(r), sort[1])));
        }
        // One country's facts by id
        StandinServer.route("atlas.example", "/api/atlas/get_country_info.php", r -> {
            for (JSONObject c : items("countries.json"))
                if (c.getString("id").equals(r.param("id"))) {
                    String code = c.getString("code");
                    JSONObject out = new JSONObject().put("anthem", c.getString("anthem")).put("flag_big", flag(c))
                            .put("logo", "https://atlas.example/images/logo/" + code + ".png")
                            .put("map_img", "https://atlas.example/images/maps/" + code + ".png")
                            .put("continent", String.valueOf(c.getInt("continent")));
                    for (String k : new String[] {"capital", "space", "population", "currency", "language", "phone"})
                        out.put(k, c.getString(k));
                    return Response.json(out);
                }
            return Response.notFound();
        });

        // Picture groups: [{"id", "name", "p": cover URL}]
        StandinServer.route("pics.example", "/api/pic/get_pic_group2.php", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : items("pics.json"))
                out.put(new JSONObject().put("id", g.getString("id")).put("name", g.getString("name"))
                        .put("p", "https://pics.example/images/covers/" + g.getString("id") + ".png"));
            return Response.json(out);
        });
        // A group's pictures by id: {"smoll": small URLs, "big": big URLs}, one per line (CRLF), in the same order
        StandinServer.route("pics.example", "/api/pic/get_pics.php", r -> {
            for (JSONObject g : items("pics.json"))
                if (g.getString("id").equals(r.param("i"))) {
                    List<String> small = new ArrayList<>(), big = new ArrayList<>();
                    JSONArray pics = g.getJSONArray("pics");
                    for (int i = 0; i < pics.length(); i++) {
                        small.add("https://pics.example/images/small/" + pics.getString(i) + ".png");
                        big.add("https://pics.example/images/big/" + pics.getString(i) + ".png");
                    }
                    return Response.json(new JSONObject().put("smoll", String.join("\r\n", small)).put("big", String.join("\r\n", big)));
                }
            return Response.notFound();
        });
    }

    private static List<JSONObject> items(String file) throws Exception {
        JSONArray all = new JSONArray(StandinServer.read("encyclopedia1/" + file));
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) out.add(all.getJSONObject(i));
        return out;
    }

    interface Filter {
        boolean test(JSONObject country) throws Exception;
    }

    /** continent=N, as the app sends it: 1 Asia, 2 Africa, 3 Europe, 4 Oceania, 5 South and 6 North America. */
    private static Filter inContinent(Request r) {
        return c -> String.valueOf(c.getInt("continent")).equals(r.param("continent"));
    }

    private static String flag(JSONObject c) throws Exception {
        return "https://atlas-api.example/images/flags/" + c.getString("code") + ".png";
    }

    private static JSONArray flagList(Filter filter) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject c : items("countries.json"))
            if (filter.test(c)) out.put(new JSONObject().put("n", c.getString("name")).put("l", flag(c)).put("c", c.getString("code")));
        return out;
    }

    private static JSONArray atlasList(Filter filter, String sortKey) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : items("countries.json")) if (filter.test(c)) found.add(c);
        Comparator<JSONObject> order = sortKey.equals("name")
                ? Comparator.comparing(c -> c.optString("name"))
                : Comparator.comparingLong((JSONObject c) -> Long.parseLong(c.optString(sortKey))).reversed();
        found.sort(order);
        JSONArray out = new JSONArray();
        for (JSONObject c : found)
            out.put(new JSONObject().put("id", c.getString("id")).put("name", c.getString("name")).put("flag", flag(c))
                    .put("space", c.getString("space")).put("population", c.getString("population")));
        return out;
    }

    private static String moneyPic(JSONObject m, String side) throws Exception {
        return "money-service.example/images/money/" + m.getString("pic") + side + ".png";
    }

    private static JSONArray moneyList(Request r, String kind) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject m : items("money.json"))
            if (m.getString("kind").equals(kind) && m.getString("country").equals(r.param("country")))
                out.put(new JSONObject().put("p1", moneyPic(m, "_f")).put("p2", moneyPic(m, "_b")));
        return out;
    }

    private static Response moneyInfo(Request r, String kind) throws Exception {
        for (JSONObject m : items("money.json"))
            if (m.getString("kind").equals(kind) && moneyPic(m, "_f").equals(r.param("id")))
                return Response.json(new JSONObject().put("p1", moneyPic(m, "_f")).put("p2", moneyPic(m, "_b"))
                        .put("n", m.getString("name")).put("s", m.getString("size")).put("d", m.getString("date")));
        return Response.notFound();
    }

    private static String stampPic(JSONObject s) throws Exception {
        return "app-server.example/images/stamps/" + s.getString("pic") + ".png";
    }
}
