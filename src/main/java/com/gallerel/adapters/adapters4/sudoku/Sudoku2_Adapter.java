/*
 * Builds the cells of a 100-level sudoku picker, where each cell shows a level number, a lock, or
 * a number with a tick. For every position, getView picks a layout from the caller's level_done
 * and lock_number: solved first, then past lock_number as locked, otherwise a plain playable
 * number. All sizes are computed once from AndroidHelper.Width.
 */
package com.gallerel.adapters.adapters4.sudoku;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Sudoku2_Adapter extends BaseAdapter {

    /**
     * Eight-slot colour pattern. Slots 0–3 alternate first and second colour, and slots 4–7 run in
     * reverse, so positions 3 and 4 share the second colour.
     */
    private final String[] stripePattern = {"0", "1", "0", "1", "1", "0", "1", "0"};

    private final Context context;
    private final boolean[] level_done;
    private final int lock_number;
    private final float T_size;
    private final int itemHeight;
    private final int iconSize;
    private final int padding;

    /**
     * level_done must cover all 100 positions that getCount reports, because getView reads
     * level_done[position] with no bounds check.
     */
    public Sudoku2_Adapter(Context mainActivity, boolean[] level_done, int lock_number) {

        this.level_done = level_done;
        this.lock_number = lock_number;
        this.T_size = AndroidHelper.Width / (float) 20;
        // With a width of 1080, the cell is 162 px, the icon 48 px (1080 * 45 / 1000 truncated),
        // the padding 5 px and the text 54 px.
        this.itemHeight = AndroidHelper.Width * 15 / 100;
        this.iconSize = AndroidHelper.Width * 45 / 1000;
        this.padding = AndroidHelper.Width * 5 / 1000;

        context = mainActivity;
    }

    @Override
    public int getCount() {
        return 100;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RelativeLayout item = new RelativeLayout(context);
        item.setPadding(padding, padding, padding, padding);

        // The solved check comes first, so a solved level keeps its number and tick even if it is
        // beyond lock_number.
        if (level_done[position]) {
            AppCompatImageView tickIcon = new AppCompatImageView(context);
            tickIcon.setPadding(0, 0, padding, padding);
            tickIcon.setImageResource(R.drawable.ic_correct);
            tickIcon.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
            RelativeLayout.LayoutParams layparamsImageView = new RelativeLayout.LayoutParams(iconSize, iconSize);
            layparamsImageView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The tick is a small square in the bottom-right corner. It is added after the title
            // so it is drawn above the number.
            layparamsImageView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tickIcon.setLayoutParams(layparamsImageView);

            TextView title = new TextView(context);
            title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
            title.setGravity(Gravity.CENTER);
            title.setText((position + 1) + "");
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            title.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            title.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

            // Each slot holds "0" or "1", and a "0" selects the first list colour. For example,
            // position 12 maps to slot 4, a "1", and gets the second colour.
            if (stripePattern[position % stripePattern.length].contains("0"))
                title.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else title.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

            item.addView(title);
            item.addView(tickIcon);

        } else if (position > lock_number) {
            AppCompatImageView tickIcon = new AppCompatImageView(context);
            // Padding of iconSize on all sides, together with CENTER_INSIDE, keeps the lock small
            // and centred inside the full-width cell.
            tickIcon.setPadding(iconSize, iconSize, iconSize, iconSize);
            tickIcon.setImageResource(R.drawable.ic_lock);
            tickIcon.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), android.graphics.PorterDuff.Mode.SRC_IN);
            tickIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tickIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            if (stripePattern[position % stripePattern.length].contains("0"))
                tickIcon.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else tickIcon.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

            item.addView(tickIcon);

        } else {
            TextView title = new TextView(context);
            title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            title.setText((position + 1) + "");
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            title.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

            if (stripePattern[position % stripePattern.length].contains("0"))
                title.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else title.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

            item.addView(title);
        }

        return item;
    }
}
