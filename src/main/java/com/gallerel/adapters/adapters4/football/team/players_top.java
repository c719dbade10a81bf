/*
 * Builds the single header row shown above the player list. Goals and the two card types get
 * icons, while position, player and number get fixed Arabic text labels, added in the same column
 * order as the player rows. It reads no player data, only the screen width and the current style
 * index, so the count is fixed at one.
 */
package com.gallerel.adapters.adapters4.football.team;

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

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class players_top extends BaseAdapter {
    /**
     * With a width of 1080, itemHeight is 86 (from 86.4) and padding is 5 (from 5.4), both
     * truncated by integer division.
     */
    private final int itemHeight = AndroidHelper.Width * 8 / 100;
    private final float T_size_smol;
    private final Context context;
    private final int padding = AndroidHelper.Width * 5 / 1000;


    public players_top(Context context) {
        this.context = context;
        // Width / 30 is integer division before the float conversion, so a width of 1080 gives a
        // text size of 36.0 px.
        T_size_smol = AndroidHelper.Width / 30;
    }


    @Override
    public int getCount() {
        // There is always exactly one header row, whatever the list below contains.
        return 1;
    }


    @Override
    public Object getItem(int i) {
        return "";
    }


    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is built on every call, on a fixed light-grey background rather than a Style
        // colour.
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.parseColor("#dcdbdb"));


        // Card icons are centred, with padding that shrinks them inside their cells. CENTER_INSIDE
        // only scales an image down, never up.
        ImageView player_red_cards = new ImageView(context);
        player_red_cards.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,1));
        player_red_cards.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        player_red_cards.setImageResource(R.drawable.ic_red_card);
        player_red_cards.setPadding(padding,padding,padding,padding);

        ImageView player_yellow_cards = new ImageView(context);
        player_yellow_cards.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,1));
        player_yellow_cards.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        player_yellow_cards.setImageResource(R.drawable.ic_yellow_card);
        player_yellow_cards.setPadding(padding,padding,padding,padding);

        ImageView player_goals = new ImageView(context);
        player_goals.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,1));
        player_goals.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The goals icon gets no padding, so it can fill more of its cell than the card icons.
        player_goals.setImageResource(R.drawable.ic_ball);

        TextView player_type = new TextView(context);
        player_type.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,2));
        player_type.setGravity(Gravity.CENTER);
        player_type.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_type.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        player_type.setText("المركز");

        TextView player_number = new TextView(context);
        player_number.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,1));
        player_number.setGravity(Gravity.CENTER);
        player_number.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_number.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        player_number.setText("الرقم");


        TextView player_name = new TextView(context);
        // The header has no photo cell, so the name label takes weight 4.6, where player rows give
        // the name weight 3 and the photo a fixed square.
        player_name.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,4.6F));
        player_name.setGravity(Gravity.CENTER);
        player_name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // The trailing spaces are part of the label text and count when it is centred in its cell.
        player_name.setText("اللاعب      ");


        // The order matches players_adapter's columns except for the photo, which this header
        // lacks.
        row.addView(player_goals);
        row.addView(player_red_cards);
        row.addView(player_yellow_cards);
        row.addView(player_type);
        row.addView(player_name);
        row.addView(player_number);

        return row;
    }


}
