package unnamed;

public interface ResponseCallback<T, R> {

    /**
     * 响应数据回调
     *
     * @param t 响应数据
     * @return 自定义数据
     */
    T onResponse(R t);
}
