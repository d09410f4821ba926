package unnamed;

/**
 * 下载回调接口
 */
public interface DownloadCallbackExt extends BaseDownloadCallback {}
