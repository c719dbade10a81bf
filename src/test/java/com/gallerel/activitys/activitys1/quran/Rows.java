package com.gallerel.activitys.activitys1.quran;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: the texts of a list row as the app's adapter builds it, and a tap on one of them. */
class Rows {
    /**
     * Collects every TextView in the row, parent before children, and joins their texts with "|".
     */
    static String row(ListView list, int i) {
        List<TextView> out = new ArrayList<>();
        collect(list.getAdapter().getView(i, null, list), out);
        List<String> texts = new ArrayList<>();
        for (TextView t : out) texts.add(t.getText().toString());
        return String.join("|", texts);
    }

    /** Taps the visible text `text` in row i (the last row when i is -1). */
    static void click(ListView list, int i, String text) {
        List<TextView> out = new ArrayList<>();
        // -1 picks the last row, which is the footer in the sura lists.
        collect(list.getAdapter().getView(i < 0 ? list.getAdapter().getCount() - 1 : i, null, list), out);
        for (TextView t : out) {
            // Only a visible TextView is tapped; a hidden one with the same text is skipped.
            if (t.getText().toString().equals(text) && t.getVisibility() == View.VISIBLE) {
                t.performClick();
                return;
            }
        }
        // Fails when no visible TextView holds the text, instead of passing without a tap.
        throw new AssertionError("no " + text);
    }

    static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
