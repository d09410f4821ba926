/*
 * Subclasses override the hooks, which here return null, zero or false, and read values through
 * the binder helpers. Each helper writes the interface token and the string arguments into a
 * parcel, makes a synchronous transaction and reads one string or int back. A failure is reported
 * to ErrorReporter and turned into a default value instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Base of the OAID helpers that read device ids from a vendor's id service or provider: the context and package,
 * the hooks each vendor's helper fills in (the service to bind, how to read its binder), and binder calls.
 */
public abstract class RemoteServiceBase {

    /** What a vendor's id service answered. */
    public static class ServiceBindResult {
        public String oaid;
        public String vaid;
        public String udid;
        public String aaid;
        public boolean supported;
        public boolean available;
        public boolean bound;
        public boolean installed;
        public boolean flag;
        public String valueA;
        public String valueB;
        public String valueC;
        public String primaryId;
        public String secondaryId;
        public String tertiaryId;
    }

    protected final Context context;
    protected String packageName;
    protected String defaultValue;

    public RemoteServiceBase(Context context) {
        this.context = context;
        // A null context leaves packageName null rather than failing here.
        this.packageName = context == null ? null : context.getPackageName();
    }

    /**
     * The default hooks give null results and intents, a zero timeout and an unsupported answer; a
     * vendor subclass replaces the ones it needs.
     */
    public ServiceBindResult buildBinding(IBinder binder) {
        return null;
    }

    public ServiceBindResult parseBinder(IBinder binder) {
        return null;
    }

    public ServiceBindResult createBindResult(IBinder binder) {
        return null;
    }

    public ServiceBindResult readIdentifiers(IBinder binder) {
        return null;
    }

    public ServiceBindResult readConfig() {
        return null;
    }

    public Intent createIntent() {
        return null;
    }

    public Intent createServiceIntent() {
        return null;
    }

    public Intent getServiceIntent() {
        return null;
    }

    public long getTimeoutMillis() {
        return 0;
    }

    public boolean isSupported() {
        return false;
    }

    /** Calls the service's method `code` (interface `descriptor`) with string arguments and reads a string back. */
    protected String readString(String name, IBinder binder, String descriptor, int code, String... args) {
        return transact(binder, descriptor, code, args, Parcel::readString, null);
    }

    /** Like readString, reading an int back (0 on failure). */
    protected int readInt(String name, IBinder binder, String descriptor, int code, String... args) {
        return transact(binder, descriptor, code, args, Parcel::readInt, 0);
    }

    /**
     * Used by both readers: read picks the reply type, and onFailure is what the caller gets when
     * anything throws, including a null binder or a dead remote.
     */
    private static <T> T transact(IBinder binder, String descriptor, int code, String[] args,
                                  java.util.function.Function<Parcel, T> read, T onFailure) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            // Arguments are written in the order given, which must be the order the remote method
            // reads them.
            for (String a : args) data.writeString(a);
            // Flag 0 makes a synchronous call that waits for the reply.
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the remote wrote into the reply, so it lands in the catch
            // instead of being read as data.
            reply.readException();
            return read.apply(reply);
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
            return onFailure;
        } finally {
            // Parcels come from a pool, so both are recycled whether the call succeeds or fails.
            data.recycle();
            reply.recycle();
        }
    }

    protected String queryId(String name, IBinder binder, String descriptor, int code, String... args) {
        return readString(name, binder, descriptor, code, args);
    }

    protected String invokeService(String name, IBinder binder, String descriptor, int code, String... args) {
        return readString(name, binder, descriptor, code, args);
    }

    protected boolean bindRemoteService(String name, IBinder binder, String descriptor, int code, String... args) {
        // True when the remote returns a nonzero int; a failed call reads as 0 and so gives false.
        return readInt(name, binder, descriptor, code, args) != 0;
    }
}
