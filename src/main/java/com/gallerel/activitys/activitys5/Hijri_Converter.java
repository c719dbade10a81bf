/*
 * Keeps a Gregorian date in the year, month and day fields and a Hijri date in three spinners, and
 * renders each side's conversion into its own result text. show1 runs when the date dialog's
 * convert button is pressed and show2 when but_convert is pressed; onCreate runs both once for
 * today. toHijri adds AndroidHelper.tzbet_num days before switching calendars and toGregorian
 * subtracts it after, so each undoes the other for a valid date.
 */
package com.gallerel.activitys.activitys5;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomTextView;

import org.joda.time.DateTime;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.IslamicChronology;

import java.util.Calendar;

/**
 * Date converter: a Gregorian date picked in a DatePicker dialog is shown in Hijri, and a Hijri
 * day, month and year picked in the spinners is shown in Gregorian. Both go through joda's
 * IslamicChronology at noon with the user's Hijri correction (tzbet_num), as the home screen does.
 */
public class Hijri_Converter extends AppCompatActivity {

    // Index 0 is empty so month numbers 1..12 index the names directly.
    static final String[] hijri_names = {"", "محرم", "صفر", "ربيع أول", "ربيع الآخر", "جمادى الأول", "جمادة الاخرة", "رجب", "شعبان", "رمضان", "شوال", "ذي القعدة", "ذي الحجة"};
    /**
     * Two sets of Gregorian month names with index 0 unused; gregorian_name chooses between them.
     */
    static final String[] names1 = {"", "كانون الثاني", "شباط", "آذار", "نيسان", "آيار", "حزيران", "تموز", "آب", "أيلول", "تشرين الأول", "تشرين الثاني", "كانون الأول"};
    static final String[] names2 = {"", "يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};
    /**
     * The year spinner lists 1300 through 1500 inclusive, 201 entries, and a position maps back to
     * a year by adding first_year.
     */
    static final int first_year = 1300, last_year = 1500;

    private CustomTextView text_result1, text_result2;
    private CustomButton but_date1;
    private Spinner spinner_day, spinner_month, spinner_year;
    private int year, month, day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hijri_converter);

