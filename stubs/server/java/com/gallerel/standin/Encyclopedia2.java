// Stand-in for the servers of the recipes (Food2, Food3), cooking videos (Chef1, Chef2), poetry (Adab2-Adab4),
// phones (Phones1-3, Phones_Search) and developer's apps (My_Apps) screens, answering from data/encyclopedia2/*.tsv
// by the request's parameters. An unknown id gives "null", which those screens treat as no result.
package com.gallerel.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Encyclopedia2 {
    static void register() {
        // get_cooks.php?type=<1..7>: the recipes of a category, [{n, s, i}]
        StandinServer.route("cook-service.example", "/api/cook/get_cooks.php", request -> {
            JSONArray out = new JSONArray();
            for (String[] r : rows("recipes.tsv", null))
                if (r[0].equals(request.param("type")))
                    out.put(new JSONObject().put("n", r[2]).put("s", "https://cook-service.example/images/" + r[3])
                            .put("i", Integer.parseInt(r[1])));
            return StandinServer.Response.json(out);
        });
        // get_food.php?i=<id>: {d: ingredients "\n-----\n" method, b: picture}
        StandinServer.route("app.example", "/api/cook/get_food.php", request -> {
            for (String[] r : rows("recipes.tsv", null))
                if (r[1].equals(request.param("i")))
                    return StandinServer.Response.json(new JSONObject().put("d", lines(r[4]) + "\n-----\n" + lines(r[5]))
                            .put("b", "https://cook-service.example/images/" + r[3]));
            return StandinServer.Response.json("null");
        });

        // get_chefs.php: [{id, n, p}]
        StandinServer.route("app-backend.example", "/api/chef/get_chefs.php", request -> {
            JSONArray out = new JSONArray();
            for (String[] r : rows("chefs.tsv", "chef"))
                out.put(new JSONObject().put("id", r[0]).put("n", r[1]).put("p", r[2]));
            return StandinServer.Response.json(out);
        });
        // get_series.php?id=<chef id>: {"episodes": "<vid>\r\n<vid>...\r\n-----\r\n<title>\r\n<title>..."}
        StandinServer.route("app-backend.example", "/api/chef/get_series.php", request -> {
            List<String> ids = new ArrayList<>(), titles = new ArrayList<>();
            for (String[] r : rows("chefs.tsv", "episode"))
                if (r[0].equals(request.param("id"))) {
                    ids.add(r[1]);
                    titles.add(r[2]);
                }
            if (ids.isEmpty()) return StandinServer.Response.json("null");
            return StandinServer.Response.json(new JSONObject().put("episodes",
                    String.join("\r\n", ids) + "\r\n-----\r\n" + String.join("\r\n", titles)));
        });

        // get_poets2.php?id=<era 1..5>: [{i, n, p}] (p "" when the poet has no picture)
        StandinServer.route("poems-api.example", "/api/adab/get_poets2.php", request -> {
            JSONArray out = new JSONArray();
            for (String[] r : rows("poems.tsv", "poet"))
                if (r[0].equals(request.param("id")))
                    out.put(new JSONObject().put("i", r[1]).put("n", r[2]).put("p", dash(r[3])));
            return StandinServer.Response.json(out);
        });
        // get_poems2.php?id=<poet id>: [{i, h, s}] (s "1" when the poem has a recitation)
        StandinServer.route("poems.example", "/api/adab/get_poems2.php", request -> {
            JSONArray out = new JSONArray();
            for (String[] r : rows("poems.tsv", "poem"))
                if (r[0].equals(request.param("id")))
                    out.put(new JSONObject().put("i", r[1]).put("h", r[2]).put("s", dash(r[3]).isEmpty() ? "0" : "1"));
            return StandinServer.Response.json(out.length() == 0 ? "null" : out);
        });
        // get_poem_info.php?id=<poem id>: {poem, head, sound}
        StandinServer.route("poems.example", "/api/adab/get_poem_info.php", request -> {
            for (String[] r : rows("poems.tsv", "poem"))
                if (r[1].equals(request.param("id")))
                    return StandinServer.Response.json(new JSONObject().put("poem", lines(r[4])).put("head", r[2])
                            .put("sound", dash(r[3])));
            return StandinServer.Response.json("null");
        });

        // get_list_brands.php: [{n, d: the brand's phone count, l}]
        StandinServer.route("api.app-backend.example", "/api/phones/get_list_brands.php", request -> {
            JSONArray out = new JSONArray();
            for (String[] b : rows("phones.tsv", "brand")) {
                int count = 0;
                for (String[] p : rows("phones.tsv", "phone")) if (p[0].equals(b[0])) count++;
                out.put(new JSONObject().put("n", b[0]).put("d", String.valueOf(count)).put("l", b[1]));
            }
            return StandinServer.Response.json(out);
        });
        // get_list_phones.php?id=<brand name>&page=<p>: that brand's phones p*150 .. p*150+149, [{n, l, p, d}]
        StandinServer.route("api.app-backend.example", "/api/phones/get_list_phones.php", request -> {
            int first = Integer.parseInt(request.param("page")) * 150;
            JSONArray out = new JSONArray();
            int k = 0;
            for (String[] p : rows("phones.tsv", "phone"))
                if (p[0].equals(request.param("id")) && k++ >= first && out.length() < 150)
                    out.put(new JSONObject().put("n", p[2]).put("l", p[1]).put("p", p[3]).put("d", p[4]));
            return StandinServer.Response.json(out);
        });
        // search_phones.php?name=<text>: the phones whose name contains the text (any case), [{n, b, l, p, d}], or null
        StandinServer.route("api.phones.example", "/api/phones/search_phones.php", request -> {
            String q = request.param("name").toLowerCase();
            JSONArray out = new JSONArray();
            for (String[] p : rows("phones.tsv", "phone"))
                if (p[2].toLowerCase().contains(q))
                    out.put(new JSONObject().put("n", p[2]).put("b", p[0]).put("l", p[1]).put("p", p[3]).put("d", p[4]));
            return StandinServer.Response.json(out.length() == 0 ? "null" : out);
        });
        // get_phones_details.php?id=<phone id>: {details: "line\nline..."}
        StandinServer.route("api.phones.example", "/api/phones/get_phones_details.php", request -> {
            for (String[] p : rows("phones.tsv", "phone"))
                if (p[1].equals(request.param("id")))
                    return StandinServer.Response.json(new JSONObject().put("details", lines(p[5])));
            return StandinServer.Response.json("null");
        });

        // get_apps.php: [{icon, name, link}]
        StandinServer.route("apps-service.example", "/api/apps/get_apps.php", request -> {
            JSONArray out = new JSONArray();
            for (String[] r : rows("apps.tsv", null))
                out.put(new JSONObject().put("icon", r[2]).put("name", r[0]).put("link", r[1]));
            return StandinServer.Response.json(out);
        });
    }

    /** The rows of a data file (without its kind column when kind is given), comment lines skipped. */
    private static List<String[]> rows(String file, String kind) throws Exception {
        List<String[]> out = new ArrayList<>();
        for (String line : StandinServer.read("encyclopedia2/" + file).split("\n")) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            if (kind == null) out.add(f);
            else if (f[0].equals(kind)) out.add(java.util.Arrays.copyOfRange(f, 1, f.length));
        }
        return out;
    }

    private static String lines(String s) {
        return s.replace("|", "\n");
    }

    private static String dash(String s) {
        return s.equals("-") ? "" : s;
    }
}
