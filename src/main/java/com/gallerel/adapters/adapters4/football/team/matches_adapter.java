/*
 * Builds the rows of a team's match list from static data on Team. getCount follows
 * Team.matches_row, and getView picks one of three layouts from each row's type: a round header
 * with number, name and icon, a grey date bar, or a match line. A match line takes its names,
 * badges, and score or kick-off time from the Team.matches entry chosen by the row's id, and
 * result formats the score text. Sizes are fixed once in the constructor as fractions of
 * AndroidHelper.Width. Team.matches_row and Team.matches must be filled and consistent before the
 * list draws.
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

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.Match;
import com.gallerel.activitys.activitys4.football.Team;

public class matches_adapter extends BaseAdapter {
    private final Context context;
    private final int rowHeight;
    private final int padding;
    private final int logoWidth;
    /**
     * iconWidth is the fixed height of both badge views on a match line; dateHeight is the height
     * of a date bar.
     */
    private final int iconWidth; private final int dateHeight;
    /**
     * nameWidth and logoWidth are 25% and 10% of 95% of the screen width.
     */
    private final int nameWidth;
    private final float T_size;
    /**
     * T_size is the main text size, T_size2 the larger size for score or time, and T_size_smol2
     * the smaller size for round numbers and match status. All three are applied as raw pixels.
     */
    private final float T_size2;
    private final float T_size_smol2;
    /**
     * Badge options: ic_empty while loading, for an empty URI and on failure, cached both in
     * memory and on disk.
     */
    private final DisplayImageOptions options_football;

    /**
     * Every size uses integer arithmetic left to right. With AndroidHelper.Width 1000 this gives
     * rowHeight 100, iconWidth 125, dateHeight 62, padding 10, nameWidth 950*25/100 = 237 and
     * logoWidth 95.
     */
    public matches_adapter(Context context) {
        this.context = context;
        rowHeight=AndroidHelper.Width/10;
        iconWidth=AndroidHelper.Width/8;
        dateHeight=AndroidHelper.Width/16;
        padding=AndroidHelper.Width/100;
        nameWidth=AndroidHelper.Width*95/100*25/100;
        logoWidth=AndroidHelper.Width*95/100*10/100;
        // Width/26 is integer division done before the cast, so 1000 gives 38.0 rather than 38.46;
        // T_size2 becomes 43.0 and T_size_smol2 28.0.
        T_size=(float)(AndroidHelper.Width/26);
        T_size2=(float)(AndroidHelper.Width/23);
        T_size_smol2=(float)(AndroidHelper.Width/35);

        options_football=new DisplayImageOptions.Builder()
                .showImageOnLoading( R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        // One item per entry in Team.matches_row, headers and date bars included.
        return Team.matches_row.size();
    }
    @Override
    public Object getItem(int position) {
        return "";
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Creates a new view tree on every call without reusing convertView. The row type is tested
     * with contains: "round" is checked before "date", and anything matching neither is drawn as a
     * match.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout oneLayout = new LinearLayout(context);
            if (Team.matches_row.get(position).type.contains("round")) {
                oneLayout.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                oneLayout.setOrientation(LinearLayout.HORIZONTAL);

                ImageView logo = new ImageView(context);

                logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                logo.setLayoutParams(new LinearLayout.LayoutParams( rowHeight,rowHeight));
                logo.setPadding(padding,padding,padding,padding);

                TextView roundname=new TextView(context);

                roundname.setPadding(0,0,padding,0);
                // Weight 1 lets the round name fill the space between the number, which wraps its
                // text, and the square icon of rowHeight by rowHeight.
                roundname.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  rowHeight,1f));
                roundname.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                roundname.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
                roundname.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                // The colour is taken from Style.main_button_text_color_click at index
                // AndroidHelper.X.
                roundname.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                TextView roundnum=new TextView(context);
                roundnum.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  rowHeight));
                roundnum.setGravity(Gravity.CENTER);
                roundnum.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
                roundnum.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol2);
                roundnum.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                // A failure here leaves the texts empty and the icon unset, but all three views
                // are still added.
                try {
                    roundname.setText(Team.matches_row.get(position).text);

                    // Two spaces on each side pad the round number within its wrap-content width.
                    roundnum.setText("  "+Team.matches_row.get(position).text2+"  ");

                    AndroidHelper.imageLoader.displayImage(Team.matches_row.get(position).icon,logo,options_football,null);
                } catch (Exception e) {
                }
                // Added left to right as number, name, icon; with right gravity the name's text
                // sits next to the icon.
                oneLayout.addView(roundnum);
                oneLayout.addView(roundname);
                oneLayout.addView(logo);
            } else if(Team.matches_row.get(position).type.contains("date")) {
                oneLayout.setBackgroundColor(Color.parseColor("#dcdbdb"));
                oneLayout.setOrientation(LinearLayout.VERTICAL);
                TextView date=new TextView(context);


                date.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dateHeight));
                date.setGravity(Gravity.CENTER);
                date.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                date.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
                date.setTextColor(Color.parseColor("#1d1d1c"));

                try {
                    date.setText("  "+Team.matches_row.get(position).text);
                }catch ( Exception e){}

                oneLayout.addView(date);
            }else {
                oneLayout.setOrientation(LinearLayout.HORIZONTAL);
                oneLayout.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
                // dar1 gives the two name columns and the middle column nameWidth and the full row
                // height. dar2 fixes badges at logoWidth by iconWidth, the only fixed height in a
                // match line. Each of these two LayoutParams objects is set on more than one view.
                LinearLayout.LayoutParams dar1=new LinearLayout.LayoutParams( nameWidth,ViewGroup.LayoutParams.MATCH_PARENT);
                LinearLayout.LayoutParams dar2=new LinearLayout.LayoutParams(logoWidth,  iconWidth);

                TextView home = new TextView(context);
                home.setLayoutParams(dar1);
                home.setGravity(Gravity.CENTER);
                home.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                home.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                home.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));

                ImageView home_logo=new ImageView(context);

                home_logo.setLayoutParams(dar2);
                home_logo.setScaleType(ImageView.ScaleType.FIT_CENTER);

                LinearLayout mid_layout=new LinearLayout(context);
                mid_layout.setOrientation(LinearLayout.VERTICAL);
                mid_layout.setLayoutParams(dar1);

                TextView mid_txt=new TextView(context);

                // Zero height with weights 1 and 2.5 splits the middle column: the status takes
                // 1/3.5 of its height and the score or time 2.5/3.5. At a height of 125 that is
                // about 36 and 89 pixels.
                mid_txt.setLayoutParams(new LinearLayout.LayoutParams(nameWidth,0,1f));
                mid_txt.setGravity(Gravity.CENTER);
                mid_txt.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
                mid_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol2);
                mid_txt.setTextColor(Color.parseColor("#3c3c3b"));

                TextView mid_txt2=new TextView(context);

                mid_txt2.setLayoutParams(new LinearLayout.LayoutParams(nameWidth,0,2.5f));
                mid_txt2.setGravity(Gravity.CENTER);
                mid_txt2.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
                mid_txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
                mid_txt2.setTextColor(Color.parseColor("#1d1d1c"));

                mid_layout.addView(mid_txt);
                mid_layout.addView(mid_txt2);


                ImageView home_logo2=new ImageView(context);
                home_logo2.setLayoutParams(dar2);
                home_logo2.setScaleType(ImageView.ScaleType.FIT_CENTER);

                TextView home2 = new TextView(context);
                home2.setLayoutParams(dar1);
                home2.setGravity(Gravity.CENTER);
                home2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                home2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                home2.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
                try {
                    String home_score=Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("match_hometeam_score");
                    String away_score=Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("match_awayteam_score");


                    // The joined string always holds at least the three characters of " - ", so it
                    // is longer than three only when a score is non-empty. With both scores empty,
                    // match_time is shown instead and the status line is removed with GONE.
                    if((away_score+" - "+home_score).length()>3){
                        // The away score is passed first, so the score reads in the same order as
                        // the columns, with the away team on the left. "After Pen" in match_status
                        // switches result to its penalty format.
                        mid_txt2.setText(result(away_score, home_score,Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("match_status").contains("After Pen")));
                        mid_txt.setText(Match.trans_match_status(Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("match_status")));
                    }else{
                        mid_txt2.setText(""+Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("match_time"));
                        mid_txt.setVisibility(View.GONE);
                    }

                    home2.setText(Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("match_awayteam_name"));

                    AndroidHelper.imageLoader.displayImage(Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("team_home_badge"),home_logo,options_football,null);
                    AndroidHelper.imageLoader.displayImage(Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("team_away_badge"),home_logo2,options_football,null);

                    home.setText(Team.matches.getJSONObject(Team.matches_row.get(position).id).getString("match_hometeam_name"));
                } catch (Exception e) {
                }

                // Added left to right: away name, away badge, middle column, home badge, home
                // name.
                oneLayout.addView(home2);
                oneLayout.addView(home_logo2);
                oneLayout.addView(mid_layout);
                oneLayout.addView(home_logo);
                oneLayout.addView(home);

            }
        return oneLayout;
    }
    /**
     * Without after_pen it joins the two strings as given, so "2" and "1" give "2 - 1". With
     * after_pen both are parsed as ints, and the star goes on the left when h_score is greater and
     * on the right otherwise, ties included. A parse failure returns " - ".
     */
    String result(String h_score,String a_score,boolean after_pen){
        String return_txt="";
        if(after_pen){
            try{
                int h=Integer.parseInt(h_score);
                int a=Integer.parseInt(a_score);
                if(h>a){
                    return_txt="★ "+a+" - "+a+"   ";
                }else{
                    return_txt="   "+h+" - "+h+" ★";
                }
            }catch (Exception e){
                return_txt=" - ";
            }
        }else {
            return_txt=h_score+" - "+a_score;
        }
        return return_txt;


    }

}
