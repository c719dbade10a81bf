/*
 * Lets the user pick one of eleven hadith books from a spinner and lists that book's entries, read
 * from a text asset. The static num arrives from Hadeth1 as the starting spinner index; each
 * selection overwrites num, sets the spinner title, loads the file "hadeth/(num+1)/data", splits
 * it into lines in the static babs, and gives the list a new Hadeth_Babs_Adapter. Tapping an entry
 * stores its position in Hadeth3.num and opens Hadeth3. Layout fractions and themed colours follow
 * the same scheme as Hadeth1, with the spinner title added.
 */
package com.gallerel.activitys.activitys1.hadeth;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.adapters.adapters1.Hadeth_Babs_Adapter;
import com.gallerel.custom.CustomTextView;

public class Hadeth2 extends AppCompatActivity {

    ListView list_sora;

    /**
     * Lines of the currently selected book's data file, replaced on every selection; empty until
     * the first file is read.
     */
    public static String[] babs= {};
    /**
     * Spinner index of the book, set by Hadeth1 before launch and again by each selection; being
     * static, it outlasts this activity.
     */
    public static int num;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.hadeth2);




        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AndroidHelper.Width*6/10 ,AndroidHelper.Height*55/1000);
        lp.setMargins(AndroidHelper.Width*2/10, AndroidHelper.Height*2/100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(lp);

        CustomTextView text_name2 = (CustomTextView)findViewById(R.id.text_name2);
        // On a 1080x1920 screen this is 756x105 px with a 162 px left margin, centred, and a 182
        // px top margin, just below the main title.
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(AndroidHelper.Width*7/10 ,AndroidHelper.Height*55/1000);
        lp2.setMargins(AndroidHelper.Width*15/100, AndroidHelper.Height*95/1000, 0, 0);
        text_name2.setLayoutParams(lp2);


        list_sora=(ListView) findViewById(R.id.sora_List);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin rises to 17% of the height (326 px on 1920) to leave room for the spinner
        // title above the list.
        lp3.setMargins(AndroidHelper.Width*93/1000, AndroidHelper.Height*17/100, AndroidHelper.Width*93/1000, AndroidHelper.Height*3/100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(lp3);

        list_sora.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            Hadeth3.num=position;
            startActivity(new Intent(Hadeth2.this, Hadeth3.class));
        });



        // Array order is the spinner order, and position p maps to asset folder p+1.
        final String[] BookTitles = {"صحيح البخاري","صحيح مسلم","جامع الترمذي","رياض الصالحين","سنن النسائي","الشمائل المحمدية","سنن ابن ماجة","سنن أبي داود","موطأ مالك","الأربعون النووية","الحديث القدسي"};



        final Spinner dSpinner1 = (Spinner) findViewById(R.id.dSpinner1);

        // Both the closed spinner view and its drop-down rows are centred through the same helper.
        ArrayAdapter<String> BookTitles_Adapter = new ArrayAdapter<String>( this,android.R.layout.simple_spinner_item, BookTitles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                return setCentered(view);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                return setCentered(view);
            }

            private View setCentered(View view) {
                // The platform simple_spinner_item and simple_spinner_dropdown_item layouts both
                // contain a TextView with id text1, so the cast holds for both views.
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.CENTER);
                return view;
            }
        };

        BookTitles_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dSpinner1.setAdapter(BookTitles_Adapter);

        text_name2.setOnClickListener(view -> {

            // The visible title acts as the trigger, opening the spinner's own picker.
            dSpinner1.performClick();
        });

        dSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView< ?> parent, View v, int position, long id) {
                try {
                    // Must stay in the same order as the array passed to the adapter, because the
                    // title is looked up by spinner position.
                    final String[] BookTitles = {"صحيح البخاري","صحيح مسلم","جامع الترمذي","رياض الصالحين","سنن النسائي","الشمائل المحمدية","سنن ابن ماجة","سنن أبي داود","موطأ مالك","الأربعون النووية","الحديث القدسي"};

                    num=dSpinner1.getSelectedItemPosition();
                    text_name2.setText("☰      " +BookTitles[num]);


                    // For position 2 this reads "hadeth/3/data" and splits it on newlines, so each
                    // line becomes one list row.
                    babs=(AndroidHelper.convertStreamToString(getResources().getAssets().open("hadeth/"+(num+1)+"/data")).split("\n"));

                    Hadeth_Babs_Adapter hadeth_babs_adapter = new Hadeth_Babs_Adapter(Hadeth2.this);
                    list_sora.setAdapter(hadeth_babs_adapter);

                }catch (Exception e){}

            }

            @Override
            public void onNothingSelected(AdapterView< ?> arg0) {


            }
        });



        // Restores the book chosen in Hadeth1 or on an earlier visit; the listener then loads its
        // data.
        dSpinner1.setSelection(num);






        set_style();

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // finish returns to Hadeth1, and returning false leaves every key marked unhandled.
            finish();
        }
        return false;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Same theming as Hadeth1, plus the spinner title's background and text colour; every value is
     * indexed by AndroidHelper.X.
     */
    void set_style(){

        Window window = getWindow();

        window.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        window.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));

        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);


        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);
        list_sora.setDivider(new ColorDrawable(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));
        list_sora.setDividerHeight(AndroidHelper.Height/550);



        findViewById(R.id.text_name2).setBackgroundResource(Style.activitys_back_Spinner[AndroidHelper.X]);
        ((CustomTextView)findViewById(R.id.text_name2)).setTextColor(Color.parseColor(Style.activitys_text_Spinner[AndroidHelper.X]));
    }

}
