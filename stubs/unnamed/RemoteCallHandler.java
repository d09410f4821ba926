/*
 * Stand-in for MobTech's handler of cross-process calls (MobTech APC, not served): calls go to the handler
 * registered for them; no MobTech module registers one in this build, so a call has no answer (null).
 */
package unnamed;

public class RemoteCallHandler {
    private static final RemoteCallHandler INSTANCE = new RemoteCallHandler();

    public static RemoteCallHandler getInstance() {
        return INSTANCE;
    }

    public AidlPayload handle(AidlPayload data) {
        return null;
    }
}
