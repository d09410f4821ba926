/*
 * Per-process Application startup hook: subclasses override onCreate, and the base version does
 * nothing.
 */
package unnamed;

import android.app.Application;

/** 各进程在 Application.onCreate 中的初始化 */
public abstract class ProcessDelegate {

    protected final Application application;

    public ProcessDelegate(Application application) {
        this.application = application;
    }

    public void onCreate() {
    }
}
