// Stand-in for the Quran recitation server: a short plain tone (WAV) per sura instead of a recitation.
package com.gallerel.standin;

import java.io.ByteArrayOutputStream;

class Quran {
    static void register() {
        // /api/quran/sound.php?sura=N (1..114): one second of a tone whose pitch follows N.
        StandinServer.route("app-server.example", "/api/quran/sound.php", request -> {
            int sura;
            try {
                sura = Integer.parseInt(request.param("sura"));
            } catch (Exception e) {
                return StandinServer.Response.notFound();
            }
            if (sura < 1 || sura > 114) return StandinServer.Response.notFound();
            return new StandinServer.Response(200, "audio/wav", tone(220 + 4 * sura, 8000));
        });
    }

    /** 8-bit mono PCM WAV of one second at the given frequency. */
    static byte[] tone(int freq, int rate) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n = rate;
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes());
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * freq * i / rate)));
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }
}
