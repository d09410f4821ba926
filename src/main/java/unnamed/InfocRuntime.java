/*
 * Single runtime that queues infoc records and turns them into upload packets. Records enter
 * through add or report and land in the shared cache. A CacheCheckTask then drains the cache into
 * byte packets through PacketBuilder. The task runs on handler when one is set, and otherwise runs
 * inline on the caller's thread. Both lists are guarded by locking on the list itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cm.base.infoc.for_.for_;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The infoc client: keeps the records reported through InfocSdk in its cache and, once the SDK is started
 * (PacketBuilder initialised), packs them into packets waiting for upload.
 */
public final class InfocRuntime {
    private static final InfocRuntime INSTANCE = new InfocRuntime();

    public for_ state;
    public InputStream inputStream;
    public Context context;
    public Handler handler;
    public boolean autoPostEnabled = true;
    public String sessionId = StringEncoder.generateSessionId();
    public long lastResumeTime;
    public long lastPauseTime;
    /** Records not packed yet. */
    public final List<InfocRecord> cache = new ArrayList<>();
    /** Packed records waiting for upload. */
    public final List<byte[]> packets = new ArrayList<>();

    /**
     * Each broadcast it receives schedules a cache check, which is how waiting type-1 records get
     * packed without a new non-type-1 add.
     */
    public final BroadcastReceiver autoPostReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            post(new CacheCheckTask(InfocRuntime.this));
        }
    };

    public static InfocRuntime getInstance() {
        return INSTANCE;
    }

    /** Type 1 waits in the cache for the next check; other types are packed at once. */
    public void add(InfocRecord record) {
        synchronized (cache) {
            cache.add(record);
        }
        if (record.type != 1) {
            post(new CacheCheckTask(this));
        }
    }

    public void report(InfocRecord record) {
        add(record);
    }

    public void startPoster() {
        post(new CacheCheckTask(this));
    }

    public void post(Runnable task) {
        if (handler != null) {
            handler.post(task);
        } else {
            task.run();
        }
    }

    public static final class CacheCheckTask implements Runnable {
        private final InfocRuntime runtime;

        public CacheCheckTask(InfocRuntime runtime) {
            this.runtime = runtime;
        }

        @Override
        public void run() {
            PacketBuilder builder = PacketBuilder.getInstance();
            // Before PacketBuilder is initialised, the check returns early and leaves the cache
            // untouched, so the records stay queued for a later check.
            if (!builder.initialized) {
                return;
            }
            List<InfocRecord> records;
            // The cache is copied and cleared under its lock, and the packets are built outside
            // it, so add can keep appending meanwhile.
            synchronized (runtime.cache) {
                records = new ArrayList<>(runtime.cache);
                runtime.cache.clear();
            }
            for (InfocRecord record : records) {
                // A record with a tableName becomes a table packet; otherwise tableId is parsed as
                // an int event id, which throws NumberFormatException if it is not numeric. A null
                // packet is not queued.
                byte[] packet = record.tableName != null
                        ? builder.buildPacket(record.tableName, record.values)
                        : builder.buildEventPacket(Integer.parseInt(record.tableId), record.values);
                if (packet != null) {
                    synchronized (runtime.packets) {
                        runtime.packets.add(packet);
                    }
                }
            }
        }
    }
}
