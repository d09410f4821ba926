/*
 * Uploads buffered analytics packs over HTTP on a schedule, then updates the local pack table to
 * match each outcome. Each run first lets the session tracker report a finished play session as an
 * event. It then builds new packs from the app header, adds them to the stored packs and sends
 * each one in turn. A DowngradePolicy kept across runs throttles sending: server errors raise its
 * level and save it, and runs of 200 responses lower it again. At the end, one database
 * transaction deletes delivered, empty and over-ten-day-old packs and increments the fail count of
 * the others.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class EventSenderTask extends BaseTask2 {

    /**
     * Single-entry array returned by getTimeWindows; the same array instance is handed out on
     * every call.
     */
    public static final long[] TIME_WINDOWS;
    static {
        TIME_WINDOWS = new long[] { 10000 };
    }

    /**
     * Throttle state (level, request and success counters, window start, last level change) that
     * execute reads and changes directly. It is built with the "sender_" prefix and the task's
     * config store, and its level is saved under keys derived from keyPrefix.
     */
    public DowngradePolicy senderPolicy;

    public EventSenderTask(TaskContext context) {
        super(context);
        this.senderPolicy = new DowngradePolicy("sender_", context.configStore);
    }

    @Override
    public String getName() {
        return "sender";
    }

    @Override
    public long[] getTimeWindows() {
        return TIME_WINDOWS;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getInterval() {
        // The send interval comes from the batch_event_interval preference and is 30000 ms when
        // that preference is unset.
        return context.configStore.prefs.getLong("batch_event_interval", 30000);
    }

    /**
     * Returns false only when the app id is 0 or the header cannot be turned into JSON; every
     * other path returns true, including a throttled run or one with nothing to send.
     */
    @Override
    public boolean execute() {
        long tick = System.currentTimeMillis();
        {
            SessionTracker sessionTracker = context.sessionTracker;
            if (sessionTracker != null) {
                // checkSession receives the current time and a 50000 ms threshold; a non-null
                // bundle describes a session to report, which is logged as an event and flushed at
                // once.
                Bundle bundle = sessionTracker.checkSession(tick, 50000L);
                if (bundle != null) {
                    EventTracker.onEvent("play_session", bundle);
                    EventTracker.flush();
                }
            }
        }
        {
            AppConfig appConfig = context.appConfig;
            EventStore eventBuffer = context.getEventStore();
            // Packs built from the header during this run. They are appended to the stored packs
            // before sending, and on success they are also marked through updatePack.
            ArrayList<Pack> fakeTimeProviders = null;
            long appID = appConfig.getAppId();
            if (appID != 0) {
                JSONObject config = JsonHelper.toJson(appConfig.getHeader());
                if (config != null) {
                    // The optional header processor may rewrite the JSON header in place before
                    // packs are built from it.
                    HeaderProcessor filterRule = EventTracker.getHeaderProcessor();
                    if (filterRule != null) {
                        filterRule.process(config);
                    }
                    fakeTimeProviders = eventBuffer.buildPacks(config);
                    boolean urlListEnabled = senderPolicy.isEnabled();
                    // rate-limit sending according to the current downgrade level
                    boolean sendResult;
                    // LEVELS[level][0] is the window length and LEVELS[level][2] the request cap
                    // per window. Say a row holds {60000, n, 3}: the first run after 60000 ms
                    // resets the count to 1 and sends, the next two runs raise it to 2 and 3, and
                    // a fourth run inside the same window is refused.
                    if (urlListEnabled) {
                        long now = System.currentTimeMillis();
                        if (now - senderPolicy.windowStartTime >= DowngradePolicy.LEVELS[senderPolicy.level][0]) {
                            senderPolicy.requestCount = 1;
                            senderPolicy.windowStartTime = now;
                            sendResult = true;
                        } else if (senderPolicy.requestCount >= DowngradePolicy.LEVELS[senderPolicy.level][2]) {
                            sendResult = false;
                        } else {
                            senderPolicy.requestCount++;
                            sendResult = true;
                        }
                    } else {
                        // With the policy disabled, every run may send.
                        sendResult = true;
                    }

                    if (sendResult) {
                        ConfigStore configStore1 = context.configStore;
                        EventStore eventBuffer1 = context.getEventStore();
                        AppConfig appConfig1 = context.appConfig;
                        // The list to send is the packs read from storage, with this run's freshly
                        // built packs appended.
                        ArrayList<Pack> pack = eventBuffer1.queryPacks();
                        if (fakeTimeProviders != null) {
                            pack.addAll(fakeTimeProviders);
                        }

                        if (pack.size() > 0) {
                            ArrayList<Pack> list = new ArrayList<Pack>(pack.size());
                            ArrayList<Pack> fails = new ArrayList<Pack>(pack.size());
                            // The endpoint list is built once per run and passed whole to every
                            // send.
                            String[] urls = UrlBuilder.buildSendUrls(context, appConfig1.getHeader(), false);
                            for (Pack p : pack) {
                                // Packs with no payload are never sent; they go straight onto the
                                // delete list along with delivered packs.
                                if (p.data == null || p.data.length <= 0) {
                                    list.add(p);
                                    continue;
                                }
                                int code = HttpSender.send(urls, p.data, configStore1);
                                // A code that is not a server error splits two ways: 200 counts as
                                // success, and any other code is stored on the pack, which is then
                                // queued as a failure without touching the policy.
                                if (!HttpSender.isServerError(code)) {
                                    if (code == 200) {
                                        // success
                                        if (senderPolicy.isEnabled()) {
                                            long now = System.currentTimeMillis();
                                            // A success increments successCount until it reaches
                                            // LEVELS[level][1] or until 1800000 ms (30 minutes)
                                            // have passed since the last level change. After that,
                                            // the next success lowers the level by one and resets
                                            // the counters and times. At level 0, a success past
                                            // that point changes nothing.
                                            if (senderPolicy.successCount < DowngradePolicy.LEVELS[senderPolicy.level][1]
                                                    && now - senderPolicy.downgradeTime <= 1800000L) {
                                                senderPolicy.successCount++;
                                            } else if (senderPolicy.level > 0) {
                                                // lower the downgrade level again
                                                now = System.currentTimeMillis();
                                                senderPolicy.level--;

                                                senderPolicy.requestCount = 1;
                                                senderPolicy.successCount = 1;
                                                senderPolicy.windowStartTime = now;
                                                senderPolicy.downgradeTime = now;
                                                // Saves the new time and level under keyPrefix plus
                                                // downgrade_time and downgrade_index; apply() writes
                                                // them asynchronously.
                                                senderPolicy.configStore.prefs.edit()
                                                        .putLong(StringUtil.concat(new StringBuilder(), senderPolicy.keyPrefix, "downgrade_time"), now)
                                                        .putInt(StringUtil.concat(new StringBuilder(), senderPolicy.keyPrefix, "downgrade_index"), senderPolicy.level)
                                                        .apply();
                                            }
                                        }
                                        // Only packs built during this run are marked through
                                        // updatePack; stored packs are simply deleted below.
                                        if (fakeTimeProviders != null && fakeTimeProviders.contains(p)) {
                                            eventBuffer1.updatePack(p, true, null, false);
                                        }
                                        list.add(p);
                                        continue;
                                    }

                                    p.responseCode = code;
                                    fails.add(p);
                                } else {
                                    // fail: raise the downgrade level
                                    if (senderPolicy.isEnabled()) {
                                        // On a server error the level rises by one unless it is
                                        // already on the last row of LEVELS. The rise resets the
                                        // window so the stricter cap applies from now; at the top
                                        // level only successCount is zeroed. The pack is neither
                                        // deleted nor counted as failed, so its row stays
                                        // unchanged.
                                        if (senderPolicy.level < DowngradePolicy.LEVELS.length - 1) {
                                            long now = System.currentTimeMillis();
                                            senderPolicy.level++;
                                            senderPolicy.requestCount = 1;
                                            senderPolicy.successCount = 0;
                                            senderPolicy.windowStartTime = now;
                                            senderPolicy.downgradeTime = now;
                                            senderPolicy.configStore.prefs.edit().putLong(StringUtil.concat(new StringBuilder(), senderPolicy.keyPrefix, "downgrade_time"), now).putInt(StringUtil.concat(new StringBuilder(), senderPolicy.keyPrefix,
                                                    "downgrade_index"), senderPolicy.level).apply();
                                        } else {
                                            senderPolicy.successCount = 0;
                                        }
                                    }
                                }
                            }// for pack

                            // When both lists are empty there is nothing to write back.
                            if (list.size() > 0 || fails.size() > 0) {
                                AppLogger.logError("setResult, " + list + ", " + fails, null);
                                // 对事件10天的缓存作限制, 多的直接删除
                                {
                                    for (Iterator<Pack> iterator = fails.iterator(); iterator.hasNext();) {
                                        Pack ev = iterator.next();
                                        // 10 * 24 * 3600 * 1000 = 864000000 ms. Math.abs also
                                        // treats a createTime that far in the future as aged out,
                                        // so such a pack is deleted instead of retried.
                                        if (Math.abs(System.currentTimeMillis() - ev.createTime) > 10 * 24 * 3600 * 1000L) {
                                            iterator.remove();
                                            list.add(ev);
                                        }
                                    }
                                }
                                SQLiteDatabase db = null;
                                // Deletes and fail-count updates share one transaction, which
                                // commits only if setTransactionSuccessful is reached. An
                                // exception in the update loop therefore rolls back the deletes as
                                // well. A failing delete stops the remaining deletes but not the
                                // updates.
                                try {
                                    db = eventBuffer1.dbHelper.getWritableDatabase();
                                    db.beginTransaction();
                                    try {
                                        // packs that need no further sending
                                        for (Pack p : list) {
                                            db.execSQL("DELETE FROM pack WHERE _id=?", new String[]{String.valueOf(p.id)});
                                        }
                                    } catch (Throwable e) {
                                        AppLogger.logError("U SHALL NOT PASS!", e);
                                    }
                                    // just failures
                                    for (Pack p : fails) {
                                        // When a failed pack carries extra data, the store's extra
                                        // is cleared through setExtra(null); the pack itself is
                                        // left untouched.
                                        if (p.extra != null) {
                                            eventBuffer1.setExtra(null);
                                        }
                                        long evId = p.id;
                                        // The in-memory failCount is incremented before it is
                                        // written, so the object and its row hold the same value.
                                        p.failCount++;
                                        db.execSQL("UPDATE pack SET _fail=" + p.failCount + " WHERE _id=" + evId);
                                    }
                                    db.setTransactionSuccessful();
                                } catch (Throwable e) {
                                    AppLogger.logError("U SHALL NOT PASS!", e);
                                } finally {
                                    if (db != null) {
                                        try {
                                            // endTransaction runs whenever a database was opened;
                                            // it commits or rolls back depending on whether the
                                            // transaction was marked successful.
                                            db.endTransaction();
                                        } catch (Exception e) {
                                            AppLogger.logError("U SHALL NOT PASS!", e);
                                        }
                                    }
                                }
                            }
                            // Logs how many packs were queued for deletion against how many were
                            // handled in total.
                            AppLogger.logError("sender " + list.size() + " " + pack.size(), null);
                            return true;
                        }
                    }
                    // Runs that were throttled or had no packs still count as successful.
                    return true;
                }
                // Reached when the header converts to null.
                AppLogger.logError("U SHALL NOT PASS!", null);
            }
        }
        return false;
    }
}
