/*
 * Shows each entry of the Football1.arr_competitions_row list as a row, with its text
 * right-aligned beside the icon image loaded from its icon field. Sizes are fixed in the
 * constructor from AndroidHelper.Width, and a new row view is made on every getView call.
 */
package com.gallerel.adapters.adapters4.football.football1;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys4.football.Football1;

public class competitions_adapter extends BaseAdapter {
    private final Context context;
    private final int rowHeight, background, iconSize, iconPadding;
    private final float T_size_big;
    private DisplayImageOptions options_football;

    public competitions_adapter(Context c) {
        this.context = c;
        this.rowHeight = (AndroidHelper.Width / 11);
        // Integer division on the width: for 1080 the icon is 108 pixels square with 13 pixels of
        // padding, and the text size is 43.
        this.iconSize = (AndroidHelper.Width / 10);
        this.iconPadding = (AndroidHelper.Width / 80);
        this.background = Color.parseColor("#CAFFFFFF");
        this.T_size_big = AndroidHelper.Width / 25;
        options_football = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    public int getCount() {
        // The count follows the static list, so its size must not change while shown without
        // notifying the adapter, or getView can read past its end.
        return Football1.arr_competitions_row.size();
    }

    public Object getItem(int position) {
        return "";
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(background);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        TextView tx = new TextView(context);
        // A weight of 1 lets the text fill the width the icon leaves, at the icon's height.
        tx.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                iconSize, 1.0f));
        tx.setGravity(Gravity.CENTER | Gravity.RIGHT);
        tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);
        tx.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        tx.setTextColor(Color.parseColor("#1d1d1c"));

        // If reading the entry or loading its image throws, the row is returned with whatever was
        // set before the failure.
        try {
            tx.setText(" " + Football1.arr_competitions_row.get(position).text);
            AndroidHelper.imageLoader.displayImage(Football1.arr_competitions_row.get(position).icon, icon, options_football, null);
        } catch (Exception ignored) {

        }

        // The text is added before the icon, so the icon sits at the right edge.
        linearLayout.addView(tx);
        linearLayout.addView(icon);


        return linearLayout;
    }
}