        final AdView adView = findViewById(R.id.adView1);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClosed() {
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        params.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(params);

        text_result1 = findViewById(R.id.text_result1);
        text_result2 = findViewById(R.id.text_result2);
        but_date1 = findViewById(R.id.but_date1);
        spinner_day = findViewById(R.id.spinner_day);
        spinner_month = findViewById(R.id.spinner_month);
        spinner_year = findViewById(R.id.spinner_year);

        // Every month is offered days 1 to 30 even though Hijri months have 29 or 30, so show2
        // must cope with a day that does not exist. Months copy names 1..12, so position + 1 is
        // the month number.
        String[] days = new String[30];
        for (int i = 0; i < 30; i++) days[i] = String.valueOf(i + 1);
        String[] months = new String[12];
        System.arraycopy(hijri_names, 1, months, 0, 12);
        String[] years = new String[last_year - first_year + 1];
        for (int i = 0; i < years.length; i++) years[i] = String.valueOf(first_year + i);
        spinner_day.setAdapter(adapter(days));
        spinner_month.setAdapter(adapter(months));
        spinner_year.setAdapter(adapter(years));

        // Both sides start at today.
        Calendar cale = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to keep month in the 1..12 form used by the
        // name arrays and joda.
        year = cale.get(Calendar.YEAR);
        month = cale.get(Calendar.MONTH) + 1;
        day = cale.get(Calendar.DAY_OF_MONTH);
        // Today's Hijri day d, month m and year y select spinner positions d - 1, m - 1 and y -
        // 1300, because the lists start at day 1, month 1 and year 1300.
        int[] h = toHijri(year, month, day);
        spinner_day.setSelection(h[2] - 1);
        spinner_month.setSelection(h[1] - 1);
        spinner_year.setSelection(h[0] - first_year);
        show1();
        show2();

        but_date1.setOnClickListener(v -> {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(Hijri_Converter.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            // DatePickerDialog also counts months from 0, hence month - 1. No date listener is
            // passed; instead the positive button is replaced by one labelled "تحويل" that reads
            // the picker directly and stores the choice before show1 renders it.
            DatePickerDialog chossDate = new DatePickerDialog(contextThemeWrapper, null, year, month - 1, day);
            final DatePicker datePicker = chossDate.getDatePicker();
            chossDate.setButton(DatePickerDialog.BUTTON_POSITIVE, "تحويل", (dialog, which) -> {
                year = datePicker.getYear();
                month = datePicker.getMonth() + 1;
                day = datePicker.getDayOfMonth();
                show1();
            });
            chossDate.show();
        });
        // Changing a spinner does not recalculate anything; the Hijri-to-Gregorian result updates
        // only when this button is pressed.
        findViewById(R.id.but_convert).setOnClickListener(v -> show2());
        set_style();
    }

    private ArrayAdapter<String> adapter(String[] items) {
        ArrayAdapter<String> a = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return a;
    }

    private static String gregorian_name(int m) {
        // shaher_num 0 selects names1 and any other value selects names2; m must be 1..12 to match
        // the unused slot at 0.
        return AndroidHelper.shaher_num == 0 ? names1[m] : names2[m];
    }

    /** The Gregorian date picked, and its Hijri date. */
    private void show1() {
        but_date1.setText(AndroidHelper.conv(day + " / " + gregorian_name(month) + " / " + year));
        int[] h = toHijri(year, month, day);
        text_result1.setText(AndroidHelper.conv(h[2] + " / " + hijri_names[h[1]] + " / " + h[0] + " هـ"));
    }

    /** The Gregorian date of the Hijri date in the spinners, or a note when that month has no such day. */
    private void show2() {
        // Spinner positions are turned back into numbers: the year is position + 1300, and the
        // month and day are each position + 1.
        int[] g = toGregorian(spinner_year.getSelectedItemPosition() + first_year, spinner_month.getSelectedItemPosition() + 1, spinner_day.getSelectedItemPosition() + 1);
        if (g == null) {
            // Null comes from toGregorian's catch, which with these spinner ranges means day 30 in
            // a 29-day month; the text says the month does not reach thirty days.
            text_result2.setText("هذا الشهر لا يبلغ ثلاثين يوماً");
        } else {
            text_result2.setText(AndroidHelper.conv(g[2] + " / " + gregorian_name(g[1]) + " / " + g[0] + " م"));
        }
    }

    /** {year, month, day} in Hijri of a Gregorian date, shifted by tzbet_num days. */
    static int[] toHijri(int y, int m, int d) {
        // Noon keeps the instant half a day from either midnight, so a clock shift of an hour or
        // two cannot move it onto a neighbouring day. With tzbet_num = 1 the result is the Hijri
        // date of the following Gregorian day. withChronology keeps the instant and only re-reads
        // its fields in joda's Islamic calendar.
        DateTime dateTime = new DateTime(y, m, d, 12, 0, 0, 0).plusDays(AndroidHelper.tzbet_num).withChronology(IslamicChronology.getInstance());
        return new int[]{dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth()};
    }

    /** {year, month, day} in Gregorian of a Hijri date (the inverse of toHijri), or null if the day does not exist. */
    static int[] toGregorian(int y, int m, int d) {
        try {
            // Joda rejects a day that the Islamic month lacks while building the DateTime, and the
            // catch turns that into null. minusDays reverses toHijri's shift, so a date passed
            // through both methods comes back unchanged.
            DateTime dateTime = new DateTime(y, m, d, 12, 0, 0, 0, IslamicChronology.getInstance()).minusDays(AndroidHelper.tzbet_num).withChronology(GregorianChronology.getInstance());
            return new int[]{dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth()};
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    void set_style() {
        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        // The two captions and both results take the title text colour, and the two buttons below
        // are styled like the spinners.
        for (int id : new int[]{R.id.text_c1, R.id.text_c2, R.id.text_result1, R.id.text_result2}) {
            ((CustomTextView) findViewById(id)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        }
        for (int id : new int[]{R.id.but_date1, R.id.but_convert}) {
            findViewById(id).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
            ((CustomButton) findViewById(id)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
        }
    }
}
