/*
 * Supplies one list row per entry of the shared JSON array Team.players. Each row shows goals, red
 * cards, yellow cards, position, name, a round photo and shirt number, in that left-to-right
 * order. The row count is read straight from Team.players.length(), so that array must be filled
 * before the list asks for views and must not shrink while they are shown. getView reads each
 * field by key from the entry at its position and passes the position text through type() to get
 * an Arabic label. It hands the photo to the shared AndroidHelper.imageLoader with options built
 * once in the constructor.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.Team;

public class players_adapter extends BaseAdapter {
    private final Context context;

    /**
     * Sizes are fractions of AndroidHelper.Width, read when the adapter is created. With a width
     * of 1080, margin is 10, padding is 4 and itemHeight is 129, because integer division drops
     * the .6 of 129.6.
     */
    private final int margin = AndroidHelper.Width / 100;
    private final int padding = AndroidHelper.Width / 250;
    private final int itemHeight = AndroidHelper.Width * 12 / 100;
    /**
     * Pixel text size, set in the constructor from Width / 33 using integer division, so a width
     * of 1080 gives 32.0 rather than 32.7.
     */
    private final float T_size_smol;

    private final DisplayImageOptions options_football_player;


    public players_adapter(Context context) {
        this.context = context;
        T_size_smol = AndroidHelper.Width / 33;

        // A corner radius of half the row height turns the itemHeight-square photo into a circle
        // (129 gives a radius of 64). The ic_empty image shows while loading, and the user icon
        // shows for an empty URI or a failed load. Images are cached in memory only, not on disk.
        this.options_football_player = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.user)
                .showImageOnFail(R.drawable.user)
                .displayer(new RoundedBitmapDisplayer(itemHeight / 2))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
    }


    @Override
    public int getCount() {
        // One row per element of Team.players, read on every call so the count follows whatever
        // the array holds at that moment.
        return Team.players.length();
    }


    @Override
    public Object getItem(int i) {
        return "";
    }


    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Every call builds a new row from scratch and ignores the passed-in view, so all the
        // styling below runs once per row.
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.parseColor("#CAFFFFFF"));

        TextView player_red_cards = new TextView(context);
        // Width 0 with a weight shares the row width by weight. Goals, both card columns and the
        // number take 1 share each, position takes 2 and name takes 3, after the photo takes its
        // fixed square plus margins.
        player_red_cards.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,1));
        player_red_cards.setGravity(Gravity.CENTER);
        player_red_cards.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_red_cards.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_red_cards.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        TextView player_yellow_cards = new TextView(context);
        player_yellow_cards.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,1));
        player_yellow_cards.setGravity(Gravity.CENTER);
        player_yellow_cards.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_yellow_cards.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_yellow_cards.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        TextView player_goals = new TextView(context);
        player_goals.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,1));
        player_goals.setGravity(Gravity.CENTER);
        player_goals.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_goals.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_goals.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        TextView player_type = new TextView(context);
        player_type.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight, 2));
        player_type.setGravity(Gravity.CENTER);
        player_type.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_type.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        TextView player_number = new TextView(context);
        player_number.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight, 1));
        player_number.setGravity(Gravity.CENTER);
        player_number.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_number.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        ImageView pic = new ImageView(context);
        // The photo is a fixed itemHeight square with margin on all four sides, padded inside a
        // circle background so the rounded image sits within that ring.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(itemHeight,itemHeight);
        lp2.setMargins(margin,margin,margin,margin);
        pic.setLayoutParams(lp2);
        pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        pic.setPadding(padding, padding,padding, padding);
        pic.setBackgroundResource(R.drawable.ic_circle1);


        TextView player_name = new TextView(context);
        player_name.setLayoutParams(new LinearLayout.LayoutParams(0, itemHeight,3));
        player_name.setGravity(Gravity.CENTER);
        player_name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        player_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol);
        player_name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        // Fields are read one after another by key from the entry at this position. If a key is
        // missing, getString throws and the catch leaves that field and every later one in this
        // block empty, while the partly filled row is still returned.
        try {
            player_goals.setText(Team.players.getJSONObject(position).getString("player_goals"));
            player_red_cards.setText(Team.players.getJSONObject(position).getString("player_red_cards"));
            player_yellow_cards.setText(Team.players.getJSONObject(position).getString("player_yellow_cards"));
            // The raw position group name is replaced with its Arabic label before display.
            player_type.setText(type(Team.players.getJSONObject(position).getString("player_type")));
            player_number.setText(Team.players.getJSONObject(position).getString("player_number"));
            player_name.setText(Team.players.getJSONObject(position).getString("player_name"));


            // A pic value of five characters or fewer counts as no picture, so a value such as "-"
            // takes the else branch and a fixed drawable URI is shown instead.
            if(Team.players.getJSONObject(position).getString("pic").length() > 5){
                AndroidHelper.imageLoader.displayImage(Team.players.getJSONObject(position).getString("pic"), pic, options_football_player, null);
            } else {
                AndroidHelper.imageLoader.displayImage("drawable://2131167122", pic, options_football_player, null);
            }

        }catch (Exception ignore){}

        // Adding the views in this order fixes the column order. players_top adds its header cells
        // in the same order, without the photo, so changing one order means changing the other to
        // keep headers over their columns.
        row.addView(player_goals);
        row.addView(player_red_cards);
        row.addView(player_yellow_cards);
        row.addView(player_type);
        row.addView(player_name);
        row.addView(pic);
        row.addView(player_number);

        return row;
    }

    /**
     * Swaps each of the four English position group names for its Arabic label by plain substring
     * replacement. Any other text passes through unchanged, and a null argument throws.
     */
    String type(String t){
        return t.replace("Goalkeepers","حارس").replace("Defenders","دفاع")
                .replace("Midfielders","خط الوسط").replace("Forwards","مهاجم");
    }

}
