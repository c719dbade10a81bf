/*
 * Supplies a list view with 605 fixed rows: page numbers 1 to 604, plus one final row with a
 * closing title. Each getView builds a new RelativeLayout holding one centred TextView. Sizes come
 * from AndroidHelper.Width and colours from the Style arrays at AndroidHelper.X.
 */
package com.gallerel.adapters.adapters1;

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

public class PagesAdapter extends BaseAdapter {
    /**
     * Row height is 15% of the screen width, multiplied before dividing so the fraction is kept:
     * 1080 gives 162 px.
     */
    int itemHeight = (15 * AndroidHelper.Width / 100);
    private final Context context;
    float T_size;

    public PagesAdapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/18;
    }

    @Override
    public int getCount() {
        // The count is tied to the 604 threshold in getView, so only position 604 shows the
        // closing title. The two numbers must be changed together.
        return 605;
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // mirrored horizontally
        relativeLayout.setRotationY(180);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        // first 604 items are page numbers, the last one is the closing supplication
        if (i < 604) {
            // Position 0 shows conv("1"), and position 603 shows conv("604").
            textView.setText(AndroidHelper.conv(String.valueOf(i + 1)));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        } else {
            textView.setText("دعاء ختم القرآن");
            // The closing title uses Width/25 (43 px at 1080), compared with Width/18 (60 px) for
            // the page numbers.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidHelper.Width/25);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        // Even and odd rows alternate between the two Style list colours. An unparsable entry
        // makes Color.parseColor throw IllegalArgumentException.
        if (i % 2 == 0) {
            relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }

        relativeLayout.addView(textView);
        return relativeLayout;
    }
}
