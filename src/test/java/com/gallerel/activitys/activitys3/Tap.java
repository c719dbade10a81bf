package com.gallerel.activitys.activitys3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gallerel.Screens;

import java.util.ArrayList;
import java.util.List;

/** Test helpers of the health screens: tap a list row as the user does, read a text view. */
public class Tap {

    /** Taps row pos of the list listId and returns the activity that the tap opened. */
    public static Activity row(Activity a, int listId, int pos) {
        AdapterView<?> list = a.findViewById(listId);
        // Runs pending main-thread work first, so an adapter that is set late is in place before
        // the tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The position is also passed as the id, as a real row tap does.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        return Screens.current(a);
    }

    public static String text(Activity a, int id) {
        // Idles first, so posted updates show up. Callers also use this method just to settle the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts that row pos of the list listId shows, in view order. */
    public static List<String> rowTexts(Activity a, int listId, int pos) {
        AdapterView<?> list = a.findViewById(listId);
        List<String> out = new ArrayList<>();
        // The row is built fresh from the adapter, so it does not depend on which rows are laid
        // out on screen.
        collect(list.getAdapter().getView(pos, null, (ViewGroup) list), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Texts are collected depth-first, parent before children, which gives the order the row
        // lays them out.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
