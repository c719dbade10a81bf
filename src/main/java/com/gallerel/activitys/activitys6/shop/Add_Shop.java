/*
 * Creates a new, empty shop. The entered name, without separator characters, is added as a "name#"
 * line at the end of the "shop_list" string in the "awqati" preferences. Shop1 reads that string
 * again in onResume once this dialog closes. Unlike Add_Item, it works on the stored string
 * directly and leaves Shop1.Shops untouched.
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

public class Add_Shop extends AppCompatActivity {
    CustomEditText edit_name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.add_shop);

        // ا ستبعاد مسح الشاشة عند الضغط على خارج عنصر واجهة المستخدم
        setFinishOnTouchOutside(false);

        findViewById(R.id.root_puch).setBackgroundResource(Style.dialog_home_main[AndroidHelper.X]);
        // Full width and 55% of the screen width in height; a 1080-pixel-wide screen gives a
        // 594-pixel-tall dialog.
        findViewById(R.id.root_puch).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidHelper.Width * 55 / 100));

        edit_name = findViewById(R.id.edit_name);
        edit_name.setTextColor(Color.parseColor(Style.activitys_text_titel[AndroidHelper.X]));

        findViewById(R.id.cancel).setOnClickListener(v -> finish());

        findViewById(R.id.ok).setOnClickListener(v -> {
            // Stripping "_", "&" and "#" keeps the name from being read as an item list or a flag
            // by Shop1, which splits each line at "#" and counts "&"; "a#b" is saved as "ab#".
            String new_name = Objects.requireNonNull(edit_name.getText()).toString().replace("_", "");
            new_name = new_name.replace("&", "").replace("#", "");
            if (new_name.length() > 0) {
                SharedPreferences sp = getSharedPreferences("awqati", MODE_PRIVATE);
                // A missing key yields the empty string, which the length check below treats as no
                // list.
                String names = sp.getString("shop_list", "");
                // A stored value of one character or none holds no list and is replaced rather
                // than extended; the shortest list, a one-letter name, is "A#".
                if (names.length() > 1) {
                    // Each new shop goes on its own line with nothing after "#", so Shop1 labels
                    // it "0 / 0"; "A#" plus "B" gives "A#\nB#".
                    names += "\n" + new_name + "#";
                } else {
                    names = new_name + "#";
                }
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("shop_list", names);
                ed.apply();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "يرجى ادخال الاسم", Toast.LENGTH_LONG).show();
            }
        });

        set_style();
    }

    /**
     * Applies the text colour from the Style table at index AndroidHelper.X to the field and to
     * both buttons.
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
