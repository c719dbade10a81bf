/*
 * Builds the same level-picker cells as Differences1_Adapter, but reads completion from the
 * Differences1_set.levels JSON array, whose length also gives getCount. Each getView call creates
 * a fresh RelativeLayout in one of three looks: number plus tick for a done level, a lock above
 * lock_number, or a plain number otherwise. All view building sits inside a catch that swallows
 * any exception, so a position whose JSON lookup fails comes back as an empty padded cell.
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
import com.gallerel.activitys.activitys4.differences.set.Differences1_set;

public class Differences1_set_Adapter extends BaseAdapter {

    /**
     * Positions greater than lock_number are drawn locked unless already done.
     */
    private final int lock_number,rowHeight,iconSize,padding;
    private final Context context;
    /**
     * Only locked and open cells use this pattern; done cells alternate by even/odd position
     * instead. The two can disagree: at position 4 the stripe gives itme2 while parity gives
     * itme1.
     */
    private final String[] stripePattern = {"0", "1", "0", "1", "1", "0", "1", "0"};
    private final float T_size;

    /**
     * Sizes follow AndroidHelper.Width with integer truncation. A width of 720 gives 36 px text,
     * 108 px rows, 32 px icons and 3 px padding.
     */
    public Differences1_set_Adapter(Context con, boolean[] level_done, int lock_number) {
        this.lock_number = lock_number;
        T_size=(float) (AndroidHelper.Width/20f);
        rowHeight=(AndroidHelper.Width*15/100);
        iconSize=(AndroidHelper.Width*45/1000);
        padding=(AndroidHelper.Width*5/1000);
        context = con;
    }

    @Override
    public int getCount() {
        return Differences1_set.levels.length();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers work with the position from getItemId.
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

        try {
            // A "points" string longer than 5 characters marks the level done. This test runs
            // before the lock test, so a done level shows its tick even above lock_number. A
            // missing entry or key throws and lands in the catch below.
            if (Differences1_set.levels.getJSONObject(position).getString("points").length() > 5) {
                AppCompatImageView g = new AppCompatImageView(context);
                // Right and bottom padding keep the tick off the bottom-right corner it is aligned
                // to.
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
                // Done cells alternate itme1 and itme2 by parity rather than by stripePattern.
                if (position % 2 == 0) {
                    n_text_view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
                } else {
                    n_text_view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
                }

                mainLayout.addView(n_text_view);
                // Added last, so the tick draws over the number.
                mainLayout.addView(g);

            } else if (position > lock_number) {
                // Reached only for levels that are not done and sit above lock_number. With
                // lock_number 5, positions 6 onward show the lock.
                AppCompatImageView g = new AppCompatImageView(context);
                // Padding of iconSize on all sides with CENTER_INSIDE shrinks the lock inside the
                // full-width row.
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
                // An open, unfinished level shows just its 1-based number.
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
        } catch (Exception ignore) {}

        // When any step above threw, the padded layout is returned with no children.
        return mainLayout;
    }

}
