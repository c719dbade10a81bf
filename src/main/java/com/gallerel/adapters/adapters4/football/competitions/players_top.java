/*
 * Builds a single grey header row with four fixed Arabic labels: goals, team, player and rank. The
 * labels use the same 1/3/4/1 column weights as the text columns of the players adapter. Sizes
 * scale with AndroidHelper.Width.
 */
package com.gallerel.adapters.adapters4.football.competitions;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class players_top extends BaseAdapter {
    private final Context context;
    private final float T_size_smol;
    /**
     * With a width of 1000 px, the header is 80 px tall.
     */
    private final int rowHeight = AndroidHelper.Width * 8 / 100;

    public players_top(Context context) {
        this.context = context;

        // Text size is one thirtieth of the width in pixels, the same as the row text in the
        // players adapter.
        T_size_smol = AndroidHelper.Width / 30;
    }

    @Override
    public int getCount() {
        // Always exactly one row, whatever the position.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackgroundColor(Color.parseColor("#dcdbdb"));

        // Zero width with weight 1, so the goals label takes one part in nine of the row width.
        TextView g = new TextView(context);
        g.setLayoutParams(new LinearLayout.LayoutParams(
                0, rowHeight, 1));
        g.setGravity(Gravity.CENTER);
        g.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        g.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        g.setText("الأهداف");
        TextView t = new TextView(context);
        t.setLayoutParams(new LinearLayout.LayoutParams(
                0, rowHeight, 3));
        t.setGravity(Gravity.CENTER);
        t.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        t.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // The trailing spaces widen the centred team label.
        t.setText("الفريق        ");

        TextView p = new TextView(context);
        p.setLayoutParams(new LinearLayout.LayoutParams(
                0, rowHeight, 4));
        p.setGravity(Gravity.CENTER);
        p.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        p.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        p.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // The trailing spaces widen the centred player label.
        p.setText("اللاعب          ");
        TextView place = new TextView(context);
        place.setLayoutParams(new LinearLayout.LayoutParams(
                0, rowHeight, 1));
        place.setGravity(Gravity.CENTER);
        place.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        place.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        place.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        place.setText("الترتيب");

        // Labels are added in the same order as the matching text columns of the players rows.
        container.addView(g);
        container.addView(t);
        container.addView(p);
        container.addView(place);

        return container;
    }
}
