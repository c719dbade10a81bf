// Stand-in for the YouTube Data API v3 playlistItems list (Zain and Leen screen), from data/youtube/playlists.txt.
package com.gallerel.standin;

import org.json.JSONArray;
import org.json.JSONObject;

class YouTube {
    static void register() {
        // playlistItems?part=contentDetails&playlistId=ID&maxResults=N: {"items": [{"contentDetails": {"videoId"}}]}
        StandinServer.route("www.googleapis.com", "/youtube/v3/playlistItems", request -> {
            String id = request.param("playlistId");
            int max = request.param("maxResults") == null ? 5 : Integer.parseInt(request.param("maxResults"));
            for (String line : StandinServer.read("youtube/playlists.txt").split("\n")) {
                String[] f = line.trim().split("\\s+");
                if (line.startsWith("#") || !f[0].equals(id)) continue;
                JSONArray items = new JSONArray();
                // Items past maxResults are dropped with no nextPageToken, and any pageToken is
                // ignored, unlike the YouTube Data API, which pages through the rest.
                for (int i = 1; i < f.length && i <= max; i++)
                    items.put(new JSONObject().put("kind", "youtube#playlistItem")
                            .put("contentDetails", new JSONObject().put("videoId", f[i])));
                return StandinServer.Response.json(new JSONObject().put("kind", "youtube#playlistItemListResponse")
                        .put("items", items).put("pageInfo", new JSONObject().put("totalResults", f.length - 1)));
            }
            return new StandinServer.Response(404, "application/json",
                    "{\"error\":{\"code\":404,\"message\":\"playlistNotFound\"}}".getBytes("UTF-8"));
        });
    }
}
