/*
 * Holds a Resource set through setDelegate and forwards playback control, seeking and parameter
 * calls to it.
 */
package unnamed;

public class SpeechProxy {

    private Resource delegate;

    public void setDelegate(Resource delegate) {
        this.delegate = delegate;
    }

    /**
     * pause, resume, stop, seek and setParams dereference the delegate directly, so setDelegate
     * must come first; without it they throw NullPointerException.
     */
    public void pause() {
        delegate.pause();
    }

    public void resume() {
        delegate.resume();
    }

    public void stop() {
        delegate.stop();
    }

    public void seek(long dstIndex, long timeMillis) {
        delegate.seek(dstIndex, timeMillis);
    }

    /**
     * Returns null instead of throwing when no delegate is set; getCurrentVoice does the same.
     */
    public String getText() {
        String result = null;
        if (delegate != null) {
            result = delegate.getText();
        }

        return result;
    }

    public String getCurrentVoice() {
        String result = null;
        if (delegate != null) {
            result = delegate.getCurrentVoice();
        }

        return result;
    }

    public void setParams(SpeechResource resource) {
        delegate.setParams(resource);
    }

}
