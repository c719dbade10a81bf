/*
 * Turns each entry of the shared static list Match.events_row into one row of a match-events list,
 * built on demand when the host list view calls getView for a position. getCount reads the same
 * list, so the list and the adapter's row count stay tied together and the list must not shrink
 * between a count and the views drawn for it. Every pixel size is worked out once in the
 * constructor from AndroidHelper.Width, so that width must already be set when the adapter is
 * created. getView picks a layout by testing the entry's type string for substrings in a fixed
 * order, and isEnabled makes every row non-interactive.
 */
package com.gallerel.adapters.adapters4.football.match;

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
import com.gallerel.activitys.activitys4.football.Match;

public class events_adapter extends BaseAdapter {
    private final Context context;
    /**
     * Not read anywhere in this class.
     */
    int full ;
    /**
     * Height of the ordinary event, start, time, stadium and referee rows, and also the fixed
     * width of the minute column and icons; at a width of 1080 px it is 108 px.
     */
    private final int rowHeight;
    /**
     * Height of the connector rows, shorter than rowHeight; with a width of 1080 it is 1080/13 =
     * 83 after integer division.
     */
    private final int lineHeight;
    private final int boxSize;
    /**
     * Width of the thin vertical bar drawn in "line" rows; at 1080 px it is 1080/150 = 7.2,
     * truncated to 7.
     */
    private final int lin;
    private final int iconPadding;
    /**
     * Larger than iconPadding, so the substitution icon is drawn smaller inside the same square;
     * at 1080 px it is 15 against 10.
     */
    private final int subsIconPadding;
    /**
     * Text size in raw pixels. The division is integer before the widening to float, so 1080/28
     * gives 38.0 rather than 38.57.
     */
    private final float T_size;

    /**
     * Sizes are fixed at construction, so a later change to AndroidHelper.Width does not affect an
     * adapter that already exists.
     */
    public events_adapter(Context context){
        this.context = context;
        rowHeight = AndroidHelper.Width/10;
        lineHeight = AndroidHelper.Width/13;
        boxSize = AndroidHelper.Width/10;
        lin = AndroidHelper.Width/150;
        iconPadding = AndroidHelper.Width/100;
        subsIconPadding = AndroidHelper.Width/70;
        T_size = AndroidHelper.Width/28;
    }

