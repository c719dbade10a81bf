/*
 * Renders numbered level cells in one of three states: completed, locked or open. The caller
 * passes one boolean per level, whose length sets the cell count, and the highest unlocked index.
 * Both are read on every getView call, so changes to the array contents appear once the list
 * redraws. Each cell gets one of two theme backgrounds chosen from an eight-step pattern, and all
 * colors come from the Style arrays at AndroidHelper.X.
 */
package com.gallerel.adapters.adapters4.connectcolor;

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

public class ConnectColor2_Adapter extends BaseAdapter {
    private final boolean[] level_done;
    private final int lock_number;
    /**
     * Entries 0 to 3 read 0,1,0,1 and entries 4 to 7 read 1,0,1,0, so the alternation flips phase
     * every four positions; position 5 gives 5 % 8 = 5, entry "0", the first color.
     */
    private final String[] colorPattern = {"0", "1", "0", "1", "1", "0", "1", "0"};
    private final float T_size;
    private final int cellHeight, iconSize, padding;
    private final Context context;

    public ConnectColor2_Adapter(Context context, boolean[] level_done, int lock_number) {
        this.level_done = level_done;
        this.lock_number = lock_number;
        // For a 1080 width: text 54.0, cells 162 high, icon 48 and padding 5, since 1080*45/1000
        // truncates 48.6 to 48.
        this.T_size = AndroidHelper.Width / 20f;
        this.cellHeight = AndroidHelper.Width * 15 / 100;
        this.iconSize = AndroidHelper.Width * 45 / 1000;
        this.padding = AndroidHelper.Width * 5 / 1000;
        this.context = context;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        relativeLayout.setPadding(padding, padding, padding, padding);
        // Completion is tested first, so a completed level shows its number and check mark even
        // when its index is past lock_number.
        if (level_done[position]) { //done
            AppCompatImageView icon = new AppCompatImageView(context);
            icon.setPadding(0, 0, padding, padding);
            icon.setImageResource(R.drawable.ic_correct);
            // SRC_IN replaces the drawable's color with the theme progress color while keeping its
            // shape.
            icon.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(iconSize, iconSize);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            icon.setLayoutParams(param);

            TextView textView = new TextView(context);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
            textView.setGravity(Gravity.CENTER);
            // Labels are one-based: position 0 shows 1.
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
            relativeLayout.addView(textView);
            // The check icon is added after the text so it draws above it, pinned to the cell's
            // bottom-right corner by the rules set above.
            relativeLayout.addView(icon);
        } else if (position > lock_number) { //locked
            AppCompatImageView imageView = new AppCompatImageView(context);
            // Padding of iconSize on every side, with CENTER_INSIDE, shrinks the lock drawable
            // inside a cell that keeps the full cellHeight.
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
            relativeLayout.addView(imageView);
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
            relativeLayout.addView(textView);
        }
        return relativeLayout;
    }
}
