/*
 * Tests the Status screen. It shows one of five sayings, starting at a random one, and left steps
 * to the next. Share copies the shown text to the clipboard and shows a toast. SHOWN lists the
 * texts in display order, so a text's index gives the expected counter and the next text.
 */
package com.gallerel.activitys.activitys2;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.gallerel.AndroidHelper;
import com.gallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    static final List<String> SHOWN = Arrays.asList("ابتسم\nفالحياة أجمل بالابتسامة", "خير الكلام ما قل ودل", "العلم نور",
            "لا تؤجل عمل اليوم إلى الغد", "كن أنت التغيير الذي تريده");

    @Test
    public void aRandomStatusShowsStepsOnAndIsCopied() {
        Status status = Robolectric.buildActivity(Status.class).setup().get();
        TextView text = status.findViewById(R.id.t1_cook);
        TextView count = status.findViewById(R.id.text_count);
        // indexOf returns -1 for a text not in SHOWN, which the range check below rejects.
        int poz = SHOWN.indexOf(text.getText().toString());
        // The start is random but never the last line; dots become line breaks.
        assertEquals(true, poz >= 0 && poz <= 3);
        assertEquals(AndroidHelper.conv((poz + 1) + " / 5"), count.getText().toString());

        // Left moves to the next saying; since poz is at most 3, poz + 1 is a valid index.
        status.findViewById(R.id.left).performClick();
        assertEquals(SHOWN.get(poz + 1), text.getText().toString());

        // Share copies to the clipboard instead of starting a chooser, and the clip holds the text
        // shown after the step.
        status.findViewById(R.id.share).performClick();
        ClipboardManager clipboard = (ClipboardManager) status.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHOWN.get(poz + 1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ الحالة إلى الحافظة", ShadowToast.getTextOfLatestToast());
    }
}
