/*
 * Renders numbered crossword level cells as completed, locked or open. The caller supplies one
 * boolean per level, whose length gives the cell count, and the highest unlocked index. Both are
 * consulted on each getView call, so edits to the array show once the list redraws. Backgrounds
 * alternate between two theme colors following an eight-entry pattern, and every color is taken
 * from the Style arrays at AndroidHelper.X.
 */
package com.gallerel.adapters.adapters4.crosswords;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Crosswords1_Adapter extends BaseAdapter {
    private final boolean[] level_done;
    private final int lock_number;
    /**
     * Positions 0 to 3 map to 0,1,0,1 and positions 4 to 7 to 1,0,1,0, so the alternation flips
     * every four cells; position 9 gives 9 % 8 = 1, entry "1", the second color.
     */
    private final String[] colorPattern = {"0", "1", "0", "1", "1", "0", "1", "0"};
    private final float T_size;
    private final int cellHeight, iconSize, padding;
    private final Context context;

    public Crosswords1_Adapter(Context context, boolean[] level_done, int lock_number) {
        this.context = context;
        this.level_done = level_done;
        this.lock_number = lock_number;
        // With a 1080 width the text is 54.0, cells are 162 high, icons 48 and padding 5;
        // 1080*5/1000 truncates 5.4 to 5.
        T_size = AndroidHelper.Width / 20f;
        cellHeight = AndroidHelper.Width * 15 / 100;
        iconSize = AndroidHelper.Width * 45 / 1000;
        padding = AndroidHelper.Width * 5 / 1000;
    }

    @Override
    public int getCount() {
        return level_done.length;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RelativeLayout layout = new RelativeLayout(this.context);
        layout.setPadding(padding, padding, padding, padding);
        // Completion is checked before locking, so a completed level always shows as done, even if
        // its index is above lock_number.
        if (level_done[position]) { //done
            AppCompatImageView icon = new AppCompatImageView(context);
            icon.setPadding(0, 0, padding, padding);
            icon.setImageResource(R.drawable.ic_correct);
            // The tint uses SRC_IN, so the check takes the theme progress color while keeping its
            // shape.
            icon.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(iconSize, iconSize);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            icon.setLayoutParams(param);

            TextView textView = new TextView(context);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
            textView.setGravity(Gravity.CENTER);
            // Numbers shown are one-based: position 0 reads 1.
            textView.setText((position + 1) + "");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.arialbd);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            if (colorPattern[position % 8].contains("0")) {
                textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }
            layout.addView(textView);
            // Added after the text, the check draws on top of it in the cell's bottom-right
            // corner.
            layout.addView(icon);
        } else if (position > lock_number) { //locked
            AppCompatImageView imageView = new AppCompatImageView(context);
            // Padding of iconSize on all sides, together with CENTER_INSIDE, keeps the lock small
            // inside a cell of full cellHeight.
            imageView.setPadding(iconSize, iconSize, iconSize, iconSize);
            imageView.setImageResource(R.drawable.ic_lock);
            imageView.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (colorPattern[position % 8].contains("0")) {
                imageView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                imageView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }
            layout.addView(imageView);
        } else { // avalleble
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            textView.setText((position + 1) + "");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.arialbd);
            textView.setTypeface(typeface);
            if (colorPattern[position % 8].contains("0")) {
                textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }
            layout.addView(textView);
        }
        return layout;
    }
}
