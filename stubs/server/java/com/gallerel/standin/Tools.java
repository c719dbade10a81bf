// Stand-in for the outside services of the dates-and-tools screens: the forecast API (Weather) and the speed-test file (SpeedNet).
package com.gallerel.standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

class Tools {
    static final int MIB = 1024 * 1024;

    static void register() {
        // forecast.json?key=&q=lat,lon&days=N&lang=ar: the nearest place of data/weather/places.txt,
        // today's current state and N days (1..14) from today, each with its 24 hours.
        StandinServer.route("api.weatherapi.com", "/v1/forecast.json", request -> {
            String q = request.param("q");
            // A q without a comma is refused here, unlike WeatherAPI, which also accepts a place
            // name; the key and lang parameters are ignored, whereas the real API rejects a
            // missing key and translates the condition text by lang.
            if (q == null || !q.contains(",")) {
                return new StandinServer.Response(400, "application/json", new JSONObject()
                        .put("error", new JSONObject().put("code", 1003).put("message", "Parameter q is missing.")).toString().getBytes("UTF-8"));
            }
            double lat = Double.parseDouble(q.split(",")[0].trim()), lon = Double.parseDouble(q.split(",")[1].trim());
            String[] place = null;
            double best = Double.MAX_VALUE;
            for (String line : StandinServer.read("weather/places.txt").split("\n")) {
                if (line.startsWith("#") || line.trim().isEmpty()) continue;
                String[] p = line.split("\\|");
                double d = Math.pow(Double.parseDouble(p[1]) - lat, 2) + Math.pow(Double.parseDouble(p[2]) - lon, 2);
                if (d < best) {
                    best = d;
                    place = p;
                }
            }
            Map<String, String> texts = new HashMap<>();
            for (String line : StandinServer.read("weather/conditions.txt").split("\n")) {
                if (!line.startsWith("#") && line.contains("|")) texts.put(line.split("\\|")[0], line.split("\\|")[1].trim());
            }
            int days = Math.max(1, Math.min(14, Integer.parseInt(request.param("days") == null ? "1" : request.param("days"))));
            int max = Integer.parseInt(place[3]), min = Integer.parseInt(place[4]), humidity = Integer.parseInt(place[5]);
            double wind = Double.parseDouble(place[6]);
            String[] codes = place[8].trim().split(" ");
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            JSONArray forecastday = new JSONArray();
            for (int d = 0; d < days; d++) {
                String code = codes[d % codes.length];
                double dayMax = max + (d * 3) % 5 - 2, dayMin = min + (d * 2) % 3 - 1;
                long epoch = today.plusDays(d).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
                JSONArray hours = new JSONArray();
                for (int h = 0; h < 24; h++) {
                    // Coolest at 4 o'clock, warmest at 16.
                    double t = dayMin + (dayMax - dayMin) * (1 - Math.cos(Math.PI * ((h + 20) % 24) / 12.0)) / 2;
                    hours.put(new JSONObject().put("time_epoch", epoch + h * 3600L).put("temp_c", Math.round(t * 10) / 10.0)
                            .put("condition", condition(code, texts)));
                }
                forecastday.put(new JSONObject().put("date", today.plusDays(d).toString()).put("date_epoch", epoch)
                        .put("day", new JSONObject().put("maxtemp_c", dayMax).put("mintemp_c", dayMin).put("maxwind_kph", wind + d % 3)
                                .put("avghumidity", humidity + d % 4).put("condition", condition(code, texts)))
                        .put("hour", hours));
            }
            JSONObject current = new JSONObject().put("temp_c", (max + min) / 2.0).put("humidity", humidity)
                    .put("cloud", Integer.parseInt(place[7])).put("condition", condition(codes[0], texts));
            // The location echoes the requested lat and lon rather than the coordinates of the
            // matched place, which WeatherAPI gives.
            return StandinServer.Response.json(new JSONObject()
                    .put("location", new JSONObject().put("name", place[0]).put("lat", lat).put("lon", lon))
                    .put("current", current)
                    .put("forecast", new JSONObject().put("forecastday", forecastday)));
        });
        // The speed-test file: GET gives 1 MiB, POST takes the uploaded bytes and answers how many came.
        StandinServer.route("speedtest.tele2.net", "/1MB.zip", request -> request.method.equals("POST")
                ? StandinServer.Response.text(String.valueOf(request.body.length))
                : new StandinServer.Response(200, "application/zip", new byte[MIB]));
    }

    private static JSONObject condition(String code, Map<String, String> texts) throws Exception {
        return new JSONObject().put("text", texts.get(code)).put("icon", "//cdn.weatherapi.com/weather/64x64/day/" + code + ".png").put("code", Integer.parseInt(code));
    }
}
