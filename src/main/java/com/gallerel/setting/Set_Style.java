/*
 * Lets the user pick one of the app's colour styles from a grid and applies it at once. onCreate
 * sizes the title and the grid container from the screen size, installs a Style_Adapter and paints
 * the window through set_style. A tap stores the chosen index in AndroidHelper.X and in shared
 * preferences, rebuilds the grid, repaints the window and then performs a click on
 * MainActivity.click_style. set_style reads AndroidHelper.X, so X must already be a valid index
 * into the Style arrays when onCreate runs.
 */
package com.gallerel.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomTextView;

public class Set_Style extends AppCompatActivity {
    // Maps a grid position to the style index it represents
    private final int[] positions = {3, 1, 0, 11, 8, 6, 2, 4, 5, 10, 9, 7};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_style);
        // The title is 60% of the screen width and 5.5% of its height, and the 20% left margin
        // centres it. For example, Width 1080 gives a 648 px title with a 216 px margin.
        // Multiplying before dividing keeps the integer result accurate.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidHelper.Width * 6 / 10, AndroidHelper.Height * 55 / 1000);
        layoutParams.setMargins(AndroidHelper.Width * 2 / 10, AndroidHelper.Height * 2 / 100, 0, 0);
        findViewById(R.id.text_name).setLayoutParams(layoutParams);
        GridView list_sora = (GridView) findViewById(R.id.sora_List);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1F);
        layoutParams.setMargins(AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 2 / 100, AndroidHelper.Width * 5 / 100, AndroidHelper.Height * 3 / 100);
        findViewById(R.id.Relative_sora_List).setLayoutParams(layoutParams);

        list_sora.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped cell is mapped through positions, so cell 0 selects style 3. A position
            // of 12 or more would throw.
            AndroidHelper.X = positions[position];
            SharedPreferences.Editor editor = getSharedPreferences("awqati", Context.MODE_PRIVATE).edit();
            editor.putInt("style_num", AndroidHelper.X);
            editor.apply();
            // The scroll state is saved before the new adapter goes in and restored afterwards.
            // This lets the grid redraw with the new selection without jumping back to the top.
            Parcelable state = list_sora.onSaveInstanceState();
            list_sora.setAdapter(new Style_Adapter(Set_Style.this));
            list_sora.onRestoreInstanceState(state);
            set_style();
            MainActivity.click_style.performClick();

        });
        list_sora.setAdapter(new Style_Adapter(this));
        set_style();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is only a request for garbage collection, and the runtime may ignore it.
        Runtime.getRuntime().gc();
    }


    /**
     * This must run after setContentView because it looks up views. Color.parseColor throws
     * IllegalArgumentException if a Style colour string is malformed.
     */
    void set_style() {
        Window w = getWindow();
        w.setStatusBarColor(Color.parseColor(Style.StatusBarColor[AndroidHelper.X]));
        w.setNavigationBarColor(Color.parseColor(Style.NavigationBarColor[AndroidHelper.X]));
        findViewById(R.id.home_main).setBackgroundResource(Style.home_main[AndroidHelper.X]);
        findViewById(R.id.text_name).setBackgroundResource(Style.activitys_back_titel[AndroidHelper.X]);
        ((CustomTextView) findViewById(R.id.text_name)).setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
        findViewById(R.id.Relative_sora_List).setBackgroundResource(Style.activitys_back_list1[AndroidHelper.X]);

    }
}
