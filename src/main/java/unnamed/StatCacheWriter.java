/*
 * Buffers statistics in the StatRepository database and later moves them in batches to a StatCache
 * built on the given RequestSink. Public methods only post messages to a single handler, and all
 * database work happens in handleMessage. Saves store one Stat or a parsed JSON batch. A flush
 * counts cached rows and writes them out only when a threshold is met; rows are loaded and deleted
 * in one transaction through call(). A locked database is retried by re-posting a copy of the
 * message after a delay. Before each message is handled, the database's InvalidationTracker task
 * is wrapped so that its exceptions are logged rather than thrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatCacheWriter implements Handler.Callback, Callable<List<Stat>> {

    /**
     * These codes select the branch in dispatchMessage; each public scheduling method posts
     * exactly one of them.
     */
    private static final int MSG_RESET = 101;
    private static final int MSG_SAVE_JSON = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE_STAT = 104;

    /**
     * 异步处理器
     */
    private final Handler handler;

    /**
     * 用来写入统计数据的上下文
     */
    private final StatCache statCache;

    /**
     * 状态更新回调
     */
    private final StatusCallback listener;

    /**
     * 标识是否已经钩入自定的 InvalidationTracker
     */
    private volatile boolean trackerHooked = false;

    /**
     * StatCacheWriter
     *
     * @param sink     数据上报的sink实现
     * @param listener 状态回调，用来通知状态变化
     */
    public StatCacheWriter(RequestSink sink, StatusCallback listener) {
        this.statCache = new StatCache(sink);
        this.listener = listener;
        this.handler = StatUtils.createHandlerWithCallback(StringDecoder.decode(""), this);
    }

    /**
     * 分发和处理消息
     */
    private void dispatchMessage(final Message msg) {
        // A payload may arrive wrapped in a MessageWrapper after a lock retry, so each branch
        // unwraps it before casting.
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_RESET:
                StatRepository.getInstance().clearAll();
                StatRepository.getInstance().trim();
                StatUtils.logError(StringDecoder.decode(""));
                break;
            case MSG_SAVE_JSON:
                JSONObject jo = (payload instanceof MessageWrapper ?
                        (JSONObject) (((MessageWrapper) payload).payload) : (JSONObject) payload);
                List<Stat> stats = StatUtils.parseStringList(jo);

                if (stats != null && !stats.isEmpty()) {
                    StatRepository.getInstance().saveAll(stats);
                    StatUtils.logError(StringDecoder.decode("") + stats);
                }
                break;
            case MSG_SAVE_STAT:
                Stat stat =
                        (payload instanceof MessageWrapper ?
                                (Stat) ((MessageWrapper) payload).payload : (Stat) payload);
                StatRepository.getInstance().save(stat);
                StatUtils.logError(StringDecoder.decode("") + stat);
                break;
            case MSG_FLUSH:
                StatUtils.logError(StringDecoder.decode(""));
                // The threshold is boxed as an Integer by scheduleFlush. A count that fails to
                // load stays 0, which ends the flush early below.
                int iMinItemCount = (payload instanceof MessageWrapper ?
                        (Integer) ((MessageWrapper) payload).payload : (Integer) payload);
                int iCount = 0;
                try {
                    iCount = StatRepository.getInstance().count();
                } catch (Exception ex) {
                    LogUtils.loge(StringDecoder.decode(""), ex);
                }
                // The listener is told state 2 whenever cached rows exist, even if the threshold
                // stops the write.
                if (listener != null && iCount != 0) {
                    listener.onStateChanged(2);
                }
                // Example: with a threshold of 10 and 7 cached rows, nothing is written;
                // flushStats passes 0, so it writes whenever at least one row exists.
                if (iCount == 0 || iCount < iMinItemCount) {
                    return;
                }

                // 在事务中读取并删除缓存的统计
                List<Stat> items = StatRepository.getDatabase().runInTransaction(this);

                statCache.write(items);

                StatUtils.logError(StringDecoder.decode("") + items);
                break;
            default:
                break;
        }
    }

    /**
     * 通过反射替换 InvalidationTracker 中的任务，
     * 将其放入异常捕获中，避免崩溃
     */
    private void hookInvalidationTracker() {
        // The flag stops the field from being replaced again after the first success. An earlier
        // failure or a null task leaves it false, so the attempt repeats on the next message.
        if (trackerHooked) {
            return;
        }

        try {
            InvalidationTracker tracker = StatRepository.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);

            final Runnable originalTask = (Runnable) field.get(tracker);
            if (originalTask == null) {
                return;
            }

            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        originalTask.run();
                    } catch (Exception ex) {
                        LogUtils.loge(StringDecoder.decode(""), ex);
                    }
                }
            };

            field.set(tracker, task);
            trackerHooked = true;
        } catch (Exception ex) {
            LogUtils.loge(StringDecoder.decode(""), ex);
        }
    }

    /**
     * 重试操作的消息
     */
    private void retryMessage(Message oldMsg, SQLiteDatabaseLockedException ex) {
        Message msg = null;
        MessageWrapper wrapper = null;

        Object obj = oldMsg.obj;
        // A wrapped message has already been retried once. With retryCount 1, the open transaction
        // is ended and the message is re-posted after 5 seconds; any other count rethrows the lock
        // exception.
        if (obj instanceof MessageWrapper) {
            wrapper = (MessageWrapper) obj;

            if (wrapper.retryCount == 1) {
                StatRepository.getDatabase().endTransaction();
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                // 延迟5秒之后继续执行
                handler.sendMessageDelayed(oldMsg, 5 * 1000);
            } else {
                throw ex;
            }
        } else {
            // The first lock failure wraps the raw payload with retryCount 1. It then re-sends the
            // message after 3 seconds, so the next failure takes the wrapped branch.
            wrapper = new MessageWrapper();
            wrapper.retryCount = 1;
            wrapper.payload = obj;
            oldMsg.obj = wrapper;
            msg = oldMsg;

            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            // 延迟3秒之后继续执行
            handler.sendMessageDelayed(msg, 3 * 1000);
        }
    }

    /**
     * 存储统计数据
     */
    public void saveStat(String appKey, JSONObject data) {
        Stat stat = StatUtils.createStat(appKey, data);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        // The tracker is hooked here, on the handler thread, before any database access in the
        // message.
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException ex) {
            // A copy is re-posted because the original Message is recycled by the Looper after
            // this callback returns.
            retryMessage(Message.obtain(msg), ex);
        }
        return false;
    }

    /**
     * 执行flush操作
     */
    public void flushStats() {
        scheduleFlush(0);
    }

    /**
     * 异步写入统计数据
     */
    public void saveJsonStats(JSONObject data) {
        // The JSON is converted by NetSeverUtils on the caller's thread; only the parsing into
        // Stat rows happens on the handler.
        data = NetSeverUtils.parseParamJsonObject(data);
        Message msg = handler.obtainMessage(MSG_SAVE_JSON, data);
        handler.sendMessage(msg);
    }

    /**
     * 执行flush操作，缓存的统计数量达到 minItemCount 时才会写出
     */
    public void scheduleFlush(int minItemCount) {
        Message msg = handler.obtainMessage(MSG_FLUSH, minItemCount);
        handler.sendMessage(msg);
    }

    /**
     * 清除所有统计记录。
     * 请千万慎用。
     */
    public void scheduleReset() {
        Message msg = handler.obtainMessage(MSG_RESET);
        handler.sendMessage(msg);
    }

    @Override
    public List<Stat> call() throws Exception {
        // Trimming first limits what is loaded and returned for upload.
        StatRepository.getInstance().trim();

        List<Stat> items = null;
        try {
            items = StatRepository.getInstance().loadAll();
        } catch (Exception ex) {
            // If loading fails, an empty list is used, so nothing is deleted and the flush writes
            // an empty batch.
            items = new ArrayList<>();
            LogUtils.loge(StringDecoder.decode(""), ex);
        }

        List<String> idList = new ArrayList<>();
        if (items.isEmpty()) {
            return items;
        }
        for (Stat i : items) {
            idList.add(i.sessionId);
        }
        // Rows are deleted by the sessionId of each loaded Stat, so any other cached rows sharing
        // one of those ids are removed too.
        StatRepository.getInstance().deleteSessions(idList);

        return items;
    }

    /**
     * 分发的消息，包装了一层行为
     */
    public static class MessageWrapper {
        /**
         * 消息消耗过程中，遇到问题而执行的重试次数
         */
        public int retryCount;

        /**
         * 这个消息需要被操作的载荷对象
         */
        public Object payload;
    }
}
