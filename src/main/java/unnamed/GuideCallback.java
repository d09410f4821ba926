/*
 * A delay strategy: getDurationMillis gives how long to wait, finish runs when the time is up, and
 * start2 lets the strategy start the timer itself.
 */
package unnamed;

/** 延时触发的策略：等多久，到时做什么（DelayedTrigger）；start2 让策略自己决定是否开始计时 */
public interface GuideCallback {

    long getDurationMillis();

    void finish();

    void start2();
}
