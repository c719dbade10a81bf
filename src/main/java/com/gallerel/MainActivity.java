/*
 * Runs the home screen: a day view with the Gregorian and Hijri date, six daily times and a
 * countdown to the next one, plus six buttons that swap the day view for a six-page ViewPager. The
 * day on display is the static Calendar cale. The arrows, a horizontal swipe, the date picker and
 * the back-to-today button change it and then call set(), which redraws every date field and, when
 * a city is configured, the times that AndroidHelper.set_time_for_day writes into times_h and
 * times_m. get_time turns those arrays into the countdown, and a Timer refreshes it every minute.
 * Colours come from Style arrays indexed by AndroidHelper.X, so views must be cached by set_view
 * before set_style and set run. Go maps numeric feature ids to screens, and the back key, a stored
 * exit counter and three dialog types govern leaving the app.
 */
package com.gallerel;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallerel.activitys.activitys1.Allah;
import com.gallerel.activitys.activitys1.Masbaha;
import com.gallerel.activitys.activitys1.Qebla;
import com.gallerel.activitys.activitys1.Sadaka;
import com.gallerel.activitys.activitys1.Today;
import com.gallerel.activitys.activitys1.Zakat;
import com.gallerel.activitys.activitys1.azkar.Azkar1;
import com.gallerel.activitys.activitys1.hadeth.Hadeth1;
import com.gallerel.activitys.activitys1.islam.Islam1;
import com.gallerel.activitys.activitys1.prophets.Prophets1;
import com.gallerel.activitys.activitys1.quran.Quran1;
import com.gallerel.activitys.activitys1.quran.Quran_Search;
import com.gallerel.activitys.activitys1.quran.Quran_Sound;
import com.gallerel.activitys.activitys1.quran.Quran_Tafseer;
import com.gallerel.activitys.activitys1.quran.Quran_Translate;
import com.gallerel.activitys.activitys2.Dictionary;
import com.gallerel.activitys.activitys2.In_This_Day;
import com.gallerel.activitys.activitys2.My_Apps;
import com.gallerel.activitys.activitys2.Status;
import com.gallerel.activitys.activitys2.adab.Adab1;
import com.gallerel.activitys.activitys2.amthal.Amthal1;
import com.gallerel.activitys.activitys2.atlas.Atlas1;
import com.gallerel.activitys.activitys2.chef.Chef1;
import com.gallerel.activitys.activitys2.dream.Dream1;
import com.gallerel.activitys.activitys2.food.Food1;
import com.gallerel.activitys.activitys2.hekam.Hekam1;
import com.gallerel.activitys.activitys2.messegat.Messegat1;
import com.gallerel.activitys.activitys2.money.Money1;
import com.gallerel.activitys.activitys2.names.Names1;
import com.gallerel.activitys.activitys2.news.News1;
import com.gallerel.activitys.activitys2.pic.Pic1;
import com.gallerel.activitys.activitys2.you_know.You_know1;
import com.gallerel.activitys.activitys3.Bmi;
import com.gallerel.activitys.activitys3.Woman;
import com.gallerel.activitys.activitys3.body.Body1;
import com.gallerel.activitys.activitys3.calories.Calories1;
import com.gallerel.activitys.activitys3.doc.Doc2;
import com.gallerel.activitys.activitys3.esaf.Esaf1;
import com.gallerel.activitys.activitys3.gym.Gym1;
import com.gallerel.activitys.activitys3.herbs.Herbs1;
import com.gallerel.activitys.activitys3.medicine.Medicine1;
import com.gallerel.activitys.activitys3.teb.Teb1;
import com.gallerel.activitys.activitys4.Jokes;
import com.gallerel.activitys.activitys4.Tetris;
import com.gallerel.activitys.activitys4.connectcolor.ConnectColor1;
import com.gallerel.activitys.activitys4.connectfour.ConnectFour;
import com.gallerel.activitys.activitys4.differences.Differences1;
import com.gallerel.activitys.activitys4.football.Football1;
import com.gallerel.activitys.activitys4.four.FourWord1;
import com.gallerel.activitys.activitys4.nonogram.Nonogram1;
import com.gallerel.activitys.activitys4.one_way.OneWay1;
import com.gallerel.activitys.activitys4.piano.Piano;
import com.gallerel.activitys.activitys4.puzzle.Puzzle_list;
import com.gallerel.activitys.activitys4.sudoku.Sudoku1;
import com.gallerel.activitys.activitys4.words.Words1;
import com.gallerel.activitys.activitys4.xo.Xo1;
import com.gallerel.activitys.activitys5.Clock;
import com.gallerel.activitys.activitys5.Monaspat;
import com.gallerel.activitys.activitys5.Moon;
import com.gallerel.activitys.activitys5.Weather;
import com.gallerel.activitys.activitys5.age.Age;
import com.gallerel.activitys.activitys6.Flash;
import com.gallerel.activitys.activitys6.SpeedNet;
import com.gallerel.activitys.activitys6.calculator.ScientificCal;
import com.gallerel.activitys.activitys6.converting.Converting1;
import com.gallerel.activitys.activitys6.cycleruler.CyclerulerActivity;
import com.gallerel.activitys.activitys6.ruler.RulerActivity;
import com.gallerel.activitys.activitys6.shop.Shop1;
import com.gallerel.activitys.activitys6.week.Week1;
import com.gallerel.azan_alarm.MyReceiver;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.PushDialogFragment;
import com.gallerel.dialogs.ThreeDialogFragment;
import com.gallerel.dialogs.YesNoDialogFragment;
import com.gallerel.setting.Set_Azan;
import com.gallerel.setting.Set_Location;
import com.gallerel.setting.Setting;
import com.gallerel.setting.set_times;
import com.gallerel.tabs.PagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

import static com.gallerel.AndroidHelper.*;

/**
 * Implements both dialog listener interfaces and View.OnTouchListener; onCreate attaches the touch
 * listener to the home page view so horizontal swipes arrive in onTouch.
 */
public class MainActivity extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener, ThreeDialogFragment.ThreeDialogListener, View.OnTouchListener {

    /**
     * Static and assigned in set_view; set() swaps its drawable for the weekday of cale and
     * set_style tints it with the text colour.
     */
    public static ImageView day_name;

    /**
     * Holds the value read from the "exit_count" preference only between reading it and writing it
     * back in onKeyDown; the preference is the real store.
     */
    int exit_count;
    /**
     * Cached by set_view. Fields ending in _m show the Gregorian day, month and year, fields
     * ending in _h the Hijri ones, main_text_t1..t6 the six times, home_tt0..5 the page button
     * labels, and time_go the countdown.
     */
    CustomTextView year_m, year_h, day_m, day_h, month_m, month_h, main_text_t1, main_text_t2, main_text_t3, main_text_t4, main_text_t5, main_text_t6, location, home_tt0
            , home_tt1, home_tt2, home_tt3, home_tt4, home_tt5, time_go;

