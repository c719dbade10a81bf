/*
 * Lists vertical crossword clues, one row each, from parallel static lists in Crosswords2:
 * q_vertical_num gives the count and the clue number, q_vertical_text gives the clue, and
 * q_vertical_true marks it solved. All three are indexed by the same position, so the text and
 * flag lists must hold at least as many entries as the number list. A tap stores the row position
 * in Crosswords2.root_index and then clicks Crosswords2.v_click, passing the choice through that
 * shared static state.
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
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.crosswords.Crosswords2;

public class Crossword_q_vertical_Adapter extends BaseAdapter {
    /**
     * Sizes scale with screen width; at 1080 the row is 108 high, the number cell 90 wide, the
     * icon 72 wide with 21 of padding, and the text 40.
     */
    private final int rowHeight = AndroidHelper.Width / 10;
    private final int numberWidth = AndroidHelper.Width / 12;
    private final float T_size;
    private final int padding, iconWidth, line0;
    private final Context context;

    public Crossword_q_vertical_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width / 27;
        padding = AndroidHelper.Width / 50;
        iconWidth = AndroidHelper.Width / 15;
        // Integer division by 600 on screen height: 1920 gives 3, and a height below 600 gives a
        // zero-height divider.
        line0 = AndroidHelper.Height / 600;
    }

    @Override
    public int getCount() {
        return Crosswords2.q_vertical_num.size();
    }

    @Override
    public Object getItem(int arg0) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LinearLayout root_layout = new LinearLayout(this.context);
        root_layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // Set Text
        TextView text = new TextView(context);
        // Weight 1 lets the clue fill the width left after the fixed icon and number cells.
        text.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        text.setTextColor(Color.parseColor("#000000"));
        text.setBackgroundColor(Color.parseColor("#bbffffff"));
        Typeface typeface = ResourcesCompat.getFont(context, R.font.arialbd);
        text.setTypeface(typeface);
        // Clues stay on one line so all rows keep the same height.
        text.setSingleLine(true);
        text.setText("  " + Crosswords2.q_vertical_text.get(position));

        // Set Number
        TextView num = new TextView(context);
        num.setLayoutParams(new LayoutParams(numberWidth, rowHeight));
        num.setGravity(Gravity.CENTER);
        num.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        num.setTextColor(Color.parseColor("#000000"));
        num.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        num.setText(Crosswords2.q_vertical_num.get(position));
        num.setBackgroundColor(Color.parseColor("#bbe6e6e6"));

        // Set Icon
        AppCompatImageView icon = new AppCompatImageView(context);
        icon.setLayoutParams(new LayoutParams(iconWidth, rowHeight));
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setPadding(padding, 0, 0, 0);
        icon.setBackgroundColor(Color.parseColor("#bbffffff"));
        // Solved clues show the check tinted with the theme progress color; unsolved ones keep an
        // empty placeholder of the same size.
        if (Crosswords2.q_vertical_true.get(position)) {
            icon.setImageResource(R.drawable.ic_correct);
            icon.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
        } else {
            icon.setImageResource(R.drawable.ic_empty);
        }

        // Add All
        layout.addView(icon);
        layout.addView(text);
        layout.addView(num);
        root_layout.addView(layout);

        // Set Line
        if (position < Crosswords2.q_vertical_num.size() - 1) {
            ImageView line = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, line0);
            params.setMargins(rowHeight, 0, rowHeight, 0);
            line.setLayoutParams(params);
            line.setBackgroundColor(Color.parseColor("#d1d1d1"));
            root_layout.addView(line);
        }

        // OnClick
        root_layout.setOnClickListener(v -> {
            // performClick invokes the click listener synchronously, so root_index must be written
            // first for that listener to see this row.
            Crosswords2.root_index = position;
            Crosswords2.v_click.performClick();
        });
        return root_layout;
    }
}
