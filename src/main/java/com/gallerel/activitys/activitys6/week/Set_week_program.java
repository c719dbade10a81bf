/*
 * Edits the shared Week2.setting and Week2.name in memory: seven day check boxes and a seek bar
 * are loaded from setting on open and written back on OK. setting is read as one character per
 * box, '1' for checked, then the progress at index 7. The clear button asks through a
 * YesNoDialogFragment and, when confirmed, blanks every entry of Week2.subjects in
 * onFinishYesNoDialog. Cancel closes without touching Week2.
 */
package com.gallerel.activitys.activitys6.week;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomEditText;
import com.gallerel.custom.CustomTextView;
import com.gallerel.dialogs.YesNoDialogFragment;

public class Set_week_program extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {
    SeekBar setting_seekBar;
    /**
     * Seven boxes, in the same order as the first seven characters of Week2.setting.
     */
    AppCompatCheckBox[] checkBoxs;
    CustomEditText edit_name;


    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.set_week_program);
        setFinishOnTouchOutside(false);

        findViewById(R.id.root_puch).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);
        // Height is 70% of screen width, e.g. 756 px when Width is 1080.
        findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,AndroidHelper.Width*7/10));

        setting_seekBar=findViewById(R.id.setting_seekBar);
        checkBoxs=new AppCompatCheckBox[7];
        checkBoxs[0]=findViewById(R.id.checkBox1);
        checkBoxs[1]=findViewById(R.id.checkBox2);
        checkBoxs[2]=findViewById(R.id.checkBox3);
        checkBoxs[3]=findViewById(R.id.checkBox4);
        checkBoxs[4]=findViewById(R.id.checkBox5);
        checkBoxs[5]=findViewById(R.id.checkBox6);
        checkBoxs[6]=findViewById(R.id.checkBox7);
        edit_name=findViewById(R.id.edit_name);
        edit_name.setText(Week2.name);
        
        findViewById(R.id.Button_clear).setOnClickListener(v-> {
            // The dialog is not cancelable, so the user must answer; the result arrives in
            // onFinishYesNoDialog.
            showYesNoDialog("هل تريد حدف جميع بيانات الحصص في هذا الجدول ؟","نعم","إلغاء الأمر",false);


        });


        findViewById(R.id.Button_cancel).setOnClickListener(v-> {
            finish();
        });

        findViewById(R.id.Button_ok).setOnClickListener(v-> {
            boolean isok=false;
            // The name must keep at least one character after removing "#" and newlines, and at
            // least one day must be checked; otherwise a toast is shown and nothing changes.
            if ((edit_name.getText().toString()).replace("#","").replace("\n","").length()>0) {
                // Stops at the first checked box, so isok ends true if any box is checked.
                for (int o=0;o<checkBoxs.length;o++){

                    isok = checkBoxs[o].isChecked();
                    if (isok) break;
                }
                if (isok) {
                    // Reset only once the checks pass, so a refused OK keeps the old setting.
                    Week2.setting="";
                    for (int o=0;o<checkBoxs.length;o++){

                        if ( checkBoxs[o].isChecked()) {

                            Week2.setting+="1";
                        } else {
                            Week2.setting+="0";
                        }
                    }



                    // Example: boxes 1 to 3 checked, the rest not, and progress 4 give "11100004".
                    Week2.setting +=String.valueOf(setting_seekBar.getProgress());
                    // The name is stored cleaned the same way it was checked.
                    Week2.name=(edit_name.getText().toString()).replace("#","").replace("\n","");

                    finish();
                } else {

                    Toast.makeText(getApplicationContext(), "قم بتحديد أيام الدوام", Toast.LENGTH_LONG).show();

                }
            }else{
                Toast.makeText(getApplicationContext(), "قم بتحديد اسم الجدول", Toast.LENGTH_LONG).show();

            }



        });

         // Week2.setting must hold at least eight characters here, or charAt throws and onCreate
         // fails.
         for (int o=0;o<checkBoxs.length;o++){
            String k = String.valueOf(Week2.setting.charAt(o));
            checkBoxs[o].setChecked(k.contains("1"));
        }
        // Only the single character at index 7 is parsed, so the restored progress is a digit from
        // 0 to 9.
        setting_seekBar.setProgress(Integer.parseInt(String.valueOf(Week2.setting.charAt(7))));

        set_style();

        // The seek bar drawable and the box tints are set after set_style, with colours from Style
        // indexed by AndroidHelper.X.
        setting_seekBar.setProgressDrawable(getApplicationContext().getDrawable(Style.progress_seek[AndroidHelper.X]));


        for (int o=0;o<checkBoxs.length;o++){
            checkBoxs[o].setButtonTintList(ColorStateList.valueOf(Color.parseColor(Style.activitys_progress[AndroidHelper.X])));
        }


    }


    void set_style (){
        ((CustomTextView)findViewById(R.id.w1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.w2)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.w3)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.w4)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.w5)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.w6)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.w7)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


        ((CustomTextView)findViewById(R.id.text1)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        ((CustomTextView)findViewById(R.id.n3)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.n4)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.n5)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.n6)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.n7)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.n8)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.n9)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomTextView)findViewById(R.id.n10)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


        ((CustomButton)findViewById(R.id.Button_cancel)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomButton)findViewById(R.id.Button_clear)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        ((CustomButton)findViewById(R.id.Button_ok)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));


    }

    /**
     * Builds the dialog with the given message and button labels and shows it under a fixed tag;
     * the choice comes back through onFinishYesNoDialog.
     */
    private void showYesNoDialog(String title, String text1, String text2,  boolean cancelable) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setCancelable(cancelable);
        yesNoDialogFragment.setDialogTitle(title);
        yesNoDialogFragment.setbutoms(text1,text2);
        yesNoDialogFragment.show(fm, "Yes/No Dialog");
    }

    @Override
    public void onFinishYesNoDialog(boolean confirm, String upImagePath) {

        if (confirm) {


         try{
             for (int s=0;s< Week2.subjects.length;s++){
                 Week2.subjects[s]=" ";
             }
             Toast.makeText(getApplicationContext(), "تم محو بيانات الجدول", Toast.LENGTH_LONG).show();

         }catch (Exception ignored){

         }

        }
    }

}
