/*
 * Builds the rows of a football match list from the static Football1.all_matches_row list. Each
 * row gets one of three layouts, chosen by its type string: a league header with icon, title and
 * match count, a single standings line, or a match line. Match lines read their details from the
 * Football1.all_matches JSON by the row's id, and result() formats the score, putting a star
 * beside the winning side after a shootout. All sizes are fixed in the constructor as fractions of
 * AndroidHelper.Width, so that value must be set before the adapter is built, and a new row view
 * is made on every getView call.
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
import com.gallerel.activitys.activitys4.football.Football1;
import com.gallerel.activitys.activitys4.football.Match;

public class all_matches_adapter extends BaseAdapter {
    private final Context context;
    private final int rowHeight, background, background2, badgeHeight,
            standingsHeight, iconPadding, columnWidth, badgeWidth;
    private final float T_size, T_size_big, T_size_smol2;
    private DisplayImageOptions options_football;

    public all_matches_adapter(Context c) {
        this.context = c;
        // Each size is integer arithmetic on AndroidHelper.Width, so it truncates: for a width of
        // 1080, rowHeight is 108, badgeHeight 135, standingsHeight 67 and iconPadding 10.
        this.rowHeight = (AndroidHelper.Width / 10);
        this.badgeHeight = (AndroidHelper.Width / 8);
        this.standingsHeight = (AndroidHelper.Width / 16);
        this.iconPadding = (AndroidHelper.Width / 100);
        // Multiplying before each division keeps precision: 1080 * 95 / 100 = 1026, then 1026 * 25
        // / 100 = 256. A match row uses three such columns and two badges of 1026 * 10 / 100 =
        // 102, which is 95 percent of 95 percent of the width.
        this.columnWidth = (AndroidHelper.Width * 95 / 100 * 25 / 100);
        this.badgeWidth = (AndroidHelper.Width * 95 / 100 * 10 / 100);
        this.background = Color.parseColor("#CAFFFFFF");
        this.background2 = Color.parseColor("#dcdbdb");
        // The division runs on integers before the result widens to float, so 1080 / 26 gives
        // 41.0, not 41.5.
        this.T_size_smol2 = AndroidHelper.Width / 35;
        this.T_size = AndroidHelper.Width / 26;
        this.T_size_big = AndroidHelper.Width / 25;

        // All rows share these options: the ic_empty drawable shows while loading, for an empty
        // URI and on failure, and images are cached in memory and on disk so scrolling back does
        // not fetch them again.
        options_football = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * The count reads the static list directly, so its size must not change without notifying the
     * adapter, or getView can index past its end.
     */
    public int getCount() {
        return Football1.all_matches_row.size();
    }

    public Object getItem(int position) {
        return "";
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        LinearLayout linearLayout = new LinearLayout(context);

        // The layout is picked with contains rather than equals, so any type holding league_name
        // gets the header, and a type that matches neither check falls through to the match
        // layout.
        if ((Football1.all_matches_row.get(position).type).contains("league_name")) {

            linearLayout.setBackgroundColor(background2);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
            icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

            TextView tx = new TextView(context);
            tx.setPadding(0, 0, iconPadding, 0);
            // A weight of 1 lets the title take whatever width the count and icon leave over, and
            // its text is right-aligned toward the icon added last.
            tx.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    rowHeight, 1.0f));
            tx.setGravity(Gravity.CENTER | Gravity.RIGHT);
            tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);
            tx.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            tx.setTextColor(Color.parseColor("#1d1d1c"));

            TextView matches = new TextView(context);
            matches.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    rowHeight));
            matches.setGravity(Gravity.LEFT);
            matches.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            matches.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            matches.setTextColor(Color.parseColor("#1d1d1c"));

            // If any of these calls throws, the fields after it stay empty, but the row is still
            // returned.
            try {
                matches.setText("  " + Football1.all_matches_row.get(position).matches);
                tx.setText(Football1.all_matches_row.get(position).text);
                AndroidHelper.imageLoader.displayImage(Football1.all_matches_row.get(position).icon, icon, options_football, null);
            } catch (Exception ignored) {

            }

            // This order puts the match count at the left, the title in the middle and the league
            // icon at the right edge.
            linearLayout.addView(matches);
            linearLayout.addView(tx);
            linearLayout.addView(icon);

        } else if ((Football1.all_matches_row.get(position).type).contains("show_standings")) {


            // A standings row is one centred line, lower than the other rows at a sixteenth of the
            // width.
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundColor(background);
            TextView tx = new TextView(context);
            tx.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    standingsHeight, 1.0f));
            tx.setGravity(Gravity.CENTER);
            tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            tx.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            tx.setTextColor(Color.parseColor("#1d1d1c"));
            tx.setText((Football1.all_matches_row.get(position).text));
            linearLayout.addView(tx);

        } else {

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundColor(background);

            // One params object is shared by both team names and the centre column, and another by
            // both badges, so each pair gets the same size.
            LinearLayout.LayoutParams LP_columnWidth = new LinearLayout.LayoutParams(
                    columnWidth, LinearLayout.LayoutParams.MATCH_PARENT);


            LinearLayout.LayoutParams LP_badgeWidth = new LinearLayout.LayoutParams(
                    badgeWidth, badgeHeight);


            TextView hometeamText = new TextView(context);
            hometeamText.setLayoutParams(LP_columnWidth);
            hometeamText.setGravity(Gravity.CENTER);
            hometeamText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            hometeamText.setTextColor(Color.parseColor("#1d1d1c"));
            hometeamText.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


            ImageView hometeamBadge = new ImageView(context);
            hometeamBadge.setLayoutParams(LP_badgeWidth);
            hometeamBadge.setScaleType(ImageView.ScaleType.FIT_CENTER);


            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setLayoutParams(LP_columnWidth);

            TextView matchStatusText = new TextView(context);

            // A zero height with weights 1 and 2.5 splits the centre column vertically: the status
            // takes 1/3.5 of its height and the score 2.5/3.5.
            matchStatusText.setLayoutParams(new LinearLayout.LayoutParams(
                    columnWidth, 0, 1.0f));
            matchStatusText.setGravity(Gravity.CENTER);
            matchStatusText.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            matchStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol2);
            matchStatusText.setTextColor(Color.parseColor("#3c3c3b"));

            TextView resultText = new TextView(context);

            resultText.setLayoutParams(new LinearLayout.LayoutParams(
                    columnWidth, 0, 2.5f));
            resultText.setGravity(Gravity.CENTER);
            resultText.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);
            resultText.setTextColor(Color.parseColor("#1d1d1c"));

            linearLayout2.addView(matchStatusText);
            linearLayout2.addView(resultText);


            ImageView awayteamBadge = new ImageView(context);
            awayteamBadge.setLayoutParams(LP_badgeWidth);
            awayteamBadge.setScaleType(ImageView.ScaleType.FIT_CENTER);

            TextView awayteamText = new TextView(context);
            awayteamText.setLayoutParams(LP_columnWidth);
            awayteamText.setGravity(Gravity.CENTER);
            awayteamText.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            awayteamText.setTextColor(Color.parseColor("#1d1d1c"));
            awayteamText.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

            try {

                // Each field is looked up again by the row's id in Football1.all_matches, so a
                // missing key throws and leaves every field set after it empty.
                String random_hometeam_score = Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("match_hometeam_score");
                String random_awayteam_score = Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("match_awayteam_score");

                // The separator alone is three characters, so this is true when either score
                // string is non-empty. Scores "2" and "1" give "2 - 1", length 5, and show the
                // result, while two empty scores give length 3 and show match_time with the status
                // hidden.
                if ((random_awayteam_score + " - " + random_hometeam_score).length() > 3) {
                    // The away score is passed first, matching the row's left-to-right order, and
                    // a status containing After Pen switches result() to its penalty format.
                    resultText.setText(result(random_awayteam_score, random_hometeam_score, Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("match_status").contains("After Pen")));
                    matchStatusText.setText(Match.trans_match_status(Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("match_status")));
                } else {
                    resultText.setText(Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("match_time"));
                    matchStatusText.setVisibility(View.GONE);
                }

                awayteamText.setText(Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("match_awayteam_name"));
                AndroidHelper.imageLoader.displayImage(Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("team_home_badge"), hometeamBadge, options_football, null);
                AndroidHelper.imageLoader.displayImage(Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("team_away_badge"), awayteamBadge, options_football, null);
                hometeamText.setText(Football1.all_matches.getJSONObject(Football1.all_matches_row.get(position).id).getString("match_hometeam_name"));
            } catch (Exception ignored) {
            }

            // The away team sits at the left, the status and score in the middle and the home team
            // at the right.
            linearLayout.addView(awayteamText);
            linearLayout.addView(awayteamBadge);
            linearLayout.addView(linearLayout2);
            linearLayout.addView(hometeamBadge);
            linearLayout.addView(hometeamText);

        }
        return linearLayout;
    }

    /**
     * When penalties is false, the two strings are joined as first - second without parsing, so
     * empty or non-numeric scores pass straight through.
     */
    String result(String t1_goals, String t2_goals, boolean penalties) {

        if (penalties) {
            try {
                // A score that does not parse as an int lands in the catch and gives just the
                // separator.
                int t1 = Integer.parseInt(t1_goals);
                int t2 = Integer.parseInt(t2_goals);
                // After penalties the lower score is the drawn score; the star marks the winner's side
                if (t1 > t2) {
                    // For a first score of 5 and a second of 4 this returns "★ 4 - 4   ". Equal
                    // scores take the else branch and put the star on the right.
                    return "★ " + t2 + " - " + t2 + "   ";
                } else {
                    return "   " + t1 + " - " + t1 + " ★";
                }

            } catch (Exception ignored) {
                return " - ";
            }
        } else {
            return t1_goals + " - " + t2_goals;
        }
    }

}
