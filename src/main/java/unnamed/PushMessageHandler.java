/*
 * Handler on a given Looper that serves a PushManager2 through two message codes. Code 18 stores a
 * region string and wakes threads waiting on the manager's region lock, and code 19 retries a
 * pending push-state sync. Other codes are ignored, and because dispatchMessage itself is
 * overridden, no other Handler callback is consulted.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.mipush.sdk.aj;

public class PushMessageHandler extends Handler {
	public final PushManager2 manager;

	public PushMessageHandler(PushManager2 manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			// Region reply: store it and wake up the waiting threads
			case 18 :
				// The region is set and notifyAll runs under the lock that waiters use, so a
				// waiter cannot miss the wake-up between its check and its wait.
				synchronized (PushManager2.getRegionLock(manager)) {
					Bundle bundle = msg.getData();
					String region = bundle.getString("xmsf_region");
					PushManager2.setRegion(region);
					PushManager2.getRegionLock(manager).notifyAll();
				}
				break;
			// Retry a sync that is still marked as syncing, at most 10 times
			case 19 :
				// obj carries the record key and arg1 carries the ordinal of the aj action to
				// retry.
				String key = (String) msg.obj;
				int code = msg.arg1;
				synchronized (PushSyncStore.class) {
					if (PushSyncStore.getInstance(PushManager2.getContext(manager)).hasRecord(key)) {
						// Example: a record with retry count 9 is retried and raised to 10; the
						// next message for that key removes the record instead.
						if (PushSyncStore.getInstance(PushManager2.getContext(manager)).getRetryCount(key) < 10) {
							if (aj.DISABLE_PUSH.ordinal() == code
									&& "syncing".equals(PushSyncStore.getInstance(PushManager2.getContext(manager)).getSyncStatus(aj.DISABLE_PUSH))) {
								PushManager2.syncPushState(manager, key, aj.DISABLE_PUSH, true, null);
							} else if (aj.ENABLE_PUSH.ordinal() == code
									&& "syncing".equals(PushSyncStore.getInstance(PushManager2.getContext(manager)).getSyncStatus(aj.ENABLE_PUSH))) {
								PushManager2.syncPushState(manager, key, aj.ENABLE_PUSH, true, null);
							} else if (aj.UPLOAD_TOKEN.ordinal() == code
									&& "syncing".equals(PushSyncStore.getInstance(PushManager2.getContext(manager)).getSyncStatus(aj.UPLOAD_TOKEN))) {
								PushManager2.syncPushState(manager, key, aj.UPLOAD_TOKEN, false,
										TokenInfoCollector.collect(PushManager2.getContext(manager)));
							}
							// The count rises even when no action was resent because its status
							// was no longer syncing.
							PushSyncStore.getInstance(PushManager2.getContext(manager)).increaseRetryCount(key);
						} else {
							PushSyncStore.getInstance(PushManager2.getContext(manager)).removeRecord(key);
						}
					}
				}
				break;
		}
	}
}
