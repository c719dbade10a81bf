/*
 * Builds a scrollable list of feature rows, each pairing a title from titles with the icon at the
 * same index in iconResIds, and turns a tap into a home-screen shortcut that launches
 * MainActivity. getView renders the row, converts the vector icon to a 128x128 bitmap and wires a
 * click to createShortcut. createShortcut uses a pinned-shortcut request when the platform offers
 * one and otherwise falls back to the legacy install broadcast in addShortcut. Both paths pass the
 * row index to MainActivity as the string extra "id_go".
 */
package com.gallerel.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.MainActivity;
import com.gallerel.R;
import com.gallerel.Style;

/**
 * Adapter for rendering shortcut items
 */
public class shortcut_Adapter extends BaseAdapter {
    /**
     * Held to build views, load drawables and fonts, fetch ShortcutManager, send the broadcast and
     * show toasts.
     */
    private final Context context;
    private final float textSize;

    /**
     * Row height in pixels, also used as the icon's square width and height.
     */
    private final int itemHeight;
    private final int padding;
    private final int iconPadding;

    // Titles and icons share the same index
    private final String[] titles = {"القرآن الكريم", "تلاوة القرآن الكريم", "تفسير القرآن الكريم",
            "ترجمة القرآن الكريم", "البحث في القرآن الكريم", "أدعية وأذكار",
            "الأحاديث النبوية", "اتجاه القبلة", "قصص الأنبياء", "حاسبة الزكاة",
            "أسماء الله الحسنى", "المسبحة", "الآذان", "صدقة جارية",
            "فيديوهات إسلامية", "القاموس", "صور وبطاقات",
            "الموسوعة الشعرية", "حدث في مثل هذا اليوم", "فيديوهات طبخ",
            "وصفات أكلات", "معاني الأسماء", "تفسير الأحلام", "حكم وأقوال",
            "هل تعلم ؟", "أمثال شعبية", "صحف ومجلات", "مسجات ورسائل",
            "حالات واتس اب", "موسوعة العملات", "تطبيقاتي", "حاسبة الدورة الشهرية",
            "اللياقة البدنية", "الإسعافات الأولية", "معلومات طبية",
            "فيديوهات طبية", "موسوعة الأعشاب", "السعرات الحرارية",
            "حساب كتلة الجسم", "كرة قدم", "طرف مضحكة", "إكس - أو",
            "سودوكو", "4 كلمات", "تركيب الصور", "حالة الطقس",
            "المناسبات والأعياد", "التوقيت حول العالم", "أحسب عمرك",
            "أطوار القمر", "كلمة السر", "أطلس العالم", "بيانو",
            "نونوغرام", "تركيب المكعبات", "ضوء الفلاش",
            "تحويل القياسات", "الآلة الحاسبة", "حساب الطول",
            "حساب الزاوية", "قراءة الباركود", "برنامج الاسبوع",
            "حساب سرعة الإنترنت", "الفرق بين صورتين",
            "الأربعة تربح", "الطريق الوحيد", "جسم الانسان",
            "قائمة المشتريات", "موسوعة الدواء", "توصيل الألوان"};
    /**
     * Read with the same index as titles, and getCount reports titles.length, so this array must
     * have at least as many entries or getView throws for the later rows.
     */
    private final int[] iconResIds = {R.drawable.ic_icon_a1, R.drawable.ic_icon_a2, R.drawable.ic_icon_a3,
            R.drawable.ic_icon_a4, R.drawable.ic_icon_a8, R.drawable.ic_icon_a6,
            R.drawable.ic_icon_a7, R.drawable.ic_icon_a5, R.drawable.ic_icon_a9,
            R.drawable.ic_icon_a10, R.drawable.ic_icon_a11, R.drawable.ic_icon_a12,
            R.drawable.ic_icon_a13, R.drawable.ic_icon_a14, R.drawable.ic_icon_a15,
            R.drawable.ic_icon_b1, R.drawable.ic_icon_b2, R.drawable.ic_icon_b18,
            R.drawable.ic_icon_b4, R.drawable.ic_icon_b5, R.drawable.ic_icon_b6,
            R.drawable.ic_icon_b7, R.drawable.ic_icon_b8, R.drawable.ic_icon_b9,
            R.drawable.ic_icon_b10, R.drawable.ic_icon_b11, R.drawable.ic_icon_b13,
            R.drawable.ic_icon_b12, R.drawable.ic_icon_b16, R.drawable.ic_icon_b3,
            R.drawable.ic_icon_b14, R.drawable.ic_icon_c1, R.drawable.ic_icon_c2,
            R.drawable.ic_icon_c3, R.drawable.ic_icon_c4, R.drawable.ic_icon_c5,
            R.drawable.ic_icon_c6, R.drawable.ic_icon_c7, R.drawable.ic_icon_c8,
            R.drawable.ic_icon_d1, R.drawable.ic_icon_d2, R.drawable.ic_icon_d5,
            R.drawable.ic_icon_d6, R.drawable.ic_icon_d7, R.drawable.ic_icon_d8,
            R.drawable.ic_icon_e1, R.drawable.ic_icon_e2, R.drawable.ic_icon_e3,
            R.drawable.ic_icon_e4, R.drawable.ic_icon_e5, R.drawable.ic_icon_d9,
            R.drawable.ic_icon_b17, R.drawable.ic_icon_d12, R.drawable.ic_icon_d10,
            R.drawable.ic_icon_d11, R.drawable.ic_icon_f1, R.drawable.ic_icon_f2,
            R.drawable.ic_icon_f6, R.drawable.ic_icon_f4, R.drawable.ic_icon_f5,
            R.drawable.ic_icon_f8, R.drawable.ic_icon_f7, R.drawable.ic_icon_f9,
            R.drawable.ic_icon_d3, R.drawable.ic_icon_d4, R.drawable.ic_icon_d13,
            R.drawable.ic_icon_c9, R.drawable.ic_icon_f3, R.drawable.ic_icon_c10,
            R.drawable.ic_icon_d15};

