package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served): the handle a JS-callable native
 * method gets to answer the page's call. Only the type is used by the app's JS interface.
 */
public interface CompletionHandler<T> {

    /** The answer to the page's call (DSBridge sends it to the page's callback; the bridge here has none). */
    default void complete(T retValue) {
    }
}
