/*
 * Supplies a list with one row per entry of Gym2.names, each row a horizontal strip holding the
 * name and then a square thumbnail looked up by name among the drawables. The row count and texts
 * come from static arrays on Gym2, and the picture set comes from Gym2.num. Those must be set
 * before the list asks for rows, and the list must be refreshed if they change. Sizes derive from
 * AndroidHelper.Width, and colours come from the Style arrays indexed by AndroidHelper.X.
 */
package com.gallerel.adapters.adapters3;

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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys3.gym.Gym2;

public class Gym2_Adapter extends BaseAdapter {

    /**
     * Row and thumbnail side in pixels, a fifth of the width: a width of 1080 gives 216.
     */
    private final int itemHeight = AndroidHelper.Width/5;
    private final float T_size;
    private final Context context;
    /**
     * Width/60 in whole pixels, 18 at a width of 1080; used on the row's end and around the
     * thumbnail.
     */
    private final int padding=AndroidHelper.Width/60;
    private final DisplayImageOptions options_video;
    public Gym2_Adapter(Context context) {
        this.context = context;
        // The division is done on integers before widening to float, so a width of 1080 gives 49.0
        // px, not 49.09.
        T_size=AndroidHelper.Width/22;
        // Thumbnails get corners rounded by Width/40 (27 px at 1080) and are cached in memory
        // only, not on disk.
        options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width/40))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
    }

    @Override
    public int getCount() {
        return Gym2.names.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns a placeholder, so callers go by position rather than by item object.
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(0,0,padding,0);
        // Alternates the two list colours, with even positions taking the first.
        if (i%2==0)
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        else
            linearLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));

        TextView name=new TextView(context);
        // Weight 1 lets the name take the width the fixed-size thumbnail leaves.
        name.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,itemHeight,1.0f));
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        name.setText(Gym2.names[i]);
        name.setTypeface(ResourcesCompat.getFont(context,R.font.arialbd));

        ImageView imageView=new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(itemHeight,itemHeight));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(padding,padding,padding,padding);
        // The resource name is built from both indexes: Gym2.num 0 and position 2 give "c1p3".
        // getIdentifier returns 0 when no such drawable exists.
        int id=context.getResources().getIdentifier("c"+(Gym2.num+1)+"p"+(i+1),"drawable",context.getPackageName());
        AndroidHelper.imageLoader.displayImage("drawable://"+ id,imageView,options_video,null);


        linearLayout.addView(name);
        linearLayout.addView(imageView);

        return linearLayout;
    }
}
