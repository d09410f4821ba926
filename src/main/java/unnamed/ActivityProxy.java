/*
 * Base class for screen logic that runs inside a separate host activity rather than being an
 * activity itself. launchActivityWithParent registers this proxy with the host class, adds
 * launch_time and executor_name extras, and starts the host, moving to ThreadUtils2's handler when
 * called off the main thread. The host class is either the one given to setActivityClass, reached
 * by reflection, or MobUIShell when none is set. View, window and orientation helpers do nothing
 * or return null until attachActivity supplies an activity. setResult stores a map that
 * notifyResult later hands to the parent proxy's onResultReceived.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.mob.tools.MobUIShell;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ActivityProxy {

    /**
     * Set only by setResult and read only by notifyResult, so the parent receives null if
     * setResult was never called.
     */
    private HashMap<String, Object> resultData;
    /**
     * Assigned on every launch, so launchActivity resets it to null and notifyResult then does
     * nothing.
     */
    private ActivityProxy parentProxy;
    private View customView;

    /**
     * Null until attachActivity; most helpers below check it and return early.
     */
    public Activity activity;
    /**
     * Static, so one setActivityClass call changes the host for every proxy's later launches and
     * registrations; null means MobUIShell is used.
     */
    private static Class<? extends Activity> activityClass;

    /**
     * May add FLAG_ACTIVITY_NEW_TASK to the caller's own intent object, so the flag stays on it
     * after the call.
     */
    private void  startActivityInternal(Context context,Intent intent){
        if (!(context instanceof Activity)) {
            // Prefer the top activity; otherwise a new task is needed to start from a non-activity context
            Context topContext = ActivityStack.getInstance(context).getTopActivity();
            if (topContext == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = topContext;
            }
        }
        context.startActivity(intent);
    }


    /**
     * Lets callers outside a proxy reuse the same top-activity fallback through a given proxy
     * instance.
     */
    public static void startActivityFrom(final ActivityProxy proxy,final Context context, final Intent intent) {
        proxy.startActivityInternal(context,intent);
    }


    /**
     * getMethod finds only a public registerExecutor(String, Object), and invoking it with a null
     * receiver works only if that method is static; any reflection failure is logged, not thrown,
     * and the executor stays unregistered.
     */
    public static void registerGlobalExecutor(String name, Object controller) {
        if(activityClass!=null){
            try {
                Method method=activityClass.getMethod("registerExecutor",String.class,Object.class);
                method.setAccessible(true);
                method.invoke(null,name,controller);
            }catch (Throwable t){
                SdkLoggerHolder.getLogger().logError(t);
            }
        }else{
            MobUIShell.registerExecutor(name, controller);
        }
    }

    public static void setActivityClass(Class<? extends Activity> cls) {
        activityClass = cls;
    }

    /**
     * Unchecked cast: a view of the wrong type fails with ClassCastException where the caller
     * assigns the result.
     */
    public <T extends View> T findView(int id) {
        if (activity == null) {
            return null;
        }
        return (T) activity.findViewById(id);
    }

    public Context getContext() {
        return activity;
    }

    /**
     * SENSOR_PORTRAIT lets the sensor choose either portrait direction, upright or reversed.
     */
    public void lockReversePortrait() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Reports the item to Sensors analytics, then returns false so the selection counts as not
     * consumed.
     */
    @SensorsDataInstrumented
    public boolean onMenuItemSelected(MenuItem item) {
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return false;
    }

    public ActivityProxy getParentProxy() {
        return parentProxy;
    }

    /**
     * Returns a Configuration constant such as ORIENTATION_PORTRAIT, not an ActivityInfo screen
     * orientation value.
     */
    public int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Each branch sets one flag and clears its opposite so the window never holds both;
     * requestLayout makes the decor view lay out again with the new flags.
     */
    public void setFullScreen(boolean enable) {
        if (activity == null) {
            return;
        }
        if (enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.getWindow().getDecorView().requestLayout();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void setCustomView(View view) {
        customView = view;
    }

    public final void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void lockReverseLandscape() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * The host's registerExecutor(Object) is expected to return a String launch time; if
     * reflection fails, launchTime stays null, a null extra is sent and the host is still started.
     */
    public void launchActivityWithParent(final Context context, Intent intent, ActivityProxy parent) {
        parentProxy = parent;
        final Intent localIntent ;
        String launchTime=null;
        if(activityClass!=null){
            localIntent = new Intent(context, (Class<?>) activityClass);
            try {
                Method method=activityClass.getMethod("registerExecutor",Object.class);
                method.setAccessible(true);
                launchTime=(String)method.invoke(null,this);
            }catch (Throwable t){
                SdkLoggerHolder.getLogger().logError(t);
            }
        }else{
            localIntent = new Intent(context, (Class<?>) MobUIShell.class);
            launchTime=MobUIShell.registerExecutor(this);
        }
        localIntent.putExtra("launch_time", launchTime);
        // Uses the runtime subclass name, not ActivityProxy.
        localIntent.putExtra("executor_name", getClass().getName());
        if (intent != null) {
            // Copied after the two extras above, so a caller extra named launch_time or
            // executor_name replaces them.
            localIntent.putExtras(intent);
        }
        // Compares thread ids with the main looper's thread; off that thread the start is posted
        // through runOnUiThread instead of running directly.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            startActivityInternal(context,localIntent);
        } else {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    startActivityInternal(context,localIntent);
                }
            });
        }
    }

    /**
     * The request is applied only on devices below API 26 or when the app targets below 27; for
     * example, an API 28 device with targetSdkVersion 28 ignores it without notice.
     */
    public void setOrientation(int orientation) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < 26 || getContext().getApplicationInfo().targetSdkVersion < 27) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Resolves a resource id name through ResourceUtils2 and treats only ids above zero as found;
     * other ids give null.
     */
    public <T extends View> T findViewByName(String name) {
        if (activity == null) {
            return null;
        }
        int id = ResourceUtils2.getIdRes(activity, name);
        if (id > 0) {
            return (T) findView(id);
        }
        return null;
    }

    public void lockPortrait() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Can be called more than once, and each call delivers whatever map setResult last stored.
     */
    public void notifyResult() {
        if (parentProxy != null) {
            parentProxy.onResultReceived(resultData);
        }
    }

    public void onNewIntentWithOptions(Intent intent, int flags, Bundle options) {
    }

    public View getCustomView() {
        return customView;
    }

    public void lockLandscape() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Sets the layout only when the looked-up id is above zero, so an unknown name leaves the
     * current content view unchanged.
     */
    public void setContentViewByName(String name) {
        if (activity == null) {
            return;
        }
        int id = ResourceUtils2.getLayoutRes(activity, name);
        if (id > 0) {
            activity.setContentView(id);
        }
    }

    public void onStop() {
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends an empty message with what 0 through ThreadUtils2 and runs the task in its callback;
     * returning false also lets the handler's own handleMessage see the message.
     */
    public void runOnUiThread(final Runnable runnable) {
        ThreadUtils2.sendEmptyMessage(0, new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                runnable.run();
                return false;
            }
        });
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Resolves the id against the activity's resources but searches only inside parent, which must
     * be non-null once an id is found.
     */
    public <T extends View> T findViewByName(View parent, String name) {
        if (activity == null) {
            return null;
        }
        int id = ResourceUtils2.getIdRes(activity, name);
        if (id > 0) {
            return (T) parent.findViewById(id);
        }
        return null;
    }

    /**
     * Passing FLAG_SECURE as both value and mask changes only that bit; returns false, without
     * setting it, when there is no activity or the API level is below 11.
     */
    public boolean setSecureFlag() {
        if (activity == null || Build.VERSION.SDK_INT < 11) {
            return false;
        }
        activity.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
        return true;
    }

    /**
     * Same dispatch as runOnUiThread, but sent after delayMillis.
     */
    public void runDelayed(final Runnable runnable, long delayMillis) {
        ThreadUtils2.sendEmptyMessageDelayed(0, delayMillis, new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                runnable.run();
                return false;
            }
        });
    }

    public void launchActivity(Context context, Intent intent) {
        launchActivityWithParent(context, intent, null);
    }

    /**
     * Calls Activity.requestPermissions reflectively on API 23 and above; failures are only logged
     * at debug level, and below API 23 nothing is requested.
     */
    public void requestPermissions(String[] permissions, int requestCode) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                ReflectionHelper.invokeInstanceMethod(activity, "requestPermissions", new Object[]{permissions, requestCode}, new Class[]{String[].class, int.class});
            } catch (Throwable t) {
                SdkLoggerHolder.getLogger().debugThrowable(t);
            }
        }
    }

    /**
     * Identity by default; subclasses can override it to map codes.
     */
    public int transformRequestCode(int requestCode, boolean sendResult) {
        return requestCode;
    }

    /**
     * Stores the caller's map by reference; nothing is sent until notifyResult.
     */
    public final void setResult(HashMap<String, Object> data) {
        resultData = data;
    }

    /**
     * A request code of -1 makes Activity.startActivityForResult expect no result, so
     * onActivityResult is not called for it.
     */
    public void startActivity(Intent intent) {
        startActivityForResult(intent, -1);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This and the hooks below are empty by default, so subclasses override only the callbacks
     * they need.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onCreate() {
    }

    public void onRestart() {
    }

    public void onResultReceived(HashMap<String, Object> result) {
    }

    public void onStart() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent newIntent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

}
