package unnamed;

/**
 * 异步调用完成之后的回调
 *
 */
public interface CompletionCallback {
    /**
     * 请求成功之后调用方法
     */
    void onComplete();

    /**
     * 请求失败之后的调用方法
     *
     * @param errorMsg 错误信息
     */
    void onFail(String errorMsg);
}
