/*
 * Only onResult must be implemented; the other three hooks default to doing nothing.
 */
package unnamed;

/** 是否被停服/注销页接管的回调：onResult(true) 表示已接管 */
public interface AccessCallback {
    void onResult(boolean handled);

    default void onContinue() {
    }

    default void onFinish() {
    }

    default void onFailure() {
    }
}
