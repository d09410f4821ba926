/*
 * Keeps a process-wide record of open activities as a stack whose top is the most recently pushed
 * one, and answers queries about it: the top activity, the one below it, lookup and finishing by
 * exact class, and the screen URL or title of the top two entries. Callers push activities as they
 * open and remove them as they go away, and finishing through this class also drops the entry. A
 * separate current-activity slot is set apart from the stack and reports each change to one
 * optional listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.obraren.tools.activity.BaseActivity;

import java.util.Stack;

public class ActivityStackManager {

    private static final String TAG = "dm2";
    /**
     * Created eagerly when the class loads; the private constructor keeps other code from making
     * another instance.
     */
    private static ActivityStackManager instance = new ActivityStackManager();
    private static boolean disabled = false;
    /**
     * Index 0 is the bottom and the last index is the top; clearStack sets it to null and
     * pushActivity creates a fresh one on the next push.
     */
    private Stack<Activity> activityStack;
    private Activity currentActivity;
    private ActivityChangeListener listener;

    private ActivityStackManager() {
        activityStack = new Stack<>();
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * True for null, finishing, or (from API 17) destroyed activities; on older versions a
     * destroyed activity that isn't finishing counts as valid.
     */
    public static boolean isActivityInvalid(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }

        // isDestroyed() 从 API 17 起可用
        if (Build.VERSION.SDK_INT >= 17) {
            return activity.isDestroyed();
        }
        return false;
    }

    /**
     * Removes before finishing so the stack stops listing the activity at once; a null argument is
     * ignored, which lets finishActivityByClass pass a failed lookup straight through.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void removeFromStack(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Needs at least two entries, so with one activity on the stack this returns an empty string
     * even if it is a ScreenAutoTracker; it also returns an empty string when the top isn't one.
     */
    public String getCurrentScreenUrl() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity currentActivity = activityStack.peek();
            if (currentActivity instanceof ScreenAutoTracker) {
                ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) currentActivity;
                return screenAutoTracker.getScreenUrl();
            }
        }
        return "";
    }

    /**
     * Same two-entry rule as getCurrentScreenUrl; the title is returned only for a BaseActivity
     * with a non-null title, otherwise an empty string.
     */
    public String getCurrentTitle() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity currentActivity = activityStack.peek();
            if (currentActivity instanceof BaseActivity) {
                CharSequence title = currentActivity.getTitle();
                if (title != null) {
                    return title.toString();
                }
            }
        }
        return "";
    }

    /**
     * Unlike removeFromStack, tolerates a null activity and a stack already set to null by
     * clearStack.
     */
    public void removeFromStackSafely(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }
        }
    }

    public void setListener(ActivityChangeListener listener) {
        this.listener = listener;
    }

    @Nullable
    public Activity getTopActivity() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 0) {
            return activityStack.peek();
        } else {
            return null;
        }
    }

    public String getPreviousTitle() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            // With stack [A, B, C] the size is 3 and index 1 gives B, the entry directly beneath
            // the top.
            Activity previousActivity = activityStack.get(activityStack.size() - 2);
            if (previousActivity instanceof BaseActivity) {
                CharSequence title = previousActivity.getTitle();
                if (title != null) {
                    return title.toString();
                }
            }
        }
        return "";
    }

    /**
     * Pops each entry before finishing it, so the stack is empty when the loop ends.
     */
    public void finishAllActivities() {
        while (!activityStack.empty()) {
            Activity activity = activityStack.pop();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void setDisabled(boolean disabled) {
        ActivityStackManager.disabled = disabled;
    }

    /**
     * Set only by setCurrentActivity and not cleared when activities are finished or removed from
     * the stack.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void clearStack() {
        activityStack = null;
    }

    /**
     * Matches the exact runtime class, so subclasses don't match; the loop runs bottom to top and
     * keeps the last match, so of two instances the one nearer the top is finished, and nothing
     * happens when none matches.
     */
    public void finishActivityByClass(Class<?> cls) {
        Activity activity = null;
        for (Activity one : activityStack) {
            if (one.getClass().equals(cls)) {
                activity = one;
            }
        }

        finishActivity(activity);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity one : activityStack) {
            if (one.getClass().equals(cls)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same exact-class, topmost-match rule as finishActivityByClass; returns null when nothing
     * matches.
     */
    @Nullable
    public Activity findActivity(Class<?> cls) {
        Activity activity = null;
        for (Activity one : activityStack) {
            if (one.getClass().equals(cls)) {
                activity = one;
            }
        }

        return activity;
    }

    public String getPreviousScreenUrl() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity previousActivity = activityStack.get(activityStack.size() - 2);
            if (previousActivity instanceof ScreenAutoTracker) {
                ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) previousActivity;
                return screenAutoTracker.getScreenUrl();
            }
        }
        return "";
    }

    public boolean isEnabled() {
        return !disabled;
    }

    /**
     * Null is ignored without telling the listener; each non-null call notifies it, even when the
     * same activity is set again.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            currentActivity = activity;
            if (listener != null)
                listener.onActivityChanged();
        }
    }

    /**
     * Null activities are not pushed, while the same activity can be pushed more than once.
     */
    public void pushActivity(Activity activity) {
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            activityStack.push(activity);
        }
    }

    public interface ActivityChangeListener {
        void onActivityChanged();
    }
}
