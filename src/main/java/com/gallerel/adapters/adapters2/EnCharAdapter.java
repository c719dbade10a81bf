/*
 * Feeds a list with the 26 letters A to Z, one centred letter per row, with sizes taken from
 * AndroidHelper.Width. Each call to getView builds a new RelativeLayout with one TextView and
 * picks its background from an eight-step pattern. Unlike ArCharAdapter, the row is not rotated.
 */
package com.gallerel.adapters.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class EnCharAdapter extends BaseAdapter {

    private final Context context;

    private final float textSize;

    private final String[] englishLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Repeats every eight positions: "0" picks activitys_list_itme1 and "1" picks
     * activitys_list_itme2. Positions 0 to 7 therefore run first, second, first, second, second,
     * first, second, first.
     */
    private final String[] alternationPattern = {"0", "1", "0", "1", "1", "0", "1", "0"}; // Pattern for alternation

    private final int rowHeight ;
    private final int padding ;

    public EnCharAdapter(Context context) {
        // At 1080 px this gives 60 px text, 162 px rows and 5 px padding, since 5400 / 1000
        // truncates to 5.
        textSize = AndroidHelper.Width / 18;
        rowHeight = AndroidHelper.Width * 15 / 100;
        padding = AndroidHelper.Width * 5 / 1000;

        this.context = context;
    }

    @Override
    public int getCount() {
        return englishLetters.length;
    }

    @Override
    public Object getItem(int pos) {
        // Returns the letter itself: position 0 gives "A" and position 25 gives "Z".
        return englishLetters[pos];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RelativeLayout layout = new RelativeLayout(context);

        TextView txt = new TextView(context);


        txt.setPadding(padding, padding, padding, padding);


        txt.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));
        txt.setGravity(Gravity.CENTER);
        txt.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt.setText(englishLetters[position]);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


        // Pick one of the two row colours from the alternation pattern
        if (alternationPattern[position % alternationPattern.length].contains("0")) {
            // For example, position 20 gives 20 % 8 = 4, entry "1", so the second colour; position
            // 25 gives 1, also the second colour.
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }


        layout.addView(txt);

        return layout;
    }
}
