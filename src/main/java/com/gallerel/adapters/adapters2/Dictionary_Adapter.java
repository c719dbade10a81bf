/*
 * Shows the entries of the shared list Dictionary.data as two-column rows. Each entry string is
 * split on commas, with the first part on the left and the second on the right. getCount tracks
 * the list's current size, and getView builds a new row on each call, with text size and padding
 * taken from AndroidHelper.Width. Every row is reported as disabled.
 */
package com.gallerel.adapters.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.Dictionary;

public class Dictionary_Adapter extends BaseAdapter {
    private final Context context;
    float textSize;
    /**
     * Padding on all four sides of each row; with integer division, 1080 / 50 gives 21 px.
     */
    int padding = AndroidHelper.Width / 50;


    public Dictionary_Adapter(Context context) {

        this.context = context;

        // Integer division happens before the float is stored, so a width of 1080 gives 43.0 px.
        textSize = AndroidHelper.Width / 25;
    }

    @Override
    public int getCount() {
        return Dictionary.data.size();
    }


    @Override
    public Object getItem(int pos) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returns false for every position, so the list does not fire item clicks for these rows.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any failure while building the row, such as an entry with no comma, makes this method
        // return an empty view for that position.
        try {


            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            layout.setPadding(padding, padding, padding, padding);


            TextView mean = new TextView(context);
            mean.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // split drops trailing empty strings. "apple,fruit" shows "fruit" here, but "apple,"
            // yields a one-element array and the row falls back to the empty view. Parts after the
            // second comma are not shown.
            mean.setText(Dictionary.data.get(position).split(",")[1]);
            mean.setGravity(Gravity.RIGHT);
            mean.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mean.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            mean.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

            // Word and meaning both use MATCH_PARENT width with weight 1, so each gets half of the
            // row.
            TextView word = new TextView(context);
            word.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            word.setText(Dictionary.data.get(position).split(",")[0]);
            word.setGravity(Gravity.LEFT);
            word.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            word.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            word.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


            if (position % 2 == 0) {
                layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }


            // The word is added first, so it sits on the left with left gravity and the meaning on
            // the right.
            layout.addView(word);
            layout.addView(mean);

            return layout;
        } catch (Exception e) {
            return new View(context);
        }
    }
}
