/*
 * Lists poets from the shared JSON array Adab2.poets, showing each entry's "n" field as a centred
 * title. When an entry's "p" field holds more than two characters, a round picture loaded from
 * that string appears on the right. Pictures go through the shared AndroidHelper.imageLoader with
 * one set of display options built in the constructor and cached in memory and on disk. The row
 * count follows the array length at call time, so the list reflects whatever Adab2.poets holds
 * when it is laid out.
 */
package com.gallerel.adapters.adapters2.adab;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys2.adab.Adab2;

public class Adab2_Adapter extends BaseAdapter {

    private final Context context;


    float T_size;
    private final int H = AndroidHelper.Width/6;
    private final int WW = AndroidHelper.Width/6;
    private final int p = AndroidHelper.Width/60;
    private final DisplayImageOptions options_video;

    public Adab2_Adapter(Context context) {

        super();

        this.context = context;


        T_size = AndroidHelper.Width / 23;

        // A corner radius of half the picture side turns the square into a circle; with width
        // 1080, WW is 180 and the radius is 90. The same placeholder drawable shows while loading,
        // for an empty address and on failure.
        options_video = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(WW/2))
                .cacheInMemory(true).cacheOnDisk(true)
                .build();




    }

    @Override
    public int getCount() {
        return Adab2.poets.length();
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

        RelativeLayout relativeLayout = new RelativeLayout(context);


        // Alternates the two theme list colours by even and odd position.
        if (position%2 ==0 ){relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));} else{relativeLayout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));}


        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, H));


        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView. setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));



        try {
            // Entries whose "p" string has two characters or fewer get no picture, so the title
            // fills the row alone.
            if(Adab2.poets.getJSONObject(position).getString("p").length()>2){
                AppCompatImageView appcompatImageView = new AppCompatImageView(context);
                // The picture is a square of Width/6 pixels aligned to the right edge, with
                // Width/60 padding on every side, e.g. 18 pixels at width 1080.
                RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(WW, WW);
                p1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                appcompatImageView.setLayoutParams(p1);

                appcompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                appcompatImageView.setPadding(p,p,p,p);

                String c = Adab2.poets.getJSONObject(position).getString("p");


                AndroidHelper.imageLoader.displayImage(c,appcompatImageView,options_video,null);

                relativeLayout.addView(appcompatImageView);
            }


            // The title is set after the picture step, so if reading "p" throws, this line is
            // skipped and the row shows no text.
            textView.setText(Adab2.poets.getJSONObject(position).getString("n"));

        }catch (Exception e){}



        // The text is added last, so the full-width text is drawn over the picture area rather
        // than beside it.
        relativeLayout.addView(textView);

        return relativeLayout;
    }
}
