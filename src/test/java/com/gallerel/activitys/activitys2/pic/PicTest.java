/*
 * Follows the picture screens, with StandinServer started once for the class. Pic1 lists two
 * groups. A group opens Pic2 with a grid of three pictures, and a tapped picture opens Pic3
 * showing its position, the loaded image and paging buttons. Sharing writes the shown picture into
 * the external cache directory and sends it through a chooser as a content URI under the
 * com.gallerel.provider authority. The write-storage permission is granted before the screens are
 * built.
 */
package com.gallerel.activitys.activitys2.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallerel.R;
import com.gallerel.Screens;
import com.gallerel.standin.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PicTest {

    @BeforeClass
    public static void server() throws Exception {
        StandinServer.start();
    }

    /**
     * Inflates row i with getView and clicks it at position and id i, so the row exists without
     * the list being laid out.
     */
    static void tap(AbsListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aGroupsPicturesPageAndOneIsSharedAsAFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Pic1 groups = Robolectric.buildActivity(Pic1.class).setup().get();
        AbsListView lg = groups.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> lg.getAdapter() != null);
        assertEquals(2, lg.getAdapter().getCount());
        // Group row 0's title appears on the next screen as text_name2.
        tap(lg, 0);

        Pic2 pics = (Pic2) Screens.current(groups);
        assertEquals("بطاقات تهنئة", text(pics, R.id.text_name2));
        AbsListView grid = pics.findViewById(R.id.sora_List);
        Screens.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        tap(grid, 2);

        Pic3 one = (Pic3) Screens.current(pics);
        // Grid item 2 was tapped, so the counter reads 3 of 3.
        assertEquals("٣ / ٣", text(one, R.id.text_count));
        ImageView pic = one.findViewById(R.id.main_pic);
        // The loading view goes GONE once the picture is set. The image then shown is 96 pixels
        // wide.
        Screens.idleUntil(() -> one.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(96, ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth());
        // Left from the last picture wraps to the first, so the counter reads 1 of 3.
        one.findViewById(R.id.left).performClick();
        assertEquals("١ / ٣", text(one, R.id.text_count));
        Screens.idleUntil(() -> one.findViewById(R.id.loading).getVisibility() == View.GONE);

        one.findViewById(R.id.but_share).performClick();
        // The share starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent, carrying the
        // file URI as EXTRA_STREAM.
        Intent chooser = shadowOf(one).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gallerel.provider", uri.getAuthority());
        // The file name starts with the group title. The same name under getExternalCacheDir must
        // be a non-empty file.
        assertTrue(uri.getLastPathSegment(), uri.getLastPathSegment().startsWith("بطاقات تهنئة"));
        File saved = new File(one.getExternalCacheDir(), uri.getLastPathSegment());
        assertTrue(saved.length() > 0);
    }
}