    /**
     * Reference for "today": set() compares cale against it with daysBetween, and only a zero
     * result shows the countdown. It is reset together with cale in onCreate and by the today_go
     * button, always as a clone, so the two start at the same instant.
     */
    private Calendar cale_now;
    /**
     * The day on display. It is static so the nested date picker dialog can read and write it;
     * every navigation path changes it and then calls set() to redraw.
     */
    public static Calendar cale;
    /**
     * Plain views created in onCreate that are never attached to the layout; only their click
     * listeners matter. Calling performClick on one reschedules the prayer alarms, reapplies the
     * colour scheme, or redraws the times and city label on this screen.
     */
    public static View click_azan, click_style, click_times;

    /**
     * Registered in onStart and unregistered in onStop, so it receives broadcasts only while the
     * activity is started.
     */
    private MyReceiver broadcastReceiver = new MyReceiver();
    /**
     * Created in onCreate only when a city is configured and stays null otherwise, which is why
     * onDestroy checks it before cancelling.
     */
    private java.util.Timer timer;


    @Override
    protected void onStart() {
        super.onStart();

        // Adding CATEGORY_DEFAULT lets the filter also match broadcasts that carry that category;
        // a filter with no categories would reject them. A failure to register is ignored and the
        // screen keeps running without the receiver.
        try {
            IntentFilter filter = new IntentFilter("awqati.azan");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            registerReceiver(broadcastReceiver, filter);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when registration in onStart failed; the empty catch absorbs
        // that.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the minute refresh started in onCreate, so a closed home screen is not kept
        // running.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    /**
     * Posted to the UI thread by TimerMethod1 once a minute, because get_time writes to views. Any
     * exception escaping get_time is dropped here instead of reaching the UI thread.
     */
    private final Runnable Timer_Tick1 = () -> {
        try {
            get_time();
        } catch (Exception e) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();


        // A pending push message sits in static AndroidHelper fields. It is shown once, in a
        // cancelable dialog, and then every field is cleared so the next resume does not show it
        // again.
        try {
            if (AndroidHelper.push_title != null) {
                showPushYesNoDialog(AndroidHelper.push_title, AndroidHelper.push_text, AndroidHelper.push_pic, AndroidHelper.push_but1_text, AndroidHelper.push_but2_text, AndroidHelper.push_but1_action, AndroidHelper.push_but2_action, true);
                AndroidHelper.push_title = null;
                AndroidHelper.push_text = null;
                AndroidHelper.push_pic = null;
                AndroidHelper.push_but1_text = null;
                AndroidHelper.push_but2_text = null;
                AndroidHelper.push_but1_action = null;
                AndroidHelper.push_but2_action = null;
            }

            // Builds today's key as year, " / ", 1-based month, " / ", day, with no zero padding.
            // When the "new" preference string contains that key followed by "_off", the Today
            // badge is hidden; because the key changes each day, the badge comes back on a later
            // day.
            Calendar toDay = Calendar.getInstance();
            String dat_txt = toDay.get(Calendar.YEAR) + " / " + (toDay.get(Calendar.MONTH) + 1) + " / " + toDay.get(Calendar.DAY_OF_MONTH);
            if (getSharedPreferences("awqati", 0).getString("new", "0").contains(dat_txt + "_off"))
                findViewById(R.id.new_home_today).setVisibility(View.GONE);
            else {

                // Otherwise the badge animation plays forward and back in REVERSE mode with 10000
                // repeats, so it keeps moving for as long as the screen stays in front.
                LottieAnimationView animationView1 = findViewById(R.id.new_home_today);
                animationView1.setRepeatMode(LottieDrawable.REVERSE);
                animationView1.setRepeatCount(10000);
                animationView1.enableMergePathsForKitKatAndAbove(true);
                animationView1.playAnimation();
            }
        } catch (Exception e) {
        }


    }

    LottieAnimationView arrow_left, arrow_right;
    CustomTextView home_text_t1, home_text_t2, home_text_t3, home_text_t4, home_text_t5, home_text_t6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.home_activity);

        // The arrows are looked up before set_style, which attaches colour callbacks to them. A
        // repeat count of 1 means each tap plays the animation twice, at 1.6 times normal speed.
        arrow_left = findViewById(R.id.arrow_left);
        arrow_right = findViewById(R.id.arrow_right);
        arrow_left.setRepeatCount(1);
        arrow_left.setSpeed(1.6f);
        arrow_left.enableMergePathsForKitKatAndAbove(true);
        arrow_right.setRepeatCount(1);
        arrow_right.setSpeed(1.6f);
        arrow_right.enableMergePathsForKitKatAndAbove(true);

        // set_view must come first: set_style and set() write to the fields it fills, and calling
        // them earlier would hit null fields.
        set_view();

        set_style();

        // The banner becomes visible only in onAdLoaded; a failed load or a closed ad leaves its
        // visibility as the layout defines it.
        final AdView adView = findViewById(R.id.adView1);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError p1) {
                super.onAdFailedToLoad(p1);
            }

