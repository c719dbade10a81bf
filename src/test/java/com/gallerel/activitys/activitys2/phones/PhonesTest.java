/*
 * Walks the phone screens, with StandinServer started once before any test builds a screen.
 * Phones1 lists brands, a brand opens its models, and a model opens a spec list. A search box
 * opens a results screen. The loaded helper waits until a screen's list holds exactly the expected
 * number of rows and returns it, so every step checks a count before tapping. brands builds
 * Phones1 and waits for its three brands. Paging is checked on a brand with one model past a full
 * page of 150, and on one with exactly 150.
 */
package com.gallerel.activitys.activitys2.phones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.MY_DATA;
import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhonesTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    /**
     * All phone screens share the list id sora_List. The wait needs both an adapter and the exact
     * count. The assert repeats the count, so a wait that ends early fails on the number.
     */
    private static ListView loaded(Activity screen, int rows) throws InterruptedException {
        ListView list = screen.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }
    private static Phones1 brands() throws InterruptedException {
        Phones1 phones1 = Robolectric.buildActivity(Phones1.class).setup().get();
        loaded(phones1, 3);
        return phones1;
    }

    @Test
    public void aBrandsPhoneShowsItsPictureAndEverySpecLine() throws Exception {
        Phones1 phones1 = brands();
        // Screens.texts collects the texts of the screen, so the brand name must be among them
        // after the load.
        assertTrue(Screens.texts(phones1).contains("Alpha"));
        ((ListView) phones1.findViewById(R.id.sora_List)).performItemClick(null, 0, 0);
        Activity phones2 = Screens.current(phones1);
        // Row 0 of the models list opens that model's spec screen.
        loaded(phones2, 2).performItemClick(null, 0, 0);

        Activity phones3 = Screens.current(phones2);
        loaded(phones3, 7); // the picture row and all six lines
        assertTrue(Screens.texts(phones3).contains("Alpha One"));
        assertTrue(Screens.texts(phones3).contains("صنع للتجربة"));
        assertTrue(Screens.texts(phones3).contains("4000 mAh"));
    }

    @Test
    public void aLargeBrandGoesPageByPageAndAnExactPageHasNoExtraButton() throws Exception {
        Phones1 phones1 = brands();
        ((ListView) phones1.findViewById(R.id.sora_List)).performItemClick(null, 2, 2);
        Activity s151 = Screens.current(phones1);
        loaded(s151, 150);
        // A full first page of 150 rows shows num2 and hides num3. Clicking num2 reloads the same
        // screen with the single remaining row.
        assertEquals(View.VISIBLE, s151.findViewById(R.id.num2).getVisibility());
        assertEquals(View.GONE, s151.findViewById(R.id.num3).getVisibility());
        s151.findViewById(R.id.num2).performClick();
        loaded(s151, 1);
        // The one row on page two is the brand's 151st model.
        assertTrue(Screens.texts(s151).contains("S151 151"));

        ((ListView) phones1.findViewById(R.id.sora_List)).performItemClick(null, 1, 1);
        // Brand row 1 has exactly 150 models, so its first page is also its last and num2 stays
        // GONE.
        Activity s150 = Screens.current(phones1);
        loaded(s150, 150);
        assertEquals(View.GONE, s150.findViewById(R.id.num2).getVisibility());
    }

    @Test
    public void aSearchByNameListsTheMatchesOrSaysNoneFound() throws Exception {
        Phones1 phones1 = brands();
        EditText box = phones1.findViewById(R.id.edittext1);
        // The query is lowercase and only part of the name, yet it yields exactly one result,
        // Alpha Two Max.
        box.setText("two max");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = Screens.current(phones1);
        loaded(search, 1).performItemClick(null, 0, 0);
        assertTrue(Screens.texts(search).contains("Alpha Two Max"));
        Activity phones3 = Screens.current(search);
        // This model's spec screen has five rows against seven for the first model, so the row
        // count follows the model's data.
        loaded(phones3, 5);
        assertTrue(Screens.texts(phones3).contains("50 ميجابكسل"));

        // The results screen has its own search box under the same id, so a second search can
        // start from it.
        EditText again = search.findViewById(R.id.edittext1);
        again.setText("لا يوجد");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait and the assert compare the same message, so any other toast fails the test.
        Screens.idleUntil(() -> "لم يتم العثور على الموبايل المطلوب".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("لم يتم العثور على الموبايل المطلوب", ShadowToast.getTextOfLatestToast());
    }
}
