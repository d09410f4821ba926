package unnamed;

/** 插屏广告结束（关闭、点击、失败或视频播完）时经 EventBus 发出 */
public class AdFinishedEvent {
}
