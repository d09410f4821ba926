/*
 * Builds the default parts an image loader needs: disk and memory caches, thread pools,
 * downloader, decoder, displayer and file-name generator, each made fresh by a static method.
 * createDiskCache tries a size-limited cache first and falls back to an unlimited one, and both
 * get the reserve folder from createReserveDiskCacheDir. Both executor builders name and
 * prioritise their threads through createThreadFactory. The only state shared across calls is the
 * static pool counter in DefaultThreadFactory.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import com.nostra13.universalimageloader.utils.StorageUtils;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderFactory {
    public static DiskCache createDiskCache(Context context, FileNameGenerator keyGenerator, long diskCacheSize, int diskCacheFileCount) {
        File reserveCacheDir = createReserveDiskCacheDir(context);
        // The size-limited cache is tried only when a positive byte limit or file-count limit is
        // given. If its constructor throws IOException, the error is logged and control falls
        // through to the unlimited FileRecord in the general cache directory.
        if (diskCacheSize > 0 || diskCacheFileCount > 0) {
            File individualCacheDir = StorageUtils.getIndividualCacheDirectory(context);
            try {
                return new SizeLimitedDiskCache(individualCacheDir, reserveCacheDir, keyGenerator, diskCacheSize, diskCacheFileCount);
            } catch (IOException e) {
                L.e(e);
                // continue and create unlimited cache
            }
        }
        File cacheDir = StorageUtils.getCacheDirectory(context);
        return new FileRecord(cacheDir, reserveCacheDir, keyGenerator);

    }

    public static BitmapDisplayer createImageDecoder() {
        return new DirectBitmapDisplayer();
    }

    /**
     * Creates {@link Executor} for task distribution.
     * Default value - {@link Executors#newCachedThreadPool(ThreadFactory) Executors.newCachedThreadPool(ThreadFactory)}.
     */
    public static Executor createTaskExecutor() {
        // A cached pool creates threads on demand and reuses idle ones. Its threads run at normal
        // priority and are named "uil-pool-d-<pool>-thread-<n>".
        return Executors.newCachedThreadPool(createThreadFactory(Thread.NORM_PRIORITY, "uil-pool-d-"));
    }

    /**
     * Creates a fixed-size {@link Executor} whose queue order follows the given processing type.
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority,
                                          QueueProcessingType tasksProcessingType) {
        // LIFO makes the most recently queued task run first. Any other processing type gives
        // plain FIFO order.
        BlockingQueue<Runnable> taskQueue =
                tasksProcessingType == QueueProcessingType.LIFO ? new LIFOLinkedBlockingDeque<Runnable>()
                        : new LinkedBlockingQueue<Runnable>();
        // Core and maximum size are equal, so the pool holds exactly threadPoolSize threads and
        // the zero keep-alive never applies. Extra tasks wait in the queue, which has no capacity
        // bound.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue,
                createThreadFactory(threadPriority, "uil-pool-"));
    }

    /**
     * Creates reserve disk cache folder which will be used if primary disk cache folder becomes unavailable
     */
    private static File createReserveDiskCacheDir(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context, false);
        File individualDir = new File(cacheDir, "uil-images");
        // If the "uil-images" subfolder is missing and cannot be created, the cache directory
        // itself serves as the reserve.
        if (!individualDir.exists() && !individualDir.mkdir()) {
            individualDir = cacheDir;
        }
        return individualDir;
    }

    public static FileNameGenerator createFileNameGenerator() {
        return new HashKeyGenerator();
    }

    /** Creates default implementation of {@link BitmapCache} - {@link LruMemoryCache} */
    public static BitmapCache createMemoryCache(Context context, int memoryCacheSize) {
        final int size;
        // Zero means size automatically to one eighth of the app heap class, converted from
        // megabytes to bytes. For example, memory class 64 gives 1024*1024*64/8 = 8,388,608 bytes.
        // Any other value is used as a byte count as given.
        if (memoryCacheSize == 0) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            if (isHoneycombOrLater() && isLargeHeap(context)) {
                memoryClass = getLargeMemoryClass(am);
            }
            size = 1024 * 1024 * memoryClass / 8;
        } else {
            size = memoryCacheSize;
        }
        return new LruMemoryCache(size);
    }


    /**
     * SDK 11 is Honeycomb. This check keeps the Honeycomb-only calls in isLargeHeap and
     * getLargeMemoryClass from running on older versions.
     */
    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= 11;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static boolean isLargeHeap(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int getLargeMemoryClass(ActivityManager am) {
        return am.getLargeMemoryClass();
    }

    /** Creates default implementation of {@link ImageDownloader} - {@link BaseImageDownloader} */
    public static ImageDownloader createImageDownloader(Context context) {
        return new BaseImageDownloader(context);
    }

    /** Creates default implementation of {@link ImageDecoder} - {@link BaseImageDecoder} */
    public static ImageDecoder createBitmapDisplayer(boolean enableImageExif) {
        return new BaseImageDecoder(enableImageExif);
    }

    private static ThreadFactory createThreadFactory(int priority, String threadNamePrefix) {
        return new DefaultThreadFactory(priority, threadNamePrefix);
    }

    public static class DefaultThreadFactory implements ThreadFactory {

        /**
         * The counter is static, so it is shared by every factory and gives each new factory the
         * next pool number. The first factory with prefix "uil-pool-" gets "uil-pool-1-thread-".
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        public DefaultThreadFactory(int priority, String threadNamePrefix) {
            this.priority = priority;
            // New threads join the group of whichever thread constructed this factory.
            group = Thread.currentThread().getThreadGroup();
            namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the choice to the VM. Numbering starts at 1 per factory. A
            // new thread inherits daemon status from the thread that creates it, so the flag is
            // cleared explicitly.
            Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setPriority(priority);
            return thread;
        }
    }
}