            @Override
            public void onAdClosed() {
            }
        });

        // One adapter with six pages is shared by all six home buttons. Each button hides the top
        // bar and the day view, shows the pager, attaches the adapter again and jumps to the page
        // with the button's own index.
        final PagerAdapter adapter1 = new PagerAdapter(getSupportFragmentManager(), 6);
        final ViewPager pager = findViewById(R.id.pager);
        findViewById(R.id.home_but0).setOnClickListener(v -> {
            findViewById(R.id.top_lin).setVisibility(View.GONE);
            findViewById(R.id.home_page).setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(adapter1);
            pager.setCurrentItem(0);

            // Page 0 highlights its own label here and resets the other five to the normal colour;
            // onPageSelected applies the same colours whenever the page changes later.
            home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color_click_onmain[AndroidHelper.X]));
            home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
            home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
            home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
            home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
            home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
        });
        findViewById(R.id.home_but1).setOnClickListener(v -> {
            findViewById(R.id.top_lin).setVisibility(View.GONE);
            findViewById(R.id.home_page).setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(adapter1);
            pager.setCurrentItem(1);

            // Only the page-1 label is recoloured here; the other labels get their colours from
            // onPageSelected.
            home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color_click_onmain[AndroidHelper.X]));
        });
        // Pages 2 to 5 set no colours in their handlers and rely on onPageSelected for the
        // highlight.
        findViewById(R.id.home_but2).setOnClickListener(v -> {
            findViewById(R.id.top_lin).setVisibility(View.GONE);
            findViewById(R.id.home_page).setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(adapter1);
            pager.setCurrentItem(2);
        });
        findViewById(R.id.home_but3).setOnClickListener(v -> {
            findViewById(R.id.top_lin).setVisibility(View.GONE);
            findViewById(R.id.home_page).setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(adapter1);
            pager.setCurrentItem(3);
        });
        findViewById(R.id.home_but4).setOnClickListener(v -> {
            findViewById(R.id.top_lin).setVisibility(View.GONE);
            findViewById(R.id.home_page).setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(adapter1);
            pager.setCurrentItem(4);
        });
        findViewById(R.id.home_but5).setOnClickListener(v -> {
            findViewById(R.id.top_lin).setVisibility(View.GONE);
            findViewById(R.id.home_page).setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(adapter1);
            pager.setCurrentItem(5);
        });

        findViewById(R.id.home_setting).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), Setting.class)));
        // The Today screen needs the network; without a connection only a toast is shown and
        // nothing opens.
        findViewById(R.id.home_today).setOnClickListener(v -> {
            if (checkInternetConnection())
                startActivity(new Intent(getApplicationContext(), Today.class));
            else
                Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        });


        findViewById(R.id.today_go).setOnClickListener(view -> {
            // A City string longer than five characters is what this screen treats as a configured
            // location, here and in set, onCreate and onKeyDown. With one, the view jumps back to
            // the current day by resetting both calendars; without one, the location screen opens
            // instead.
            if (AndroidHelper.City.length() > 5) {
                cale = Calendar.getInstance();
                cale_now = (Calendar) cale.clone();
                set();
            } else {
                startActivity(new Intent(this, Set_Location.class));
            }
        });
        // Calendar is lenient by default, so adding one to the day of month past the month's end
        // rolls over: day 31 of a 31-day month becomes day 1 of the next month, and December rolls
        // into the next year.
        arrow_right.setOnClickListener(v -> {
            arrow_right.playAnimation();
            cale.set(Calendar.DAY_OF_MONTH, cale.get(Calendar.DAY_OF_MONTH) + 1);
            set();
        });

        // Moves one day back the same way; day 1 minus 1 gives day 0, which the lenient Calendar
        // resolves to the last day of the previous month.
        arrow_left.setOnClickListener(v -> {

            arrow_left.playAnimation();

            cale.set(Calendar.DAY_OF_MONTH, cale.get(Calendar.DAY_OF_MONTH) - 1);

            set();

        });

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Highlights the label of the selected page with the click colour and gives the other
            // five the normal colour. The six cases differ only in which label is highlighted, so
            // a seventh page would need its own case.
            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {
                    case 0:
                        home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color_click_onmain[AndroidHelper.X]));
                        home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        break;
                    case 1:
                        home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color_click_onmain[AndroidHelper.X]));
                        home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        break;
                    case 2:
                        home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color_click_onmain[AndroidHelper.X]));
                        home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        break;
                    case 3:
                        home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color_click_onmain[AndroidHelper.X]));
                        home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        break;
                    case 4:
                        home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color_click_onmain[AndroidHelper.X]));
                        home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        break;
                    case 5:
                        home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                        home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color_click_onmain[AndroidHelper.X]));
                        break;
                }
            }
        });

        // The picker uses a Holo light dialog theme and opens on the day now shown, because
        // DatePickerDialog1964 reads cale in its constructor.
        findViewById(R.id.but_go_to_day).setOnClickListener(view -> {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            DatePickerDialog1964 bDialog = new DatePickerDialog1964(ctw);
            bDialog.show();
        });

        // Swipes on the day view are handled in onTouch, which turns them into clicks on the
        // arrows.
        findViewById(R.id.home_page).setOnTouchListener(this);

        // Tapping the city label opens the location screen, whether or not a city is already set.
        location.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), Set_Location.class)));


        // These calendars are initialised here, after the click listeners are set up. The
        // listeners only read them once they are clicked. cale_now is a copy of cale, so a day
        // moved by the arrows differs from it by whole days and daysBetween counts them exactly.
        cale = Calendar.getInstance();

        cale_now = (Calendar) cale.clone();

        click_azan = new View(this);
        // Reschedules the prayer alarms with this activity as context whenever some code calls
        // performClick on click_azan.
        click_azan.setOnClickListener(v -> set_times.setAlarm_slalat(MainActivity.this));
        click_style = new View(this);
        // Reapplies every Style colour for the current AndroidHelper.X.
        click_style.setOnClickListener(v -> set_style());
        click_times = new View(this);
        // Redraws the day and, with a city set, shows the part of City before its first comma, or
        // all of it when there is no comma.
        click_times.setOnClickListener(v -> {
            set();
            if (AndroidHelper.City.length() > 5) {
                location.setText(AndroidHelper.City.split(",")[0]);

                try {
                    location.setText(AndroidHelper.City.split(",")[0]);
                } catch (Exception e) {
                }
            }
        });

        set();

        // The first tick fires immediately, then every 60,000 ms until onDestroy cancels it. The
        // TimerTask runs on a background thread, so it has to hop to the UI thread before
        // touching views.
        if (AndroidHelper.City.length() > 5) {
            // refresh the remaining-time text every minute
            timer = new java.util.Timer();
            timer.schedule(
                    new java.util.TimerTask() {
                        @Override
                        public void run() {
                            TimerMethod1();
                        }
                    },
                    0,
                    1000 * 60);
            // Shows City up to its first comma; any failure leaves the label text as the layout
            // defines it.
            try {
                location.setText(AndroidHelper.City.split(",")[0]);
            } catch (Exception e) {
            }
        } else {
            // Not cancelable, so the user has to choose one of the two buttons. A yes answer
            // reaches onFinishYesNoDialog, which opens the location screen.
            showYesNoDialog("يرجى ضبط مدينتك الحالية\n حتى يتمكن التطبيق من حساب أوقات الصلاة لمدينتك بشكل دقيق", "تحديد المدينة", "لاحقاً", false);
            location.setText("اضغط هنا لضبط المدينة");
        }

        // An "id_go" extra opens a feature screen straight away through Go. Negative values are
        // ignored, and a non-numeric value makes parseInt throw NumberFormatException out of
        // onCreate.
        Bundle bn = getIntent().getExtras();
        if (bn != null && bn.getString("id_go") != null) {
            int id_go = Integer.parseInt(Objects.requireNonNull(bn.getString("id_go")));
            if (id_go > -1) {
                Go(id_go);
            }
        }

    }

    /**
     * Whole days from startDate to endDate. TimeUnit.toDays truncates toward zero, so 36 hours
     * gives 1, minus 36 hours gives -1, and anything under 24 hours either way gives 0. set()
     * reads 0 as "the same day as cale_now".
     */
    public static long daysBetween(Calendar startDate, Calendar endDate) {
        long end = endDate.getTimeInMillis();
        long start = startDate.getTimeInMillis();
        return TimeUnit.MILLISECONDS.toDays(end - start);
    }

    /**
     * Redraws the whole day view from cale: weekday image, Gregorian and Hijri day, month and
     * year, and, when a city is set, the six times for that day plus either the countdown or the
     * back-to-today button. Every error is swallowed, so a failure stops drawing partway and
     * leaves the remaining views as they were.
     */
    void set() {
        try {

            // gm is made 1-based here so the month-name switches below can use cases 1 to 12,
            // matching Joda's Islamic months.
            int gm = cale.get(Calendar.MONTH) + 1, gy = cale.get(Calendar.YEAR), gd = cale.get(Calendar.DAY_OF_MONTH), dayofweek_num = cale.get(Calendar.DAY_OF_WEEK)
                    , dayIs;
            // A fresh Calendar copies cale's year, month and day and adds tzbet_num to the day;
            // the lenient roll-over carries a shifted day into the next or previous month. cale
            // itself is not changed, so the offset moves only the Hijri date, not the Gregorian
            // one or the times.
            Calendar cal_dat = Calendar.getInstance();
            cal_dat.set(Calendar.YEAR, cale.get(Calendar.YEAR));
            cal_dat.set(Calendar.MONTH, cale.get(Calendar.MONTH));
            cal_dat.set(Calendar.DAY_OF_MONTH, cale.get(Calendar.DAY_OF_MONTH) + tzbet_num);
            // The copied date is built as a Joda DateTime at noon in the default chronology.
            // withChronology(IslamicChronology) then keeps the same instant and reports it as a
            // Hijri day, month and year.
            DateTime dateTime = new DateTime(cal_dat.get(Calendar.YEAR), 1 + cal_dat.get(Calendar.MONTH), cal_dat.get(Calendar.DAY_OF_MONTH), 12, 0, 0, 0).withChronology(IslamicChronology.getInstance());
            int hd = dateTime.getDayOfMonth(), hm = dateTime.getMonthOfYear(), hy = dateTime.getYear();

            // Sunday to Friday map to d1..d6; Saturday falls to the default and gets d0.
            switch (dayofweek_num) {
                case Calendar.SUNDAY:
                    dayIs = R.drawable.d1;
                    break;
                case Calendar.MONDAY:
                    dayIs = R.drawable.d2;
                    break;
                case Calendar.TUESDAY:
                    dayIs = R.drawable.d3;
                    break;
                case Calendar.WEDNESDAY:
                    dayIs = R.drawable.d4;
                    break;
                case Calendar.THURSDAY:
                    dayIs = R.drawable.d5;
                    break;
                case Calendar.FRIDAY:
                    dayIs = R.drawable.d6;
                    break;
                default:
                    dayIs = R.drawable.d0;
                    break;
            }

            day_name.setImageResource(dayIs);
            day_m.setText(String.valueOf(conv(String.valueOf(gd))));
            // num_styel 0 uses larger year text: 79/1000 of dpWidth instead of 52/1000. On a 360
            // dp wide screen that is roughly 28 dp against 19 dp.
            if (num_styel == 0) {
                year_m.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpWidth * 79 / 1000);
                year_h.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpWidth * 79 / 1000);
            } else {
                year_m.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpWidth * 52 / 1000);
                year_h.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpWidth * 52 / 1000);
            }
            year_m.setText(String.valueOf(conv(String.valueOf(gy))));
            day_h.setText(String.valueOf(conv(String.valueOf(hd))));
            year_h.setText(String.valueOf(conv(String.valueOf(hy))));

            // hm is Joda's 1-based Islamic month, so cases 1 to 12 cover every value it returns.
            // hmon is reused further down for the Gregorian month name.
            String hmon = "";
            switch (hm) {
                case 1:
                    hmon = "محرم";
                    break;
                case 2:
                    hmon = "صفر";
                    break;
                case 3:
                    hmon = "ربيع أول";
                    break;
                case 4:
                    hmon = "ربيع الآخر";
                    break;
                case 5:
                    hmon = "جمادى الأولى";
                    break;
                case 6:
                    hmon = "جمادى الآخرة";
                    break;
                case 7:
                    hmon = "رجب";
                    break;
                case 8:
                    hmon = "شعبان";
                    break;
                case 9:
                    hmon = "رمضان";
                    break;
                case 10:
                    hmon = "شوال";
                    break;
                case 11:
                    hmon = "ذي القعدة";
                    break;
                case 12:
                    hmon = "ذي الحجة";
                    break;
            }
            month_h.setText(hmon);

            // shaher_num picks one of two sets of Arabic names for the Gregorian months: 0 selects
            // the first set and any other value the second.
            if (shaher_num == 0) {
                switch (gm) {
                    case 1:
                        hmon = "كانون الثاني";
                        break;
                    case 2:
                        hmon = "شباط";
                        break;
                    case 3:
                        hmon = "آذار";
                        break;
                    case 4:
                        hmon = "نيسان";
                        break;
                    case 5:
                        hmon = "آيار";
                        break;
                    case 6:
                        hmon = "حزيران";
                        break;
                    case 7:
                        hmon = "تموز";
                        break;
                    case 8:
                        hmon = "آب";
                        break;
                    case 9:
                        hmon = "أيلول";
                        break;
                    case 10:
                        hmon = "تشرين الأول";
                        break;
                    case 11:
                        hmon = "تشرين الثاني";
                        break;
                    case 12:
                        hmon = "كانون الأول";
                        break;
                }
            } else {
                switch (gm) {
                    case 1:
                        hmon = "يناير";
                        break;
                    case 2:
                        hmon = "فبراير";
                        break;
                    case 3:
                        hmon = "مارس";
                        break;
                    case 4:
                        hmon = "أبريل";
                        break;
                    case 5:
                        hmon = "مايو";
                        break;
                    case 6:
                        hmon = "يونيو";
                        break;
                    case 7:
                        hmon = "يوليو";
                        break;
                    case 8:
                        hmon = "أغسطس";
                        break;
                    case 9:
                        hmon = "سبتمبر";
                        break;
                    case 10:
                        hmon = "أكتوبر";
                        break;
                    case 11:
                        hmon = "نوفمبر";
                        break;
                    case 12:
                        hmon = "ديسمبر";
                        break;
                }
            }
            month_m.setText(hmon);

            // set_time_for_day fills times_h and times_m for the day in cale, and indexes 0 to 5
            // are then shown in main_text_t1..t6. time_style 0 shows them in 12-hour form through
            // show_time0, and any other value in 24-hour form through show_time1.
            if (AndroidHelper.City.length() > 5) {
                AndroidHelper.set_time_for_day(cale);
                ((CustomTextView) findViewById(R.id.today_go)).setText("الرجوع إلى اليوم");
                if (time_style == 0) {

                    main_text_t1.setText(show_time0(times_h[0], times_m[0]));
                    main_text_t2.setText(show_time0(times_h[1], times_m[1]));
                    main_text_t3.setText(show_time0(times_h[2], times_m[2]));
                    main_text_t4.setText(show_time0(times_h[3], times_m[3]));
                    main_text_t5.setText(show_time0(times_h[4], times_m[4]));
                    main_text_t6.setText(show_time0(times_h[5], times_m[5]));
                } else {

                    main_text_t1.setText(show_time1(times_h[0], times_m[0]));
                    main_text_t2.setText(show_time1(times_h[1], times_m[1]));
                    main_text_t3.setText(show_time1(times_h[2], times_m[2]));
                    main_text_t4.setText(show_time1(times_h[3], times_m[3]));
                    main_text_t5.setText(show_time1(times_h[4], times_m[4]));
                    main_text_t6.setText(show_time1(times_h[5], times_m[5]));
                }

                // The countdown is shown only when cale is on the same day as cale_now, and
                // get_time fills it at once instead of waiting for the next timer tick. Any other
                // day hides the countdown and shows the back-to-today button.
                if (daysBetween(cale_now, cale) == 0) {
                    findViewById(R.id.today_go).setVisibility(View.GONE);
                    time_go.setVisibility(View.VISIBLE);
                    get_time();
                } else {

                    findViewById(R.id.today_go).setVisibility(View.VISIBLE);
                    time_go.setVisibility(View.GONE);
                }

            } else {
                ((CustomTextView) findViewById(R.id.today_go)).setText("أضبط مدينتك الحالية");

                findViewById(R.id.today_go).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Runs on the Timer's background thread and only posts Timer_Tick1 to the UI thread.
     */
    private void TimerMethod1() {
        this.runOnUiThread(Timer_Tick1);
    }

    /**
     * Builds the countdown label from times_h and times_m: it finds the first entry of the day
     * that has not passed and shows the hours and minutes left until it, or, when all have passed,
     * the time until the first entry of the next day. set() calls it when the shown day is today,
     * and the timer calls it every minute.
     */
    void get_time() {
        try {
            // Formatting and then parsing "HH:mm" drops the date and the seconds, so now and every
            // parsed time share one base date and compare purely as times of day.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date now = sdf.parse(sdf.format(Calendar.getInstance().getTime()));

            String[] tt_0;
            Date[] tt;
            // With check_ekama the list grows to 11 entries by adding each prayer's iqama, which
            // is its adhan time plus an ekama offset in minutes; sunrise gets none. Labels and
            // times must stay aligned by index, because the loop below uses one index for both
            // arrays.
            if (AndroidHelper.check_ekama) {

                tt_0 = new String[]{
                        "أذان الفجر",
                        "إقامة صلاة الفجر",
                        "شروق الشمس",
                        "أذان الظهر",
                        "إقامة صلاة الظهر",
                        "أذان العصر",
                        "إقامة صلاة العصر",
                        "أذان المغرب",
                        "إقامة صلاة المغرب",
                        "أذان العشاء",
                        "إقامة صلاة العشاء"
                };

                // Minutes past 59 carry into the hour: an adhan at 4:50 with a 20-minute offset
                // gives 4 + 70 / 60 = 5 and 70 % 60 = 10, so 5:10. Indexes 0, 2, 3, 5, 7 and 9
                // hold times 0 to 5 unchanged.
                tt = new Date[]{
                        sdf.parse(times_h[0] + ":" + times_m[0]),
                        sdf.parse(times_h[0] + ((times_m[0] + ekama1) / 60) + ":" + ((times_m[0] + ekama1) % 60)),
                        sdf.parse(times_h[1] + ":" + times_m[1]),
                        sdf.parse(times_h[2] + ":" + times_m[2]),
                        sdf.parse(times_h[2] + ((times_m[2] + ekama3) / 60) + ":" + ((times_m[2] + ekama3) % 60)),
                        sdf.parse(times_h[3] + ":" + times_m[3]),
                        sdf.parse(times_h[3] + ((times_m[3] + ekama4) / 60) + ":" + ((times_m[3] + ekama4) % 60)),
                        sdf.parse(times_h[4] + ":" + times_m[4]),
                        sdf.parse(times_h[4] + ((times_m[4] + ekama5) / 60) + ":" + ((times_m[4] + ekama5) % 60)),
                        sdf.parse(times_h[5] + ":" + times_m[5]),
                        sdf.parse(times_h[5] + ((times_m[5] + ekama6) / 60) + ":" + ((times_m[5] + ekama6) % 60))
                };

            } else {
                tt_0 = new String[]{
                        "أذان الفجر",
                        "شروق الشمس",
                        "أذان الظهر",
                        "أذان العصر",
                        "أذان المغرب",
                        "أذان العشاء"
                };

                // Without iqama, index i of tt is simply time i of the day, matching the six
                // labels above.
                tt = new Date[]{
                        sdf.parse(times_h[0] + ":" + times_m[0]),
                        sdf.parse(times_h[1] + ":" + times_m[1]),
                        sdf.parse(times_h[2] + ":" + times_m[2]),
                        sdf.parse(times_h[3] + ":" + times_m[3]),
                        sdf.parse(times_h[4] + ":" + times_m[4]),
                        sdf.parse(times_h[5] + ":" + times_m[5])
                };

            }

            // Stays false only when every entry is earlier than now, which selects the tomorrow
            // branch below.
            boolean found = false;
            // The times are in day order, so the first non-negative difference is the next
            // upcoming entry. An entry at exactly the current minute counts as upcoming, with 0:0
            // left.
            for (int i = 0; i < tt.length; i++) {
                long difference2 = tt[i].getTime() - now.getTime();

                if (difference2 >= 0) {

                    // Subtracting whole days keeps the remainder under 24 hours before hours and
                    // minutes are cut from it. For 2 h 35 min left, the difference is 9,300,000
                    // ms: 155 minutes % 60 gives 35, and 2 whole hours remain.
                    long difference = difference2 - (((int) (difference2 / (1000 * 60 * 60 * 24))) * 1000 * 60 * 60 * 24);

                    long elapsedMinutes = difference / (60 * 1000) % 60;
                    long elapsedHours = difference / (60 * 60 * 1000) % 24;

                    // The label joins the entry name with the hours and minutes, neither
                    // zero-padded, so 2 hours 5 minutes shows as 2:5.
                    String timeremain = "باقي ل" + tt_0[i] + "  " + elapsedHours + ":" + elapsedMinutes;
                    time_go.setText(conv(timeremain));
                    found = true;
                    break;
                }
            }
            if (!found) {
                // every time today has passed: count down to tomorrow's first entry
                DateTime nowT = new DateTime();
                // The current time here comes from Joda, not from the parsed now, but both give
                // the minute of the day.
                int hour = nowT.getHourOfDay();
                int minute = nowT.getMinuteOfHour();
                // Minutes until the first entry tomorrow: its minute of the day plus what remains
                // of today. At 22:30 (1350) with a first entry at 4:15 (255) this is 255 + (1440 -
                // 1350) = 345, shown as 5:45.
                long difference = times_h[0] * 60 + times_m[0] + (1440 - (hour * 60 + minute));

                long elapsedMinutes = difference % 60;
                // 345 / 60 gives 5 hours; the % 60 leaves any value under 60 hours unchanged, and
                // the result here is always below 48.
                long elapsedHours = difference / 60 % 60;
                String timeremain = "باقي ل" + tt_0[0] + "  " + elapsedHours + ":" + elapsedMinutes;
                time_go.setText(conv(timeremain));
            }

        } catch (Exception e) {
        }

    }

    /**
     * 12-hour form without an AM or PM marker: hours above 12 lose 12, so 13 shows as 1, 12 stays
     * 12 and 0 stays 0. Minutes are not padded, so 7 minutes shows as 7.
     */
    String show_time0(int h_show, int m_show) {
        return conv((h_show - (h_show <= 12 ? 0 : 12)) + ":" + m_show);
    }

    /**
     * 24-hour form: hour and minute exactly as given, neither padded.
     */
    String show_time1(int h_show, int m_show) {
        return conv((h_show) + ":" + m_show);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first leaves the pager: a hidden top bar means a page is open, so the day view
        // returns and every page label goes back to the normal colour. Only on the day view does a
        // back press count toward exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById(R.id.top_lin).getVisibility() == View.GONE) {
                findViewById(R.id.top_lin).setVisibility(View.VISIBLE);
                findViewById(R.id.home_page).setVisibility(View.VISIBLE);
                findViewById(R.id.pager).setVisibility(View.GONE);

                home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
                home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));

            } else {
                SharedPreferences sharedPreferences = getSharedPreferences("awqati", 0);
                // Exits are counted in the private "awqati" preferences. On the 31st press the
                // rating/share dialog is offered instead of exiting, and the counter is reset.
                // Offline, the press exits as before and the dialog waits for an online exit.
                exit_count = sharedPreferences.getInt("exit_count", 0);
                if (exit_count >= 30 && checkInternetConnection()) {
                    exit_count = 0;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("exit_count", exit_count);
                    editor.apply();
                    showThreeDialog("نتمنى منك دعمنا\n" +
                            " بتقييم التطبيق ع متجر غوغل \n" +
                            "او نشر التطبيق لأصدقائك", "تقييم التطبيق", "مشاركة التطبيق", "لاحقاً", false);

                } else {
                    // Every ordinary exit adds one to the stored counter before the activity
                    // finishes.
                    exit_count++;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("exit_count", exit_count);
                    editor.apply();

                    // Before finishing, the image loader's memory cache is cleared and, when a
                    // city is set and any of the five prayer alarms is enabled, the alarms are
                    // scheduled again.
                    ImageLoader.getInstance().clearMemoryCache();

                    if (AndroidHelper.City.length() > 5 && (check_fajr || check_zuhr || check_asr || check_muqrep || check_esha))
                        set_times.setAlarm_slalat(this);

                    finish();
                }
            }
        }
        return false;
    }

    /**
     * Caches views from home_activity into fields. It must run after setContentView and before
     * set_style and set, which read these fields.
     */
    void set_view() {


        main_text_t1 = findViewById(R.id.main_text_t1);
        main_text_t2 = findViewById(R.id.main_text_t2);
        main_text_t3 = findViewById(R.id.main_text_t3);
        main_text_t4 = findViewById(R.id.main_text_t4);
        main_text_t5 = findViewById(R.id.main_text_t5);
        main_text_t6 = findViewById(R.id.main_text_t6);
        year_m = findViewById(R.id.year_m);
        year_h = findViewById(R.id.year_h);
        day_name = findViewById(R.id.day_name);
        month_m = findViewById(R.id.month_m);
        month_h = findViewById(R.id.month_h);
        day_m = findViewById(R.id.day_m);
        day_h = findViewById(R.id.day_h);
        time_go = findViewById(R.id.time_go);


        home_tt0 = findViewById(R.id.home_tt0);
        home_tt1 = findViewById(R.id.home_tt1);
        home_tt2 = findViewById(R.id.home_tt2);
        home_tt3 = findViewById(R.id.home_tt3);
        home_tt4 = findViewById(R.id.home_tt4);
        home_tt5 = findViewById(R.id.home_tt5);


        location = findViewById(R.id.location);

    }

    /**
     * Applies the colour scheme chosen by AndroidHelper.X. Every Style array is indexed by it, so
     * each array needs an entry at that index or the call throws ArrayIndexOutOfBoundsException.
     * It can be called again later, as click_style does, to recolour the screen in place.
     */
    void set_style() {
        Window window = getWindow();
        // Status bar and navigation bar colours are set on the window, since they sit outside the
        // layout.
        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.home_page).setBackgroundResource(Style.main_back[AndroidHelper.X]);
        findViewById(R.id.ln_home_today).setBackgroundResource(Style.home_back_setting[AndroidHelper.X]);
        findViewById(R.id.home_setting).setBackgroundResource(Style.home_back_setting[AndroidHelper.X]);

        ((CustomTextView) findViewById(R.id.home_setting)).setTextColor(Color.parseColor(Style.home_text_setting[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.home_today)).setTextColor(Color.parseColor(Style.home_text_setting[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.today_go)).setTextColor(Color.parseColor(Style.home_text_setting[AndroidHelper.X]));
        findViewById(R.id.today_go).setBackgroundResource(Style.home_back_setting[AndroidHelper.X]);

        // KeyPath "**" matches every layer of the animation, and SRC_ATOP paints the text colour
        // over all drawn pixels, so the whole arrow takes one flat colour while keeping its shape.
        // The colour is read from Style when the callback is evaluated, not when it is added.
        arrow_right.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(Color.parseColor(Style.home_text_color[AndroidHelper.X]), PorterDuff.Mode.SRC_ATOP);
                    }
                }
        );
        arrow_left.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(Color.parseColor(Style.home_text_color[AndroidHelper.X]), PorterDuff.Mode.SRC_ATOP);
                    }
                }
        );

        // All fifteen divider lines share one colour from Style.line_color.
        findViewById(R.id.line1).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line2).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line3).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line4).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line5).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line6).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line7).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line8).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line9).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line10).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line11).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line12).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line13).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line14).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
        findViewById(R.id.line15).setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));


        year_m.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        year_h.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        // SRC_IN tints the opaque pixels of the weekday image with the text colour and leaves
        // transparent pixels clear.
        day_name.setColorFilter(Color.parseColor(Style.home_text_color[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        main_text_t1.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        main_text_t2.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        main_text_t3.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        main_text_t4.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        main_text_t5.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        main_text_t6.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        month_m.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        month_h.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        day_m.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        day_h.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        time_go.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        location.setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));
        ((CustomTextView) findViewById(R.id.but_go_to_day)).setTextColor(Color.parseColor(Style.home_text_color[AndroidHelper.X]));

        // These six labels are looked up here rather than in set_view, so the fields stay null
        // until set_style has run.
        home_text_t1 = findViewById(R.id.home_text_t1);
        home_text_t2 = findViewById(R.id.home_text_t2);
        home_text_t3 = findViewById(R.id.home_text_t3);
        home_text_t4 = findViewById(R.id.home_text_t4);
        home_text_t5 = findViewById(R.id.home_text_t5);
        home_text_t6 = findViewById(R.id.home_text_t6);

        home_text_t1.setBackgroundColor(Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
        home_text_t2.setBackgroundColor(Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
        home_text_t3.setBackgroundColor(Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
        home_text_t4.setBackgroundColor(Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
        home_text_t5.setBackgroundColor(Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));
        home_text_t6.setBackgroundColor(Color.parseColor(Style.home_text1_back_color[AndroidHelper.X]));

        home_text_t1.setTextColor(Color.parseColor(Style.home_text1_color[AndroidHelper.X]));
        home_text_t2.setTextColor(Color.parseColor(Style.home_text1_color[AndroidHelper.X]));
        home_text_t3.setTextColor(Color.parseColor(Style.home_text1_color[AndroidHelper.X]));
        home_text_t4.setTextColor(Color.parseColor(Style.home_text1_color[AndroidHelper.X]));
        home_text_t5.setTextColor(Color.parseColor(Style.home_text1_color[AndroidHelper.X]));
        home_text_t6.setTextColor(Color.parseColor(Style.home_text1_color[AndroidHelper.X]));


        // Page buttons and their labels start with the normal colour; a highlight is applied only
        // when a page is opened.
        findViewById(R.id.home_but0).setBackgroundResource(Style.main_button_back[AndroidHelper.X]);
        findViewById(R.id.home_but1).setBackgroundResource(Style.main_button_back[AndroidHelper.X]);
        findViewById(R.id.home_but2).setBackgroundResource(Style.main_button_back[AndroidHelper.X]);
        findViewById(R.id.home_but3).setBackgroundResource(Style.main_button_back[AndroidHelper.X]);
        findViewById(R.id.home_but4).setBackgroundResource(Style.main_button_back[AndroidHelper.X]);
        findViewById(R.id.home_but5).setBackgroundResource(Style.main_button_back[AndroidHelper.X]);

        home_tt0.setBackgroundResource(Style.main_button_text[AndroidHelper.X]);
        home_tt1.setBackgroundResource(Style.main_button_text[AndroidHelper.X]);
        home_tt2.setBackgroundResource(Style.main_button_text[AndroidHelper.X]);
        home_tt3.setBackgroundResource(Style.main_button_text[AndroidHelper.X]);
        home_tt4.setBackgroundResource(Style.main_button_text[AndroidHelper.X]);
        home_tt5.setBackgroundResource(Style.main_button_text[AndroidHelper.X]);

        home_tt0.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
        home_tt1.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
        home_tt2.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
        home_tt3.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
        home_tt4.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));
        home_tt5.setTextColor(Color.parseColor(Style.main_button_text_color[AndroidHelper.X]));


        // A negative top padding of Width / 75 pulls the day numbers upward; for a Width of 1080,
        // integer division gives 14, so the padding is -14 pixels.
        day_h.setPadding(0, -(Width / 75), 0, 0);
        day_m.setPadding(0, -(Width / 75), 0, 0);


    }

    /**
     * Shows the push message with its picture, two buttons and their actions under the tag "Yes/No
     * Dialog", the same tag showYesNoDialog uses.
     */
    void showPushYesNoDialog(String title, String text, String pic,
                             String button1String, String button2String, String action1String, String action2String,
                             boolean isCancelable) {
        FragmentManager fm = getSupportFragmentManager();
        PushDialogFragment yesnoDialog = new PushDialogFragment();
        yesnoDialog.setCancelable(isCancelable);
        yesnoDialog.setDialog(title, text, pic, button1String, button2String, action1String, action2String);
        yesnoDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Shows a two-button prompt; its answer is handled in onFinishYesNoDialog, the
     * YesNoDialogListener method this activity implements.
     */
    private void showYesNoDialog(String title,
                                 String button1String, String button2String,
                                 boolean isCancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesnoDialog = new YesNoDialogFragment();
        yesnoDialog.setCancelable(isCancelable);
        yesnoDialog.setDialogTitle(title);
        yesnoDialog.setbutoms(button1String, button2String);
        yesnoDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Only a yes answer acts, opening the location screen; the value string is not used. In this
     * file only the location prompt in onCreate creates this dialog type.
     */
    @Override
    public void onFinishYesNoDialog(boolean yes, String value) {
        if (yes) {
            startActivity(new Intent(this, Set_Location.class));
        }
    }

    /**
     * Maps a feature id to its screen: ids 0 to 59 and 61 to 69 each open one activity, while 60
     * or any other id does nothing. Screens marked as online check checkInternetConnection first
     * and show a no-connection toast instead of opening.
     */
    void Go(int num) {

        switch (num) {
            /******* 0 ****** activities1 ********/
            case 0:
                startActivity(new Intent(getApplicationContext(), Quran1.class));
                break;
            case 1:
                startActivity(new Intent(getApplicationContext(), Quran_Sound.class));
                break;
            case 2:
                startActivity(new Intent(getApplicationContext(), Quran_Tafseer.class));
                break;
            case 3:
                startActivity(new Intent(getApplicationContext(), Quran_Translate.class));
                break;
            case 4:
                startActivity(new Intent(getApplicationContext(), Quran_Search.class));
                break;
            case 5:
                startActivity(new Intent(getApplicationContext(), Azkar1.class));
                break;
            case 6:
                startActivity(new Intent(getApplicationContext(), Hadeth1.class));
                break;
            case 7:
                // The Qebla screen needs a compass sensor; without one a toast explains that it is
                // not supported, and nothing opens.
                if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                    startActivity(new Intent(getApplicationContext(), Qebla.class));
                } else
                    Toast.makeText(getApplicationContext(), "جهازك لا يدعم تحديد اتجاه القبلة لأنه لا يحتوي على حساس بوصلة", Toast.LENGTH_LONG).show();
                break;
            case 8:
                startActivity(new Intent(getApplicationContext(), Prophets1.class));
                break;
            case 9:
                startActivity(new Intent(getApplicationContext(), Zakat.class));
                break;
            case 10:
                startActivity(new Intent(getApplicationContext(), Allah.class));
                break;
            case 11:
                startActivity(new Intent(getApplicationContext(), Masbaha.class));
                break;
            case 12:
                startActivity(new Intent(getApplicationContext(), Set_Azan.class));
                break;
            case 13:
                startActivity(new Intent(getApplicationContext(), Sadaka.class));
                break;
            case 14:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Islam1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 15:
                startActivity(new Intent(getApplicationContext(), Dictionary.class));
                break;
            case 16:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Pic1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 17:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Adab1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 18:
                startActivity(new Intent(getApplicationContext(), In_This_Day.class));
                break;
            case 19:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Chef1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 20:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Food1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 21:
                startActivity(new Intent(getApplicationContext(), Names1.class));
                break;
            case 22:
                startActivity(new Intent(getApplicationContext(), Dream1.class));
                break;
            case 23:
                startActivity(new Intent(getApplicationContext(), Hekam1.class));
                break;
            case 24:
                startActivity(new Intent(getApplicationContext(), You_know1.class));
                break;
            case 25:
                startActivity(new Intent(getApplicationContext(), Amthal1.class));
                break;
            case 26:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), News1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 27:
                startActivity(new Intent(getApplicationContext(), Messegat1.class));
                break;
            case 28:
                startActivity(new Intent(getApplicationContext(), Status.class));
                break;
            case 29:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Money1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 30:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), My_Apps.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;

            /** 31 **** activities3 ******** */
            case 31:
                startActivity(new Intent(getApplicationContext(), Woman.class));
                break;
            case 32:
                startActivity(new Intent(getApplicationContext(), Gym1.class));
                break;
            case 33:
                startActivity(new Intent(getApplicationContext(), Esaf1.class));
                break;
            case 34:
                startActivity(new Intent(getApplicationContext(), Teb1.class));
                break;
            case 35:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Doc2.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 36:
                startActivity(new Intent(getApplicationContext(), Herbs1.class));
                break;
            case 37:
                startActivity(new Intent(getApplicationContext(), Calories1.class));
                break;
            case 38:
                startActivity(new Intent(getApplicationContext(), Bmi.class));
                break;
            case 39:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Football1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;

            /**** 40 ****** activities4 ******** */
            case 40:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Jokes.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;

            case 41:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Xo1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 42:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Sudoku1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 43:
                startActivity(new Intent(getApplicationContext(), FourWord1.class));
                break;
            case 44:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Puzzle_list.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;

            /** 45 **** activities5 ******** */
            case 45:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Weather.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 46:
                startActivity(new Intent(getApplicationContext(), Monaspat.class));
                break;
            case 47:
                startActivity(new Intent(getApplicationContext(), Clock.class));
                break;
            case 48:
                startActivity(new Intent(getApplicationContext(), Age.class));
                break;
            case 49:
                startActivity(new Intent(getApplicationContext(), Moon.class));
                break;
            case 50:
                startActivity(new Intent(getApplicationContext(), Words1.class));
                break;
            case 51:
                startActivity(new Intent(getApplicationContext(), Atlas1.class));
                break;
            case 52:
                startActivity(new Intent(getApplicationContext(), Piano.class));
                break;
            case 53:
                startActivity(new Intent(getApplicationContext(), Nonogram1.class));
                break;
            case 54:
                startActivity(new Intent(getApplicationContext(), Tetris.class));
                break;
            case 55:
                startActivity(new Intent(getApplicationContext(), Flash.class));
                break;
            case 56:
                startActivity(new Intent(getApplicationContext(), Converting1.class));
                break;
            case 57:
                startActivity(new Intent(getApplicationContext(), ScientificCal.class));
                break;
            case 58:
                startActivity(new Intent(getApplicationContext(), RulerActivity.class));
                break;
            case 59:
                startActivity(new Intent(getApplicationContext(), CyclerulerActivity.class));
                break;

            // There is no case 60, so Go(60) falls through the switch and opens nothing.
            case 61:
                startActivity(new Intent(getApplicationContext(), Week1.class));
                break;
            case 62:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), SpeedNet.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 63:
                if (checkInternetConnection()) {
                    startActivity(new Intent(getApplicationContext(), Differences1.class));
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 64:
                startActivity(new Intent(getApplicationContext(), ConnectFour.class));
                break;
            case 65:
                startActivity(new Intent(getApplicationContext(), OneWay1.class));
                break;
            case 66:
                // body
                startActivity(new Intent(getApplicationContext(), Body1.class));
                break;
            case 67:
                // shop
                startActivity(new Intent(getApplicationContext(), Shop1.class));
                break;
            case 68:
                startActivity(new Intent(getApplicationContext(), Medicine1.class));
                break;
            case 69:
                // connect color
                startActivity(new Intent(getApplicationContext(), ConnectColor1.class));
                break;
        }
    }

    /**
     * Shows the three-button dialog offered on the exit path; the choice arrives in
     * onFinishThreeDialog as an int.
     */
    private void showThreeDialog(String title,
                                 String button1String, String button2String, String button3String,
                                 boolean isCancelable) {
        FragmentManager fm = getSupportFragmentManager();
        ThreeDialogFragment yesnoDialog = new ThreeDialogFragment();
        yesnoDialog.setCancelable(isCancelable);
        yesnoDialog.setDialogTitle(title);
        yesnoDialog.setbutoms(button1String, button2String, button3String);
        yesnoDialog.show(fm, "threeNoDialog");
    }

    /**
     * 1 opens the store page, 2 shares a text, and any other value finishes the activity, ending
     * the exit that the back key started. Any exception, including a missing "sadaqa" asset, is
     * swallowed and the activity stays open.
     */
    @Override
    public void onFinishThreeDialog(int yes, String value) {
        try {
            if (yes == 1) {
                if (checkInternetConnection()) {
                    // Tries the Play Store app first, through a market URI limited to its package.
                    // If no app handles it, ActivityNotFoundException falls back to the store's
                    // web page in a browser.
                    final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    marketIntent.setPackage("com.android.vending");
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else
                    Toast.makeText(getApplicationContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            } else if (yes == 2) {

                // The share text is the "sadaqa" asset followed by download lines for Android and
                // iPhone.
                String sadaqa = convertStreamToString(this.getResources().getAssets().open("sadaqa"))
                        + "\n\n" + "للتحميل التطبيق للأندرويد :\n"
                        + "https://play.google.com/store/apps/details?id=" + "com.gallerel"
                        + "\n" + "للأيفون :" + "\n" + "https://itunes.apple.com/us/app/idYOUR_APP_STORE_ID";

                share(sadaqa, this);
            } else
                finish();
        } catch (Exception e) {
        }
    }

    /**
     * Date picker preset to the shown day. It passes a null date-set listener and replaces the
     * positive button instead, whose handler writes the picked date into cale and redraws. The
     * negative button does nothing beyond closing the dialog.
     */
    class DatePickerDialog1964 extends DatePickerDialog {

        DatePickerDialog1964(Context con) {
            // Reads cale when it is constructed, so the picker opens on the displayed day rather
            // than on today.
            super(con, null, cale.get(Calendar.YEAR), cale.get(Calendar.MONTH), cale.get(Calendar.DAY_OF_MONTH));

            final DatePicker datePicker = getDatePicker();
            setButton("الذهاب إلى التاريخ", (dialog, which) -> {
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                int year = datePicker.getYear();
                // DatePicker months are 0-based like Calendar's, so they go straight into
                // cale.set; the time of day already in cale is kept.
                cale.set(year, month, day);
                set();
            });
            setButton2("إلغاء", (dialog, which) -> {
            });
        }
    }

    /**
     * X where the current touch went down, compared with the release point in onTouch.
     */
    private float downXValue;

    /**
     * Returns true for every event: consuming ACTION_DOWN is what makes the view receive the later
     * ACTION_UP, which the swipe check needs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downXValue = event.getX();
                break;
            }

            case MotionEvent.ACTION_UP: {
                // a horizontal swipe of more than a third of the screen moves one day
                float currentX = event.getX();
                // The threshold is a third of Width. On a 1080-wide screen the finger must travel
                // more than 360 to the right for the next day, or more than 360 to the left for
                // the previous day; shorter moves change nothing.
                if (downXValue + (Width / 3) < currentX) {
                    findViewById(R.id.arrow_right).performClick();
                } else if (downXValue > currentX + (Width / 3)) {
                    findViewById(R.id.arrow_left).performClick();
                }

                break;
            }
        }
        return true;
    }

}
