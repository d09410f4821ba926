package unnamed;

/**
 * <pre>
 *     desc   : 大小分级类
 * </pre>
 */
public class SizeLevelClassifier implements com.liulishuo.filedownloader.util.FileDownloadHelper.ConnectionCountAdapter {

    /**
     * 1M 分界线 ；超过1M ，为2级别
     */
    private static final long LEVEL2_THRESHOLD = 1024 * 1024L;

    /**
     * 5M 分界线 ；超过5M ，为3级别
     */
    private static final long LEVEL3_THRESHOLD = 5 * 1024 * 1024L;

    /**
     * 50M 分界线 ；超过50M ，为4级别
     */
    private static final long LEVEL4_THRESHOLD = 50 * 1024 * 1024L;

    /**
     * 100M 分界线 ；超过100M ，为5级别
     */
    private static final long LEVEL5_THRESHOLD = 100 * 1024 * 1024L;

    @Override
    public int determineConnectionCount(int type, String url, String path, long size) {

        //小于1M 为1级别，大于100M 为5级别  ... 其余依次递增
        if (size < LEVEL2_THRESHOLD) return 1;
        if (size < LEVEL3_THRESHOLD) return 2;
        if (size < LEVEL4_THRESHOLD) return 3;
        if (size < LEVEL5_THRESHOLD) return 4;
        // 默认归为5级别
        return 5;
    }
}