    shortcut_Adapter(Context context) {
        this.context = context;
        // All sizes scale from AndroidHelper.Width with integer division except textSize; for a
        // width of 1080 this gives textSize 49.09px, itemHeight 154, padding 18 and iconPadding
        // 14.
        this.textSize = AndroidHelper.Width / 22.0f;
        this.itemHeight = AndroidHelper.Width / 7;
        this.padding = AndroidHelper.Width / 60;
        this.iconPadding = AndroidHelper.Width / 75;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        // Row content comes from titles and iconResIds by position, so no item object is returned.
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Create the main layout
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // No left padding, so the row content starts at its left edge.
        layout.setPadding(0, padding, padding, padding);

        // Set background color based on position for zebra striping effect
        if (i % 2 == 0) {
            // Even positions take the first colour and odd ones the second, both chosen from theme
            // arrays indexed by AndroidHelper.X, which must be a valid index into each.
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }

        // Title text view
        TextView txt = new TextView(context);
        LinearLayout.LayoutParams txtParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, itemHeight, 1.0f);
        txt.setLayoutParams(txtParam);
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txt.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        txt.setText(titles[i]);
        txt.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        // Icon view
        ImageView img = new ImageView(context);
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(
                itemHeight,
                itemHeight);
        img.setLayoutParams(imgParam);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // The icon's background comes from the same AndroidHelper.X theme index as the row
        // colours.
        img.setBackgroundResource(Style.main_button_back[AndroidHelper.X]);

        // Add views to layout
        layout.addView(txt);
        layout.addView(img);

        // Set icon
        Bitmap bitmap = getBitmapFromVectorDrawable(iconResIds[i]);
        // Whatever the drawable's intrinsic size, the result is 128x128; this same bitmap is shown
        // in the row and later used as the shortcut icon.
        Bitmap b = Bitmap.createScaledBitmap(bitmap, 128, 128, true);
        img.setImageBitmap(b);

        // Set click listener
        layout.setOnClickListener(v -> {
            // The lambda captures this row's index and bitmap, so each row creates a shortcut for
            // its own entry.
            createShortcut(i, b);
        });

        return layout;
    }

    /**
     * Renders a drawable, vector or not, into a bitmap at its intrinsic size; the drawable must
     * report a positive intrinsic width and height, since createBitmap rejects zero or negative
     * dimensions.
     */
    private Bitmap getBitmapFromVectorDrawable(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas or the drawable would draw at its default bounds rather
        // than filling the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void createShortcut(final int id, final Bitmap bitmap) {
        // Create shortcuts based on Android version
        ShortcutManager shortcutManager = null;
        // ShortcutManager exists from API 25, but it is only used on API 26 and later; API 25
        // falls through to the legacy broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = context.getSystemService(ShortcutManager.class);
        }

        // Use newer API for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, a null manager means no shortcut is created and no toast is
            // shown.
            if (shortcutManager != null) {
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    // The shortcut id joins a fixed prefix with the row index, so index 5 gives
                    // "33335" and each row has its own id.
                    ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(context, "3333" + id)
                            .setShortLabel(titles[id])
                            .setIcon(Icon.createWithBitmap(bitmap))
                            .setIntent(new Intent(context, MainActivity.class)
                                    .setAction(Intent.ACTION_MAIN).putExtra("id_go", String.valueOf(id)))
                            .build();
                    // With a null callback, the toast below is shown right after the request,
                    // whether or not the user then accepts the launcher's confirmation.
                    shortcutManager.requestPinShortcut(pinShortcutInfo, null);
                    Toast.makeText(context, "تم انشاء اختصار لـ" + titles[id], Toast.LENGTH_LONG).show();
                } else {
                    // Launchers that refuse pin requests still receive the legacy install
                    // broadcast.
                    addShortcut(id, bitmap);
                }
            }
        } else {
            // Use legacy method for older Android versions
            addShortcut(id, bitmap);
        }
    }

    /**
     * Sends the launcher install-shortcut broadcast used before pinned shortcuts, carrying the
     * title, the bitmap icon and the launch intent.
     */
    private void addShortcut(final int id, final Bitmap bitmap) {
        Intent shortcutIntent = new Intent(context, MainActivity.class);
        // The index is sent as a string, so row 7 becomes "7", the same form the pinned path
        // produces with String.valueOf.
        shortcutIntent.putExtra("id_go", (id) + "");
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, titles[id]);
        addIntent.putExtra("id_go", (id) + "");
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);

        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        // Asks the launcher not to add a second shortcut when one for the same intent already
        // exists.
        addIntent.putExtra("duplicate", false);
        context.sendBroadcast(addIntent);

        Toast.makeText(context, "تم انشاء اختصار لـ" + titles[id], Toast.LENGTH_LONG).show();
    }
}