    @Override
    public int getCount() {
        // The count follows the static list directly; after that list changes, the host must be
        // told to refresh so that getView is never asked for a position past the end.
        return Match.events_row.size();
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not stay with an event if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout linearLayout = new LinearLayout(this.context);

        // Translucent white in ARGB form, alpha CA, which lets whatever is behind the list show
        // through every row.
        linearLayout.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // A null type skips every branch and returns the bare coloured strip with no children.
        if(Match.events_row.get(position).type != null){
            // The branches are tested in order and the first substring match wins, so a type
            // holding both "goal" and "card" draws as a goal, and anything holding "line" draws as
            // a connector.
            if(Match.events_row.get(position).type.contains("line")){
                View l = new View(this.context);
                // Both spacers are MATCH_PARENT with weight 1, so they split the space left beside
                // the fixed-width bar equally and keep the bar centred.
                l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight , 1));
                View r = new View(this.context);
                r.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight , 1));

                ImageView l1 = new ImageView(this.context);
                l1.setLayoutParams(new LinearLayout.LayoutParams(lin, lineHeight));
                // The bar is a plain coloured ImageView with no image; its colour is the same
                // entry of Style.main_button_text_color_click used for every text in this adapter.
                l1.setBackgroundColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                linearLayout.addView(l);
                linearLayout.addView(l1);
                linearLayout.addView(r);
            } else if(Match.events_row.get(position).type.contains("start")){
                View l = new View(this.context);
                l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight , 1));
                View r = new View(this.context);
                r.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight , 1));

                ImageView start = new ImageView(this.context);
                start.setScaleType(ImageView.ScaleType.FIT_CENTER);
                start.setLayoutParams(new LinearLayout.LayoutParams(boxSize, boxSize));
                start.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                start.setImageResource(R.drawable.ic_stopwatch);

                linearLayout.addView(l);
                linearLayout.addView(start);
                linearLayout.addView(r);
            } else if(Match.events_row.get(position).type.contains("goal")){

                View l = new View(this.context);
                l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight , 1));

                TextView time = new TextView(this.context);
                // The minute label is a square rowHeight wide, so it sits as a fixed centre column
                // between the two weighted halves of the row.
                time.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                time.setGravity(Gravity.CENTER);
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                // The bold font is fetched from resources for each TextView of each row that is
                // built.
                time.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                time.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                // The time string gets a minute mark after the base and after any added time, so
                // "45+2" shows as "45'+2'" and "67" as "67'".
                time.setText(Match.events_row.get(position).time.replace("+", "'+") + "'");

                LinearLayout space = new LinearLayout(this.context);
                space.setOrientation(LinearLayout.HORIZONTAL);
                // space holds the icon and the player text together and takes the weighted half of
                // the row opposite the blank spacer l.
                space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));

                ImageView img = new ImageView(this.context);
                img.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                img.setImageResource(R.drawable.ic_ball);

                TextView text = new TextView(this.context);
                text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                text.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                text.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                text.setText(Match.events_row.get(position).text);

                // Side 1 puts the event to the right of the centre minute, with the icon next to
                // the minute. Any other side value mirrors it to the left, with the text
                // right-aligned so it meets the icon by the minute.
                if(Match.events_row.get(position).side == 1){

                    text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    // Padding only on the side touching the icon keeps a gap between icon and text
                    // without shifting the text's far edge.
                    text.setPadding(iconPadding,0,0,0);

                    space.addView(img);
                    space.addView(text);

                    linearLayout.addView(l);
                    linearLayout.addView(time);
                    linearLayout.addView(space);
                } else {

                    text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    text.setPadding(0,0,iconPadding,0);

                    // Order is reversed here so the icon, not the text, stays next to the centre
                    // minute column.
                    space.addView(text);
                    space.addView(img);

                    linearLayout.addView(space);
                    linearLayout.addView(time);
                    linearLayout.addView(l);
                }

            } else if(Match.events_row.get(position).type.contains("penalty")){
                View l = new View(this.context);
                l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight , 1));

                TextView time = new TextView(this.context);
                time.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                time.setGravity(Gravity.CENTER);
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                time.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                time.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                // A shoot-out kick's "40" prefix is removed before stoppage formatting, so "403"
                // shows as "3'" and a penalty at minute 40 stays "40'".
                time.setText(Match.events_row.get(position).time.replaceFirst("^40(?=\\d)","").replace("+", "'+") + "'");

                LinearLayout space = new LinearLayout(this.context);
                space.setOrientation(LinearLayout.HORIZONTAL);
                space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));

                ImageView img = new ImageView(this.context);
                img.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Doubled padding shrinks the drawing area; with rowHeight 108 and iconPadding 10,
                // the penalty ball gets 68 px against 88 px for the other icons.
                img.setPadding(iconPadding*2, iconPadding*2, iconPadding*2, iconPadding*2);
                img.setImageResource(R.drawable.ic_ball_penalty);

                TextView text = new TextView(this.context);
                text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                text.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                text.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                text.setText(Match.events_row.get(position).text);

                // The same side rule as for goals: 1 goes right of the minute, every other value
                // goes left.
                if(Match.events_row.get(position).side == 1){

                    text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    text.setPadding(iconPadding,0,0,0);

                    space.addView(img);
                    space.addView(text);

                    linearLayout.addView(l);
                    linearLayout.addView(time);
                    linearLayout.addView(space);
                } else {

                    text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    text.setPadding(0,0,iconPadding,0);

                    space.addView(text);
                    space.addView(img);

                    linearLayout.addView(space);
                    linearLayout.addView(time);
                    linearLayout.addView(l);
                }

            } else if(Match.events_row.get(position).type.contains("card")){

                View l = new View(this.context);
                l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight , 1));

                TextView time = new TextView(this.context);
                time.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                time.setGravity(Gravity.CENTER);
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                time.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                time.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                time.setText(Match.events_row.get(position).time.replace("+", "'+") + "'");

                LinearLayout space = new LinearLayout(this.context);
                space.setOrientation(LinearLayout.HORIZONTAL);
                space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));

                ImageView img = new ImageView(this.context);
                img.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

                // Only a type containing "yellow" gets the yellow card; every other card type,
                // including one with no colour word, shows red.
                if(Match.events_row.get(position).type.contains("yellow")){
                    img.setImageResource(R.drawable.ic_yellow_card);
                }else
                    img.setImageResource(R.drawable.ic_red_card);

                TextView text = new TextView(this.context);
                text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                text.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                text.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                text.setText(Match.events_row.get(position).text);

                // The same mirrored placement by side as the goal and penalty rows.
                if(Match.events_row.get(position).side == 1){

                    text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    text.setPadding(iconPadding,0,0,0);

                    space.addView(img);
                    space.addView(text);

                    linearLayout.addView(l);
                    linearLayout.addView(time);
                    linearLayout.addView(space);
                } else {

                    text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    text.setPadding(0,0,iconPadding,0);

                    space.addView(text);
                    space.addView(img);

                    linearLayout.addView(space);
                    linearLayout.addView(time);
                    linearLayout.addView(l);
                }
            } else if(Match.events_row.get(position).type.contains("substitutions")){

                View l = new View(this.context);
                l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight , 1));

                TextView time = new TextView(this.context);
                time.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                time.setGravity(Gravity.CENTER);
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                time.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                time.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                time.setText(Match.events_row.get(position).time.replace("+", "'+") + "'");

                LinearLayout space = new LinearLayout(this.context);
                space.setOrientation(LinearLayout.HORIZONTAL);
                space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));

                ImageView img = new ImageView(this.context);
                img.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Padding here is subsIconPadding, so this icon has a smaller drawing area than
                // the ball or card icons.
                img.setPadding(subsIconPadding, subsIconPadding, subsIconPadding, subsIconPadding);
                img.setImageResource(R.drawable.ic_substitutions);

                TextView text = new TextView(this.context);
                text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                text.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                text.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                text.setText(Match.events_row.get(position).text);

                // The same side rule as the other event rows: 1 goes to the right of the minute,
                // otherwise to the left.
                if(Match.events_row.get(position).side == 1){

                    text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    text.setPadding(iconPadding,0,0,0);

                    space.addView(img);
                    space.addView(text);

                    linearLayout.addView(l);
                    linearLayout.addView(time);
                    linearLayout.addView(space);
                } else {

                    text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    text.setPadding(0,0,iconPadding,0);

                    space.addView(text);
                    space.addView(img);

                    linearLayout.addView(space);
                    linearLayout.addView(time);
                    linearLayout.addView(l);
                }

            } else if(Match.events_row.get(position).type.contains("time")){
                TextView time = new TextView(this.context);
                // MATCH_PARENT width with a single child makes Gravity.CENTER centre the text
                // across the full row.
                time.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
                time.setGravity(Gravity.CENTER);
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                time.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                time.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                time.setText(Match.events_row.get(position).text);
                linearLayout.addView(time);

            } else if(Match.events_row.get(position).type.contains("stadium")){

                ImageView img = new ImageView(this.context);
                img.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                img.setImageResource(R.drawable.ic_stadium_ico);

                TextView stadium = new TextView(this.context);
                stadium.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
                stadium.setGravity(Gravity.CENTER);
                stadium.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                stadium.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                stadium.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                stadium.setText(Match.events_row.get(position).text);
                linearLayout.addView(img);
                linearLayout.addView(stadium);
            } else if(Match.events_row.get(position).type.contains("referee")){
                ImageView img = new ImageView(this.context);
                img.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                img.setImageResource(R.drawable.ic_referee);

                TextView stadium = new TextView(this.context);
                stadium.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
                stadium.setGravity(Gravity.CENTER);
                stadium.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                stadium.setTypeface(ResourcesCompat.getFont(this.context, R.font.arialbd));
                stadium.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                stadium.setText(Match.events_row.get(position).text);
                linearLayout.addView(img);
                linearLayout.addView(stadium);
            }
        }

        // When the type matches none of the substrings, the row is returned with only its
        // background.
        return linearLayout;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
