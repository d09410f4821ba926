package com.quavafen.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import unnamed.NetworkFlags;
import unnamed.SavedCities;
import weatherserver.WeatherServer;

/**
 * Walks the app on a phone of 360 x 740 dp from its launcher icon, by touches as a user makes them: each tab of the
 * main screen's bar, each control on the page it shows, and each control of the page or dialog that one opens.
 * Every control shown must have a size, lie on the screen (scrolled into view where its page scrolls) and take
 * the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {
    private WeatherServer server;
    private final List<String> faults = new ArrayList<>();
    private final Set<String> walked = new HashSet<>();
    /** What the main looper's tasks threw: a page's own stop at a blank value, or one inside a click. */
    private final List<RuntimeException> thrown = new ArrayList<>();

    @After
    public void tearDown() {
        server.stop();
        NetworkFlags.setEnabled(false);
    }

    @Test
    public void everyControlWithinThreeTouchesOfTheStartHasASizeLiesOnTheScreenAndTakesItsTouch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LottieCompositionFactory.clearCache(context);
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv"));
        context.getSharedPreferences("cached_channel_store", 0).edit()
                .putString("host_url", "http://127.0.0.1:" + server.start(0) + "/").commit();
        NetworkFlags.setEnabled(true);
        SavedCities.saveShanghai(context);

        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = null;
        for (int hop = 0; hop < 5 && !(main instanceof com.quavafen.template.module.main.MainActivity); hop++) {
            main = start(next);
            next = Shadows.shadowOf(main).getNextStartedActivity();
        }
        assertTrue(String.valueOf(main), main instanceof com.quavafen.template.module.main.MainActivity);
        View window = main.getWindow().getDecorView();
        ViewGroup bar = main.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            check(window, tab, "tab " + tab.getContentDescription());
            walk(main, window, 2, () -> touch(window, tab));
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** Checks and touches each control in root, then walks what a touch opens, down to the given depth. */
    private void walk(Activity activity, View root, int depth, Runnable back) {
        List<View> controls = new ArrayList<>();
        collect(root, root, controls);
        for (View control : controls) {
            String name = activity.getClass().getSimpleName() + " " + name(control);
            if (!control.isShown() || !walked.add(name)) {
                continue;
            }
            ShadowDialog.reset();
            Shadows.shadowOf(activity).clearNextStartedActivities();
            boolean reached = check(root, control, name);
            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).orElse(null);
            boolean deeper = reached && depth > 1;
            if (deeper && opened != null && opened.getComponent() != null && walked.add(opened.getComponent().getClassName())) {
                Activity page = start(opened);
                walk(page, page.getWindow().getDecorView(), depth - 1, () -> { });
                page.finish();
            } else if (deeper && dialog != null && walked.add(dialog.getClass().getName())) {
                walk(activity, dialog.getWindow().getDecorView(), depth - 1, () -> { });
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            back.run();
        }
    }

    /** Records a fault when the control has no size, lies off the screen or doesn't take a touch at its centre. */
    private boolean check(View root, View control, String name) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        idle();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        String place = name + " [" + at[0] + "," + at[1] + " " + control.getWidth() + "x" + control.getHeight() + "]";
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            faults.add("0 px: " + place);
            return false;
        }
        int x = at[0] + control.getWidth() / 2;
        int y = at[1] + control.getHeight() / 2;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            faults.add("off the screen: " + place);
            return false;
        }
        boolean[] clicked = {false};
        View.AccessibilityDelegate own = control.getAccessibilityDelegate();
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        thrown.clear();
        try {
            // the page's own stop (a blank value) inside the click: the touch reached the control
            touch(root, x, y, () -> clicked[0] |= thrown.stream().anyMatch(e -> stackHas(e, "android.view.View.performClick")));
        } finally {
            control.setAccessibilityDelegate(own);
        }
        if (!clicked[0]) {
            faults.add("not reached by a touch: " + place);
        }
        return clicked[0];
    }

    private static boolean stackHas(Throwable e, String frame) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if ((element.getClassName() + "." + element.getMethodName()).equals(frame)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The controls (views with a click listener) shown in root, leaving out the pager pages off the screen. */
    private static void collect(View root, View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getParent() instanceof ViewPager || view.getParent() instanceof RecyclerView) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (at[0] >= root.getWidth() || at[0] + view.getWidth() <= 0) {
                return;
            }
        }
        if (view.hasOnClickListeners() && ((View) view.getParent()).getId() != R.id.main_tab_bar) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(root, ((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            try {
                controller.setup();
            } catch (RuntimeException e) {
                // the page's own stop at a blank value: what it built so far is walked
            }
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void touch(View root, View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        touch(root, at[0] + control.getWidth() / 2, at[1] + control.getHeight() / 2, () -> false);
    }

    /** A tap at (x, y) in the window, then the looper runs until done says the tap's click ran (or a while). */
    private void touch(View root, int x, int y, BooleanSupplier done) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(done);
    }

    private void idle() {
        idle(() -> false);
    }

    /** Runs the main looper a while (or until done), as the app's threads answer, task by task: the home tab's page
     *  reloads without end, so the looper is never idle there. What a task throws is kept in thrown; after one that
     *  threw inside a frame, the windows that frame left without their layout lay out (see layOutWindowsLeftByFrame). */
    private void idle(BooleanSupplier done) {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int round = 0; round < 10 || round < 50 && !done.getAsBoolean(); round++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            for (int task = 0; task < 100 && !looper.isIdle(); task++) {
                try {
                    looper.runOneTask();
                } catch (RuntimeException e) {
                    thrown.add(e);
                    if (stackHas(e, "android.view.Choreographer.doFrame")) {
                        layOutWindowsLeftByFrame();
                    }
                }
            }
        }
    }

    /** A frame lays out each window whose layout is due, in turn; a page's stop thrown in one of them ends the frame
     *  there, and the windows after it (a page walked before, still attached; a dialog) keep their layout pending for
     *  good: the barrier each one set stays at the head of the main looper and holds back every task posted behind it,
     *  the click of each later touch among them. On a phone the app stops at the throw; the walk goes on, so those
     *  windows lay out now. */
    private void layOutWindowsLeftByFrame() {
        List<ViewRootImpl> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
        for (ViewRootImpl window : new ArrayList<>(windows)) {
            if (window.mTraversalScheduled) {
                try {
                    ReflectionHelpers.callInstanceMethod(window, "doTraversal");
                } catch (RuntimeException e) {
                    thrown.add(e);
                }
            }
        }
    }

    private static String name(View view) {
        return view.getClass().getSimpleName() + (view.getId() > 0 ? "/" + view.getResources().getResourceEntryName(view.getId()) : "");
    }
}
