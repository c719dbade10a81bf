/*
 * Builds one row per entry of the shared Competitions.top_players JSON array, showing goals, team
 * name and badge, player name and photo, and rank. Each field is read from the entry at the row's
 * position, with double quotes removed from most text. Photos and badges load through
 * AndroidHelper.imageLoader. The text columns use the same 1/3/4/1 weights as the header built by
 * players_top.
 */
package com.gallerel.adapters.adapters4.football.competitions;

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
import com.gallerel.activitys.activitys4.football.Competitions;

public class players extends BaseAdapter {
	private final Context context;
    private final float T_size_big;
    private final DisplayImageOptions options_football;
    private final DisplayImageOptions options_football_player;
    /**
     * With a width of 1000 px, paddingLarge is 20 px and paddingSmall is 4 px.
     */
    private final int paddingLarge =  AndroidHelper.Width * 20/1000;;
    private final int paddingSmall =  AndroidHelper.Width * 4/1000;;

    private final int rowHeight = AndroidHelper.Width * 14/100;
    private final int iconWidth = AndroidHelper.Width * 12/100;

    public players(Context context) {
        this.context = context;

        T_size_big = AndroidHelper.Width / 30;
        // Team badges are cached in memory only and show R.drawable.ic_empty while loading, for an
        // empty URL and on failure.
        options_football = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false).build();
        // Player photos fall back to R.drawable.user for an empty URL or a failed load, and are
        // drawn with rounded corners of radius rowHeight / 2.
        options_football_player = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.user)
                .showImageOnFail(R.drawable.user)
                .displayer(new RoundedBitmapDisplayer(rowHeight/2))
                .cacheInMemory(true)
                .cacheOnDisk(false).build();
    }

    @Override
    public int getCount() {
        // One row per element of top_players.
        return Competitions.top_players.length();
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
        // A new row is built on every call and convertView is ignored.
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
        // goals
        TextView goals = new TextView(context);
        // Text columns have zero width and take the space left by the two fixed-size images, split
        // by weight: goals 1, team 3, player 4 and rank 1.
        goals.setLayoutParams(new LinearLayout.LayoutParams(
                0, rowHeight, 1));
        goals.setGravity(Gravity.CENTER);
        goals.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        goals.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);
        goals.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        // team_name
        TextView team = new TextView(context);
        team.setLayoutParams(new LinearLayout.LayoutParams(
                0, rowHeight, 3));
        team.setGravity(Gravity.CENTER);
        team.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        team.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);
        team.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        // player_name
        TextView player = new TextView(context);
        player.setLayoutParams(new LinearLayout.LayoutParams(
                0, rowHeight, 4));
        player.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        player.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);
        player.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        // team_icon
        ImageView team_icon = new ImageView(context);
        // The badge column is 12% of the width, inset by paddingSmall on every side.
        team_icon.setLayoutParams(new LinearLayout.LayoutParams(
                iconWidth, rowHeight));
        team_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        team_icon.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);

        // player_pic
        ImageView player_pic = new ImageView(context);
        // The photo is a square of rowHeight; with a width of 1000 px that is 140 px, less 20 px
        // padding per side, leaving 100 px for the image.
        player_pic.setLayoutParams(new LinearLayout.LayoutParams(
                rowHeight, rowHeight));
        player_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        player_pic.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge);

        // player_place
        TextView place = new TextView(context);
        place.setLayoutParams(new LinearLayout.LayoutParams(
                0, rowHeight, 1));
        place.setGravity(Gravity.CENTER);
        place.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        place.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);
        place.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        // All reads share one try block, so a missing key leaves that view and every later one in
        // this block unset.
        try {
            goals.setText(Competitions.top_players.getJSONObject(position).getString("goals").replace("\"", ""));

            player.setText(Competitions.top_players.getJSONObject(position).getString("player_name").replace("\"", ""));

            // A trailing space is added to the rank text.
            place.setText(Competitions.top_players.getJSONObject(position).getString("player_place").replace("\"", "") + " ");
            // The photo URL is used as read, without removing quotes, unlike the badge URL below.
            AndroidHelper.imageLoader.displayImage(Competitions.top_players.getJSONObject(position).getString("pic"), player_pic, options_football_player, null);

            team.setText(Competitions.top_players.getJSONObject(position).getString("team_name").replace("\"", ""));
            AndroidHelper.imageLoader.displayImage(Competitions.top_players.getJSONObject(position).getString("team_icon").replace("\"", ""), team_icon, options_football, null);
        } catch (Exception ignored) {}
        // The add order sets the visual order of the columns: goals, team, badge, player, photo,
        // rank.
        container.addView(goals);
        container.addView(team);
        container.addView(team_icon);
        container.addView(player);
        container.addView(player_pic);
        container.addView(place);
        return container;
    }
}
