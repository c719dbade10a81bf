/*
 * Builds one cell per entry of Competitions.standings: a vertical LinearLayout with the club badge
 * above the club name. The cell is filled from the entry's "team_badge" and "team_name" fields.
 * Badges load through AndroidHelper.imageLoader, which shows ic_empty while loading, for an empty
 * URI or on failure, and caches in memory only. Every getView call creates new views instead of
 * reusing convertView.
 */
package com.gallerel.adapters.adapters4.football.competitions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.Competitions;

public class clubs extends BaseAdapter {

    private final Context context;
    private final float T_size;
    /**
     * With a width of 1080, the logo row is 216 px high, its padding is 43 px and the name row
     * beneath it is 108 px.
     */
    private final int cellSize = AndroidHelper.Width*20/100, padding=cellSize/5;
    private final DisplayImageOptions options_football;

    public clubs(Context con) {
        context = con;
        // Width/28 is integer division before widening to float, so 1080 gives 38 px rather than
        // 38.57.
        T_size=AndroidHelper.Width/28;
        options_football =new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false).build();
    }

    @Override
    public int getCount() {
        return Competitions.standings.length();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the empty string stands for every position.
        return "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(4,4,4,4);

        ImageView club_logo = new ImageView(context);
        club_logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        club_logo.setPadding(padding,padding,padding,padding);
        club_logo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, cellSize));
        club_logo.setBackgroundColor(Color.parseColor("#CAFFFFFF"));

        TextView club_name=new TextView(context);
        LinearLayout.LayoutParams params_bt=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, cellSize/2);
        club_name.setLayoutParams(params_bt);
        club_name.setGravity(Gravity.CENTER);
        club_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        Typeface typeface3 = ResourcesCompat.getFont(context, R.font.arialbd);
        club_name.setTypeface(typeface3);
        club_name.setBackgroundColor(Color.parseColor("#dcdbdb"));
        club_name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

        try {
            // The name is set before the badge is requested. A missing "team_badge" still leaves
            // the name shown, while a missing entry or "team_name" leaves both blank; either
            // failure is swallowed.
            club_name.setText(Competitions.standings.getJSONObject(position).getString("team_name"));
            AndroidHelper.imageLoader.displayImage(Competitions.standings.getJSONObject(position).getString("team_badge"), club_logo, options_football, null);
        } catch (Exception ignore) {}

        // The logo is added first so the vertical layout puts the name under it.
        mainLayout.addView(club_logo);
        mainLayout.addView(club_name);

        return mainLayout;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
