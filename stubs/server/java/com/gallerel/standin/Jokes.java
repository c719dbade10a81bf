// Stand-in for the app server's jokes list (Jokes screen): pages of the jokes in data/jokes/jokes.txt.
package com.gallerel.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Jokes {
    static final int PAGE = 5;

    static void register() {
        // get_jokes.php?page=N (from 1): {"total": all jokes, "jokes": [{"i": id, "t": text}] of that page}
        StandinServer.route("app-server.example", "/api/jokes/get_jokes.php", request -> {
            List<String> all = new ArrayList<>();
            for (String line : StandinServer.read("jokes/jokes.txt").split("\n"))
                if (!line.trim().isEmpty() && !line.startsWith("#")) all.add(line.trim());
            int page = Integer.parseInt(request.param("page") == null ? "1" : request.param("page"));
            JSONArray jokes = new JSONArray();
            for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(all.size(), page * PAGE); i++)
                jokes.put(new JSONObject().put("i", i + 1).put("t", all.get(i)));
            return StandinServer.Response.json(new JSONObject().put("total", all.size()).put("jokes", jokes));
        });
    }
}
