/*
 * Builds each list row for a football matches screen from two shared static sources on Football1.
 * The row list my_matches_row decides how many rows exist and what kind each is, and match rows
 * read their details from my_matches by the row's id. getView chooses one of four layouts by
 * testing the row's type string for "league_name", "date" and "line" in that order, and draws a
 * full match row for anything else. All sizes are fixed once in the constructor as fractions of
 * AndroidHelper.Width. League icons and team badges load asynchronously through
 * AndroidHelper.imageLoader with one shared options set.
 */
package com.gallerel.adapters.adapters4.football.football1;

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
import com.gallerel.activitys.activitys4.football.Football1;
import com.gallerel.activitys.activitys4.football.Match;

public class my_matches_adapter extends BaseAdapter {

    private final Context context;
    /**
     * Text sizes in pixels, each an integer fraction of the screen width widened to float, so a
     * width of 1080 gives 41, 43 and 30.
     */
    private final float T_size,T_size2,T_size_smol2;

    private final int itemHeight,iconSize,dateRowHeight,lineHeight,padding;
    private final int column1Width,column2Width;

    private final DisplayImageOptions options_football;

    public my_matches_adapter(Context context) {
        this.context = context;

        this.itemHeight = AndroidHelper.Width/10;
        this.iconSize = AndroidHelper.Width/8;
        this.dateRowHeight = AndroidHelper.Width/16;
        this.lineHeight = AndroidHelper.Width/60;
        this.padding = AndroidHelper.Width/100;
        // Both column widths start from 95% of the width. At 1080 that is 1026, giving 256 for
        // each name and the center column and 102 for each badge, so the five match-row columns
        // total 972.
        this.column1Width = ((AndroidHelper.Width*95)/100)*25/100;
        this.column2Width = ((AndroidHelper.Width*95)/100)*10/100;

        this.T_size = AndroidHelper.Width/26;
        this.T_size2 = AndroidHelper.Width/25;
        this.T_size_smol2 = AndroidHelper.Width/35;


        // One options object serves league icons and team badges alike: ic_empty shows while
        // loading, for an empty URI and on failure, and loaded images are cached in memory and on
        // disk.
        options_football = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

    }

    @Override
    public int getCount() {
        // The shared list is read on every call, so after it changes the ListView only picks up
        // the new size once this adapter's notifyDataSetChanged is called.
        return Football1.my_matches_row.size();
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh layout is built on every call and convertView is not reused, so nothing from a
        // previous row carries over.
        LinearLayout linearLayout = new LinearLayout(context);

        // contains, not equals, is used and the branches are tested in order, so a type holding
        // more than one keyword takes the first that matches; any other type becomes a match row.
        if (Football1.my_matches_row.get(position).type.contains("league_name")) {

            linearLayout.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, itemHeight));
            imageView.setPadding(padding, padding, padding, padding);

