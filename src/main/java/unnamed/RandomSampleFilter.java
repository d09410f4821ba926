/*
 * Implements EventLogger only to answer queryCount by random sampling, and the other two methods
 * do nothing. setConfig sets the ratio and the action codes that sampling applies to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 按比例抽样放过请求：错误码在名单里的事件，只有 ratio% 的请求被放过，其余拦下（答 7）
 */
public class RandomSampleFilter implements EventLogger {

    private final Random random = new Random();
    private int ratio = 100;
    private List<String> errorCodes = new ArrayList<>();

    public void setConfig(int ratio, List<String> errorCodes) {
        this.ratio = ratio;
        // A null list becomes an empty one, so queryCount then returns 0 for every action.
        this.errorCodes = errorCodes != null ? errorCodes : new ArrayList<>();
    }

    @Override
    public void recordEvent(String category, String action, String label, int value, String product) {
    }

    @Override
    public int queryCount(String category, String action, String label, boolean isOc, boolean isTodayCount) {
        if (!errorCodes.contains(action) || ratio >= 100) {
            return 0;
        }
        // With ratio 30, nextInt(100) falls in 0..29 three times in ten and returns 0, otherwise
        // 7; a ratio of 0 or below always gives 7.
        return random.nextInt(100) < ratio ? 0 : 7;
    }

    @Override
    public void reportError(String type, String message, String reason) {
    }
}
