/*
 * Shared guide state that the trigger modules ask before starting: whether the guide was
 * force-closed, whether the state is idle, and which config applies. installGuide then puts the
 * guide in place.
 */
package unnamed;

/** 引导的状态：各触发模块（CompositeModule 里的）向它询问是否可以开始引导，到时让它安装引导 */
public interface GuideState {

    boolean isForceClosed();

    boolean isStateIdle();

    GuideAdConfig getGuideConfig();

    void installGuide(boolean force);
}
