/*
 * Builds the rows of a standings table for a list view from static data held on Team. getCount
 * sizes the list by Team.standings_row, and getView reads each row's type to draw either a
 * full-width group heading or a team line. A team line takes its numbers from the Team.standings
 * entry chosen by the row's id. All sizes come from the width and padding given to the
 * constructor, so cell widths, row height and text size scale together. Team.standings_row and
 * Team.standings must both be filled, and agree with each other, before the list asks for views.
 */
package com.gallerel.adapters.adapters4.football.team;

import android.annotation.SuppressLint;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys4.football.Team;

/**
 * Adapter whose items live outside it, in Team; it holds only layout sizes and image options.
 */
public class dawri_standings extends BaseAdapter {
    private final Context context;
    /**
     * Width in pixels of one stat cell; the team name cell is twice this wide, and the position
     * cell takes whatever width is left.
     */
    private final int width;
    /**
     * Row height, set to one and a half cell widths.
     */
    private final int height;
    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX so it is not scaled again for screen
     * density.
     */
    private final float T_size;
   /**
    * Doubles as the width of the dark divider strips between cells, the inner padding of group
    * headings, and the right padding of the badge.
    */
   private final int padding;
    /**
     * Badge options: ic_empty shows while loading, for an empty URI and on failure, and images are
     * cached in memory but not on disk.
     */
    private final DisplayImageOptions options_football;


    /**
     * Derives every size from width; e.g. width 40 gives height 40*3/2 = 60 and T_size 40/2.3 ≈
     * 17.39, since 2.3 is a double and that division is not truncated.
     */
    public dawri_standings(int width,int _padding, Context context) {
        this.context = context;
        this.width=width;

        // Multiplying before dividing rounds down only once, so an odd width such as 41 gives
        // 123/2 = 61.
        height=width*3/2;
        padding=_padding;
        T_size=(float)(width/2.3);
        options_football=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();

    }

    /**
     * One list item per entry in Team.standings_row, group headings included.
     */
    @Override
    public int getCount() {
        return Team.standings_row.size();
    }
    /**
     * Returns an empty string for every position; row data is read straight from Team in getView
     * instead.
     */
    @Override
    public Object getItem(int position) {
        return "";
    }


