/*
 * Callbacks for a page load's start, progress, title and completion.
 */
package unnamed;

public interface PageLoadListener {
    void onPageStarted(String url);
    void onProgress(int progress);
    void onReceivedTitle(String title);
    void onComplete();
}