            TextView List_Amount = new TextView(context);
            List_Amount.setPadding(0, 0, padding, 0);
            // Weight 1 lets the league name take all width left after the count and the icon, and
            // right gravity keeps the text against the icon.
            List_Amount.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight,1));
            List_Amount.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            List_Amount.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            List_Amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            List_Amount.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

            TextView match_amount = new TextView(context);
            match_amount.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight));
            match_amount.setGravity(Gravity.CENTER);
            match_amount.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            match_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol2);
            match_amount.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));


            // Any exception here is swallowed and leaves the row showing whatever was set before
            // it.
            try {
                List_Amount.setText(Football1.my_matches_row.get(position).text);
                match_amount.setText("  "+Football1.my_matches_row.get(position).text2+"  ");
                AndroidHelper.imageLoader.displayImage(Football1.my_matches_row.get(position).icon, imageView, options_football, null);
            } catch (Exception e) {

            }
            // Added left to right: match count, league name, icon.
            linearLayout.addView(match_amount);
            linearLayout.addView(List_Amount);
            linearLayout.addView(imageView);

        }
        else if (Football1.my_matches_row.get(position).type.contains("date")) {

            linearLayout.setBackgroundColor(Color.parseColor("#dcdbdb"));
            // Vertical, so the date and the match count stack as two lines of dateRowHeight each.
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            TextView Date_textView = new TextView(context);
            Date_textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dateRowHeight));
            Date_textView.setGravity(Gravity.CENTER);
            Date_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            Date_textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            Date_textView.setTextColor(Color.parseColor("#1d1d1c"));

            TextView List_Amount_2 = new TextView(context);
            List_Amount_2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dateRowHeight));
            List_Amount_2.setGravity(Gravity.CENTER);
            List_Amount_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            List_Amount_2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            List_Amount_2.setTextColor(Color.parseColor("#1d1d1c"));

            try {
                Date_textView.setText("  "+Football1.my_matches_row.get(position).text);

                // The count label uses its own Arabic phrase for 1 and for 2, one plural form for
                // every other count below 10 (so 0 and 5 both get it), and another form for 10 and
                // above.
                if (Football1.my_matches_row.get(position).matches == 1) {
                    List_Amount_2.setText("مباراة واحدة");
                } else if (Football1.my_matches_row.get(position).matches == 2) {
                    List_Amount_2.setText("مبارتين");
                } else if (Football1.my_matches_row.get(position).matches < 10) {
                    List_Amount_2.setText(Football1.my_matches_row.get(position).matches + " مباريات");
                } else {
                    List_Amount_2.setText(Football1.my_matches_row.get(position).matches + " مباراة");
                }
            } catch (Exception ignore) {
            }


            linearLayout.addView(Date_textView);
            linearLayout.addView(List_Amount_2);
        }
        else if (Football1.my_matches_row.get(position).type.contains("line")) {

            linearLayout.setBackgroundColor(Color.parseColor("#dcdbdb"));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The line view has no background of its own, so the row shows as a band of the gray
            // parent colour, lineHeight pixels tall.
            View line = new View(context);
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight, 1));
            linearLayout.addView(line);
        }
        else {

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundColor(Color.parseColor("#CAFFFFFF"));

            // params1 is shared by both name views and the center column, so changing it changes
            // all three. params2 gives each badge a fixed iconSize height, the only fixed height
            // in the row.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(column1Width, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(column2Width, iconSize);

            TextView hometeam_name = new TextView(context);
            hometeam_name.setLayoutParams(params1);
            hometeam_name.setGravity(Gravity.CENTER);
            hometeam_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            hometeam_name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            hometeam_name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

            ImageView hometeam_badge = new ImageView(context);
            hometeam_badge.setLayoutParams(params2);
            hometeam_badge.setScaleType(ImageView.ScaleType.FIT_CENTER);

            LinearLayout center_view = new LinearLayout(context);
            center_view.setOrientation(LinearLayout.VERTICAL);
            center_view.setLayoutParams(params1);

            TextView time1 = new TextView(context);
            // time1 and vesres start at zero height and split the center column by weight, 1 to
            // 2.5, so the status line gets about 29% and the score about 71%.
            time1.setLayoutParams(new LinearLayout.LayoutParams(column1Width, 0, 1));
            time1.setGravity(Gravity.CENTER);
            time1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            time1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol2);
            time1.setTextColor(Color.parseColor("#3c3c3b"));

            TextView vesres = new TextView(context);
            vesres.setLayoutParams(new LinearLayout.LayoutParams(column1Width, 0, 2.5f));
            vesres.setGravity(Gravity.CENTER);
            vesres.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            vesres.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            vesres.setTextColor(Color.parseColor("#1d1d1c"));

            center_view.addView(time1);
            center_view.addView(vesres);

            ImageView awayteam_badge = new ImageView(context);
            awayteam_badge.setLayoutParams(params2);
            awayteam_badge.setScaleType(ImageView.ScaleType.FIT_CENTER);

            TextView awayteam_name = new TextView(context);
            awayteam_name.setLayoutParams(params1);
            awayteam_name.setGravity(Gravity.CENTER);
            awayteam_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            awayteam_name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            awayteam_name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


            try {

                // Every field is looked up again by the row's id in my_matches. A missing id or
                // key throws, and the catch below then leaves every later view blank, so the order
                // of these lookups decides what still appears.
                String home_score=Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("match_hometeam_score"),
                        away_score=Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("match_awayteam_score");

                // Both scores empty means the match has not started yet
                if ((away_score + " - " + home_score).length() > 3) {
                    // Reached for scores "2" and "1", whose joined text "2 - 1" has length 5. With
                    // both scores empty the text is just " - " of length 3, and the else branch
                    // runs. A penalty result is detected by substring in match_status.
                    boolean isAfterPenalties = Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("match_status").contains("After Pen");
                    vesres.setText(result(away_score,home_score,isAfterPenalties));
                    time1.setText(Match.trans_match_status(Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("match_status")));
                } else {
                    vesres.setText(Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("match_time"));
                    // GONE removes time1 from the weight split, so the kickoff time fills the
                    // whole center column.
                    time1.setVisibility(View.GONE);
                }

                awayteam_name.setText(Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("match_awayteam_name"));
                AndroidHelper.imageLoader.displayImage(Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("team_home_badge"), hometeam_badge, options_football, null);
                AndroidHelper.imageLoader.displayImage(Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("team_away_badge"), awayteam_badge, options_football, null);
                hometeam_name.setText(Football1.my_matches.getJSONObject(Football1.my_matches_row.get(position).id).getString("match_hometeam_name"));

            } catch (Exception ignore) {
            }
            // Added left to right as away name, away badge, center, home badge, home name,
            // matching the away-first order of the score text.
            linearLayout.addView(awayteam_name);
            linearLayout.addView(awayteam_badge);
            linearLayout.addView(center_view);
            linearLayout.addView(hometeam_badge);
            linearLayout.addView(hometeam_name);

        }

        return linearLayout;
    }


    // After penalties a star marks the winning side
    String result(String away,String home, boolean isAfterPenalties) {
        // Arguments come away first, then home, and getView passes them in that order.
        if (isAfterPenalties) {
            // Both scores must parse as integers; any parse failure returns the placeholder " - ".
            try {
                int awayScore = Integer.parseInt(away);
                int homeScore = Integer.parseInt(home);
                if (awayScore > homeScore) {
                    return "★ " + homeScore + " - " + homeScore + "   ";
                } else {
                    return "   " + awayScore + " - " + awayScore + " ★";
                }
            }catch (Exception e){
                return " - ";
            }
        } else {
            // Without penalties the raw strings are joined unchanged, so away "2" and home "1"
            // give "2 - 1", and an empty side stays empty, as in " - 1".
            return away+" - "+home;
        }
    }
}
