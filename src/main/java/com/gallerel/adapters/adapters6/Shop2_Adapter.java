/*
 * Shows the entries of Shop2.items, each shaped like "name&flag", as rows with a delete icon, a
 * status label, a check box and a numbered name label. Tapping the icon asks for confirmation,
 * then writes the row index to Shop2.pos_dell and triggers Shop2.dell's click handler. Toggling
 * the check box sets the flag to "1" or "0" and joins all items with '_' into the Shop1.Shops
 * entry at Shop2.pos, after its '#'. It then joins every Shops entry with newlines and saves the
 * result under "shop_list" in the "awqati" preferences. Shop2.pos must therefore point at the shop
 * whose items are listed.
 */
package com.gallerel.adapters.adapters6;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys6.shop.Shop1;
import com.gallerel.activitys.activitys6.shop.Shop2;

public class Shop2_Adapter extends BaseAdapter {

    private final Context context;

    private final int itemHeight = (AndroidHelper.Width / 7);
    private final float T_size;
    private final float T_size2;
    /**
     * Inset that shrinks the trash icon inside its square cell; a width of 1080 gives 43 pixels.
     */
    private final int padding = (AndroidHelper.Width / 25);

    public Shop2_Adapter(Context context){
        this.context = context;
        this.T_size = AndroidHelper.Width / 22 ;
        // Smaller text for the status label; 1080 / 27 gives 40.
        this.T_size2 = AndroidHelper.Width / 27 ;
    }

    @Override
    public int getCount() {
        return Shop2.items.length;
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
    public View getView(int position, View view, ViewGroup parent) {

        LinearLayout mainView = new LinearLayout(context);
        mainView.setOrientation(LinearLayout.HORIZONTAL);

        TextView label1 = new TextView(context);
        label1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight, 1 ));
        // Numbering starts at one, so row 0 holding "Milk&1" reads "  1 - Milk  ".
        label1.setText("  " + (position+1) + " - " + Shop2.items[position].split("&")[0] + "  " );
        // Aligned to the right edge, vertically centred.
        label1.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size ); // الحجم هنا
        label1.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])); // اللون هنا
        label1.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        TextView label2 = new TextView(context);
        label2.setLayoutParams(new LinearLayout.LayoutParams(itemHeight,  itemHeight ));
        label2.setText("    " + (position+1) + " - " + Shop2.items[position].split("&")[0]);
        label2.setGravity(Gravity.CENTER);
        label2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2 ); // الحجم هنا
        label2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])); // اللون هنا
        label2.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        ImageView image = new ImageView(context);
        image.setLayoutParams(new LinearLayout.LayoutParams(itemHeight,  itemHeight ));
        image.setImageResource(R.drawable.ic_trash);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setPadding(padding,padding,padding,padding);
        image.setOnClickListener(p -> {
            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the delete button acts; the
                // cancel button shares this listener and does nothing.
                if(which == -1) {
                    // The index captured when this row was built is stored before performClick, so
                    // Shop2.dell's listener sees it when it runs.
                    Shop2.pos_dell = position;
                    Shop2.dell.performClick();
                    Toast.makeText(context, "تم حذف العنصر بنجاح", Toast.LENGTH_LONG).show();
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("هل تريد حذف العنصر : " + Shop2.items[position].split("&")[0])
                    .setPositiveButton("حذف العنصر", dialogClickListener)
                    .setNegativeButton("إلغاء الأمر", dialogClickListener).show();
        });

        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(itemHeight,  itemHeight ));
        // Tints the box with the same Style colour as the row text.
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X])));

        // Each item must contain '&', because element 1 of the split is read here; any flag
        // containing a "1" counts as bought.
        if (Shop2.items[position].split("&")[1].contains("1")){
            checkBox.setChecked(true); label2.setText("تم الشراء");
        }else{
            checkBox.setChecked(false); label2.setText("");
        }

        // This listener is attached after the setChecked calls above, so building a row does not
        // trigger a save.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {

            String item_check;

            // "1" marks the item as bought and shows the purchased label; "0" clears the label.
            if(b){item_check = "1"; label2.setText("تم الشراء");}
            else{item_check = "0"; label2.setText("");}

            // تطبيق الخيارات في المتغير items
            Shop2.items[position] = Shop2.items[position].split("&")[0] + "&" + item_check;

            // حفظ المتغير items وتطبيقه في Shops
            String new_data = "";
            // Joins the items with '_', so ["Milk&1", "Bread&0"] becomes "Milk&1_Bread&0_" before
            // the trailing separator is cut.
            for (int j = 0; j < Shop2.items.length ; j++) {
                new_data += Shop2.items[j] + "_";
            }
            // With no items new_data stays empty, and nothing is cut.
            if(new_data.endsWith("_")){
                new_data = new_data.substring(0, new_data.length() - 1);
            }
            // Keeps the shop name before '#' and replaces everything after it, e.g. "Market#old"
            // becomes "Market#Milk&1_Bread&0".
            Shop1.Shops[Shop2.pos] = Shop1.Shops[Shop2.pos].split("#")[0] + "#" + new_data;

            // حفظ كل شيء في الذاكرة الدائمة
            String new_save = "";
            // One shop per line; the final newline is removed below, so the stored text ends with
            // the last entry.
            for (int j = 0; j < Shop1.Shops.length ; j++) {
                new_save += Shop1.Shops[j] + "\n";
            }
            if (new_save.endsWith("\n")){
                new_save = new_save.substring(0, new_save.length() - 1);
            }
            // The whole list is rewritten on every toggle, replacing any earlier "shop_list"
            // value.
            SharedPreferences sharedPreferences = context.getSharedPreferences("awqati", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("shop_list", new_save );
            // apply returns without waiting for the disk write.
            editor.apply();
        });

        // These two translucent row colours are fixed here rather than read from Style.
        if (position % 2 == 0){
            mainView.setBackgroundColor(Color.parseColor("#88dedede")); // اللون الأول هنا
        }
        else if(position % 2 == 1){
            mainView.setBackgroundColor(Color.parseColor("#88ffffff")); // اللون الثاني هنا
        }

        // Children appear in this order: trash icon, status label, check box, then the weighted
        // name label that fills the rest.
        mainView.addView(image);
        mainView.addView(label2);
        mainView.addView(checkBox);
        mainView.addView(label1);

        return mainView;
    }

}
