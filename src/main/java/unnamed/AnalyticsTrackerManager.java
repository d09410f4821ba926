/*
 * Process-wide AnalyticsTracker that wraps one AnalyticsTrackerImpl built from the first context
 * passed to getInstance. track drops events while the restricted flag is set and forwards them
 * otherwise, and flush always forwards. registerLifecycleCallbacks hooks the application obtained
 * from the ad SDK module service. Pending events are then flushed each time the started activity
 * count drops to zero or below.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import org.json.JSONObject;

public final class AnalyticsTrackerManager implements AnalyticsTracker {

	private static volatile AnalyticsTrackerManager instance;

	private final AnalyticsTracker delegate;

	private AnalyticsTrackerManager(Context context) {
		delegate = new AnalyticsTrackerImpl(context);
	}

	/**
	 * Double-checked locking on the volatile field creates the instance once; contexts passed on
	 * later calls are ignored.
	 */
	public static AnalyticsTrackerManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AnalyticsTrackerManager.class) {
				if (instance == null) {
					instance = new AnalyticsTrackerManager(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void flush() {
		delegate.flush();
	}

	/** 隐私受限模式：未同意隐私协议时不上报 */
	private volatile boolean restricted;

	/**
	 * The argument is stored as the restricted flag, so passing true stops tracking and false
	 * resumes it.
	 */
	public void setEnabled(boolean restricted) {
		this.restricted = restricted;
	}

	@Override
	public void track(String event, JSONObject properties) {
		if (restricted) {
			return;
		}
		delegate.track(event, properties);
	}

	/**
	 * Flushes pending data once no activity is started any more.
	 */
	public void registerLifecycleCallbacks() {
		ModuleService.getService(IModuleSceneAdService.class)
				.getApplication()
				.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

					// Number of activities started but not yet stopped since these callbacks were
					// registered.
					private int startedCount;

					private void flushIfIdle() {
						// Example: with two activities started the count is 2; stopping one leaves
						// 1 and skips the flush, and stopping the other reaches 0 and flushes.
						if (startedCount > 0) {
							return;
						}
						flush();
					}

					@Override
					public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

					}

					@Override
					public void onActivityStarted(Activity activity) {
						startedCount++;
					}

					@Override
					public void onActivityResumed(Activity activity) {

					}

					@Override
					public void onActivityPaused(Activity activity) {

					}

					@Override
					public void onActivityStopped(Activity activity) {
						startedCount--;
						flushIfIdle();
					}

					@Override
					public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

					}

					@Override
					public void onActivityDestroyed(Activity activity) {

					}
				});
	}
}
