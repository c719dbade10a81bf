/*
 * Robolectric test of Gym1, Gym2 and Gym3. It opens the second topic of the first category, checks
 * its title and counter, and waits for the exercise picture to replace the placeholder. The
 * picture is matched by its centre pixel against the same drawable decoded straight from
 * resources. It then steps back one topic and goes through all nine spinner categories on Gym2,
 * checking for a non-empty list and the value of the static Gym2.num each time.
 */
package com.gallerel.activitys.activitys3.gym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.activitys.activitys3.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GymTest {

    @Test
    public void categoryTopicTextAndEveryCategoryOpens() throws Exception {
        Activity l1 = Robolectric.buildActivity(Gym1.class).setup().get();
        Activity l2 = Tap.row(l1, R.id.sora_List, 0);
        assertTrue(l2 instanceof Gym2);
        Activity l3 = Tap.row(l2, R.id.sora_List, 1);
        assertTrue(l3 instanceof Gym3);
        assertTrue(Tap.text(l3, R.id.t1_cook), Tap.text(l3, R.id.t1_cook).startsWith("تمرين الصدر الثاني"));
        assertTrue(Tap.text(l3, R.id.text_count).startsWith(AndroidHelper.conv("2 / ")));
        // the exercise's picture c1p2 replaces the placeholder
        Bitmap picture = BitmapFactory.decodeResource(l3.getResources(), R.drawable.c1p2);
        int colour = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        ImageView img = l3.findViewById(R.id.img_food);
        // Until loading finishes, the drawable may be of another type or may still be the
        // placeholder, so both the type and the colour are polled.
        Screens.idleUntil(() -> img.getDrawable() instanceof BitmapDrawable
                && centre((BitmapDrawable) img.getDrawable()) == colour);
        assertEquals(colour, centre((BitmapDrawable) img.getDrawable()));
        l3.findViewById(R.id.right).performClick();
        assertTrue(Tap.text(l3, R.id.text_count).startsWith(AndroidHelper.conv("1 / ")));

        Spinner spinner = l2.findViewById(R.id.dSpinner1);
        assertEquals(9, spinner.getCount());
        for (int c = 0; c < spinner.getCount(); c++) {
            spinner.setSelection(c);
            Tap.text(l2, R.id.text_name2);
            assertTrue("category " + (c + 1), ((ListView) l2.findViewById(R.id.sora_List)).getAdapter().getCount() > 0);
            assertEquals(c, Gym2.num);
        }
    }

    /**
     * Returns the pixel at the bitmap's centre. A 100 x 80 bitmap gives pixel (50, 40), and
     * integer division rounds down on odd sizes, so a width of 5 gives column 2.
     */
    private static int centre(BitmapDrawable d) {
        return d.getBitmap().getPixel(d.getBitmap().getWidth() / 2, d.getBitmap().getHeight() / 2);
    }
}
