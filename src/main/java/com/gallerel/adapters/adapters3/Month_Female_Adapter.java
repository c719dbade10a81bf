/*
 * Lays out days in rows of seven from Woman.days, drawing each cell as a label whose text and
 * background come from the same index in Woman.days and Woman.days_color. Cells within each row of
 * seven are read in reverse, so a row's first position shows its last day. No cell can be
 * selected, and marked days get a black frame. Both static lists must be filled, at the same
 * length, before the grid draws.
 */
package com.gallerel.adapters.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys3.Woman;

public class Month_Female_Adapter extends BaseAdapter {

    private final int cellHeight;
    private final Context context;

    /**
     * cellHeight is the fixed pixel height given to every cell's frame and label.
     */
    public Month_Female_Adapter(int myMonth, int cellHeight, Context context) {
        this.cellHeight = cellHeight;
        this.context = context;
    }

    @Override
    public int getCount() {
        return Woman.days.size();
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout rr = new RelativeLayout(context);
        rr.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,cellHeight));
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,cellHeight));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));
        try {
            // Mirrors the column inside its row: position 0 reads index 6, position 6 reads index
            // 0, and position 8 reads 6-1+7 = 12. A failing lookup leaves the text empty.
            textView.setText(Woman.days.get((6-i%7)+((i/7)*7)));
        }catch (Exception e){
            textView.setText("");
        }
        textView.setTextColor(Color.parseColor("#282828"));
        // The first seven cells get the first list colour and all later cells the second; a day
        // type below may overwrite either.
        if (i<7)
            textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            textView.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        // Colour the cell by its day type
        switch (Woman.days_color.get((6-i%7)+((i/7)*7))){
            // Values other than these three keep the colour set above.
            case "1":
                textView.setBackgroundColor(Color.parseColor("#ff81ab"));
                break;
            case "2":
                textView.setBackgroundColor(Color.parseColor("#99ccff"));
                break;
            case "3":
                textView.setBackgroundColor(Color.parseColor("#44ce44"));
                break;
        }

        // Marked day gets a black border
        if(Woman.days.get((6-i%7)+((i/7)*7)).contains("day")){
            // Strips the marker from the shown text, e.g. "12day" becomes "12".
            textView.setText(Woman.days.get((6-i%7)+((i/7)*7)).replace("day",""));
            // The 4 px padding lets the black background of the inner frame show as a border
            // around the label.
            rr.setPadding(4,4,4,4);
            rr.setBackgroundColor(Color.parseColor("#000000"));
        }

        rr.addView(textView);
        relativeLayout.addView(rr);
        return relativeLayout;
    }
}
