/*
 * Builds the cells of a level grid: each position up to lock_number shows a small picture loaded
 * from Hexagon_list.links_smoll_pic above three star icons, and each later position shows only a
 * tinted lock. The star icons reflect stat1, stat2 and stat3 at that position. Sizes are fixed in
 * the constructor as fractions of AndroidHelper.Width, and every colour except the locked-cell
 * backgrounds is read from Style arrays indexed by AndroidHelper.X. getView builds a new view tree
 * on each call and does not use convertView.
 */
package com.gallerel.adapters.adapters4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys4.hexagon.Hexagon_list;

public class Hexagon1_Adapter extends BaseAdapter {
    /**
     * Per-level star flags indexed by grid position; getCount uses stat1's length, so stat2 and
     * stat3 must be at least as long or the star lookups in getView throw.
     */
    private final boolean[] stat1;
    private final boolean[] stat2;
    private final boolean[] stat3;
    private final int lock_number;
    private final int H; // ارتفاع المربع
    private final int W; // عرض المربع
    private final int W2; // عرض المربع
    private final int p; // المسافة الداخلية بين العناصر
    private final Context context; // سياق التطبيق
    /**
     * Thumbnails get rounded corners of radius Width/80 (13 px at width 1080) and placeholder
     * drawables while loading, for an empty URI and on failure; they are cached in memory but not
     * on disk.
     */
    private final DisplayImageOptions options_video; // خيارات عرض الصور

    // الباناء
    public Hexagon1_Adapter(Context context, boolean[] stat1, boolean[] stat2, boolean[] stat3, int lock_number) {
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.lock_number = lock_number;
        // Integer maths truncates each size: with Width 1080 this gives H 216, W 64 (64.8
        // truncated), W2 151 and p 5.
        this.H = AndroidHelper.Width / 5; // ارتفاع العنصر
        this.W = AndroidHelper.Width * 6 / 100; // عرض العنصر
        this.W2 = AndroidHelper.Width * 14 / 100; // عرض العنصر
        this.p = AndroidHelper.Width * 5 / 1000; // المسافة الداخلية بين العناصر
        this.context = context; // تعيين السياق

        // إعدادات لعرض الصور
        this.options_video = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 80))
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
    }


    @Override
    public int getCount() {
        // Locked positions are counted too, so the grid always has stat1.length cells whatever
        // lock_number is.
        return stat1.length;
    }

    // الطريقة الخاصة بالحصول على الكائن عند موضع معين
    @Override
    public Object getItem(int position) {
        return null;
    }

    // الطريقة الخاصة بالحصول على المعرف لعنصر معين
    @Override
    public long getItemId(int position) {
        return position;
    }

    // هذه الدالة تحدد شكل كل عنصر في الشبكة.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Strict comparison: with lock_number 2, positions 0 to 2 show content and 3 onward show a
        // lock; a negative value locks every cell.
        if (position > lock_number){
            // إنشاء نموذج التخطيط
                RelativeLayout rl = new RelativeLayout(context);//انشاء الفوريت رئيسي
                rl.setPadding(p, p, p, p);//تحديد المسافة الداخلية

                AppCompatImageView button = new AppCompatImageView(context);//انشاءالزر
                // Padding of W on every side shrinks the lock icon inside the H-high cell, and
                // CENTER_INSIDE centres it without enlarging it.
                button.setPadding(W, W, W, W);
                button.setImageResource(R.drawable.ic_lock);
                button.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);
                button.setLayoutParams(new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, H));
                button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Locked cells alternate between two fixed colour literals by position parity
                // instead of the Style list colours used for unlocked cells.
                if (position %2 ==0) button.setBackgroundColor(Color.parseColor("#88dedede"));
                else button.setBackgroundColor(Color.parseColor("#88ffffff"));
                rl.addView(button);
                return rl;
        }
        else {
            // Vertical container: the picture box added first sits above the star row added
            // second.
            LinearLayout ll = new LinearLayout(context);//انشاء الفوريت رئيسي
            ll.setPadding(p, p, p, p);//تحديد المسافة الداخلية
            ll.setOrientation(LinearLayout.VERTICAL);

            LinearLayout ll1 = new LinearLayout(context);//انشاء فوريت النجوم
            ll1.setOrientation(LinearLayout.HORIZONTAL);
            ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W));

            AppCompatImageView button1 = new AppCompatImageView(context);//انشاءالزر
            // Equal weight 1 on all three stars splits the W-high row evenly across its width.
            button1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W, 1f));
            button1.setScaleType(ImageView.ScaleType.FIT_CENTER);
            button1.setPadding(p, p, p, p);
            // The tint is set before the star drawable is chosen below; ImageView keeps the filter
            // and applies it to whichever drawable is set later.
            button1.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

            AppCompatImageView button2 = new AppCompatImageView(context);//انشاءالزر
            button2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W, 1f));
            button2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            button2.setPadding(p, p, p, p);
            button2.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

            AppCompatImageView button3 = new AppCompatImageView(context);//انشاءالزر
            button3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, W, 1f));
            button3.setScaleType(ImageView.ScaleType.FIT_CENTER);
            button3.setPadding(p, p, p, p);
            button3.setColorFilter(Color.parseColor(Style.activitys_progress[AndroidHelper.X]), PorterDuff.Mode.SRC_IN);

            RelativeLayout rl = new RelativeLayout(context);//انشاء الفوريت الأول
            // The box is W2 high with centred gravity, so the W2 by W2 image sits in the middle of
            // the full-width row.
            rl.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, W2));
            rl.setGravity(Gravity.CENTER);

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(W2, W2));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(p, p, p, p);//تحديد المسافة الداخلية


            // If reading the URL or starting the load throws, for example when position is past
            // the end of links_smoll_pic, the exception is dropped and the cell is still built and
            // returned.
            try {
                //يتم استخدام imageLoader لتحميل الصورة من الرابط وعرضها في imageView
                AndroidHelper.imageLoader.displayImage(Hexagon_list.links_smoll_pic[position], imageView, options_video, null);
            } catch (Exception e) {
            }

            if (stat1[position]) button1.setImageResource(R.drawable.ic_star_on);
            else button1.setImageResource(R.drawable.ic_star_off);
            if (stat2[position]) button2.setImageResource(R.drawable.ic_star_on);
            else button2.setImageResource(R.drawable.ic_star_off);
            if (stat3[position]) button3.setImageResource(R.drawable.ic_star_on);
            else button3.setImageResource(R.drawable.ic_star_off);
            // Picture box and star row share one Style colour per cell, alternating between the
            // two list colours on even and odd positions.
            if (position %2 ==0) {
                rl.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
                ll1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
            }
            else {
                rl.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
                ll1.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
            }



            rl.addView(imageView);
            // Insertion order fixes the stars left to right as stat1, stat2, stat3.
            ll1.addView(button1);
            ll1.addView(button2);
            ll1.addView(button3);
            ll.addView(rl);
            ll.addView(ll1);
            return ll;
        }
    }
}
