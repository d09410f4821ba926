package unnamed;

/** Holds the local implementation the ASUS invoke proxy falls back to when the remote call is not taken. */
public class AidlServiceHolder {
    public static IAidlInvoke getDefaultImpl() {
        return AidlInvokeProxy.defaultProxy;
    }
}
