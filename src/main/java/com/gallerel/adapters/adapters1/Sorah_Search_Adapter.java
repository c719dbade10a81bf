/*
 * Turns each Quran search hit into a list row that shows a composed label and a running 1-based
 * number. The hits live in two parallel static lists on Quran_Search: data_Sora holds surah
 * numbers and data_Aya the matching values, and both are read at the same position. getCount sizes
 * the list from data_Sora alone, so data_Aya must hold at least as many entries. getView maps each
 * surah number through the soraNames table and builds a fresh row on every call. Row height and
 * text size are fixed once per adapter from AndroidHelper.Width.
 */
package com.gallerel.adapters.adapters1;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys1.quran.Quran_Search;

public class Sorah_Search_Adapter extends BaseAdapter {
    /**
     * Held for the life of the adapter and used to create every view and to load the bold font.
     */
    private final Context context;
    /**
     * Text size in pixels for both text views. Width must be an integer type, since it divides
     * into the int rowHeight, so Width / 23 truncates before widening to float: Width 1080 gives
     * 46, not 46.96.
     */
    private final float T_size;
    /**
     * One seventh of Width, e.g. 154 px at Width 1080. The field initializer reads Width once, at
     * construction, so a later change to Width does not resize rows of an existing adapter.
     */
    private final int rowHeight = AndroidHelper.Width / 7;

    public Sorah_Search_Adapter(Context context) {
        this.context = context;
        this.T_size = AndroidHelper.Width / 23;
    }

    @Override
    public int getCount() {
        // The length follows data_Sora only. getView also reads data_Aya at the same position, so
        // the two lists must grow and shrink together or that lookup fails for the extra rows.
        return Quran_Search.data_Sora.size();
    }

