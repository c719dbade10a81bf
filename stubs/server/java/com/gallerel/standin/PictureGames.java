// Stand-in for the servers of the online picture games: the jigsaw and hexagon picture lists and the spot-the-differences levels.
package com.gallerel.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class PictureGames {
    static void register() {
        // The picture lists: full pictures and thumbnails, each joined by CRLF as the app splits them.
        StandinServer.route("api.puzzles.example", "/api/puzzle/get_puzzle_pics2.php", request ->
                pictures("picture_games/puzzle.txt", "link1", "link1s"));
        StandinServer.route("api.example", "/api/hexagon/get_hexagon_pics.php", request ->
                pictures("picture_games/hexagon.txt", "link", "link_sol"));
        // The differences levels: their ids, then one level (picture and points) by ?id=; an
        // unknown id is not found.
        StandinServer.route("server.example", "/api/differences/get_levels.php", request -> {
            JSONArray levels = new JSONArray();
            for (String[] level : lines("picture_games/differences.txt")) levels.put(new JSONObject().put("id", level[0]));
            return StandinServer.Response.json(levels);
        });
        StandinServer.route("differences.example", "/api/differences/get_level.php", request -> {
            for (String[] level : lines("picture_games/differences.txt")) {
                if (level[0].equals(request.param("id"))) {
                    return StandinServer.Response.json(new JSONObject().put("pic", level[1]).put("points", level[2]));
                }
            }
            return StandinServer.Response.notFound();
        });
    }

    private static StandinServer.Response pictures(String file, String full, String thumbs) throws Exception {
        List<String> a = new ArrayList<>(), b = new ArrayList<>();
        for (String[] line : lines(file)) {
            a.add(line[0]);
            b.add(line[1]);
        }
        return StandinServer.Response.json(new JSONObject().put(full, String.join("\r\n", a)).put(thumbs, String.join("\r\n", b)));
    }

    private static List<String[]> lines(String file) throws Exception {
        List<String[]> out = new ArrayList<>();
        for (String line : StandinServer.read(file).split("\n")) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) out.add(line.trim().split("\\|"));
        }
        return out;
    }
}
