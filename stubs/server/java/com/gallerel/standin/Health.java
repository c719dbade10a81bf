// Stand-in for the medical videos server of the health area (Doc2): get_vid_by_type.php?type=A<n>A answers
// the JSON array [{video, name, doctor}] of specialty n, read from data/health/videos.tsv.
package com.gallerel.standin;

class Health {
    static void register() {
        StandinServer.route("app.example", "/api/doctors/get_vid_by_type.php", request -> {
            String type = request.param("type");
            if (type == null || !type.matches("A\\d+A")) return StandinServer.Response.json("[]");
            String n = type.substring(1, type.length() - 1);
            StringBuilder out = new StringBuilder("[");
            for (String line : StandinServer.read("health/videos.tsv").split("\n")) {
                String[] f = line.split("\t");
                if (line.startsWith("#") || f.length < 4 || !f[0].equals(n)) continue;
                if (out.length() > 1) out.append(',');
                out.append("{\"video\":").append(quote(f[1])).append(",\"name\":").append(quote(f[2]))
                        .append(",\"doctor\":").append(quote(f[3])).append('}');
            }
            return StandinServer.Response.json(out.append(']'));
        });
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
