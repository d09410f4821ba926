/*
 * Implements PageLoadListener with empty callbacks, so title, progress, page-start and completion
 * events are ignored.
 */
package unnamed;

public class NoOpWebListener implements PageLoadListener {
    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onComplete() {

    }
}
