/*
 * Subclasses AsyncHttpResponseHandler with an empty body for each callback it overrides, covering
 * start, finish, success, failure, error, progress, redirect, cancel, retry and response, so a
 * caller can extend it and override only the events it needs.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * @ClassName ResponseHandlerAdapter
 * @Description 响应处理器的空实现
 **/
public class ResponseHandlerAdapter extends AsyncHttpResponseHandler {

    /**
     * 请求开始时调用
     */
    @Override
    public void onStart() {
    }

    /**
     * 请求完成时调用
     */
    @Override
    public void onFinish() {
    }

    /**
     * 请求失败调用
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

    @Override
    public void onError(Throwable error) {

    }

    /**
     * 进度
     */
    @Override
    public void onProgress(long progress, long size) {
    }

    /**
     * @param statusCode
     * @param headers      响应头部
     * @param responseBody 请求返回内容
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    }

    /**
     * The handler and response passed in are ignored.
     */
    @Override
    public void onRedirect(ResponseHandler responseHandler, HttpResponse httpResponse) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRetry(int retryNo) {

    }

    @Override
    public void onResponse(ResponseHandler responseHandler, HttpResponse httpResponse) {

    }
}
