/*
 * Passes the Application up to ProcessDelegate and adds no behaviour of its own.
 */
package unnamed;

import android.app.Application;

/** 非主进程：只做 ProcessDelegate 的公共部分 */
public class SubProcessDelegate extends ProcessDelegate {

    public SubProcessDelegate(Application application) {
        super(application);
    }
}
