/*
 * Supplies a list view with eleven rows, each a centred Arabic title beside a cover image. Titles
 * and drawables sit in two parallel arrays read at the same position. getCount follows the title
 * array, so the drawable array must be at least as long. Each getView call builds a new horizontal
 * LinearLayout sized from AndroidHelper.Width and coloured from the Style arrays indexed by
 * AndroidHelper.X.
 */
package com.gallerel.adapters.adapters1;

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

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

public class Hadeth_Adapter extends BaseAdapter {
    private final float T_size;
    private final Context context;
    private final String hadeth_Title[] = new String[]{"صحيح البخاري", "صحيح مسلم", "جامع الترمذي", "رياض الصالحين", "سنن النسائي", "الشمائل المحمدية", "سنن ابن ماجة", "سنن أبي داود", "موطأ مالك", "الأربعون النووية", "الحديث القدسي"};
    /**
     * Holds the cover drawable for each title, matched by index. Keep this array in the same order
     * and length as hadeth_Title when adding or removing entries.
     */
    private final int src[] = new int[]{R.drawable.book1, R.drawable.book2, R.drawable.book3, R.drawable.book4, R.drawable.book5, R.drawable.book6, R.drawable.book7, R.drawable.book8, R.drawable.book9, R.drawable.book10, R.drawable.book11};
    /**
     * These pixel sizes are fixed at construction from the screen width. For 1080 px, the right
     * padding is 27, the row height 216 and the image width 154.
     */
    private final int right = AndroidHelper.Width / 40;
    private final int item_height = AndroidHelper.Width / 5;
    private final int img_width = AndroidHelper.Width / 7;

    public Hadeth_Adapter(Context context) {
        this.context = context;
        T_size = AndroidHelper.Width/22;
    }

    @Override
    public int getCount() {
        return hadeth_Title.length;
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(0, 3, right, 3);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(context);
        // A MATCH_PARENT width with weight 1 makes the title absorb the negative excess space. It
        // ends up as the row width minus the image width, and the image keeps its fixed size.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item_height, 1));
        textView.setText(hadeth_Title[i]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        if (i % 2 == 0) {
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }


        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(img_width, item_height));
        // Throws ArrayIndexOutOfBoundsException if src is shorter than the title array at this
        // position.
        imageView.setImageResource(src[i]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Adding the title first places the cover after it in the row's layout direction.
        linearLayout.addView(textView);
        linearLayout.addView(imageView);
        return linearLayout;
    }
}
