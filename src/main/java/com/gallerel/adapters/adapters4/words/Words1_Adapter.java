/*
 * Builds a fixed list of 120 numbered rows whose look depends on where each position falls
 * relative to lock_number. Earlier positions show their 1-based number with a tinted check icon in
 * the bottom-right corner, the position equal to lock_number shows only its number, and later
 * positions show only a tinted lock image. All colours come from Style arrays indexed by
 * AndroidHelper.X, and all sizes are fractions of AndroidHelper.Width taken once in the
 * constructor. getView builds a fresh view on every call and ignores convertView.
 */
package com.gallerel.adapters.adapters4.words;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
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

public class Words1_Adapter extends BaseAdapter {

    private final int lock_number;

    private final float textSize;
    private final int rowHeight;
    private final int iconSize;
    private final int padding;

    private final Context context;

    // Alternating row colours: "0" uses list item colour 1, otherwise colour 2
    private final String[] stripePattern = new String[]{"0", "1", "0", "1", "1", "0", "1", "0"};

    public Words1_Adapter(Context context, int lock_number) {


        this.lock_number = lock_number;

        // Sizes scale with screen width, and the integer ones truncate. A width of 1080 gives
        // rowHeight 162, iconSize 48 (from 48.6) and padding 5 (from 5.4), while textSize stays a
        // float at 54.0.
        textSize = AndroidHelper.Width / 20f;
        rowHeight = AndroidHelper.Width * 15 / 100;
        iconSize = AndroidHelper.Width * 45 / 1000;
        padding = AndroidHelper.Width * 5 / 1000;

        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at 120 whatever lock_number is, so a lock_number of 120 or more
        // leaves every row with the check icon and none locked.
        return 120;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        RelativeLayout view = new RelativeLayout(context);
        view.setPadding(padding, padding, padding, padding);

        // The three branches split on lock_number. With lock_number 5, positions 0 to 4 get the
        // check icon, position 5 shows only its number, and position 6 onward shows the lock.
        if (position < lock_number) {

            AppCompatImageView icon = new AppCompatImageView(context);
            icon.setPadding(0, 0, padding, padding);
            icon.setImageResource(R.drawable.ic_correct);
            icon.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(iconSize, iconSize);
            icon_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            icon_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            icon.setLayoutParams(icon_params);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            // The expression is evaluated left to right, so position + 1 is added as numbers
            // before it becomes text, and position 0 shows "1".
            textView.setText(position + 1 + "");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

            // The pattern repeats every eight rows: position 9 maps to index 1, which holds "1",
            // so that row takes list item colour 2.
            if (stripePattern[position % stripePattern.length].contains("0"))
                textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else
                textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

            view.addView(textView);
            // The icon is added after the text, so RelativeLayout draws it over the bottom-right
            // corner of the text.
            view.addView(icon);

        } else if (position > lock_number) {
            AppCompatImageView lock = new AppCompatImageView(context);
            // Padding of iconSize on every side, together with CENTER_INSIDE, shrinks the lock
            // image inside a row of full width and rowHeight.
            lock.setPadding(iconSize, iconSize, iconSize, iconSize);
            lock.setImageResource(R.drawable.ic_lock);
            lock.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight);
            lock.setLayoutParams(params);
            lock.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (stripePattern[position % stripePattern.length].contains("0"))
                lock.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else
                lock.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            view.addView(lock);
        } else {
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            // The parentheses force numeric addition; without them, position 4 would read " 41"
            // instead of " 5".
            textView.setText(" " + (position + 1));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            if (stripePattern[position % stripePattern.length].contains("0"))
                textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else
                textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            view.addView(textView);
        }
        return view;
    }
}
