/*
 * Shows a fixed list of 21 Arabic labels as single centred text rows. Row height and text size are
 * derived from AndroidHelper.Width, and alternating background colours are picked from Style
 * arrays by AndroidHelper.X.
 */
package com.gallerel.adapters.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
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

public class Doc1_Adapter extends BaseAdapter {

    private final Context context;
    private final String[] n;
    private final int H;

    private final float T_size;

    public Doc1_Adapter(Context context) {

        // A label's index in this array is its row position and its id. getItem does not return
        // these strings, so code reacting to a row has to go by position.
        n = new String[]{"تجميل","نسائية وتوليد", "أطفال", "عينية", "نفسية", "أسنان", "داخلية", "قلبية", "عصبية", "جلدية", "هضمية", "أنف أذن وحنجرة", "عظمية", "معالجة فيزيائية", "جراحة", "غدد وسكرية", "صدرية", "كلية وبولية", "تغذية", "أمراض الدم", "طب بيطري"};
        H = AndroidHelper.Width / 7;
        // The division is done on integers before widening to float, so a width of 1080 gives 49,
        // not 49.09.
        T_size = AndroidHelper.Width / 22;

        this.context = context;
    }

    @Override
    public int getCount() {
        return n.length;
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

        // A new row is built on every call; convertView is never reused.
        RelativeLayout main = new RelativeLayout(context);

        TextView TextView = new TextView(context);
        TextView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H));
        TextView.setText(n[position]);
        TextView.setGravity(Gravity.CENTER);
        TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TextView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        TextView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Even rows take the first colour and odd rows the second.
        if (position % 2 == 0)
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            main.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        main.addView(TextView);

        return main;
    }
}
