/*
 * Supplies rows for a list of city entries, each showing the text before the first comma of
 * names[position] in a bold font sized from the given height. The row at index pos gets a
 * different theme background. Colors come from Style arrays indexed by AndroidHelper.X. Text
 * alignment follows Set_Location.pos_countrys, so that static field must be set before the list
 * draws.
 */
package com.gallerel.setting;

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

public class CitiesAdapter extends BaseAdapter {
    private final String[] names;
    private final int pos;
    private final Context context;
    private final float T_size;
    private final int padding;
    /**
     * Height sets text size and vertical padding: for Height 1920, T_size is 1920/22f ≈ 87.3 px
     * and padding is 1920/40 = 48 px by integer division.
     */
    public CitiesAdapter(Context context, String[] names, int index, int Height) {
        this.names = names;
        this.pos = index;
        this.context = context;
        T_size = Height / 22f;
        padding = Height / 40;
    }
    @Override
    public int getCount() {
        return names.length;
    }
    @Override
    public Object getItem(int position) {
        // Rows are identified by position alone; the item object carries no data.
        return "";
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call without reusing convertView; any exception, such as a
        // color string Color.parseColor rejects, makes the method return null.
        try {
            final RelativeLayout view = new RelativeLayout(context);
            final TextView textView = new TextView(context);
            textView.setPadding(0, padding, 0, padding);
            textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            textView.setGravity(Gravity.RIGHT);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            if (position == pos) view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            else view.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            // A Set_Location.pos_countrys above 19 aligns the name left, anything else right; this
            // replaces the gravity set above.
            if (Set_Location.pos_countrys > 19) {
                textView.setGravity(Gravity.LEFT);
                textView.setText("   " + names[position].split(",")[0]);
            } else {
                textView.setGravity(Gravity.RIGHT);
                textView.setText("   " + names[position].split(",")[0]);
            }
            view.addView(textView);
            return view;
        } catch (Exception ignored) {
            return null;
        }
    }
}