    /**
     * The position itself serves as the id, so ids shift when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a fresh view tree on every call and ignores convertView, so each row is laid out from
     * scratch whatever it showed before.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout oneLayout = new LinearLayout(context);
        oneLayout.setOrientation(LinearLayout.HORIZONTAL);
        oneLayout.setGravity(Gravity.CENTER);

        // Any exception in here, such as a missing JSON key or a goal count that is not a number,
        // is swallowed. Because a team line adds its children only after every text is set, such a
        // failure returns that row with no cells.
        try {
            // Rows whose type contains "group" are headings; every other row is treated as a team
            // line.
            if(Team.standings_row.get(position).type.contains("group")){
                TextView groupname=new TextView(context);
                // MATCH_PARENT with weight 1 makes the heading span the whole row.
                groupname.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,1f));
                groupname.setGravity(Gravity.CENTER);
                groupname.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                groupname.setPadding(padding,padding,padding,padding);
                groupname.setTextColor(Color.parseColor("#1d1d1c"));
                // Translucent white, the same background given to team lines other than the
                // highlighted one.
                groupname.setBackgroundColor(Color.parseColor("#CAFFFFFF"));


                groupname.setText(Team.standings_row.get(position).text );
                oneLayout.addView(groupname);
            }else {
                TextView pts=new TextView(context);
                pts.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                pts.setGravity(Gravity.CENTER);
                pts.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                pts.setTextColor(Color.parseColor("#1d1d1c"));

                // Each lineV view is a padding-wide strip in the text colour that draws a vertical
                // divider between neighbouring cells.
                View lineV2=new View(context);
                lineV2.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV2.setBackgroundColor(Color.parseColor("#1d1d1c"));

                TextView goalDiff=new TextView(context);
                goalDiff.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                goalDiff.setGravity(Gravity.CENTER);
                goalDiff.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                goalDiff.setTextColor(Color.parseColor("#1d1d1c"));

                View lineV3=new View(context);
                lineV3.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV3.setBackgroundColor(Color.parseColor("#1d1d1c"));

                TextView ga=new TextView(context);
                ga.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                ga.setGravity(Gravity.CENTER);
                ga.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                ga.setTextColor(Color.parseColor("#1d1d1c"));

                View lineV4=new View(context);
                lineV4.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV4.setBackgroundColor(Color.parseColor("#1d1d1c"));

                TextView gf=new TextView(context);
                gf.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                gf.setGravity(Gravity.CENTER);
                gf.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                gf.setTextColor(Color.parseColor("#1d1d1c"));
                View lineV5=new View(context);
                lineV5.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV5.setBackgroundColor(Color.parseColor("#1d1d1c"));

                TextView losses=new TextView(context);
                losses.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                losses.setGravity(Gravity.CENTER);
                losses.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                losses.setTextColor(Color.parseColor("#1d1d1c"));

                View lineV6=new View(context);
                lineV6.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV6.setBackgroundColor(Color.parseColor("#1d1d1c"));


                TextView draws=new TextView(context);
                draws.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                draws.setGravity(Gravity.CENTER);
                draws.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                draws.setTextColor(Color.parseColor("#1d1d1c"));

                View lineV7=new View(context);
                lineV7.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV7.setBackgroundColor(Color.parseColor("#1d1d1c"));


                TextView wins=new TextView(context);
                wins.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                wins.setGravity(Gravity.CENTER);
                wins.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                wins.setTextColor(Color.parseColor("#1d1d1c"));

                View lineV8=new View(context);
                lineV8.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV8.setBackgroundColor(Color.parseColor("#1d1d1c"));

                TextView points=new TextView(context);
                points.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                points.setGravity(Gravity.CENTER);
                points.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                points.setTextColor(Color.parseColor("#1d1d1c"));


                View lineV=new View(context);
                lineV.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV.setBackgroundColor(Color.parseColor("#1d1d1c"));

                TextView  name=new TextView(context);
                // The name cell is two cell widths wide.
                name.setLayoutParams(new LinearLayout.LayoutParams(width*2,height));
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                name.setGravity(Gravity.CENTER);
                name.setTextColor(Color.parseColor("#1d1d1c"));

                ImageView logo=new ImageView(context);
                logo.setLayoutParams(new LinearLayout.LayoutParams(width,height));
                logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Right padding keeps the badge clear of the divider that follows it.
                logo.setPadding(0,0,padding,0);

                View lineV6z=new View(context);
                lineV6z.setLayoutParams(new LinearLayout.LayoutParams( padding,height));
                lineV6z.setBackgroundColor(Color.parseColor("#1d1d1c"));

                TextView  pos=new TextView(context);
                // MATCH_PARENT lets the position cell take the width that remains after all the
                // fixed-width cells.
                pos.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
                pos.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                pos.setTextColor(Color.parseColor("#1d1d1c"));
                pos.setGravity(Gravity.CENTER);


                // Shades every cell light grey when the entry's team_id equals Team.team_id, so
                // that row stands out. All other rows get the translucent white background.
                if (Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("team_id").equals(Team.team_id)){
                    pts.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    goalDiff.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    ga.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    gf.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    losses.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    draws.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    wins.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    points.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    name.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    pos.setBackgroundColor(Color.parseColor("#dcdbdb"));
                    logo.setBackgroundColor(Color.parseColor("#dcdbdb"));
                }else {
                    pts.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    goalDiff.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    ga.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    gf.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    losses.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    draws.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    wins.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    points.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    name.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    pos.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                    logo.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                }

                pts.setText(Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_PTS") );
                // Goal difference is computed rather than read: GF and GA are parsed as ints and
                // subtracted. GF "30" and GA "18" give "12", and GF "10" with GA "15" gives "-5".
                goalDiff.setText( (Integer.parseInt(Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_GF"))
                                -
                        Integer.parseInt(Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_GA")))+"" );

                ga.setText( Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_GA") );

                gf.setText( Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_GF") );

                losses.setText( Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_L") );

                draws.setText( Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_D") );

                wins.setText( Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_W") );

                // The cell named points shows the overall_league_payed value; the PTS value goes
                // into pts.
                points.setText( Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_payed") );

                name.setText( Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("team_name" ) );

                pos.setText( Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("overall_league_position" ) );
                // The badge loads asynchronously through the shared loader, with ic_empty in its
                // place until it arrives or if loading fails.
                AndroidHelper.imageLoader.displayImage(Team.standings.getJSONObject(Team.standings_row.get(position).id).getString("team_badge"),logo,options_football,null);

                // Children are added left to right, so pts sits at the left edge and pos at the
                // right, with the badge between name and position.
                oneLayout.addView(pts);
                oneLayout.addView(lineV2);
                oneLayout.addView(goalDiff);
                oneLayout.addView(lineV3);
                oneLayout.addView(ga);
                oneLayout.addView(lineV4);
                oneLayout.addView(gf);
                oneLayout.addView(lineV5);
                oneLayout.addView(losses);
                oneLayout.addView(lineV6);
                oneLayout.addView(draws);
                oneLayout.addView(lineV7);
                oneLayout.addView(wins);
                oneLayout.addView(lineV8);
                oneLayout.addView(points);
                oneLayout.addView(lineV);
                oneLayout.addView(name);
                oneLayout.addView(logo);
                oneLayout.addView(lineV6z);
                oneLayout.addView(pos);
            }
        }catch (Exception x){}
        // Returned even when the try block failed, possibly with no children.
        return oneLayout;
    }
}
