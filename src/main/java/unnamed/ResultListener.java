package unnamed;

public interface ResultListener {

    /**
     * 结果回调
     * @param appItem 发现结果
     */
    void onReceived(AppItem appItem);
}
