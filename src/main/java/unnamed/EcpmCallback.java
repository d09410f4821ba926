package unnamed;

/** 当日累计 arpu 变化的回调 */
public interface EcpmCallback {
    void onArpuChanged(String arpu);
}
