/*
 * Builds one row for each entry in the shared Match.statistics JSON array. Each row shows a
 * statistic's two team values around its label, then a pair of proportion bars and a thin divider
 * beneath. getCount reads the array's length and getView reads each entry's "type", "home" and
 * "away" strings, so Match.statistics must be filled before the adapter is attached to a list and
 * must not shrink while it is shown. Sizes are fixed once in the constructor, and trans turns the
 * English type names into Arabic labels before display.
 */
package com.gallerel.adapters.adapters4.football.match;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.football.Match;

public class statistics_adapter extends BaseAdapter {
    private final Context context;
    private final int rowHeight;
    private final float T_size;
    private final int lineHeight,space,dividerThickness;
    /**
     * Each size is an integer division of AndroidHelper.Width, so fractions are dropped. For a
     * width of 1080, rowHeight is 108, lineHeight 13, space 43, dividerThickness 3 and T_size
     * 43.0. Any width under 300 gives a divider of 0 pixels.
     */
    public statistics_adapter(Context c) {
        context = c;
        rowHeight=AndroidHelper.Width/10;
        lineHeight=AndroidHelper.Width/80;
        space=AndroidHelper.Width/25;
        dividerThickness=AndroidHelper.Width/300;
        T_size=AndroidHelper.Width/25;
    }

    @Override
    public int getCount() {
        // The count follows the array's current length, so there is a list position for every
        // entry, including entries that getView leaves empty.
        return Match.statistics.length();
    }

    @Override
    public Object getItem(int position) {
        // Rows read their data straight from Match.statistics by position, so no item object is
        // handed out.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes the rows neither clickable nor selectable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is never reused, so scrolling rebuilds
        // the whole view tree of each row that comes into view.
        LinearLayout row = new LinearLayout(context);

        // Any JSON or number-format exception goes to the empty catch below. Children are attached
        // to row only at the very end, so in that case the row comes back with just its background
        // colour.
        try {
            row.setBackgroundColor(Color.parseColor("#CAFFFFFF"));

            row.setOrientation(LinearLayout.VERTICAL);

            LinearLayout title_row = new LinearLayout(context);
            title_row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1f));
            title_row.setOrientation(LinearLayout.HORIZONTAL);
            title_row.setPadding(space,0,space,0);


