/*
 * Colors or clears the status bar on a translucent-status window by adding a colored view of
 * status-bar height to the decor view and pushing the content root down by that same height. Tags
 * on the views mark what this class added, so both public methods first undo earlier work and can
 * be called repeatedly without stacking bars or margins. setStatusBarColor also looks up a view by
 * resource name and, when the theme's action bar size resolves, hands that pixel height to
 * ActivityLayoutHelper.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obraren.wallpapersdk.R;

/**
 * StatusBar Util
 */

@TargetApi(Build.VERSION_CODES.KITKAT)
public class StatusBarUtil2 {
  private static final String STATUS_BAR_TAG = StringDecoder.decode("");
  private static final String STATUS_BAR_PADDED_TAG = StringDecoder.decode("");

  private static void removeFakeStatusBar(Activity activity) {
    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
    // Searching by tag means only a bar this class added gets removed.
    View fakeStatusBarView = decorView.findViewWithTag(STATUS_BAR_TAG);
    if (fakeStatusBarView != null) {
      decorView.removeView(fakeStatusBarView);
    }
  }

  public static void setTranslucent(Activity activity) {
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    // The first child of the content frame is the activity's own root view; it is null before any
    // content is set, which the helpers tolerate.
    ViewGroup winContent = (ViewGroup) activity.findViewById(android.R.id.content);

    View child = winContent.getChildAt(0);

    removeFakeStatusBar(activity);
    // The height is read again here and assumed equal to the one added earlier, so the margin
    // returns to its prior value.
    removeTopMargin(child, getStatusBarHeight(activity));
    if (child != null) {
      // fitsSystemWindows is cleared so the root does not add its own inset on top of the margin.
      child.setFitsSystemWindows(false);
    }
  }

  public static void setStatusBarColor(Activity activity, int statusBarColor) {
    Window win = activity.getWindow();
    win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    ViewGroup winContent = (ViewGroup) win.findViewById(android.R.id.content);

    View child = winContent.getChildAt(0);

    int statusBarHeight = getStatusBarHeight(activity);
    // Removing first keeps repeated calls with new colors down to one bar.
    removeFakeStatusBar(activity);
    createFakeStatusBar(activity, statusBarColor, statusBarHeight);
    addTopMargin(child, statusBarHeight);
    if (child != null) {
      child.setFitsSystemWindows(false);
    }

    int bottomBarResId = activity.getResources()
        .getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), activity.getPackageName());
    View bottomView = activity.findViewById(bottomBarResId);
    if (bottomView != null) {
      TypedValue abHeight = new TypedValue();
      if (activity.getTheme()
          .resolveAttribute(R.attr.actionBarSize, abHeight, true)) {
        int actionBarHeight = TypedValue
            .complexToDimensionPixelSize(abHeight.data, activity.getResources().getDisplayMetrics());
        ActivityLayoutHelper.setActionBarHeight(activity, actionBarHeight);
      }
    }
  }

  private static void addTopMargin(View linearLayout, int margin) {
    if (linearLayout == null) {
      return;
    }
    String tag = STATUS_BAR_PADDED_TAG;
    // The tag check applies the margin only once: a second call with height 72 leaves topMargin at
    // its first value plus 72, not plus 144.
    if (!tag.equals(linearLayout.getTag())) {
      // The cast assumes the root's parent is a FrameLayout, as android.R.id.content normally is.
      FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
      lineParams.topMargin += margin;
      linearLayout.setLayoutParams(lineParams);

      linearLayout.setTag(tag);
    }
  }

  private static void removeTopMargin(View linearLayout, int margin) {
    if (linearLayout == null) {
      return;
    }
    if (STATUS_BAR_PADDED_TAG.equals(linearLayout.getTag())) {
      FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
      lineParams.topMargin -= margin;
      linearLayout.setLayoutParams(lineParams);

      // Clearing the tag lets a later addTopMargin apply the margin again.
      linearLayout.setTag(null);
    }
  }

  private static View createFakeStatusBar(Activity activity, int color, int statusBarHeight) {
    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
    View mStatusBarView = new View(activity);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        statusBarHeight);
    layoutParams.gravity = Gravity.TOP;
    mStatusBarView.setLayoutParams(layoutParams);
    mStatusBarView.setBackgroundColor(color);

    mStatusBarView.setTag(STATUS_BAR_TAG);
    decorView.addView(mStatusBarView);
    return mStatusBarView;
  }

  private static int getStatusBarHeight(Context context) {
    int result = 0;
    int resourceId = context.getResources()
        .getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""));
    // getIdentifier returns 0 when no resource matches, so the height falls back to 0 and both the
    // bar and the margin then have no visible effect.
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelOffset(resourceId);
    }
    return result;
  }
}
