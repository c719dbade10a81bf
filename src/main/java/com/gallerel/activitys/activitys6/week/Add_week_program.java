/*
 * Asks for a name and appends a new week program record to the "week_program" preference, one
 * record per line, then closes; cancel closes without saving. Each record is the cleaned name, a
 * "#", and a fixed default field string.
 */
package com.gallerel.activitys.activitys6.week;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomEditText;

import java.util.Objects;

public class Add_week_program extends AppCompatActivity {
    CustomEditText edit_name;


    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.add_week_program);
        // Touching outside the window does not close it, so only the two buttons end the screen.
        setFinishOnTouchOutside(false);

        findViewById(R.id.root_puch).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);
        // Height is 55% of screen width, for example 594 px when Width is 1080.
        findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Width*55/100));

        edit_name=findViewById(R.id.edit_name);

        edit_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        
        findViewById(R.id.cancel).setOnClickListener(v->{finish();});
        findViewById(R.id.ok).setOnClickListener(v->{
            // requireNonNull throws if the field has no text object, rather than saving an empty
            // name.
            String name=Objects.requireNonNull(edit_name.getText()).toString().replace("#","").replace("\n","");
            // An empty name is refused; "#" and newlines are stripped from the name, since they
            // split the stored record.
            if (name.length()>0){
                SharedPreferences prefs = getSharedPreferences("awqati", MODE_PRIVATE);
                String wk= prefs.getString("week_program", "");
                String w;
                // A stored value of five characters or fewer is treated as empty and overwritten;
                // a longer one gets the new record after a newline.
                if (wk.length()>5){
                    w=wk+"\n"+name+"#01111104# # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # ";
                }else{
                    w=name+"#01111104# # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # ";

                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("week_program", w);
                // apply writes in the background, so finish can follow at once.
                editor.apply();
                finish();

            }else{
                Toast.makeText(getApplicationContext(), "يرجى ادخال الاسم", Toast.LENGTH_LONG).show();

            }

        });

        set_style();
    }


    /**
     * Text colours come from Style.activitys_text_titel, indexed by AndroidHelper.X.
     */
    void set_style (){
        ((CustomEditText)findViewById(R.id.edit_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomButton)findViewById(R.id.ok)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomButton)findViewById(R.id.cancel)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

    }

}
