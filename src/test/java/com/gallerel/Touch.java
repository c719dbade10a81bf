/*
 * Drives views under Robolectric the way a finger does. tap first asks unreachable whether the
 * view is shown, has a size, is not clipped, and really receives a touch. It then sends DOWN and
 * UP to the root view at the centre of the view's visible part, and idles the main looper so the
 * click runs. unreachable uses clipped, which compares window rectangles from rect against each
 * parent, and reaches, which briefly wraps the touch listeners of the view and its descendants and
 * sends a probe. unusableControls walks every view under a root with within and reports the
 * click-listened ones that fail these checks. name and dump build the failure messages.
 */
package com.gallerel;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Touches a view as a finger does, and finds the controls that a finger can't use. */
public class Touch {

    /** Taps the centre of v through its window, after checking that it has a size, lies on the screen and gets the touch. */
    public static void tap(View v) {
        // A null fault means the view can be tapped; otherwise the error names the view and lists
        // the whole window tree.
        String fault = unreachable(v);
        if (fault != null) throw new AssertionError(name(v) + " " + fault + "\n" + dump(v.getRootView()));
        int[] at = centre(v);
        send(v.getRootView(), MotionEvent.ACTION_DOWN, at);
        send(v.getRootView(), MotionEvent.ACTION_UP, at);
        // Runs what the DOWN and UP posted, up to the tap timeout plus the pressed-state duration,
        // so the click has happened by the time tap returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getPressedStateDuration()));
    }

    /** Why a tap on v can't work: no size, clipped by a parent or the screen, or the touch lands on another view; null if it can. */
    public static String unreachable(View v) {
        // Cheap checks come first, because reaches dispatches real events and is worth running
        // only when the view could be hit at all.
        if (!v.isShown()) return "is not shown";
        if (v.getWidth() == 0 || v.getHeight() == 0) return "is " + v.getWidth() + "x" + v.getHeight() + " px";
        String clipped = clipped(v);
        if (clipped != null) return clipped;
        return reaches(v) ? null : "is under another view that takes the touch";
    }

    /** The controls under root that code listens to and that can't be tapped, each with why; controls scrolled out of sight are left out. */
    public static List<String> unusableControls(View root) {
        List<String> out = new ArrayList<>();
        List<View> views = new ArrayList<>();
        within(root, views);
        for (View v : views) {
            // Views nobody listens to have nothing to test, and views scrolled out of sight can be
            // scrolled back, so both are skipped rather than reported.
            if (!v.isShown() || !v.hasOnClickListeners() || scrolledAway(v)) continue;
            String fault = unreachable(v);
            if (fault != null) out.add(name(v) + " " + fault);
        }
        return out;
    }

