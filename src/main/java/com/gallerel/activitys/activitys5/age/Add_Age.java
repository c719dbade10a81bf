/*
 * Activity shown as a dialog that the user can't dismiss by touching outside it. The user enters a
 * name and picks a birth date, and the pair is appended to the "Age_date" string in the "awqati"
 * preferences. The year, month and day fields start at today. The inner date dialog's set button
 * overwrites them and writes the date onto but_age_add, and the OK handler reads both the fields
 * and that button's text.
 */
package com.gallerel.activitys.activitys5.age;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomEditText;

import java.util.Calendar;
import java.util.Date;

public class Add_Age extends AppCompatActivity {

    /**
     * Date button whose text becomes "year / month / day" once a date is set, which the OK handler
     * uses to tell whether a date was chosen.
     */
    CustomButton but_age_add;
    int month, day, year;
    private Calendar cale_now;
    CustomEditText edit_name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.add_age);
        setFinishOnTouchOutside(false);

        cale_now= Calendar.getInstance();
        year = cale_now.get(Calendar.YEAR);
        // The fields keep the month 1-based (1 to 12), as stored; Calendar.MONTH is 0-based, so
        // March reads as 2 and is kept as 3.
        month = cale_now.get(Calendar.MONTH) + 1;
        day = cale_now.get(Calendar.DAY_OF_MONTH);

        findViewById(R.id.root_puch).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);
        // Panel height is 45% of screen width, e.g. 486 px on a 1080 px wide screen; multiplying
        // before dividing keeps integer precision.
        findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width*45/100));

        but_age_add = findViewById(R.id.but_age_add);
        edit_name = findViewById(R.id.edit_name);


        edit_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        but_age_add.setOnClickListener(v -> {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(Add_Age.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            DatePickerDialog chossDate = new DatePickerDialog1964(contextThemeWrapper);
            chossDate.show();
        });

        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        findViewById(R.id.ok).setOnClickListener(v -> {
            String edit_name2 = edit_name.getText().toString();
            if (edit_name2.length() > 0) {
                // The text still contains that word only if the set button never ran, so a record
                // is saved only when both a name and a date exist.
                if (!but_age_add.getText().toString().contains("إضافة")) {
                    SharedPreferences status = getSharedPreferences("awqati", 0);
                    String sotr = status.getString("Age_date", "");
                    SharedPreferences.Editor edit = status.edit();
                    // Appends one record ending in a newline, e.g. "name#####1990 5 17\n"; Age
                    // splits records on the newline and Edit_Age splits on the marker and spaces,
                    // so the name must hold neither for parsing to recover it.
                    edit.putString("Age_date", sotr + edit_name2 + "#####" + year + " " + month + " " + day + "\n");
                    edit.apply();
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(), "يرجى إضافة تاريخ الميلاد", Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(getApplicationContext(), "يرجى ادخال الاسم", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Date picker limited to dates from 1901-01-01 up to today

    class DatePickerDialog1964 extends DatePickerDialog {
        DatePickerDialog1964(Context context2) {
            // Opens on the current fields with the month shifted back to 0-based; no listener is
            // passed because the custom set button reads the picker itself.
            super(context2, null, year, month - 1, day);
            Date datey = new Date(1, 0, 1);
            final DatePicker datePicker = getDatePicker();
            datePicker.setMinDate(datey.getTime());
            // Date's constructor takes years since 1900 and a 0-based month, so this is today at
            // local midnight as the upper bound.
            datePicker.setMaxDate(new Date(cale_now.get(Calendar.YEAR) - 1900, cale_now.get(Calendar.MONTH), cale_now.get(Calendar.DAY_OF_MONTH)).getTime());

            // Copies the picked date into the fields, shifting the month to 1-based, and shows it
            // on the button.
            setButton("ضبط التاريخ", (dialog2, which) -> {
                month = datePicker.getMonth() + 1;
                day = datePicker.getDayOfMonth();
                year = datePicker.getYear();
                but_age_add.setText(year +" / "+month+" / "+day);
            });

            setButton2("إلغاء", (dialog2, which) -> {} );
        }
    }
}
