/*
 * Builds the rows of a list of four fixed Arabic sudoku difficulty labels, each row one centred
 * bold label. getCount takes its size from the label array, and getView reads each row's label by
 * position, so the array alone sets the rows. Colours come from Style arrays indexed by
 * AndroidHelper.X.
 */
package com.gallerel.adapters.adapters4.sudoku;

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

public class Sudoku1_Adapter extends BaseAdapter {

    String[] difficultyLabels = {"سهل", "متوسط", "صعب", "خبير"};

    private final Context context;
    /**
     * Sizes follow AndroidHelper.Width with integer arithmetic. A width of 1080 gives a 151 px row
     * (1080 * 14 / 100) and 49 px text, since 1080 / 22 truncates before being widened to float.
     */
    private final int rowHeight = (AndroidHelper.Width * 14 / 100);
    private final float T_size;

    public Sudoku1_Adapter(Context mainActivity) {
        context = mainActivity;
        T_size = AndroidHelper.Width / 22;
    }

    @Override
    public int getCount() {
        return difficultyLabels.length;
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RelativeLayout item = new RelativeLayout(context);
        TextView title = new TextView(context);
        title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));
        title.setText(difficultyLabels[position]);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        title.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        title.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Even and odd positions alternate between the two list colours, so row 0 and row 2 match.
        if (position % 2 == 0)
            item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            item.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        item.addView(title);

        return item;
    }
}
