/*
 * Shows a letter grid with cells a quarter of AndroidHelper.Width wide and an eleventh of
 * AndroidHelper.Height tall; a tap hands the chosen position back through Set_Location and closes
 * the screen.
 */
package com.gallerel.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Lerrers extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letters);
        GridView Get_CountysName2 = findViewById(R.id.letters_Grid);
        Get_CountysName2.setAdapter(new LettersAdapter(this,  AndroidHelper.Width / 4,  AndroidHelper.Height / 11));
        Get_CountysName2.setOnItemClickListener((arg0, arg1, pos_letters, arg3) -> {
            // Stored before the click so the button's handler sees the new position.
            Set_Location.pos_letters = pos_letters;
            Set_Location.but.performClick();
            finish();
        });
        findViewById(R.id.letters_Grid).setBackgroundResource(Style.home_main[AndroidHelper.X]);
    }
}
