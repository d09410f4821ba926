/*
 * Status callback with three integer status constants and a completion notice.
 */
package unnamed;

public interface InstallCallback {
    public static final int STATE_NONE = 0;

    public static final int STATE_ACTIVE = 1;

    public static final int STATE_PENDING = 2;

    void onStatus(int status);

    void onComplete();
}
