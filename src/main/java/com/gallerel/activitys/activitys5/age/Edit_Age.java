/*
 * Activity that edits or deletes the record at Age.pos in Age.Age_date. It parses that record into
 * the name field and the year, month and day fields. The user changes them through the same
 * bounded date dialog as in Add_Age. OK or delete rewrites the whole "Age_date" preference from
 * the array before finishing, so Age reloads it in onResume.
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

public class Edit_Age extends AppCompatActivity {

    CustomButton but_age_add;
    CustomEditText edit_name;
    int month, year, day;
    private Calendar cale_now;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.edit_age);
        setFinishOnTouchOutside(false);
        but_age_add = findViewById(R.id.but_age_add);
        edit_name = findViewById(R.id.edit_name);
        cale_now = Calendar.getInstance();

        // The date part starts 5 characters after the marker's start, the marker's length;
        // "name#####1990 5 17" yields "1990 5 17", split into year 1990, month 5 (kept 1-based)
        // and day 17.
        year = Integer.valueOf(Age.Age_date[Age.pos].substring(Age.Age_date[Age.pos].indexOf("#####")+5).split(" ")[0]);
        month = Integer.valueOf(Age.Age_date[Age.pos].substring(Age.Age_date[Age.pos].indexOf("#####")+5).split(" ")[1]);
        day = Integer.valueOf(Age.Age_date[Age.pos].substring(Age.Age_date[Age.pos].indexOf("#####")+5).split(" ")[2]);
        // The name is everything before the marker.
        edit_name.setText(Age.Age_date[Age.pos].substring(0, Age.Age_date[Age.pos].indexOf("#####")) );
        but_age_add.setText(year +" / "+month+" / "+day);

        edit_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        but_age_add.setOnClickListener(v -> {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(Edit_Age.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            DatePickerDialog chossDate = new DatePickerDialog1964(contextThemeWrapper);
            chossDate.show();
        });


        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        findViewById(R.id.ok).setOnClickListener(v -> {
            String edit_name2 = edit_name.getText().toString();
            if (edit_name2.length() > 0) {
                // Writes the edited record back into the shared array in Add_Age's format but
                // without the newline, which the join below adds.
                Age.Age_date[Age.pos] = edit_name2 + "#####" +year +" "+month+" "+day;
                String tampone = "";
                for (int i = 0; i < Age.Age_date.length; i++) {
                    // Every record gets a trailing newline, so two records become "a\nb\n", the
                    // form Age splits.
                    tampone += Age.Age_date[i] + "\n";
                }
                SharedPreferences status = getSharedPreferences("awqati", 0);
                SharedPreferences.Editor edit = status.edit();
                edit.putString("Age_date", tampone);
                edit.apply();
                finish();

            }else{
                Toast.makeText(getApplicationContext(), "يرجى ادخال الاسم", Toast.LENGTH_LONG).show();
            }
        });
        // Same panel styling and 45%-of-width height as Add_Age.
        findViewById(R.id.root_puch).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);
        findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidHelper.Width*45/100));
        findViewById(R.id.del).setOnClickListener(v -> {
            String tampone = "";
            // Rebuilds the text from every record except the one at Age.pos; deleting the only
            // record stores an empty string, which Age shows as an empty list.
            for (int i = 0; i < Age.Age_date.length; i++) {
                if(i!=Age.pos){
                    tampone += Age.Age_date[i] + "\n";
                }
            }
            SharedPreferences status = getSharedPreferences("awqati", 0);
            SharedPreferences.Editor edit = status.edit();
            edit.putString("Age_date", tampone);
            edit.apply();
            finish();
        });

    }

    // Date picker limited to dates from 1901-01-01 up to today

    class DatePickerDialog1964 extends DatePickerDialog {
        DatePickerDialog1964(Context context2) {
            // Opens on the record's saved date, with the month converted to 0-based.
            super(context2, null, year, month - 1, day);
            Date datey = new Date(1, 0, 1);
            final DatePicker datePicker = getDatePicker();
            datePicker.setMinDate(datey.getTime());
            datePicker.setMaxDate(new Date(cale_now.get(Calendar.YEAR) - 1900, cale_now.get(Calendar.MONTH), cale_now.get(Calendar.DAY_OF_MONTH)).getTime());

            // Updates only the fields and button text; nothing is stored until OK is pressed.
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
