/*
 * Supplies the cells of a level-picker list. getCount returns the length of Differences1.levels,
 * and getView builds a new RelativeLayout on every call without reusing convertView. Each position
 * takes one of three looks, tested in order: a completed level shows its 1-based number with a
 * tick, a position above lock_number shows only a lock, and any other position shows its plain
 * number. Sizes come from AndroidHelper.Width and colours from Style arrays indexed by
 * AndroidHelper.X.
 */
package com.gallerel.adapters.adapters4.differences;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.differences.Differences1;

public class Differences1_Adapter extends BaseAdapter {

    /**
     * Pixel sizes are fixed once in the constructor; lock_number is the highest position that is
     * still open.
     */
    private final int lock_number,rowHeight,iconSize,padding;
    private final Context context;
    private final boolean[] level_done;
    /**
     * The background choice repeats every 8 positions: remainders 0, 2, 5 and 7 use
     * activitys_list_itme1, and remainders 1, 3, 4 and 6 use activitys_list_itme2. For example,
     * position 12 has remainder 4 and gets itme2.
     */
    private final String[] stripePattern = {"0", "1", "0", "1", "1", "0", "1", "0"};
    private final float T_size;

    /**
     * level_done is read by position, so it needs at least as many entries as Differences1.levels
     * or getView throws ArrayIndexOutOfBoundsException.
     */
    public Differences1_Adapter(Context con, boolean[] level_done, int lock_number) {
        this.level_done = level_done;
        this.lock_number = lock_number;
        // The int sizes use integer division and truncate. With a width of 1080 the text is 54 px,
        // rows are 162 px, icons are 48 px and padding is 5 px.
        T_size=(float) (AndroidHelper.Width/20f);
        rowHeight=(AndroidHelper.Width*15/100);
        iconSize=(AndroidHelper.Width*45/1000);
        padding=(AndroidHelper.Width*5/1000);
        context = con;
    }

    @Override
    public int getCount() {
        return Differences1.levels.length();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; only the position comes back through getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setPadding(padding,padding,padding,padding);

        // Completion is tested first, so a finished level keeps its number and tick even when its
        // position is above lock_number.
        if (level_done[position]) {
            AppCompatImageView g = new AppCompatImageView(context);
            // Right and bottom padding inset the tick from the corner it is aligned to.
            g.setPadding(0, 0, padding, padding);
            g.setImageResource(R.drawable.ic_correct);
            g.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            RelativeLayout.LayoutParams relLayoutPa = new RelativeLayout.LayoutParams(iconSize, iconSize);
            relLayoutPa.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relLayoutPa.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            g.setLayoutParams(relLayoutPa);


            TextView n_text_view = new TextView(context);
            RelativeLayout.LayoutParams params_bt = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight);
            n_text_view.setLayoutParams(params_bt);
            n_text_view.setGravity(Gravity.CENTER);
            n_text_view.setText("" + (position + 1));
            n_text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            Typeface typeface3 = ResourcesCompat.getFont(context, R.font.arialbd);
            n_text_view.setTypeface(typeface3);
            n_text_view.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            if (stripePattern[position % 8].contains("0")) {
                n_text_view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                n_text_view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }

            mainLayout.addView(n_text_view);
            // The tick is added after the number, so RelativeLayout draws it on top.
            mainLayout.addView(g);

        } else if (position > lock_number) {
            // Only unfinished positions strictly greater than lock_number reach this branch. With
            // lock_number 3, positions 0 to 3 stay open and 4 onward are locked.
            AppCompatImageView g = new AppCompatImageView(context);
            // iconSize padding on every side, together with CENTER_INSIDE, shrinks the lock to fit
            // inside the full-width row of rowHeight.
            g.setPadding(iconSize,iconSize,iconSize,iconSize);
            g.setImageResource(R.drawable.ic_lock);
            g.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            g.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            g.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            if (stripePattern[position % 8].contains("0")) {
                g.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                g.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }

            mainLayout.addView(g);
        } else {
            // An open but unfinished level gets the same number cell as a completed one, without
            // the tick.
            TextView n_text_view = new TextView(context);
            RelativeLayout.LayoutParams params_bt = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight);
            n_text_view.setLayoutParams(params_bt);
            n_text_view.setGravity(Gravity.CENTER);
            n_text_view.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            n_text_view.setText("" + (position + 1));
            n_text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            Typeface typeface3 = ResourcesCompat.getFont(context, R.font.arialbd);
            n_text_view.setTypeface(typeface3);

            if (stripePattern[position % 8].contains("0")) {
                n_text_view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                n_text_view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }

            mainLayout.addView(n_text_view);
        }
        return mainLayout;
    }

}
