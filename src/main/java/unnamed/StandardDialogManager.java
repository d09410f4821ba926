/*
 * Keeps a lazily created singleton registry of three standard items, each disabled at start, and
 * decides once whether to show a dialog listing them. Callers turn items on by group through
 * enableItem. checkAndShowDialog acts only when SceneAdSdk.isDebug2() is true, and it needs at
 * least two calls: the first records a start time. A call more than 20 seconds later reads a
 * stored flag, shows the describeAll text if any item is still disabled, and stores the flag.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardDialogManager {

    public static interface StandardState {
        public static final int STATE_NONE = 0;
        public static final int STATE_ACTIVE = 1;
        public static final int STATE_PENDING = 2;
    }

    /**
     * A registered item. Only enable() changes its state, and nothing here turns it back off.
     */
    public class StandardItem {
        // ID
        private int id;

        // 组
        private int group;

        // 描述文字
        private String title;

        // 不可用时，需要展示的文字，说明开启组件的必要性
        private String message;

        // 是否已启用
        private boolean enabled;

        public StandardItem(int id, int group, String title, String message, boolean enabled) {
            this.id = id;
            this.group = group;
            this.title = title;
            this.message = message;
            this.enabled = enabled;
        }

        public static boolean isEnabled(StandardItem item) {
            return item.enabled;
        }

        public static int getGroup(StandardItem item) {
            return item.group;
        }

        public void enable() { this.enabled = true; }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();

            // Joins id, title and a suffix that depends on enabled, using decoded separators. A
            // disabled item gets a second line with its message, indented by one space.
            sb.append(this.id).append(StringDecoder.decode("")).append(this.title).append(StringDecoder.decode("")).append(StringDecoder.decode((this.enabled) ? "" : ""));
            if (!this.enabled) {
                sb.append("\n ").append(this.message);
            }

            return sb.toString();
        }
    }

    /**
     * 首次检测的时间
     */
    private long firstShownTime = -1;

    /**
     * Set to true once the stored flag is read as true or the dialog decision is made. After that,
     * later checkAndShowDialog calls return immediately.
     */
    private boolean dialogShown = false;

    /**
     * Filled only by the constructor, in id order 1, 2, 3, which is the order describeAll prints
     * them.
     */
    private List<StandardItem> items = new ArrayList<>();

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * manager to other threads.
     */
    private volatile static StandardDialogManager instance;

    private StandardDialogManager() {

        //注册组件的信息
        StandardItem item1 = new StandardItem(1, 0,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
                false);
        items.add(item1);
        StandardItem item2 = new StandardItem(2, 1,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
                false);
        items.add(item2);
        StandardItem item3 = new StandardItem(3, 2,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
                false);
        items.add(item3);

    }

    /**
     * 设置组件可用
     * @param group 组件所在的组
     */
    public static void enableItem(int group) {
        StandardDialogManager sdFirstInstance = getInstance();

        // Only the first item in list order with a matching group is enabled, and an unknown group
        // changes nothing. Here groups 0, 1 and 2 each match exactly one item.
        for (StandardItem item : sdFirstInstance.items) {
            if (item.getGroup(item) == group) {
                item.enable();
                break;
            }
        }
    }

    /**
     * 遍历所有的标准配置，及配置情况，手工构建 String 字符串
     * @return String的字符串
     */
    public static String describeAll() {
        StandardDialogManager sdFirstInstance = getInstance();

        StringBuffer sb = new StringBuffer();
        int count = 0;
        // count only records whether something has been written yet. The newline therefore goes
        // between items, never before the first one or after the last.
        for (StandardItem it : sdFirstInstance.items) {
            if (count != 0) {
                sb.append("\n");
            }
            count++;
            sb.append(it.toString());
        }

        return sb.toString();
    }

    /**
     * 检测是否开启了所有标准，如果没有开启，就弹出硬弹框要求开启（只弹一次）
     * @param activity Activity对象
     */
    public static void checkAndShowDialog(Activity activity) {
        // Outside this mode nothing is recorded, not even the start time.
        if (!SceneAdSdk.isDebug2()) {
            return;
        }

        StandardDialogManager sdFirstInstance = getInstance();

        if (sdFirstInstance.dialogShown) {
            return;
        }

        // 初始化第一次的时间
        if (sdFirstInstance.firstShownTime <= 0) {
            // The initial value of -1 sends the first call here. That call only stores the time
            // and returns, so it can never show the dialog.
            sdFirstInstance.firstShownTime = SystemClock.elapsedRealtime();
            return;
        }

        long current = SystemClock.elapsedRealtime();
        // The time is measured in milliseconds, so the threshold is 20000. With a start of 5000, a
        // call at 15000 does nothing, while a call at 26000 (21000 elapsed) goes on.
        if (current - sdFirstInstance.firstShownTime > 20 * 1000) {
            // 尝试去加载弹出没
            SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(activity.getApplicationContext(), StringDecoder.decode(""));
            // A stored true means the decision was made in an earlier run. It also sets
            // dialogShown, so no further checks happen.
            sdFirstInstance.dialogShown = prefenceUtils.getBoolean(StringDecoder.decode(""));
            if (!sdFirstInstance.dialogShown) {
                // Marked before any dialog is shown, so the decision is made only once. The flag
                // is stored even when every item is enabled and no dialog appears.
                sdFirstInstance.dialogShown = true;

                // 只有没有全部开启的时候，才会弹窗
                if (!sdFirstInstance.allEnabled()) {
                    CheckStandardDialog dialog = new CheckStandardDialog(activity);
                    // 这里传的字符串，是经过 describeAll() 手工构建生成的
                    dialog.show(describeAll());
                }

                // 记录数据
                prefenceUtils.putBoolean(StringDecoder.decode(""), true);
            }
        }
    }

    /**
     * The unsynchronized null test keeps the usual path lock-free. The second test inside the lock
     * stops two threads from both creating an instance.
     */
    public static StandardDialogManager getInstance() {
        if (instance == null) {
            synchronized (StandardDialogManager.class) {
                if (instance == null) {
                    instance = new StandardDialogManager();
                }
            }
        }

        return instance;
    }

    /**
     * Reads the singleton's list rather than this object's list. Returns true only when every item
     * is enabled.
     */
    public boolean allEnabled() {
        StandardDialogManager sdFirstInstance = getInstance();

        for (StandardItem it : sdFirstInstance.items) {
            if (!it.isEnabled(it)) {
                return false;
            }
        }

        return true;
    }
}
