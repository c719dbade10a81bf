// Replacement for the internet_speed_testing library (not served): downloads the given URL and uploads as many bytes back to it, timing both.
package com.example.internet_speed_testing;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class InternetSpeedBuilder {
    public interface OnEventInternetSpeedListener {
        void onDownloadProgress(int percent, ProgressionModel progressionModel);

        void onUploadProgress(int percent, ProgressionModel progressionModel);

        void onTotalProgress(int percent, ProgressionModel progressionModel);
    }

    private final Activity activity;
    private OnEventInternetSpeedListener listener;

    public InternetSpeedBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setOnEventInternetSpeedListener(OnEventInternetSpeedListener listener) {
        this.listener = listener;
    }

    /** Runs the test the given number of times on a background thread; the listener hears it on the UI thread. */
    public void start(String url, int times) {
        Thread thread = new Thread(() -> {
            for (int run = 0; run < times; run++) {
                try {
                    measure(url, (run + 1) * 100 / times);
                } catch (Exception e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void measure(String url, int total) throws Exception {
        ProgressionModel model = new ProgressionModel();
        long t0 = System.nanoTime();
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        long length = get.getContentLengthLong();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try (InputStream in = get.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
                model.downloadSpeed = bitsPerSecond(body.size(), t0);
                int percent = length > 0 ? (int) (body.size() * 100 / length) : 0;
                post(() -> listener.onDownloadProgress(percent, model));
            }
        }
        byte[] data = body.toByteArray();
        long t1 = System.nanoTime();
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setDoOutput(true);
        put.setRequestMethod("POST");
        put.setFixedLengthStreamingMode(data.length);
        try (OutputStream out = put.getOutputStream()) {
            for (int off = 0; off < data.length; off += buffer.length) {
                int n = Math.min(buffer.length, data.length - off);
                out.write(data, off, n);
                model.uploadSpeed = bitsPerSecond(off + n, t1);
                int percent = (off + n) * 100 / data.length;
                post(() -> listener.onUploadProgress(percent, model));
            }
        }
        put.getResponseCode();
        model.uploadSpeed = bitsPerSecond(data.length, t1);
        post(() -> listener.onTotalProgress(total, model));
    }

    private static BigDecimal bitsPerSecond(long bytes, long startNanos) {
        double seconds = Math.max(System.nanoTime() - startNanos, 1) / 1e9;
        return BigDecimal.valueOf(bytes * 8 / seconds);
    }

    private void post(Runnable r) {
        if (listener != null) activity.runOnUiThread(r);
    }
}
