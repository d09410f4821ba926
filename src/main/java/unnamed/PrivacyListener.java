/*
 * It has one abstract method, so a lambda can implement it; refusal is a no-op unless overridden.
 */
package unnamed;

/** 用户同意、拒绝隐私协议时回调 */
public interface PrivacyListener {
    void onPrivacyAgreed();

    default void onPrivacyRefused() {
    }
}
