/*
 * Builds the list rows for the countries in the shared static `Money1.countrys` JSON array. Each
 * row puts the country name in bold text on the left and a square picture on the right. Row
 * backgrounds alternate between two theme colours. Sizes are read from `AndroidHelper.Width` when
 * the adapter is created, so a later width change does not affect an existing adapter.
 */
package com.gallerel.adapters.adapters2.money;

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
import com.gallerel.activitys.activitys2.money.Money1;

public class Money1_Adapter extends BaseAdapter {

    private final float T_size;
    private final Context context;
    private final DisplayImageOptions options_empty;
    /**
     * With a width of 1080, rows are 154 px high, the right inset is 54 px and the image padding
     * is 18 px.
     */
    private final int itemHeight = AndroidHelper.Width / 7;
    private final int rightPadding = AndroidHelper.Width / 20;
    private final int padding = AndroidHelper.Width / 60;


    public Money1_Adapter(Context context) {
        this.context = context;
        // Integer division runs before the value becomes a float. A width of 1080 gives 51, not
        // 51.43.
        T_size = AndroidHelper.Width / 21;
        options_empty = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();

    }

    @Override
    public int getCount() {
        return Money1.countrys.length();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout LM = new LinearLayout(context);
        LM.setOrientation(LinearLayout.HORIZONTAL);
        LM.setPadding(0, 0, rightPadding, 0);
        // Even and odd rows get different list colours. `AndroidHelper.X` picks which entry of
        // each theme array is used.
        if (position % 2 == 0) {
            LM.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            LM.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }
        TextView T = new TextView(context);
        // Weight 1 lets the name fill whatever width the square image leaves.
        T.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight, 1.0f));
        T.setGravity(Gravity.CENTER);
        T.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        T.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        T.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        ImageView IV = new ImageView(context);
        IV.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, itemHeight));
        IV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        IV.setPadding(padding, padding, padding, padding);
        try {
            // Key "l" is passed to the loader as it stands, with no scheme added. If the lookup
            // throws, the error is swallowed before "n" is read, so the row shows neither picture
            // nor name.
            String L = Money1.countrys.getJSONObject(position).getString("l");
            AndroidHelper.imageLoader.displayImage(L, IV, options_empty, null);
            T.setText(Money1.countrys.getJSONObject(position).getString("n"));
        } catch (Exception e) {
        }
        // The text is added first, so it sits left of the image.
        LM.addView(T);
        LM.addView(IV);
        return LM;
    }
}
