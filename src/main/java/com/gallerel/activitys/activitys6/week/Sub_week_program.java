/*
 * Shows a dialog-styled screen for editing one slot of the weekly timetable in Week2.subjects,
 * chosen by the static pos that the caller must set before starting it. The title is derived from
 * pos, the text field is prefilled from the slot, and OK writes the cleaned text back into that
 * shared array and finishes, while Cancel leaves the slot unchanged.
 */
package com.gallerel.activitys.activitys6.week;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;

import java.util.Objects;

public class Sub_week_program extends AppCompatActivity {

    public static int pos;
    CustomEditText edit_name;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sub_week_program);
        // Touches outside the dialog do not close it, so the slot changes only through the
        // buttons.
        setFinishOnTouchOutside(false);
        findViewById(R.id.root_puch).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);

        // The panel spans the screen width and is 55% of that width tall, e.g. 594 px on a 1080 px
        // wide screen.
        findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 55/ 100));


        edit_name = findViewById(R.id.edit_name);

        edit_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        String[] days = {"السبت","الأحد","الاثنين","الثلاثاء","الأربعاء","الخميس","الجمعة"};
        String[] session = {"الأولى","الثانية","الثالثة","الرابعة","الخامسة","السادسة","السابعة","الثامنة","التاسعة","العاشرة"};

        CustomTextView text_name = findViewById(R.id.text_name);

        // pos holds day * 10 + session
        text_name.setText("يوم "+days[pos/10]+" - الحصة "+session[pos%10]);

        findViewById(R.id.cancel).setOnClickListener(view -> {
            finish();
        });

        // a single space marks an empty slot
        if(Week2.subjects[pos].contains(" ") && Week2.subjects[pos].length()==1){
            edit_name.setText("");
        }else{
            edit_name.setText(Week2.subjects[pos]);

        }

        findViewById(R.id.ok).setOnClickListener(view -> {

            String new_subject_name = Objects.requireNonNull(edit_name.getText()).toString();

            // The length check runs before stripping, so input made only of '#' or newlines passes
            // and stores an empty string.
            if(new_subject_name.length()>0){

                // Week1 splits stored program text on '#' and newline, so both are removed to keep
                // the subject inside one field.
                Week2.subjects[pos] = new_subject_name.replace("#","").replace("\n","");


                finish();
            }else{
                // Empty input keeps the dialog open with a prompt and does not write the slot.
                Toast.makeText(getApplicationContext(),"يرجى ادخال المادة",Toast.LENGTH_LONG).show();
            }


        });
        set_style();
    }

    void set_style(){
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomEditText) findViewById(R.id.edit_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomButton) findViewById(R.id.ok)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomButton) findViewById(R.id.cancel)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
    }
}
