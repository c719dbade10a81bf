/*
 * Adds one item to the shop picked in Shop1. The entered name, stripped of separator characters,
 * is appended as "name&0" to that shop's line in the static Shop1.Shops array. Every line is then
 * joined with newlines and saved as "shop_list" in the "awqati" preferences before the dialog
 * closes. It relies on Shop1 having filled Shops and on Shop2.pos holding a valid index into it.
 */
package com.gallerel.activitys.activitys6.shop;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.custom.CustomButton;
import com.gallerel.custom.CustomEditText;

import java.util.Objects;

public class Add_Item extends AppCompatActivity {
    CustomEditText edit_name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.add_item);

        // ا ستبعاد مسح الشاشة عند الضغط على خارج عنصر واجهة المستخدم
        setFinishOnTouchOutside(false);

        findViewById(R.id.root_puch).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);
        // The dialog spans the full width and is 55% of the screen width tall; with a width of
        // 1080 that is 594 pixels.
        findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 55 / 100));

        edit_name = findViewById(R.id.edit_name);
        edit_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.cancel).setOnClickListener(v -> finish());

        findViewById(R.id.ok).setOnClickListener(v -> {
            // "_", "&" and "#" separate items, flags and the shop name in the stored format, so
            // they are removed from the name; a name made only of them ends up empty and is
            // rejected below.
            String new_name = Objects.requireNonNull(edit_name.getText()).toString().replace("_", "").replace("&", "").replace("#", "");
            if (new_name.length() > 0) {
                String shop = "";

                // A "&" means the shop already has at least one item, so the new one needs a "_"
                // separator; "Market#milk&0" becomes "Market#milk&0_eggs&0", while "Market#"
                // becomes "Market#eggs&0". Shop1 counts only "&1" flags in its second figure, so a
                // new item starts outside it.
                if (Shop1.Shops[Shop2.pos].contains("&")) {
                    Shop1.Shops[Shop2.pos] += "_" + new_name + "&0";
                } else {
                    Shop1.Shops[Shop2.pos] += new_name + "&0";
                }

                for (int x = 0; x < Shop1.Shops.length; x++) {
                    shop += Shop1.Shops[x] + "\n";
                }

                // The loop adds a newline after every line, the last included; cutting it keeps
                // the stored value in the form Add_Shop writes, with lines joined by newlines and
                // none at the end.
                if (shop.endsWith("\n")) {
                    shop = shop.substring(0, shop.length() - 1);
                }

                SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("shop_list", shop);
                ed.apply();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "يرجى ادخال الاسم", Toast.LENGTH_LONG).show();
            }
        });

        set_style();
    }

    /**
     * Sets the text colour of the field and both buttons from the Style table at index
     * AndroidHelper.X; the field's colour repeats the one set in onCreate.
     */
    void set_style() {
        CustomEditText edit_name = findViewById(R.id.edit_name);
        edit_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        CustomButton ok = findViewById(R.id.ok);
        ok.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        CustomButton cancel = findViewById(R.id.cancel);
        cancel.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));
    }
}
