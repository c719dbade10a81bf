/*
 * Feeds a list with 28 Arabic letters, one centred letter per row, with sizes taken from
 * AndroidHelper.Width. Each call to getView builds a new mirrored RelativeLayout with one
 * TextView. The background comes from an eight-step pattern rather than from plain even and odd
 * positions.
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

public class ArCharAdapter extends BaseAdapter {

    private final Context context;

    private final float textSize;

    private final String[] arabicLetters = {"ا", "ب", "ت", "ث", "ج", "ح", "خ", "د", "ذ", "ر", "ز", "س", "ش", "ص", "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ك", "ل", "م", "ن", "ه", "و", "ي"};
    /**
     * Eight entries that repeat every eight positions: "0" selects activitys_list_itme1 and "1"
     * selects activitys_list_itme2.
     */
    private final String[] alternationPattern = {"0", "1", "0", "1", "1", "0", "1", "0"}; // Pattern for alternation

    private final int rowHeight ;
    private final int padding ;


    public ArCharAdapter(Context context) {
        // At a width of 1080 the text is 67 px (integer 1080 / 16), the row height is 162 px and
        // the padding is 5 px, since 1080 * 5 / 1000 truncates 5.4.
        textSize = AndroidHelper.Width / 16;
        rowHeight = AndroidHelper.Width * 15 / 100;
        padding = AndroidHelper.Width * 5 / 1000;

        this.context = context;
    }

    @Override
    public int getCount() {
        return arabicLetters.length;
    }

    @Override
    public Object getItem(int pos) {
        // Returns the letter itself, so callers can read the chosen letter from the adapter.
        return arabicLetters[pos];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RelativeLayout layout = new RelativeLayout(context);
        // Rotates the row 180 degrees about its vertical axis, which flips the row and its letter
        // horizontally.
        layout.setRotationY(180);


        TextView txt = new TextView(context);

        txt.setPadding(padding, padding, padding, padding);

        txt.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));
        txt.setGravity(Gravity.CENTER);
        txt.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt.setText(arabicLetters[position]);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


        // Pick one of the two row colours from the alternation pattern
        if (alternationPattern[position % 8].contains("0")) {
            // For example, position 12 gives 12 % 8 = 4, entry "1", so the second colour; position
            // 13 gives 5, entry "0", so the first colour.
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }


        layout.addView(txt);

        return layout;
    }
}
