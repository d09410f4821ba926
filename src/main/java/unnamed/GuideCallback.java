package unnamed;

/** 延时触发的策略：等多久，到时做什么（DelayedTrigger） */
public interface GuideCallback {

    long getDelay();

    void onTrigger();
}
