/*
 * Holds app-wide state in static fields and supplies helpers used across the app. init must run
 * first: it stores the context, loads sound samples into a SoundPool, copies saved preferences
 * from the "awqati" SharedPreferences file into the fields, records the screen size as portrait
 * and configures the shared ImageLoader. set_time_for_day reads City and method_num and fills
 * times_h and times_m with six hour/minute pairs, either from per-region asset tables chosen by
 * nearest reference point or from PrayTime, and then adds per-slot minute offsets. The other
 * helpers format digits, share text, check connectivity or installed packages, play sounds when
 * enabled and build random permutations, and no field access is synchronized.
 */
package com.gallerel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.gallerel.thing.PrayTime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class AndroidHelper {

    /**
     * Set only by init. checkInternetConnection, isPackageExists and the asset readers dereference
     * it, so they throw NullPointerException if init has not run.
     */
    private static Context appContext;
    public static String g;
    public static float dpWidth;
    /**
     * Width and Height hold pixels. init swaps them if needed, so Width is never larger than
     * Height, whatever the orientation at startup.
     */
    public static int Width;
    public static int Height;
    /**
     * Created in init with room for five simultaneous streams. The int fields below hold the
     * sample ids that its load calls return, and play passes those ids back to it.
     */
    static SoundPool sound_pool;
    public static int sound_win;
    public static int sound_loss;
    public static int sound_click;
    public static int sound_error;
    public static int sound_collide;
    /**
     * init fills all 25 slots. Each slot gets its own sample id from a separate load call, even
     * where two slots load the same raw resource.
     */
    public static int[] sound_clicks = new int[25];
    /**
     * Loaded from the preference key "style_num", not a key matching the field name.
     */
    public static int X;
    /**
     * Loaded from the preference key "azan2_num".
     */
    public static int azan_num;
    /**
     * Defaults to 2 when nothing is saved. Every time reader checks it to decide whether hours get
     * the one-hour shift.
     */
    public static int sunny_num;
    public static boolean check_fajr;
    public static boolean check_zuhr;
    public static boolean check_asr;
    public static boolean check_muqrep;
    public static boolean check_esha;
    public static boolean game_sound;
    public static boolean check_ekama;
    /**
     * Chooses the source in set_time_for_day. Values 0, 1, 2, 9 and 10 use asset tables, and any
     * other value goes to time_world, which indexes a nine-entry array.
     */
    public static int method_num;
    public static int aser_num;
    /**
     * Defaults to 3. time_world passes it to PrayTime only when it is above zero.
     */
    public static int ehaaa_num;
    public static int tzbet_num;
    /**
     * Signed offsets that set_time_for_day adds as minutes to slots 0 to 5, in order. They may be
     * negative or 60 and above, and the carry code handles both.
     */
    public static int Tzbet_salat1;
    public static int Tzbet_salat2;
    public static int Tzbet_salat3;
    public static int Tzbet_salat4;
    public static int Tzbet_salat5;
    public static int Tzbet_salat6;
    /**
     * A comma-separated record. Fields 1 and 2 are parsed as latitude and longitude, field 5 goes
     * to TimeZone.getTimeZone and field 6 is parsed as a numeric offset. The saved default "-" has
     * none of these fields, so set_time_for_day throws ArrayIndexOutOfBoundsException until a full
     * record has been stored.
     */
    public static String City;
    /**
     * set_time_for_day fills these six slots together with times_m. Hours are never wrapped into 0
     * to 23 after the offsets or the one-hour shift.
     */
    public static int[] times_h = new int[6];
    public static int[] times_m = new int[6];
    /**
     * When nothing is saved, these default to 30, 20, 20, 10 and 20.
     */
    public static int ekama1;
    public static int ekama3;
    public static int ekama4;
    public static int ekama5;
    public static int ekama6;
    public static int shaher_num;
    /**
     * The value 0 makes conv replace ASCII digits, and any other value leaves text unchanged. init
     * overwrites this initializer with the saved value.
     */
    public static int num_styel = 0;
    public static int time_style = 0;

    static String push_title;
    static String push_text;
    static String push_pic;
    static String push_but1_text;
    static String push_but1_action;
    static String push_but2_text;
    static String push_but2_action;
    /**
     * init sets this to the ImageLoader singleton from whichever of the first four configurations
     * succeeds.
     */
    public static ImageLoader imageLoader;

    /**
     * Must be called before any other method here. The order is sounds, then preferences, then
     * screen size, then image loading, so an exception in an early step stops init before the
     * later state is set.
     */
    public static void init(Context context) {
        appContext = context;
        g = "YOUR_API_KEY";
        sound_pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        sound_win = sound_pool.load(context, R.raw.win, 1);
        sound_click = sound_pool.load(context, R.raw.click1, 1);
        sound_loss = sound_pool.load(context, R.raw.loss, 1);
        sound_error = sound_pool.load(context, R.raw.error, 1);
        sound_collide = sound_pool.load(context, R.raw.collide3, 1);
        sound_clicks[0] = sound_pool.load(context, R.raw.w_click1, 1);
        sound_clicks[1] = sound_pool.load(context, R.raw.w_click2, 1);
        sound_clicks[2] = sound_pool.load(context, R.raw.w_click3, 1);
        sound_clicks[3] = sound_pool.load(context, R.raw.w_click4, 1);
        sound_clicks[4] = sound_pool.load(context, R.raw.w_click5, 1);
        sound_clicks[5] = sound_pool.load(context, R.raw.w_click6, 1);
        sound_clicks[6] = sound_pool.load(context, R.raw.w_click7, 1);
        sound_clicks[7] = sound_pool.load(context, R.raw.w_click8, 1);
        sound_clicks[8] = sound_pool.load(context, R.raw.w_click9, 1);
        sound_clicks[9] = sound_pool.load(context, R.raw.w_click10, 1);
        sound_clicks[10] = sound_pool.load(context, R.raw.w_click10, 1);
        sound_clicks[11] = sound_pool.load(context, R.raw.w_click1, 1);
        sound_clicks[12] = sound_pool.load(context, R.raw.w_click2, 1);
        sound_clicks[13] = sound_pool.load(context, R.raw.w_click3, 1);
        sound_clicks[14] = sound_pool.load(context, R.raw.w_click4, 1);
        sound_clicks[15] = sound_pool.load(context, R.raw.w_click5, 1);
        sound_clicks[16] = sound_pool.load(context, R.raw.w_click6, 1);
        sound_clicks[17] = sound_pool.load(context, R.raw.w_click7, 1);
        sound_clicks[18] = sound_pool.load(context, R.raw.w_click8, 1);
        sound_clicks[19] = sound_pool.load(context, R.raw.w_click9, 1);
        sound_clicks[20] = sound_pool.load(context, R.raw.w_click10, 1);
        sound_clicks[21] = sound_pool.load(context, R.raw.w_click1, 1);
        sound_clicks[22] = sound_pool.load(context, R.raw.w_click2, 1);
        sound_clicks[23] = sound_pool.load(context, R.raw.w_click3, 1);
        sound_clicks[24] = sound_pool.load(context, R.raw.w_click4, 1);

        // Mode 0 is Context.MODE_PRIVATE. Each absent key falls back to its inline default, so a
        // fresh install gets sunny_num 2, ehaaa_num 3, game_sound and check_ekama true, and City
        // "-".
        SharedPreferences sp = context.getSharedPreferences("awqati", 0);
        X = sp.getInt("style_num", 0);
        azan_num = sp.getInt("azan2_num", 0);
        sunny_num = sp.getInt("sunny_num", 2);
        check_fajr = sp.getBoolean("check_fajr", false);
        check_zuhr = sp.getBoolean("check_zuhr", false);
        check_asr = sp.getBoolean("check_asr", false);
        check_muqrep = sp.getBoolean("check_muqrep", false);
        check_esha = sp.getBoolean("check_esha", false);
        game_sound = sp.getBoolean("game_sound", true);
        check_ekama = sp.getBoolean("check_ekama", true);
        tzbet_num = sp.getInt("tzbet_num", 0);
        method_num = sp.getInt("method_num", 0);
        aser_num = sp.getInt("aser_num", 0);
        ehaaa_num = sp.getInt("ehaaa_num", 3);
        Tzbet_salat1 = sp.getInt("Tzbet_salat1", 0);
        Tzbet_salat2 = sp.getInt("Tzbet_salat2", 0);
        Tzbet_salat3 = sp.getInt("Tzbet_salat3", 0);
        Tzbet_salat4 = sp.getInt("Tzbet_salat4", 0);
        Tzbet_salat5 = sp.getInt("Tzbet_salat5", 0);
        Tzbet_salat6 = sp.getInt("Tzbet_salat6", 0);
        City = sp.getString("city", "-");
        ekama1 = sp.getInt("ekama1", 30);
        ekama3 = sp.getInt("ekama3", 20);
        ekama4 = sp.getInt("ekama4", 20);
        ekama5 = sp.getInt("ekama5", 10);
        ekama6 = sp.getInt("ekama6", 20);
        shaher_num = sp.getInt("shaher_num", 0);
        num_styel = sp.getInt("num_styel", 0);
        time_style = sp.getInt("time_style", 0);
        Width = context.getResources().getDisplayMetrics().widthPixels;
        Height = context.getResources().getDisplayMetrics().heightPixels;
        // Makes Width hold the shorter side, so a 2400 by 1080 landscape reading becomes Width
        // 1080 and Height 2400.
        if (AndroidHelper.Width > AndroidHelper.Height) {
            int temp = AndroidHelper.Height;
            AndroidHelper.Height = AndroidHelper.Width;
            AndroidHelper.Width = temp;
        }
        // Integer pixels divided by the float density give dp. For example, 1080 px at density 3.0
        // gives 360.0.
        dpWidth = AndroidHelper.Width / context.getResources().getDisplayMetrics().density;
        // The four nested attempts build identical options and configurations except for cache
        // size, which is 80, then 60, 40 and 20 MiB for both memory and disk. Any Exception moves
        // to the next, smaller size. Thirty loader threads run below normal priority and take
        // queued tasks newest first (LIFO).
        try {
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.ic_empty).
                    showImageOnLoading(R.drawable.ic_empty).
                    cacheOnDisk(true).
                    build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    context)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .memoryCacheSize(80 * 1024 * 1024)
                    .denyCacheImageMultipleSizesInMemory()
                    .diskCache(
                            new UnlimitedDiscCache(StorageUtils
                                    .getCacheDirectory(context))).diskCacheSize(80 * 1024 * 1024)
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .defaultDisplayImageOptions(options)
                    .threadPoolSize(30)
                    .build();
            ImageLoader.getInstance().init(config);
            imageLoader = ImageLoader.getInstance();
        } catch (Exception e1) {
            try {
                DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.ic_empty).
                        showImageOnLoading(R.drawable.ic_empty).
                        cacheOnDisk(true).
                        build();
                ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                        context)
                        .threadPriority(Thread.NORM_PRIORITY - 2)
                        .memoryCacheSize(60 * 1024 * 1024)
                        .denyCacheImageMultipleSizesInMemory()
                        .diskCache(
                                new UnlimitedDiscCache(StorageUtils
                                        .getCacheDirectory(context))).diskCacheSize(60 * 1024 * 1024)
                        .tasksProcessingOrder(QueueProcessingType.LIFO)
                        .defaultDisplayImageOptions(options)
                        .threadPoolSize(30)
                        .build();
                ImageLoader.getInstance().init(config);
                imageLoader = ImageLoader.getInstance();
            } catch (Exception e2) {
                try {
                    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.ic_empty).
                            showImageOnLoading(R.drawable.ic_empty).
                            cacheOnDisk(true).
                            build();
                    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                            context)
                            .threadPriority(Thread.NORM_PRIORITY - 2)
                            .memoryCacheSize(40 * 1024 * 1024)
                            .denyCacheImageMultipleSizesInMemory()
                            .diskCache(
                                    new UnlimitedDiscCache(StorageUtils
                                            .getCacheDirectory(context))).diskCacheSize(40 * 1024 * 1024)
                            .tasksProcessingOrder(QueueProcessingType.LIFO)
                            .defaultDisplayImageOptions(options)
                            .threadPoolSize(30)
                            .build();
                    ImageLoader.getInstance().init(config);
                    imageLoader = ImageLoader.getInstance();
                } catch (Exception e3) {
                    try {
                        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.ic_empty).
                                showImageOnLoading(R.drawable.ic_empty).
                                cacheOnDisk(true).
                                build();
                        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                                context)
                                .threadPriority(Thread.NORM_PRIORITY - 2)
                                .memoryCacheSize(20 * 1024 * 1024)
                                .denyCacheImageMultipleSizesInMemory()
                                .diskCache(
                                        new UnlimitedDiscCache(StorageUtils
                                                .getCacheDirectory(context))).diskCacheSize(20 * 1024 * 1024)
                                .tasksProcessingOrder(QueueProcessingType.LIFO)
                                .defaultDisplayImageOptions(options)
                                .threadPoolSize(30)
                                .build();
                        ImageLoader.getInstance().init(config);
                        imageLoader = ImageLoader.getInstance();
                    } catch (Exception e4) {
                        // Last resort: library defaults with memory and disk caching turned on
                        // through the older builder calls. Unlike the branches above, this one
                        // does not assign imageLoader, and an Exception here propagates out of
                        // init.
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .cacheInMemory()
                                .cacheOnDisc()
                                .build();
                        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                                .defaultDisplayImageOptions(options)
                                .build();
                        ImageLoader.getInstance().init(config);
                    }
                }
            }
        }
    }

    /**
     * Decodes the whole stream as UTF-8 in 2048-char chunks into a StringWriter. The finally block
     * closes the stream even when a read throws, and that IOException then reaches the caller.
     */
    public static String convertStreamToString(java.io.InputStream is) throws IOException {
        Writer writer = new StringWriter();

        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return writer.toString();
    }


    /**
     * When num_styel is 0, each ASCII digit becomes the matching Arabic-Indic digit, so "12:05"
     * becomes "١٢:٠٥" and other characters pass through. Any other num_styel returns x unchanged.
     * A null x throws only on the num_styel 0 path.
     */
    public static String conv(String x) {
        if (num_styel == 0) {
            return x.replace("0", "٠").replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩");
        }
        return x;
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND that carries post as its text and an
     * empty subject, with "Share via" as the chooser title.
     */
    public static void share(String post, Context context) {
        Intent sharingIntent = new Intent(
                android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(
                android.content.Intent.EXTRA_TEXT, post);
        context.startActivity(Intent.createChooser(sharingIntent,
                "Share via"));
    }

    /**
     * Uses appContext, so init must have run. The active network is fetched three times. The
     * result is true only when a network exists, is available and is connected, and false when
     * there is no active network.
     */
    public static boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected())
            return true;
        return false;
    }

    /**
     * Calendar months are zero-based, so one is added to get 1 to 12 for the asset file name, and
     * the day of month picks the table row. Once the chosen source has filled all six slots, each
     * slot gets its own offset with carry.
     */
    public static void set_time_for_day(Calendar now) {
        int mm = now.get(Calendar.MONTH) + 1;
        int dd = now.get(Calendar.DAY_OF_MONTH);
        // City is re-split for each field access. Only the matching branch runs, and every branch
        // overwrites all six slots before the offsets are added.
        if (AndroidHelper.method_num == 0) {
            time_syria(AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2], mm, dd, now);
        } else if (AndroidHelper.method_num == 1) {
            time_emirates(AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2], mm, dd, now);
        } else if (AndroidHelper.method_num == 2) {
            time_iraq(AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2], mm, dd, now);
        } else if (AndroidHelper.method_num == 9) {
            time_moroco(AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2], mm, dd, now);
        } else if (AndroidHelper.method_num == 10) {
            time_algeria(AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2], mm, dd, now);
        } else {
            time_world(now, AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2], AndroidHelper.City.split(",")[6], AndroidHelper.City.split(",")[5]);
        }
        // Example with Tzbet_salat1 = 75 and a time of 4:50: the hour gains 1 to become 5 and the
        // minutes become 65. The carry then gives 6 and 5, so the result is 6:05.
        AndroidHelper.times_h[0] += AndroidHelper.Tzbet_salat1 / 60;
        // Java's / and % truncate toward zero, so negative minutes then borrow an hour.
        AndroidHelper.times_m[0] += AndroidHelper.Tzbet_salat1 % 60;
        AndroidHelper.times_h[0] += AndroidHelper.times_m[0] / 60;
        AndroidHelper.times_m[0] = AndroidHelper.times_m[0] % 60;
        // Example with an offset of -25 and a time of 5:10: the minutes become -15, the carry adds
        // nothing and -15 % 60 stays -15. This step then gives 4:45. Hours are not wrapped, so
        // 23:50 plus 20 gives 24:10.
        if (AndroidHelper.times_m[0] < 0) { AndroidHelper.times_m[0] += 60; AndroidHelper.times_h[0]--; }

        // Same carry steps as slot 0, each with its own offset field.
        AndroidHelper.times_h[1] += AndroidHelper.Tzbet_salat2 / 60;
        AndroidHelper.times_m[1] += AndroidHelper.Tzbet_salat2 % 60;
        AndroidHelper.times_h[1] += AndroidHelper.times_m[1] / 60;
        AndroidHelper.times_m[1] = AndroidHelper.times_m[1] % 60;
        if (AndroidHelper.times_m[1] < 0) { AndroidHelper.times_m[1] += 60; AndroidHelper.times_h[1]--; }

        AndroidHelper.times_h[2] += AndroidHelper.Tzbet_salat3 / 60;
        AndroidHelper.times_m[2] += AndroidHelper.Tzbet_salat3 % 60;
        AndroidHelper.times_h[2] += AndroidHelper.times_m[2] / 60;
        AndroidHelper.times_m[2] = AndroidHelper.times_m[2] % 60;
        if (AndroidHelper.times_m[2] < 0) { AndroidHelper.times_m[2] += 60; AndroidHelper.times_h[2]--; }

        AndroidHelper.times_h[3] += AndroidHelper.Tzbet_salat4 / 60;
        AndroidHelper.times_m[3] += AndroidHelper.Tzbet_salat4 % 60;
        AndroidHelper.times_h[3] += AndroidHelper.times_m[3] / 60;
        AndroidHelper.times_m[3] = AndroidHelper.times_m[3] % 60;
        if (AndroidHelper.times_m[3] < 0) { AndroidHelper.times_m[3] += 60; AndroidHelper.times_h[3]--; }

        AndroidHelper.times_h[4] += AndroidHelper.Tzbet_salat5 / 60;
        AndroidHelper.times_m[4] += AndroidHelper.Tzbet_salat5 % 60;
        AndroidHelper.times_h[4] += AndroidHelper.times_m[4] / 60;
        AndroidHelper.times_m[4] = AndroidHelper.times_m[4] % 60;
        if (AndroidHelper.times_m[4] < 0) { AndroidHelper.times_m[4] += 60; AndroidHelper.times_h[4]--; }

        AndroidHelper.times_h[5] += AndroidHelper.Tzbet_salat6 / 60;
        AndroidHelper.times_m[5] += AndroidHelper.Tzbet_salat6 % 60;
        AndroidHelper.times_h[5] += AndroidHelper.times_m[5] / 60;
        AndroidHelper.times_m[5] = AndroidHelper.times_m[5] % 60;
        if (AndroidHelper.times_m[5] < 0) { AndroidHelper.times_m[5] += 60; AndroidHelper.times_h[5]--; }
    }

    /**
     * Finds the reference point nearest to the given latitude and longitude, then reads that
     * point's row for day dd from the asset salat/sy/<index>/<month>.txt. The row is split on
     * commas, and its first six fields must be H:M pairs that fill slots 0 to 5.
     */
    private static void time_syria(String slat, String slong, int mm, int dd, Calendar now) {
        String[] coords = new String[]{"33.48709,36.34449", "34.72682,36.72339",
                "35.13179,36.75783", "35.78159,37.49919",
                "35.45644,36.05909", "35.33588,40.14084"};
        // No distance on Earth reaches 1e9 metres, so the first point always replaces this value.
        // The strict < keeps the earlier index when two distances tie.
        float min = 1000000000;
        int sel = 0;
        for (int i = 0; i < 6; i++) {
            // Each entry holds latitude first and longitude second. Both the entries and the
            // arguments are parsed again on every pass.
            float d = distance(Float.parseFloat(slat),
                    Float.parseFloat(slong),
                    Float.parseFloat(coords[i].split(",")[0]),
                    Float.parseFloat(coords[i].split(",")[1]));
            if (d < min) {
                sel = i;
                min = d;
            }
        }
        String[] xx = null;
        // Any failure here, such as a missing file or a file with fewer than dd lines, is
        // swallowed. xx then stays null and the loop below throws NullPointerException.
        try {
            InputStream ins = appContext.getResources().getAssets().open("salat/sy/" + sel + "/" + mm + ".txt");
            xx = convertStreamToString(ins).split("\\r?\\n")[dd - 1].split(",");
        } catch (Exception e) {
        }
        int dj = 0;
        // sunny_num 0 always adds one hour. sunny_num 2 adds it only if City field 5's zone is in
        // daylight time on the date being computed. Any other value adds nothing.
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(now.getTime()))) {
            dj = 1;
        }
        // Fields after the sixth are ignored. A field without a colon throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        for (int i = 0; i < 6; i++) {
            AndroidHelper.times_h[i] = Integer.parseInt(xx[i].split(":")[0]) + dj;
            AndroidHelper.times_m[i] = Integer.parseInt(xx[i].split(":")[1]);
        }
    }

    /**
     * Same lookup as time_syria, over the first 106 entries of coords, with files under salat/ma.
     */
    private static void time_moroco(String slat, String slong, int mm, int dd, Calendar now) {
        String[] coords = new String[]{"32.10891,-1.22855", "34.68053,-1.90764", "32.53379,-1.96209", "34.31,-2.16", "34.92,-2.32", "32.20,-2.51", "34.40731,-2.89732", "35.16813,-2.93352", "35.29369,-2.93833", "32.037056,-3.0360782", "34.2345036,-3.3112615", "32.5369178,-3.4317899", "32.5369178,-3.4317899", "34.6495176,-3.8474569", "35.25165,-3.93723", "33.04893,-3.98947", "34.21,-4.01", "35.2738804,-5.0090467", "31.4550154,-4.2157882", "31.2820794,-4.2434379", "34.1861908,-4.2640683", "34.05703,-4.4098947", "31.9350557,-4.391076", "32.2632187,-4.4775722", "33.8412316,-4.5401697", "34.53661,-4.64009", "34.2881116,-4.6570408", "33.36376,-4.72896", "32.6852,-4.74512", "33.83186,-4.828", "31.69227,-4.95256", "34.03715,-4.9998", "33.7303348,-5.0059031", "31.5122438,-5.0110529", "33.52666,-5.11019", "34.08793,-5.18171", "33.4386727,-5.2106522", "35.16878,-5.2636", "35.88933,-5.31979", "35.57845,-5.36837", "33.68786,-5.371", "34.0571167,-5.5055235", "33.89352,-5.54727", "34.79711,-5.58224", "32.9391,-5.6686", "34.22149,-5.70775", "34.7609787,-3.7855732", "35.76727,-5.79975", "30.33241,-5.8384", "35.0044701,-5.8783716", "34.90239,-5.94871", "34.26479,-5.92598", "34.6792375,-5.976262", "35.46295,-6.001882", "33.82404,-6.06627", "31.2344824,-6.0909313", "35.19321,-6.15572", "33.225405,-6.1914825", "32.5934947,-6.2343973", "34.30652,-6.30618", "33.89469,-6.30649", "32.33725,-6.34983", "31.0607274,-6.5464353", "32.8604426,-6.55233", "31.96156,-6.57109", "32.8604426,-6.55233", "34.26101,-6.5802", "33.5221171,-6.5858959", "34.037757,-6.7026269", "32.88108,-6.9063", "30.91894,-6.89341", "31.73443,-7.00505", "33.6137595,-7.1112916", "33.78942,-7.15968", "33.278825,-7.2234596", "33.68607,-7.38298", "32.0510291,-7.3855585", "33.26553,-7.58754", "33.00103,-7.61662", "33.58831,-7.61138", "30.52917,-7.91262", "32.2307251,-7.9117006", "29.7584496,-7.957363", "31.63148,-8.00828", "29.3901204,-8.2473529", "33.2869482,-8.3416758", "30.0845959,-8.4453962", "33.25492,-8.50602", "32.2457986,-8.5081261", "30.47028,-8.87695", "29.72449,-8.9747", "32.293058,-9.1666525", "28.024236,-9.2810439", "28.6104823,-9.4258403", "30.4197283,-9.5077042", "29.69742,-9.73162", "31.5125,-9.77", "28.98696,-10.05738", "29.3665797,-10.1408094", "28.43799,-11.10321", "26.7376736,-11.6642618", "27.9392,-12.92604", "34.58319,-2.50612", "26.1159051,-14.4388855", "23.68477,-15.95798", "20.832285,-17.0870876"};
        float min = 1000000000;
        int sel = 0;
        for (int i = 0; i < 106; i++) {
            float d = distance(Float.parseFloat(slat),
                    Float.parseFloat(slong),
                    Float.parseFloat(coords[i].split(",")[0]),
                    Float.parseFloat(coords[i].split(",")[1]));
            if (d < min) {
                sel = i;
                min = d;
            }
        }
        String[] xx = null;
        try {
            InputStream ins = appContext.getResources().getAssets().open("salat/ma/" + sel + "/" + mm + ".txt");
            xx = convertStreamToString(ins).split("\\r?\\n")[dd - 1].split(",");
        } catch (Exception e) {
        }
        int dj = 0;
        // Same one-hour rule as in time_syria, with the zone read from City field 5 and not from a
        // parameter.
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(now.getTime()))) {
            dj = 1;
        }
        for (int i = 0; i < 6; i++) {
            AndroidHelper.times_h[i] = Integer.parseInt(xx[i].split(":")[0]) + dj;
            AndroidHelper.times_m[i] = Integer.parseInt(xx[i].split(":")[1]);
        }
    }

    /**
     * Same lookup as time_syria, over 67 reference points, with files under salat/dz.
     */
    private static void time_algeria(String slat, String slong, int mm, int dd, Calendar now) {
        String[] coords = new String[]{"34.67279,3.263", "35.40417,8.12417",
                "34.74488,8.06024", "35.43583,7.14333", "33.35608,6.86319",
                "35.55597,6.17414", "33.10527,6.05796", "34.85038,5.72805",
                "35.219258,4.181671", "34.84146,4.16383", "32.9349916,3.2684215",
                "33.8,2.86514", "35.45139,2.90583", "35.60722,1.81081",
                "35.37103,1.31699", "33.68318,1.01927", "34.83033,0.15171",
                "35.39664,0.14027", "33.26667,-0.31667", "35.18994,-0.63085",
                "34.5710,-0.5452", "34.87833,-1.315", "35.29749,-1.14037",
                "34.63703,-1.33143", "34.5058,1.4339", "36.7525,3.04197",
                "35.69111,-0.64167", "35.93115,0.08918", "35.73734,0.55599",
                "36.16525,1.33452", "36.26405,1.9679", "36.58972,2.4475",
                "36.26417,2.75393", "36.47004,2.8277", "36.76639,3.47717",
                "36.37489,3.902", "36.91716,3.91311", "36.71182,4.04591",
                "35.70583,4.54194", "36.07321,4.76108", "36.75587,5.08433",
                "36.19112,5.41373", "36.82055,5.76671", "36.45028,6.26444",
                "36.365,6.61472", "36.87617,6.90921", "35.87541,7.11353",
                "36.46214,7.42608", "36.9,7.76667", "36.28639,7.95111",
                "36.7672,8.31377", "27.87429,-0.29388", "27.67111,-8.14743",
                "31.61667,-2.21667", "34.5058,0.1400", "26.71576,0.1714",
                "21.325,0.946", "30.05,2.06", "27.19351,2.46069",
                "30.588938,2.879791", "32.49094,3.67347", "31.94932,5.32502",
                "22.4706,5.3122", "19.3407,5.4620", "26.48333,8.46667",
                "24.553337,9.484334", "28.03,9.33"};
        float min = 1000000000;
        int sel = 0;
        for (int i = 0; i < 67; i++) {
            float d = distance(Float.parseFloat(slat),
                    Float.parseFloat(slong),
                    Float.parseFloat(coords[i].split(",")[0]),
                    Float.parseFloat(coords[i].split(",")[1]));
            if (d < min) {
                sel = i;
                min = d;
            }
        }
        String[] xx = null;
        try {
            InputStream ins = appContext.getResources().getAssets().open("salat/dz/" + sel + "/" + mm + ".txt");
            xx = convertStreamToString(ins).split("\\r?\\n")[dd - 1].split(",");
        } catch (Exception e) {
        }
        int dj = 0;
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(now.getTime()))) {
            dj = 1;
        }
        for (int i = 0; i < 6; i++) {
            AndroidHelper.times_h[i] = Integer.parseInt(xx[i].split(":")[0]) + dj;
            AndroidHelper.times_m[i] = Integer.parseInt(xx[i].split(":")[1]);
        }
    }

    /**
     * Same lookup as time_syria, with files under salat/ae. With two points, the result is index 0
     * unless the second point is strictly closer.
     */
    private static void time_emirates(String slat, String slong, int mm, int dd, Calendar now) {
        String[] coords = new String[]{"24.46667,54.36667", "25.0657,55.17128"};
        float min = 1000000000;
        int sel = 0;
        for (int i = 0; i < 2; i++) {
            float d = distance(Float.parseFloat(slat),
                    Float.parseFloat(slong),
                    Float.parseFloat(coords[i].split(",")[0]),
                    Float.parseFloat(coords[i].split(",")[1]));
            if (d < min) {
                sel = i;
                min = d;
            }
        }
        String[] xx = null;
        try {
            InputStream ins = appContext.getResources().getAssets().open("salat/ae/" + sel + "/" + mm + ".txt");
            xx = convertStreamToString(ins).split("\\r?\\n")[dd - 1].split(",");
        } catch (Exception e) {
        }
        int dj = 0;
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(now.getTime()))) {
            dj = 1;
        }
        for (int i = 0; i < 6; i++) {
            AndroidHelper.times_h[i] = Integer.parseInt(xx[i].split(":")[0]) + dj;
            AndroidHelper.times_m[i] = Integer.parseInt(xx[i].split(":")[1]);
        }
    }

    /**
     * Same lookup as time_syria, over five reference points, with files under salat/iq.
     */
    private static void time_iraq(String slat, String slong, int mm, int dd, Calendar now) {
        String[] coords = new String[]{"33.3128,44.3615", "36.2063,44.0089", "35.4656,44.3804", "36.8679,42.9489", "35.5570,45.4359"};
        float min = 1000000000;
        int sel = 0;
        for (int i = 0; i < 5; i++) {
            float d = distance(Float.parseFloat(slat),
                    Float.parseFloat(slong),
                    Float.parseFloat(coords[i].split(",")[0]),
                    Float.parseFloat(coords[i].split(",")[1]));
            if (d < min) {
                sel = i;
                min = d;
            }
        }
        String[] xx = null;
        try {
            InputStream ins = appContext.getResources().getAssets().open("salat/iq/" + sel + "/" + mm + ".txt");
            xx = convertStreamToString(ins).split("\\r?\\n")[dd - 1].split(",");
        } catch (Exception e) {
        }
        int dj = 0;
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && TimeZone.getTimeZone(AndroidHelper.City.split(",")[5]).inDaylightTime(now.getTime()))) {
            dj = 1;
        }
        for (int i = 0; i < 6; i++) {
            AndroidHelper.times_h[i] = Integer.parseInt(xx[i].split(":")[0]) + dj;
            AndroidHelper.times_m[i] = Integer.parseInt(xx[i].split(":")[1]);
        }
    }

    /**
     * Computes the times with PrayTime in place of a table, using latitude, longitude, the numeric
     * offset soffset and the zone id tz, all taken from City. The calculation method, asr setting
     * and high-latitude setting come from the saved fields, and each result entry is parsed as an
     * H:M string.
     */
    private static void time_world(Calendar now, String slat, String slong, String soffset, String tz) {
        double lat = Double.parseDouble(slat);
        double lng = Double.parseDouble(slong);
        double timeZone = Double.parseDouble(soffset);
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(0);
        int m = 0;
        // Maps method_num 3 to 8 to PrayTime codes 4, 3, 5, 1, 6 and 2. Entries 0 to 2 hold -1,
        // and a method_num outside 0 to 8 throws ArrayIndexOutOfBoundsException here.
        int[] methods = {-1, -1, -1, 4, 3, 5, 1, 6, 2};
        m = methods[AndroidHelper.method_num];
        prayers.setCalcMethod(m);
        prayers.setAsrJuristic(AndroidHelper.aser_num);
        // When ehaaa_num is 0 or less, the setter is not called, so PrayTime keeps whatever
        // setting it was constructed with.
        if (AndroidHelper.ehaaa_num > 0) {
            prayers.setAdjustHighLats(AndroidHelper.ehaaa_num);
        }
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(now, lat, lng, timeZone);
        int dj = 0;
        // The zone comes from the tz argument, which set_time_for_day takes from City field 5, so
        // this rule matches the one in the table readers.
        if (AndroidHelper.sunny_num == 0 || (AndroidHelper.sunny_num == 2 && TimeZone.getTimeZone(tz).inDaylightTime(now.getTime()))) {
            dj = 1;
        }
        AndroidHelper.times_h[0] = Integer.parseInt(prayerTimes.get(0).split(":")[0]) + dj;
        AndroidHelper.times_m[0] = Integer.parseInt(prayerTimes.get(0).split(":")[1]);

        AndroidHelper.times_h[1] = Integer.parseInt(prayerTimes.get(1).split(":")[0]) + dj;
        AndroidHelper.times_m[1] = Integer.parseInt(prayerTimes.get(1).split(":")[1]);

        AndroidHelper.times_h[2] = Integer.parseInt(prayerTimes.get(2).split(":")[0]) + dj;
        AndroidHelper.times_m[2] = Integer.parseInt(prayerTimes.get(2).split(":")[1]);

        AndroidHelper.times_h[3] = Integer.parseInt(prayerTimes.get(3).split(":")[0]) + dj;
        AndroidHelper.times_m[3] = Integer.parseInt(prayerTimes.get(3).split(":")[1]);

        // List entry 4 is skipped: slots 4 and 5 take entries 5 and 6, so the list must hold at
        // least seven entries.
        AndroidHelper.times_h[4] = Integer.parseInt(prayerTimes.get(5).split(":")[0]) + dj;
        AndroidHelper.times_m[4] = Integer.parseInt(prayerTimes.get(5).split(":")[1]);

        AndroidHelper.times_h[5] = Integer.parseInt(prayerTimes.get(6).split(":")[0]) + dj;
        AndroidHelper.times_m[5] = Integer.parseInt(prayerTimes.get(6).split(":")[1]);
    }

    /**
     * Returns the Location.distanceTo result in metres. The table readers use only the relative
     * ordering of these values.
     */
    private static float distance(float lat_a, float lng_a, float lat_b,
            float lng_b) {
        Location loc1 = new Location("point A");
        loc1.setLatitude(lat_a);
        loc1.setLongitude(lng_a);
        Location loc2 = new Location("point B");
        loc2.setLatitude(lat_b);
        loc2.setLongitude(lng_b);
        float distance = loc1.distanceTo(loc2);
        return distance;
    }

    /**
     * Looks up the package through appContext. Only NameNotFoundException maps to false, and any
     * other exception propagates.
     */
    static public boolean isPackageExists(String targetPackage) {
        try {
            appContext.getPackageManager().getPackageInfo(targetPackage,
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * which must be a sample id returned by sound_pool.load, such as sound_click or an element of
     * sound_clicks. The sound plays once at full volume on both channels with priority 0 at normal
     * rate. Nothing plays when game_sound is false.
     */
    public static void play(int which) {
        if (game_sound) {
            sound_pool.play(which, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Returns a random permutation of 0 to num-1 by repeatedly drawing a remaining value from a
     * random position and removing it, so each value appears exactly once. A num of 0 gives an
     * empty array, and a negative num throws NegativeArraySizeException.
     */
    public static int[] Random_Array(int num) {
        int[] t = new int[num];
        List<Integer> randomList = new ArrayList<Integer>();
        for (int i = 0; i < num; i++) {
            randomList.add(i);
        }
        for (int i = 0; i < num; i++) {
            // size times random() lies in [0, size), so the cast always gives a valid position.
            // For example, with 3 values left and random 0.7, the index is 2.
            int index = (int) (randomList.size() * Math.random());
            t[i] = randomList.get(index);
            // Because index is a primitive int, this removes by position and not by value, which
            // keeps the drawn values unique.
            randomList.remove(index);
        }
        return t;
    }
}
