/*
 * Builds one tile per entry of FourWordLevels.levels. Finished levels show their number with a
 * check mark, the current level shows the plain number, and later levels show a lock icon. The
 * constructor turns the one-based lock_number into a zero-based index once, and getView compares
 * each position with it to choose a branch. Tile backgrounds switch between two Style colours from
 * a fixed eight-step pattern, and all colours come from Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.adapters.adapters4.four;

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
import com.gallerel.thing.FourWordLevels;

/**
 * Lists the items of FourWordLevels.levels, each shown in one of three states according to its position relative to
 * lock_number.
 */
public class FourWord1_Adapter extends BaseAdapter {
    private final Context context;
    private final int lock_number;
    /**
     * With a width of 1080, rowHeight is 162, iconSize is 48 (from 48.6) and padding is 5, all
     * truncated by integer division.
     */
    private final int rowHeight = AndroidHelper.Width * 15 / 100;
    private final float T_size;
    /**
     * The background pattern is indexed by pos % 8. Entries 0–3 run 0,1,0,1 and entries 4–7
     * reverse to 1,0,1,0, so positions 3 and 4 both get the second colour. "0" selects
     * activitys_list_itme1 and "1" selects itme2.
     */
    private final String[] color = {"0", "1", "0", "1", "1", "0", "1", "0"};
    private final int iconSize = AndroidHelper.Width * 45 / 1000;
    private final int padding = AndroidHelper.Width * 5 / 1000;


    public FourWord1_Adapter(Context context, int lock_number) {
        // Stored one lower. Passing 3 makes positions 0 and 1 finished, position 2 current
        // (displayed as 3), and position 3 onward locked.
        this.lock_number = lock_number - 1;
        // The float cast makes this a true division, so a width of 1080 gives 54.0 px.
        this.T_size = (float) AndroidHelper.Width / 20;
        this.context = context;
    }


    @Override
    public int getCount() {
        // One tile per level entry. The entries themselves are never read, only their count.
        return FourWordLevels.levels.length;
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
    public View getView(int pos, View row, ViewGroup parent) {

        RelativeLayout data = new RelativeLayout(context);
        data.setPadding(padding, padding, padding, padding);

        // Each position lands in exactly one of three branches: below, above or equal to the
        // stored index.
        if (pos < lock_number) {
            // The check icon is pinned to the bottom-right corner. It is added after the number,
            // so RelativeLayout draws it on top of the text.
            AppCompatImageView done = new AppCompatImageView(context);
            done.setPadding(0, 0, padding, padding);
            done.setImageResource(R.drawable.ic_correct);
            // SRC_IN keeps the icon's shape but fills it entirely with the progress colour.
            done.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            RelativeLayout.LayoutParams word3Params = new RelativeLayout.LayoutParams(iconSize, iconSize);
            word3Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            word3Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            done.setLayoutParams(word3Params);


            TextView word = new TextView(context);
            word.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            word.setGravity(Gravity.CENTER);
            // Displays the one-based level number, so position 0 shows "1".
            word.setText(pos + 1 + "");
            word.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            word.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            word.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            if (color[pos % 8].contains("0")) {
                word.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                word.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }
            data.addView(word);

            data.addView(done);

        } else if (pos > lock_number) {
            AppCompatImageView done = new AppCompatImageView(context);
            // Padding of iconSize on every side shrinks the lock icon inside a full-width,
            // rowHeight-tall tile, and CENTER_INSIDE keeps it centred.
            done.setPadding(iconSize, iconSize, iconSize, iconSize);
            done.setImageResource(R.drawable.ic_lock);
            done.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
            done.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            done.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (color[pos % 8].contains("0")) {
                done.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                done.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }
            data.addView(done);

        } else {
            // The current level shows only its number, with no icon, on the same alternating
            // background.
            TextView word = new TextView(context);
            word.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            word.setGravity(Gravity.CENTER);
            word.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            // This branch builds its text with a leading space, unlike the finished-level branch.
            word.setText(" " + (pos + 1));
            word.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            word.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            if (color[pos % 8].contains("0")) {
                word.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            } else {
                word.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }

            data.addView(word);
        }
        // A new container is returned on every call. The recycled row argument is never used.
        return data;
    }

}
