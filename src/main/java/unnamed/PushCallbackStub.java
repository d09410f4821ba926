package unnamed;

/** Holds the local implementation the ASUS callback proxy falls back to when the remote call is not taken. */
public class PushCallbackStub {
    public static PushCallback getDefaultImpl() {
        return PushCallbackProxy.defaultImpl;
    }
}
