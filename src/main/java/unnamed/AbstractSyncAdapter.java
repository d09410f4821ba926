/*
 * Abstract base for sync adapters, built on the ISyncAdapter binder stub.
 */
package unnamed;

import android.content.ISyncAdapter;

public abstract class AbstractSyncAdapter extends ISyncAdapter.Stub {
}
