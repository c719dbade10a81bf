/*
 * Builds one row view for each entry of the static list Match.players_row, so a list view can show
 * a football match's line-up. Each row's type string chooses the layout: a grey title bar, a
 * substitution row with two players around a time column, or a single player with name, optional
 * position line and round photo. The constructor derives every size from AndroidHelper.Width and
 * sets up the image options that getView then hands to AndroidHelper.imageLoader. The adapter
 * keeps no list of its own: getCount and getView both read Match.players_row at the moment they
 * are called, so that list must hold at least getCount() entries when the list view asks for a
 * row.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.Match;

/**
 * Adapter over the shared Match.players_row list; rows are built in code with no layout XML.
 */
public class players_adapter extends BaseAdapter {
    /**
     * Image settings shared by every player photo: a placeholder while loading, the user drawable
     * for an empty URI or a failed load, rounded corners, and memory caching only.
     */
    private final DisplayImageOptions options_football_player;

    private final Context context;
    /**
     * Main text size in pixels, for player names and titles.
     */
    private final float T_size;
    private final int spacing;
    /**
     * Smaller text size in pixels, for position lines and the substitution minute.
     */
    private final float T_size2;
    /**
     * Side length in pixels of the photo squares and the fixed row height.
     */
    private final int itemSize;
    private final int iconPadding;