    /** True when v has a size but a scrolling parent shows none of it. */
    private static boolean scrolledAway(View v) {
        // A view with no size is not counted as scrolled away, so unreachable reports its size
        // instead; a view with any visible part is not scrolled away either.
        if (v.getWidth() == 0 || v.getHeight() == 0 || v.getGlobalVisibleRect(new Rect())) return false;
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) if (scrolls((View) p)) return true;
        return false;
    }

    /** The parent or the screen that cuts off part of v, or null; a scrolling parent can bring the rest in. */
    private static String clipped(View v) {
        Rect r = rect(v);
        // The walk stops at the first scrolling ancestor, since content outside it can be scrolled
        // in; ancestors above that one are never checked.
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            if (scrolls(p)) return null;
            Rect pr = rect(p);
            // There is a 2 px slack on each side for rounding. For example, a parent at
            // (0,0,360,100) accepts a child at (-2,0,362,100) but not one at (-3,0,357,100).
            if (!new Rect(pr.left - 2, pr.top - 2, pr.right + 2, pr.bottom + 2).contains(r)) return "lies outside " + name(p) + " " + pr + " at " + r;
        }
        return null;
    }

    /**
     * Pagers and recycler views are matched by a substring of the class name. A subclass whose
     * name lacks these words is not treated as scrolling.
     */
    private static boolean scrolls(View p) {
        return p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                || p.getClass().getName().contains("ViewPager") || p.getClass().getName().contains("RecyclerView")
                || p.getClass().getName().contains("NestedScrollView");
    }

    /** True when a touch at v's centre gets to v or to a view inside it. */
    private static boolean reaches(View v) {
        // An array, so the wrapping lambdas can set it.
        boolean[] got = {false};
        List<View> views = new ArrayList<>();
        List<View.OnTouchListener> old = new ArrayList<>();
        within(v, views);
        // A list hands a touch on an entry to that entry, or takes it itself for the entry under the finger.
        if (v.getParent() instanceof AbsListView && at(v) == ((AbsListView) v.getParent()).getPositionForView(v)) views.add((View) v.getParent());
        for (View w : views) {
            View.OnTouchListener l = touchListener(w);
            old.add(l);
            // Each wrapper records the hit and then defers to the original listener, so that
            // listener still decides whether the event is consumed; a view without one returns
            // false.
            w.setOnTouchListener((view, e) -> {
                got[0] = true;
                return l != null && l.onTouch(view, e);
            });
        }
        int[] at = centre(v);
        send(v.getRootView(), MotionEvent.ACTION_DOWN, at);
        // The CANCEL ends the probe gesture right after its DOWN, so no click or long press
        // follows from it.
        send(v.getRootView(), MotionEvent.ACTION_CANCEL, at);
        // old was filled in step with views, so index i restores each view's own listener, null
        // included.
        for (int i = 0; i < views.size(); i++) views.get(i).setOnTouchListener(old.get(i));
        return got[0];
    }

    /** The position of the list entry under v's centre. */
    private static int at(View v) {
        AbsListView list = (AbsListView) v.getParent();
        int[] c = centre(v);
        Rect l = rect(list);
        // pointToPosition takes coordinates relative to the list, so the list's window origin is
        // subtracted. For example, a centre at (180,300) in a list at (0,120) becomes (180,180).
        return list.pointToPosition(c[0] - l.left, c[1] - l.top);
    }

    /**
     * Pre-order: v comes before its children, depth first.
     */
    private static void within(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) within(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * View exposes no getter for its touch listener, so the private fields are read by reflection.
     * A view that never had a listener has no listener info and yields null.
     */
    private static View.OnTouchListener touchListener(View v) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object li = info.get(v);
            if (li == null) return null;
            Field f = li.getClass().getDeclaredField("mOnTouchListener");
            f.setAccessible(true);
            return (View.OnTouchListener) f.get(li);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(View root, int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        // The coordinates are window coordinates, because the event goes to the root view; the
        // event is recycled once dispatch returns.
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The centre of the part of v that shows, as a scrolling parent may hide the rest. */
    private static int[] centre(View v) {
        Rect r = new Rect();
        // Falls back to the full rectangle when no part of v shows.
        if (!v.getGlobalVisibleRect(r)) r = rect(v);
        return new int[]{r.centerX(), r.centerY()};
    }

    /** v's place in its window, from the offsets and translations of it and its parents (scale and rotation left out). */
    public static Rect rect(View v) {
        // Parents subtract their scroll because scrolled content moves the other way. For example,
        // a child at left 10 inside a parent at left 20 scrolled by 30 gives x = 10 + 20 - 30 = 0.
        // The sum is truncated to int only at the end.
        float x = v.getLeft() + v.getTranslationX(), y = v.getTop() + v.getTranslationY();
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View pv = (View) p;
            x += pv.getLeft() + pv.getTranslationX() - pv.getScrollX();
            y += pv.getTop() + pv.getTranslationY() - pv.getScrollY();
        }
        return new Rect((int) x, (int) y, (int) x + v.getWidth(), (int) y + v.getHeight());
    }

    private static String name(View v) {
        String id;
        try {
            // Only positive ids are looked up. An id with no resource entry throws, and the name
            // then carries the id in hex instead.
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            id = "#" + Integer.toHexString(v.getId());
        }
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : "/" + id);
    }

    /** Each shown view with its size and place, indented by depth. */
    private static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        // An INVISIBLE or GONE view is left out together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        out.append("  ".repeat(depth)).append(name(v)).append(' ').append(rect(v).toShortString());
        // Newlines in the text become spaces so that each view stays on one line of the dump.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, out);
    }
}
