/*
 * Builds one list row per entry of the shared Competitions.matches_row list, choosing among three
 * layouts by the entry's type: a round banner, a date header with an Arabic match count, or a
 * match line. Match lines use the entry's id to pull the scores, status, time, team names and
 * badge URLs from the shared Competitions.matches JSON. Badges load through
 * AndroidHelper.imageLoader. All sizes are fractions of AndroidHelper.Width, so rows scale with
 * the screen width. Competitions.matches_row must hold at least as many entries as the list shows,
 * and match entries must point at valid records.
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
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.Competitions;
import com.gallerel.activitys.activitys4.football.Match;

public class matches_adapter extends BaseAdapter {
	private final Context context;
    private final DisplayImageOptions options_football;
    private final float T_size;
    private final int rowHeight = AndroidHelper.Width / 10;
    private final int imageHeight = (AndroidHelper.Width / 8);
    private final int dateRowHeight = (AndroidHelper.Width / 16);
    /**
     * Columns share 95% of the width: with a width of 1000 px, each name column and the centre
     * column get 950 * 25 / 100, about 237 px, and each badge column gets about 95 px.
     */
    private final int column1Width = (95 * AndroidHelper.Width / 100) * 25 / 100;
    private final int column2Width = (95 * AndroidHelper.Width / 100) * 10 / 100;
    private final int padding = AndroidHelper.Width / 100;
    private final float T_size2;
    private final float T_size_smol2;

    public matches_adapter(Context context) {
        this.context = context;

        // Text sizes are given in pixels and scale with width: a width of 1000 px gives about 38,
        // 43 and 28 px for the normal, large and small sizes.
        T_size = AndroidHelper.Width / 26;
        T_size2 = AndroidHelper.Width / 23;
        T_size_smol2 = AndroidHelper.Width / 35;
        // Badges show R.drawable.ic_empty while loading, when the URL is empty and when loading
        // fails, and are cached in memory and on disk.
        options_football = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true).build();
    }

    @Override
    public int getCount() {
        // The count includes the round and date header entries as well as the matches, because
        // each entry of matches_row becomes one row.
        return Competitions.matches_row.size();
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


        // A new row is built on every call and convertView is ignored, so no state carries over
        // between rows.
        LinearLayout container = new LinearLayout(context);

        // The type is tested with contains, and "round" is tested first, so a type containing both
        // words gets the round layout; any type matching neither gets the match layout.
        if (Competitions.matches_row.get(position).type.contains("round")) {
            container.setBackgroundColor(Color.parseColor("#CAFFFFFF"));
            container.setOrientation(LinearLayout.HORIZONTAL);

            TextView round = new TextView(context);
            round.setPadding(0, 0, padding, 0);
            round.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1));
            round.setGravity(Gravity.CENTER);
            round.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            round.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            // The text colour comes from the Style colour array at index AndroidHelper.X, the same
            // lookup used for the team names.
            round.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            // If the text can't be read, the banner stays empty rather than breaking the list.
            try {
                round.setText(Competitions.matches_row.get(position).text);
            } catch (Exception ignored) {}
            container.addView(round);

        } else if (Competitions.matches_row.get(position).type.contains("date")) {
            container.setBackgroundColor(Color.parseColor("#dcdbdb"));
            container.setOrientation(LinearLayout.VERTICAL);

            TextView date = new TextView(context);
            date.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dateRowHeight));
            date.setGravity(Gravity.CENTER);
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            date.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            date.setTextColor(Color.parseColor("#1d1d1c"));

            TextView count = new TextView(context);
            count.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dateRowHeight));
            count.setGravity(Gravity.CENTER);
            count.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            count.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            count.setTextColor(Color.parseColor("#1d1d1c"));

            try {
                date.setText("  " + Competitions.matches_row.get(position).text);
                // Arabic count forms: a special phrase for one and for two, the number plus a
                // plural noun below ten, and the number plus a singular noun from ten up, so 7
                // gives "7 مباريات" and 12 gives "12 مباراة".
                int num = Competitions.matches_row.get(position).matches;
                if (num == 1) {
                    count.setText("مباراة واحدة");
                } else if (num == 2) {
                    count.setText("مبارتين");
                } else if (num < 10) {
                    count.setText(num + " مباريات");
                } else {
                    count.setText(num + " مباراة");
                }
            } catch (Exception ignored) {}


            container.addView(date);
            container.addView(count);

        } else {
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setBackgroundColor(Color.parseColor("#CAFFFFFF"));

            // params1 is shared by both name columns and the centre column; params2 is shared by
            // both badges, which get a fixed height rather than the full row height.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    this.column1Width, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    this.column2Width, this.imageHeight);

            // team1_name
            TextView team1_name = new TextView(context);
            team1_name.setLayoutParams(params1);
            team1_name.setGravity(Gravity.CENTER);
            team1_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            team1_name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            team1_name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

            // team1_icon
            ImageView team1_icon = new ImageView(context);
            team1_icon.setLayoutParams(params2);
            team1_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // vertical score time match_status
            LinearLayout vs = new LinearLayout(context);
            vs.setOrientation(LinearLayout.VERTICAL);
            vs.setLayoutParams(params1);

            TextView match_status = new TextView(context);
            // The status and score have zero height with weights 1 and 2.5, so the status line
            // takes 1/3.5 (about 29%) of the centre column and the score takes the rest.
            match_status.setLayoutParams(new LinearLayout.LayoutParams(
                    this.column1Width, 0, 1));
            match_status.setGravity(Gravity.CENTER);
            match_status.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            match_status.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smol2);
            match_status.setTextColor(Color.parseColor("#3c3c3b"));

            TextView score = new TextView(context);
            score.setLayoutParams(new LinearLayout.LayoutParams(
                    this.column1Width, 0, (float) 2.5));
            score.setGravity(Gravity.CENTER);
            score.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
            score.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
            score.setTextColor(Color.parseColor("#1d1d1c"));

            vs.addView(match_status);
            vs.addView(score);

            // team2_icon
            ImageView team2_icon = new ImageView(context);
            team2_icon.setLayoutParams(params2);
            team2_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // team2_name
            TextView team2_name = new TextView(context);
            team2_name.setLayoutParams(params1);
            team2_name.setGravity(Gravity.CENTER);
            team2_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            team2_name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            team2_name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

            try {
                // Both scores are read as strings, so a match that hasn't started can carry empty
                // scores.
                String t1_score = Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("match_hometeam_score");
                String t2_score = Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("match_awayteam_score");
                // " - " alone is 3 characters, so this is true whenever either score is non-empty:
                // "2" and "1" give "2 - 1", length 5, and a score is shown; two empty scores give
                // length 3, so the kick-off time is shown and the status line is removed.
                if ((t2_score + " - " + t1_score).length() > 3) {
                    // A status containing "After Pen" switches result into its starred penalty
                    // format.
                    boolean After_ = Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("match_status").contains("After Pen");
                    String score_text = result(t2_score, t1_score, After_);
                    score.setText(score_text);
                    // The raw status text is passed through Match.trans_match_status before it is
                    // shown.
                    match_status.setText(Match.trans_match_status(Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("match_status")));
                } else {
                    score.setText(Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("match_time"));
                    match_status.setVisibility(View.GONE);
                }

                // All reads share one try block, so the first missing key stops the rest: if the
                // away name is absent, both badges and the home name stay unset.
                team2_name.setText(Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("match_awayteam_name"));
                AndroidHelper.imageLoader.displayImage(Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("team_home_badge"), team1_icon, this.options_football, null);
                AndroidHelper.imageLoader.displayImage(Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("team_away_badge"), team2_icon, this.options_football, null);
                team1_name.setText(Competitions.matches.getJSONObject(Competitions.matches_row.get(position).id).getString("match_hometeam_name"));
            } catch (Exception ignored) {}
            // Views are added away-first, so in a left-to-right layout the away team is on the
            // left, then the score column, then the home team.
            container.addView(team2_name);
            container.addView(team2_icon);
            container.addView(vs);
            container.addView(team1_icon);
            container.addView(team1_name);
        }
        return container;
    }

    /**
     * Builds the score text from x (the away score, as called here) and y (the home score); with
     * After_Pen set, both are parsed as integers, a star goes on the left when x is greater and on
     * the right otherwise, and a value that isn't a number gives " - ".
     */
    String result(String x, String y, boolean After_Pen) {
        if (After_Pen) {
            try {
                int xx = Integer.parseInt(x);
                int yy = Integer.parseInt(y);
                if (xx > yy) {
                    return "★ " + yy + " - " + yy + "   ";
                } else {
                    return "   " + xx + " - " + xx + " ★";
                }
            } catch (Exception e) {
                return " - ";
            }
        } else {
            // Without penalties the strings are joined unchanged, so "2" and "1" give "2 - 1".
            return x + " - " + y;

        }
    }
}