    /**
     * All sizes scale with AndroidHelper.Width, so it must be set before the adapter is built.
     */
    public players_adapter(Context context) {
        this.context = context;
        // For a width of 1080, itemSize = 135 - 18 = 117, spacing = 9 and iconPadding = 4.
        itemSize = AndroidHelper.Width / 8 - AndroidHelper.Width / 60;
        spacing = AndroidHelper.Width / 120;
        iconPadding = AndroidHelper.Width / 250;
        // The division is done on ints before widening to float, so 1080 / 28 gives 38.0, not
        // 38.57.
        T_size = AndroidHelper.Width / 28;
        T_size2 = AndroidHelper.Width / 32;

        // A corner radius of half of itemSize rounds the square photo into a circle.
        options_football_player = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.user).showImageOnFail(R.drawable.user).displayer(new RoundedBitmapDisplayer(itemSize / 2)).cacheInMemory(true).cacheOnDisk(false).build();
    }

    @Override
    public int getCount() {
        // The row count is read from the static list on each call, so the list must change before
        // notifyDataSetChanged runs.
        return Match.players_row.size();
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
    public boolean isEnabled(int position) {
        // Every row returns false, so no row can be clicked or selected.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout mainLL= new LinearLayout(context);
        mainLL.setOrientation(LinearLayout.HORIZONTAL);
        // When type is null the row stays an empty horizontal LinearLayout with no children.
        if (Match.players_row.get(position).type != null) {
            // Matching uses contains, so any type holding "titel" becomes a title bar, and this
            // check runs before the substitution check.
            if (Match.players_row.get(position).type.contains("titel")) {
                mainLL.setBackgroundColor(Color.parseColor("#dcdbdb"));
                TextView t2 = new TextView(context);
                // The title text is itemSize tall, with a vertical margin of spacing above and
                // below; the bar is 117 + 18 = 135 px high at a width of 1080.
                LinearLayout.LayoutParams t2ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemSize);
                int marginV = spacing;
                t2ll.setMargins(0, marginV, 0, marginV);
                t2.setLayoutParams(t2ll);
                t2.setGravity(Gravity.CENTER);
                t2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                t2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                t2.setText(Match.players_row.get(position).text);
                mainLL.addView(t2);
            } else if (Match.players_row.get(position).type.contains("substitutions")) {
                mainLL.setBackgroundColor(Color.parseColor("#CAFFFFFF"));

                LinearLayout ll1 = new LinearLayout(context);
                ll1.setOrientation(LinearLayout.VERTICAL);
                // Width 0 with weight 1 makes the two name columns split equally the width left
                // after the three fixed itemSize columns and their margins.
                ll1.setLayoutParams(new LinearLayout.LayoutParams(0, itemSize, 1f));

                TextView t1 = new TextView(context);
                // Name and position share the column height 3:2; at itemSize 117 that is about 70
                // and 47 px. Once the position view is GONE, the name takes the whole height.
                t1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 3.0f));
                t1.setGravity(Gravity.CENTER);
                t1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                t1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                TextView t2 = new TextView(context);
                t2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2.0f));
                t2.setGravity(Gravity.CENTER);
                t2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
                t2.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

                ll1.addView(t1);
                ll1.addView(t2);

                LinearLayout ll2 = new LinearLayout(context);
                ll2.setOrientation(LinearLayout.VERTICAL);
                ll2.setLayoutParams(new LinearLayout.LayoutParams(0, itemSize, 1f));

                TextView t3 = new TextView(context);
                t3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 3.0f));
                t3.setGravity(Gravity.CENTER);
                t3.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                t3.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                TextView t4 = new TextView(context);
                t4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2.0f));
                t4.setGravity(Gravity.CENTER);
                t4.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
                t4.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

                ll2.addView(t3);
                ll2.addView(t4);

                ImageView i1 = new ImageView(context);
                LinearLayout.LayoutParams i1ll = new LinearLayout.LayoutParams(itemSize, itemSize);
                // The horizontal margin is twice spacing, so at a width of 1080 each photo uses
                // 117 + 36 px of row width.
                i1ll.setMargins(2*spacing, spacing, 2*spacing, spacing);
                i1.setLayoutParams(i1ll);
                i1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                i1.setPadding(iconPadding * 1, iconPadding * 1, iconPadding * 1, iconPadding * 1);
                i1.setBackgroundResource(R.drawable.ic_circle1);

                ImageView i2 = new ImageView(context);
                LinearLayout.LayoutParams i2ll = new LinearLayout.LayoutParams(itemSize, itemSize);
                i2ll.setMargins(2*spacing, spacing, 2*spacing, spacing);
                i2.setLayoutParams(i2ll);
                i2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                i2.setPadding(iconPadding * 1, iconPadding * 1, iconPadding * 1, iconPadding * 1);
                i2.setBackgroundResource(R.drawable.ic_circle1);

                LinearLayout ll3 = new LinearLayout(context);
                ll3.setOrientation(LinearLayout.VERTICAL);
                // The time column is a fixed square of itemSize, with the substitution icon
                // stacked above the minute text.
                ll3.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));

                ImageView timeImage = new ImageView(context);
                timeImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                timeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                timeImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                timeImage.setImageResource(R.drawable.ic_substitutions);

                TextView time = new TextView(context);
                time.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                time.setGravity(Gravity.CENTER);
                time.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
                time.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                ll3.addView(timeImage);
                ll3.addView(time);

                // Any exception thrown while the row is being filled leaves the rest of it unset,
                // but the views are still added below, so the row shows with whatever was filled
                // in before the failure.
                try {
                    t1.setText(Match.players_row.get(position).text);
                    // The position line shows only if it has more than two characters; a string of
                    // 0 to 2 characters hides it.
                    if (Match.players_row.get(position).pos1.length() > 2) {
                        t2.setText(Match.players_row.get(position).pos1);
                        t2.setVisibility(View.VISIBLE);
                    } else
                        t2.setVisibility(View.GONE);

                    t3.setText(Match.players_row.get(position).text2);
                    if (Match.players_row.get(position).pos2.length() > 2) {
                        t4.setText(Match.players_row.get(position).pos2);
                        t4.setVisibility(View.VISIBLE);
                    } else
                        t4.setVisibility(View.GONE);

                    // The time text is the time field, shown as it is, with no formatting.
                    time.setText(Match.players_row.get(position).time);

                    // A picture string of five characters or fewer is treated as absent, and a
                    // fixed drawable URI is passed to the loader in its place.
                    if (Match.players_row.get(position).pic2.length() > 5)
                        AndroidHelper.imageLoader.displayImage(Match.players_row.get(position).pic2, i2, options_football_player, null);
                    else
                        AndroidHelper.imageLoader.displayImage("drawable://2131167122", i2, options_football_player, null);

                    if (Match.players_row.get(position).pic.length() > 5)
                        AndroidHelper.imageLoader.displayImage(Match.players_row.get(position).pic, i1, options_football_player, null);
                    else
                        AndroidHelper.imageLoader.displayImage("drawable://2131167122", i1, options_football_player, null);
                } catch (Exception e) {
                }

                // The order of adding decides the on-screen order of the children.
                mainLL.addView(i1);
                mainLL.addView(ll1);
                mainLL.addView(ll3);
                mainLL.addView(ll2);
                mainLL.addView(i2);
            } else {
                // Any other non-null type is shown as a single-player row, on the same background
                // as substitution rows.
                mainLL.setBackgroundColor(Color.parseColor("#CAFFFFFF"));

                // The length of the position text chooses between a two-line name column and a
                // single name line.
                if (Match.players_row.get(position).pos1.length() > 2) {
                    LinearLayout ll1 = new LinearLayout(context);
                    ll1.setOrientation(LinearLayout.VERTICAL);
                    ll1.setLayoutParams(new LinearLayout.LayoutParams(0, itemSize, 1f));

                    TextView t1 = new TextView(context);
                    t1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 3.0f));
                    // The text is right-aligned so that it sits next to the photo, which is added
                    // to its right.
                    t1.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    t1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                    t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    t1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                    TextView t2 = new TextView(context);
                    t2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2.0f));
                    t2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    t2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                    t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
                    t2.setTextColor(Color.parseColor(Style.activitys_progress[AndroidHelper.X]));

                    ImageView i1 = new ImageView(context);
                    LinearLayout.LayoutParams i1ll = new LinearLayout.LayoutParams(itemSize, itemSize);
                    i1ll.setMargins(2 * spacing, spacing, 2 * spacing, spacing);
                    i1.setLayoutParams(i1ll);
                    i1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    i1.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                    i1.setBackgroundResource(R.drawable.ic_circle1);
                    try {
                        // The spaces around the name and position keep the text slightly apart
                        // from the row edge and the photo.
                        t1.setText(" " + Match.players_row.get(position).text + " ");
                        t2.setText(" " + Match.players_row.get(position).pos1 + " ");
                        if (Match.players_row.get(position).pic.length() > 5)
                            AndroidHelper.imageLoader.displayImage(Match.players_row.get(position).pic, i1, options_football_player, null);
                        else
                            AndroidHelper.imageLoader.displayImage("drawable://2131167122", i1, options_football_player, null);
                    } catch (Exception e) {
                    }

                    ll1.addView(t1);
                    ll1.addView(t2);

                    mainLL.addView(ll1);
                    // The photo comes after the text column, so it sits on the right end of the
                    // row.
                    mainLL.addView(i1);
                } else {
                    // With no usable position, the name alone fills the full itemSize height,
                    // still sharing the width by weight 1 with the fixed-size photo.
                    TextView t1 = new TextView(context);
                    t1.setLayoutParams(new LinearLayout.LayoutParams(0, itemSize, 1.0f));
                    t1.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    t1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
                    t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    t1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                    ImageView i1 = new ImageView(context);
                    LinearLayout.LayoutParams i1ll = new LinearLayout.LayoutParams(itemSize, itemSize);
                    i1ll.setMargins(2 * spacing, spacing, 2 * spacing, spacing);
                    i1.setLayoutParams(i1ll);
                    i1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    i1.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                    i1.setBackgroundResource(R.drawable.ic_circle1);
                    try {
                        t1.setText(" " + Match.players_row.get(position).text + " ");
                        if (Match.players_row.get(position).pic.length() > 5)
                            AndroidHelper.imageLoader.displayImage(Match.players_row.get(position).pic, i1, options_football_player, null);
                        else
                            AndroidHelper.imageLoader.displayImage("drawable://2131167122", i1, options_football_player, null);
                    } catch (Exception e) {
                    }

                    mainLL.addView(t1);
                    mainLL.addView(i1);
                }
            }
        }
        // The title, substitution and player branches each return a newly built tree, just as the
        // null-type case does.
        return mainLL;
    }
}
