/*
 * Callback for a string request: start and cancel receive the URL, while success and failure
 * receive a result string.
 */
package unnamed;

public interface StringResultCallback {
    void onStart(String url);

    void onCancel(String url);

    void onSuccess(String result);

    void onFailure(String result);
}
