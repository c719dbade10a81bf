/*
 * Shows five picture cards, each an image stretched to a fifth of the screen height with its title
 * on a translucent band along the bottom edge. Titles and drawables sit in two parallel arrays
 * read at the same position, and getCount uses the title array's length.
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

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;

public class Adab1_Adapter extends BaseAdapter {

    private final Context context;



    /**
     * Must stay the same length as pics, since getView reads both at the same index and a shorter
     * pics would throw on the last rows.
     */
    private final String[] n = {"العصر الجاهلي",
            "العصر الأموي والإسلامي",
            "العصر العباسي",
            "العصر الأندلسي",
            "العصر الحديث"};

    private final float T_size;
    private final int H  = AndroidHelper.Width/10;
    /**
     * Card height; on a 1920-pixel-tall screen this is 384 pixels, while the title band H is
     * Width/10.
     */
    private final int H2  = AndroidHelper.Height/5;




    private final int[] pics ={
            R.drawable.qassed1,
            R.drawable.qassed2,
            R.drawable.qassed3,
            R.drawable.qassed4,
            R.drawable.qassed5
    };

    public Adab1_Adapter(Context context) {

        super();

        this.context = context;


        T_size = AndroidHelper.Width / 25;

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
    public View getView(final int position, View convertView, ViewGroup parent) {

        RelativeLayout relativeLayout = new RelativeLayout(context);




        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the drawable to fill the full width and the H2 height without keeping
        // its aspect ratio.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, H2));
        imageView.setImageResource(pics[position]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);


        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, H);
        // Pins the title band to the card's bottom, so it overlaps the lower part of the image
        // instead of sitting below it.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(layoutParams);
        textView.setText(n[position]);
        textView.setGravity(Gravity.CENTER);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,T_size);
        textView. setTextColor(Color.parseColor( "#000000"));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        // The leading 88 is the alpha byte, so the light grey band is about half transparent and
        // the picture shows through behind the black text.
        textView.setBackgroundColor(Color.parseColor("#88dddddd"));



        // The image is added first so that the text band, added after it, is drawn on top.
        relativeLayout.addView(imageView);
        relativeLayout.addView(textView);

        return relativeLayout;
    }
}
