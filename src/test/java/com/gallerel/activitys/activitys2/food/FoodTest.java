/*
 * Tests the recipe screens. category() taps a row of Food1's food_List, loaded() waits for an
 * exact row count, and recipe() waits for Food3's scroll area before reading its text. One test
 * goes from a search to a recipe and its share text. Another opens a category whose recipes fill
 * exactly one page. The last makes a new visit after a search and checks that its first row opens
 * the first unfiltered recipe.
 */
package com.gallerel.activitys.activitys2.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    /**
     * Polls for an adapter with exactly rows entries, then asserts, so a wait that stopped short
     * fails with both counts.
     */
    private static ListView loaded(Activity screen, int rows) throws InterruptedException {
        ListView list = screen.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    private static Activity category(int row) {
        Food1 food1 = Robolectric.buildActivity(Food1.class).setup().get();
        ListView categories = food1.findViewById(R.id.food_List);
        categories.performItemClick(null, row, row);
        return Screens.current(food1);
    }

    private static String recipe(Activity food3) throws InterruptedException {
        Screens.idleUntil(() -> food3.findViewById(R.id.Scroll_text).getVisibility() == View.VISIBLE);
        return ((TextView) food3.findViewById(R.id.t1_cook)).getText().toString();
    }

    @Test
    public void aCategorySearchedOpensARecipeWithItsIngredientsAndMethodToShare() throws Exception {
        Activity food2 = category(0);
        loaded(food2, 4); // three recipes and the paging row
        assertTrue(Screens.texts(food2).contains("كبسة دجاج"));
        ((EditText) food2.findViewById(R.id.edittext1)).setText("مقلوبة");
        // The search leaves a single row, so the paging row counted above is not in the filtered
        // list.
        ListView found = loaded(food2, 1);
        found.performItemClick(null, 0, 0);

        Activity food3 = Screens.current(food2);
        String text = recipe(food3);
        assertEquals("مقلوبة باذنجان", ((TextView) food3.findViewById(R.id.text_name2)).getText().toString());
        // The recipe text starts with the ingredients heading and a blank line, and the method
        // follows later under its own heading.
        assertTrue(text.startsWith("المقادير :\n\nباذنجان مقلي\nلحم"));
        assertTrue(text.contains("طريقة التحضير :\n\nيرتب اللحم"));
        food3.findViewById(R.id.share).performClick();
        Intent share = shadowOf(food3).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text puts the recipe name on its own first line, before the ingredients.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("مقلوبة باذنجان\nالمقادير"));
    }

    @Test
    public void aCategoryOfExactlyOnePageHasNoEmptySecondPage() throws Exception {
        Activity drinks = category(6);
        // 101 rows are the recipes plus one paging row; with exactly one page, num1 shows, num2
        // stays hidden and the static Food2.max_page is 0.
        loaded(drinks, 101);
        assertEquals(View.VISIBLE, drinks.findViewById(R.id.num1).getVisibility());
        assertEquals(View.GONE, drinks.findViewById(R.id.num2).getVisibility());
        assertEquals(0, Food2.max_page);
    }

    @Test
    public void aNewVisitAfterASearchTapsTheRowShown() throws Exception {
        Activity first = category(0);
        loaded(first, 4);
        ((EditText) first.findViewById(R.id.edittext1)).setText("ملوخية");
        loaded(first, 1);
        // Finishing the searched screen and opening the category again must show all four rows,
        // and row 0 must open the first recipe rather than the one the old filter found.
        first.finish();

        Activity again = category(0);
        ListView list = loaded(again, 4);
        list.performItemClick(null, 0, 0);
        Activity food3 = Screens.current(again);
        recipe(food3);
        assertEquals("كبسة دجاج", ((TextView) food3.findViewById(R.id.text_name2)).getText().toString());
    }
}