    @Override
    public Object getItem(int position) {
        // No data object is exposed and every position returns the same empty string, so callers
        // that need the hit must read Quran_Search's lists directly.
        return "";
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the result lists change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row layout is built on each call, so every row reflects
        // the current contents of the shared lists.
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(context);
        // A fixed height of rowHeight and a weight of 1 let this label take the row width left
        // over after the number view.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight, 1));
        // The data_Sora value indexes soraNames directly, with index 0 as the unused empty entry.
        // A value of 0 yields an empty name, and a value past the table end throws
        // ArrayIndexOutOfBoundsException. For example, if data_Sora.get(3) is 2, row 3 uses
        // soraNames[2], the third entry. The name and the data_Aya value are joined between two
        // fixed Arabic phrases before AndroidHelper.conv is applied.
        textView.setText(AndroidHelper.conv("سُورَةُ " + soraNames[Quran_Search.data_Sora.get(position)] + " الآية رقم " + Quran_Search.data_Aya.get(position)));
        textView.setGravity(Gravity.CENTER);
        // COMPLEX_UNIT_PX makes T_size raw pixels, so the text scales with screen width rather
        // than with the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        // Every colour comes from a Style array indexed by AndroidHelper.X. All rows therefore
        // change together when that index changes, and each array must have an entry at X.
        textView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));
        // Even positions, starting with the first row at 0, use activitys_list_itme1 and odd ones
        // itme2, which gives alternating stripes. The colour is set on the layout so it spans both
        // text views.
        if (position % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        } else {
            layout.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        }
        TextView textView2 = new TextView(context);
        // This is applied before the colour and size calls because setTextAppearance also sets
        // text colour and size, and calling it later would overwrite the values set below.
        textView2.setTextAppearance(context, android.R.style.TextAppearance_Small_Inverse);
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // position + 1 turns the 0-based position into a running number starting at 1, so position
        // 0 shows 1. The two trailing spaces pad the number's text.
        textView2.setText(AndroidHelper.conv((position + 1) + "  "));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);

        // The label is added first and the number second, so in a left-to-right layout the number
        // sits at the end of the row. textView2 has no explicit params and so wraps its content.
        layout.addView(textView);
        layout.addView(textView2);
        return layout;
    }

    // Index 0 is empty so that surah numbers (starting at 1) index directly.
    private final String[] soraNames = {"", "\u0627\u0644\u0641\u064e\u0627\u062a\u0650\u062d\u064e\u0629\u0650",
            "\u0627\u0644\u0628\u064e\u0642\u064e\u0631\u064e\u0629\u0650",
            "\u0627\u0653\u0644\u0650 \u0639\u0650\u0645\u06e1\u0631\u064e\u0627\u0646\u064e",
            "\u0627\u0644\u0646\u0651\u0650\u0633\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u0645\u064e\u0627\u0626\u200d\u0650\u062f\u064e\u0629\u0650",
            "\u0627\u0644\u0623\u064e\u0646\u0639\u064e\u0627\u0645\u0650",
            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0631\u064e\u0627\u0641\u0650",
            "\u0627\u0644\u0623\u064e\u0646\u0641\u064e\u0627\u0644\u0650",
            "\u0627\u0644\u062a\u0651\u064e\u0648\u06e1\u0628\u064e\u0629\u0650",
            "\u064a\u064f\u0648\u0646\u064f\u0633\u064e ", "\u0647\u064f\u0648\u062f\u064d",
            "\u064a\u064f\u0648\u0633\u064f\u0641\u064e", "\u0627\u0644\u0631\u0651\u064e\u0639\u06e1\u062f\u0650",
            "\u0625\u0650\u0628\u06e1\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e",
            "\u0627\u0644\u062d\u0650\u062c\u06e1\u0631\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u062d\u06e1\u0644\u0650",
            "\u0627\u0644\u0625\u0650\u0633\u06e1\u0631\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u0643\u064e\u0647\u06e1\u0641\u0650", "\u0645\u064e\u0631\u06e1\u064a\u064e\u0645\u064e",
            "\u0637\u0647", "\u0627\u0644\u0623\u064e\u0646\u0628\u064a\u064e\u0627\u0621\u0650",
            "\u0627\u0644\u062d\u064e\u062c\u0651\u0650 ",
            "\u0627\u0644\u0645\u064f\u0624\u06e1\u0645\u0650\u0646\u064f\u0648\u0646\u064e ",
            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u0650 ",
            "\u0627\u0644\u0641\u064f\u0631\u06e1\u0642\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u0634\u0651\u064f\u0639\u064e\u0631\u064e\u0627\u0621\u0650 ",
            "\u0627\u0644\u0646\u0651\u064e\u0645\u06e1\u0644\u0650 ",
            "\u0627\u0644\u0642\u064e\u0635\u064e\u0635\u0650",
            "\u0627\u0644\u0639\u064e\u0646\u0643\u064e\u0628\u064f\u0648\u062a\u0650",
            "\u0627\u0644\u0631\u0651\u064f\u0648\u0645\u0650",
            "\u0644\u064f\u0642\u06e1\u0645\u064e\u0627\u0646\u064e",
            "\u0627\u0644\u0633\u0651\u064e\u062c\u06e1\u062f\u064e\u0629\u0650 ",
            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0632\u064e\u0627\u0628\u0650 ",
            "\u0633\u064e\u0628\u064e\u0625\u064d", "\u0641\u064e\u0627\u0637\u0650\u0631\u064d", "\u064a\u0633\u0653",
            "\u0627\u0644\u0635\u0651\u064e\u0627\u0641\u0651\u064e\u0627\u062a\u0650 ", "\u0635\u0653 ",
            "\u0627\u0644\u0632\u0651\u064f\u0645\u064e\u0631\u0650", "\u063a\u064e\u0627\u0641\u0650\u0631\u064d",
            "\u0641\u064f\u0635\u0651\u0650\u0644\u064e\u062a\u06e1",
            "\u0627\u0644\u0634\u0651\u064f\u0648\u0631\u064e\u0649\u0670",
            "\u0627\u0644\u0632\u0651\u064f\u062e\u06e1\u0631\u064f\u0641\u0650",
            "\u0627\u0644\u062f\u0651\u064f\u062e\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u062c\u064e\u0627\u062b\u0650\u064a\u0629\u0650 ",
            "\u0627\u0644\u0623\u064e\u062d\u06e1\u0642\u064e\u0627\u0641\u0650",
            "\u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064d ",
            "\u0627\u0644\u0641\u064e\u062a\u06e1\u062d\u0650",
            "\u0627\u0644\u062d\u064f\u062c\u064f\u0631\u064e\u0627\u062a\u0650", "\u0642\u0653",
            "\u0627\u0644\u0630\u0651\u064e\u0627\u0631\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0637\u0651\u064f\u0648\u0631\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u062c\u06e1\u0645\u0650 ",
            "\u0627\u0644\u0642\u064e\u0645\u064e\u0631\u0650",
            "\u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646",
            "\u0627\u0644\u0648\u064e\u0627\u0642\u0650\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u062d\u064e\u062f\u0650\u064a\u062f\u0650",
            "\u0627\u0644\u0645\u064f\u062c\u064e\u0627\u062f\u0644\u064e\u0629\u0650",
            "\u0627\u0644\u062d\u064e\u0634\u06e1\u0631\u0650",
            "\u0627\u0644\u0645\u064f\u0645\u06e1\u062a\u064e\u062d\u0646\u064e\u0629\u0650 ",
            "\u0627\u0644\u0635\u0651\u064e\u0641\u0651\u0650",
            "\u0627\u0644\u062c\u064f\u0645\u064f\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u0645\u064f\u0646\u064e\u0627\u0641\u0650\u0642\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u062a\u0651\u064e\u063a\u064e\u0627\u0628\u064f\u0646\u0650 ",
            "\u0627\u0644\u0637\u0651\u064e\u0644\u064e\u0627\u0642\u0650 ",
            "\u0627\u0644\u062a\u0651\u064e\u062d\u06e1\u0631\u0650\u064a\u0645\u0650",
            "\u0627\u0644\u0645\u064f\u0644\u06e1\u0643\u0650", "\u0627\u0644\u0642\u064e\u0644\u064e\u0645\u0650",
            "\u0627\u0644\u062d\u064e\u0627\u0642\u0651\u064e\u0629\u0650",
            "\u0627\u0644\u0645\u064e\u0639\u064e\u0627\u0631\u0650\u062c\u0650", "\u0646\u064f\u0648\u062d\u064d",
            "\u0627\u0644\u062c\u0650\u0646\u0651\u0650",
            "\u0627\u0644\u0645\u064f\u0632\u0651\u064e\u0645\u0651\u0650\u0644\u0650",
            "\u0627\u0644\u0645\u064f\u062f\u0651\u064e\u062b\u0651\u0650\u0631\u0650",
            "\u0627\u0644\u0642\u0650\u064a\u064e\u0627\u0645\u064e\u0629\u0650",
            "\u0627\u0644\u0625\u0650\u0646\u0633\u064e\u0627\u0646\u0650",
            "\u0627\u0644\u0645\u064f\u0631\u06e1\u0633\u064e\u0644\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u0628\u064e\u0625\u0650",
            "\u0627\u0644\u0646\u0651\u064e\u0627\u0632\u0650\u0639\u064e\u0627\u062a\u0650",
            "\u0639\u064e\u0628\u064e\u0633\u064e ",
            "\u0627\u0644\u062a\u0651\u064e\u0643\u06e1\u0648\u0650\u064a\u0631\u0650",
            "\u0627\u0644\u0627\u0646\u0641\u0650\u0637\u064e\u0627\u0631\u0650",
            "\u0627\u0644\u0645\u064f\u0637\u064e\u0641\u0651\u0650\u0641\u0650\u064a\u0646\u064e",
            "\u0627\u0644\u0627\u0646\u0634\u0650\u0642\u064e\u0627\u0642\u0650",
            "\u0627\u0644\u0628\u064f\u0631\u064f\u0648\u062c\u0650",
            "\u0627\u0644\u0637\u0651\u064e\u0627\u0631\u0650\u0642\u0650",
            "\u0627\u0644\u0623\u064e\u0639\u06e1\u0644\u064e\u0649\u0670",
            "\u0627\u0644\u063a\u064e\u0627\u0634\u0650\u064a\u064e\u0629\u0650",
            "\u0627\u0644\u0641\u064e\u062c\u06e1\u0631\u0650", "\u0627\u0644\u0628\u064e\u0644\u064e\u062f\u0650",
            "\u0627\u0644\u0634\u0651\u064e\u0645\u06e1\u0633\u0650",
            "\u0627\u0644\u0644\u0651\u064e\u064a\u06e1\u0644\u0650",
            "\u0627\u0644\u0636\u0651\u064f\u062d\u064e\u0649\u0670",
            "\u0627\u0644\u0634\u0651\u064e\u0631\u06e1\u062d\u0650",
            "\u0627\u0644\u062a\u0651\u0650\u064a\u0646\u0650", "\u0627\u0644\u0639\u064e\u0644\u064e\u0642\u0650",
            "\u0627\u0644\u0642\u064e\u062f\u06e1\u0631\u0650",
            "\u0627\u0644\u0628\u064e\u064a\u0651\u0650\u0646\u064e\u0629\u0650",
            "\u0627\u0644\u0632\u0651\u064e\u0644\u06e1\u0632\u064e\u0644\u064e\u0629\u0650",
            "\u0627\u0644\u0639\u064e\u0627\u062f\u0650\u064a\u064e\u0627\u062a\u0650",
            "\u0627\u0644\u0642\u064e\u0627\u0631\u0650\u0639\u064e\u0629\u0650",
            "\u0627\u0644\u062a\u0651\u064e\u0643\u064e\u0627\u062b\u064f\u0631\u0650",
            "\u0627\u0644\u0639\u064e\u0635\u06e1\u0631\u0650",
            "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u064e\u0629\u0650",
            "\u0627\u0644\u0641\u0650\u064a\u0644\u0650", "\u0642\u064f\u0631\u064e\u064a\u06e1\u0634\u064d",
            "\u0627\u0644\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u0650",
            "\u0627\u0644\u0643\u064e\u0648\u062b\u064e\u0631\u0650",
            "\u0627\u0644\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u0646\u0651\u064e\u0635\u06e1\u0631\u0650",
            "\u0627\u0644\u0645\u064e\u0633\u064e\u062f\u0650",
            "\u0627\u0644\u0625\u0650\u062e\u06e1\u0644\u064e\u0627\u0635\u0650",
            "\u0627\u0644\u0641\u064e\u0644\u064e\u0642\u0650", "\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650"};
}