            TextView teamName = new TextView(context);
            teamName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight, 1f));
            teamName.setGravity(Gravity.CENTER);
            teamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            teamName.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
            teamName.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            // Only the type goes through trans; the two values are shown exactly as received,
            // percent sign included.
            teamName.setText(trans(Match.statistics.getJSONObject(position).getString("type")));

            TextView team1score = new TextView(context);
            team1score.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
            team1score.setGravity(Gravity.CENTER);
            team1score.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            team1score.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
            team1score.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            team1score.setText(Match.statistics.getJSONObject(position).getString("home"));

            TextView team2score = new TextView(context);
            team2score.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
            team2score.setGravity(Gravity.CENTER);
            team2score.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
            team2score.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
            team2score.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
            team2score.setText(Match.statistics.getJSONObject(position).getString("away"));


            // Children go in the order away value, label, home value. The two value boxes are
            // rowHeight squares, and the label, with weight 1, takes the width between them.
            title_row.addView(team2score);
            title_row.addView(teamName);
            title_row.addView(team1score);

            // Any percent sign is stripped before parsing, so "55%" gives 55. A value that is
            // still not a whole number throws here, and the row stays empty.
            int home= Integer.parseInt(Match.statistics.getJSONObject(position).getString("home").replace("%",""));
            int away= Integer.parseInt(Match.statistics.getJSONObject(position).getString("away").replace("%",""));

            LinearLayout line_layout= new LinearLayout(context);
            line_layout.setOrientation(LinearLayout.HORIZONTAL);
            line_layout.setPadding(space,0,space,0);

            line_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight));

            // bar whose coloured part is weighted by the away value
            LinearLayout line_layout2= new LinearLayout(context);
            // Both bars have weight 1 inside line_layout, so they share its width equally apart
            // from the gap between them.
            line_layout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight,1f));
            line_layout2.setOrientation(LinearLayout.HORIZONTAL);

            View view1=new View(context);
            // Only view1 is painted here; view2 beside it has no background. The split between the
            // two views comes from their away and home weights, for example 60 and 40.
            view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight,away));
            view1.setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
            View view2=new View(context);
            view2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,lineHeight,home));
            line_layout2.addView(view1);
            line_layout2.addView(view2);

            // bar whose coloured part is weighted by the home value
            LinearLayout line_layout3= new LinearLayout(context);
            line_layout3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight,1f));
            line_layout3.setOrientation(LinearLayout.HORIZONTAL);

            // The weights match the other bar, but here the second view, weighted by home, is the
            // one painted, so the two bars colour opposite ends.
            View view3=new View(context);
            view3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight,away));
            View view4=new View(context);
            view4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,lineHeight,home));
            line_layout3.addView(view3);
            line_layout3.addView(view4);

            view4.setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));

            LinearLayout line_layout4= new LinearLayout(context);
            line_layout4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerThickness));
            line_layout4.setOrientation(LinearLayout.HORIZONTAL);
            line_layout4.setPadding(space,0,space,0);

            // Reassigning view1 to view4 only rebinds the local names; the views created earlier
            // stay attached to their bars.
            view1=new View(context);
            view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerThickness,1f));
            view1.setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
            view3=new View(context);
            view3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerThickness,1f));
            view3.setBackgroundColor(Color.parseColor(Style.line_color[AndroidHelper.X]));
            view2= new View(context);
            // view2 becomes the unpainted gap between the two bars: twice dividerThickness wide (6
            // pixels for a width of 1080) and lineHeight tall.
            view2.setLayoutParams(new LinearLayout.LayoutParams(dividerThickness+dividerThickness, lineHeight));
            view4= new View(context);
            // view4 leaves a gap of the same width in the divider, so the divider's two halves sit
            // under the two bars.
            view4.setLayoutParams(new LinearLayout.LayoutParams(dividerThickness+dividerThickness, dividerThickness));
            line_layout4.addView(view1);
            line_layout4.addView(view4);
            line_layout4.addView(view3);
            line_layout.addView(line_layout3);
            line_layout.addView(view2);
            line_layout.addView(line_layout2);

            View view5=new View(context);
            view5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, space));

            // statistics where both sides are zero are left out
            if(away!=0||home!=0){
                // The four parts are added only here, after every lookup and parse has succeeded,
                // so a row is either complete or empty. A skipped row still counts as one list
                // position.
                row.addView(title_row);
                row.addView(line_layout);
                row.addView(line_layout4);
                row.addView(view5);
            }

        }catch (Exception e){}
        // The row is returned in every case, so getView never returns null.
        return row;
    }

    /**
     * Each replace scans the whole string in turn, and text that matches no phrase passes through
     * unchanged. A phrase can contain a later one, so the longer phrase comes first: "Dangerous
     * Attacks" is replaced before "Attacks", "Goalkeeper Saves" before "Saves", and "Free Kicks"
     * before "Free Kick".
     */
    private String trans(String t) {
        return t.replace("Ball Possession","الاستحواذ")
                .replace("Goal Attempts","إجمالي التسديدات")
                .replace("Shots on Goal","تسديدات على الهدف")
                .replace("Shots off Goal","تسديدات خارج الهدف")
                .replace("Free Kicks","الركلات الحرة")
                .replace("Corner Kicks","الضربات الركنية")
                .replace("Blocked Shots","التسديدات التي تم صدها")
                .replace("Goalkeeper Saves","التصديات")
                .replace("Throw-in","رمية تماس")
                .replace("Fouls","مخالفات")
                .replace("Completed Passes","التمريرات المكتملة")
                .replace("Tackles","افتكاك كرة")
                .replace("Total Passes","التمريرات")
                .replace("Dangerous Attacks","هجوم خطير")
                .replace("Attacks","هجمات")
                .replace("Offsides","حالات التسلسل")
                .replace("Yellow Cards","البطاقات الصفراء")
                .replace("Red Cards","البطاقات الحمراء")
                .replace("Throw In","رمية تماس")
                .replace("Free Kick","ركلة حرة")
                .replace("Goal Kick","ضربة مرمى")
                .replace("Penalty","ركلة جزاء")
                .replace("Substitution","التبديلات")
                .replace("On Target","التسديدات المكتملة")
                .replace("Off Target","التسديدات الغير المكتملة")
                .replace("Shots Blocked","التسديدات المقطوعة")
                .replace("Shots Total","التسديات")
                .replace("Shots Off Goal","التسديات خارج الهدف")
                .replace("Shots On Goal","التسديات على الهدف")
                .replace("Shots Inside Box","التسديات من داخل منطقة الجزاء")
                .replace("Shots Outside Box","التسديات من خارج منطقة الجزاء")
                .replace("Corners","الركنيات")
                .replace("Saves","التصديات")
                .replace("Passes Total","التمريرات")
                .replace("Passes Accurate","التمريرات الصحيحة");
    }

}
