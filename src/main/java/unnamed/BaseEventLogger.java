/*
 * Base logger that registers with LogDispatcher when built and forwards task updates to it.
 */
package unnamed;

public abstract class BaseEventLogger implements DownloadStatusListener, LogSink, DownloadCallbackExt {
    public BaseEventLogger() {
        // getKey and getLevel run here before subclass fields are initialised, so they must not
        // read subclass state.
        LogDispatcher.getInstance().register(getKey(), getLevel());
    }

    @Override
    public final void onTaskUpdate(String eventId, int value, int status, String detail, String extra) {
        LogDispatcher.getInstance().onTaskUpdate(eventId, value, status, detail, extra);
    }

    /**
     * 注册时使用的等级
     *
     * @return level
     */
    public abstract int getLevel();

    public abstract String getKey();
}
