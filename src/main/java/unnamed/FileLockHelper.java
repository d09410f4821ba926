/*
 * Wraps an exclusive file lock on a file opened for writing, with synchronized open, acquire,
 * release and close operations. open must run first, because acquire returns false while there is
 * no stream; tryAcquire and runLocked pick timeouts and delegate to acquire. When this process
 * already holds the lock, the channel throws OverlappingFileLockException, and acquire then polls
 * until a deadline. On final failure it drops both the lock and the stream, so open has to be
 * called again.
 */
package unnamed;

import android.os.SystemClock;

import java.io.FileOutputStream;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * @description 文件锁
 */
public class FileLockHelper {
    private FileLock fileLock;
    private FileOutputStream outputStream;

    /**
     * lock() waits until the lock is granted; tryLock() returns null at once when another process
     * holds it, and that null yields false.
     */
    private boolean lock(boolean blocking) throws Throwable {
        if (blocking) {
            this.fileLock = this.outputStream.getChannel().lock();
        } else {
            this.fileLock = this.outputStream.getChannel().tryLock();
        }

        return this.fileLock != null;
    }

    public synchronized boolean acquire(boolean blocking, long timeout, long interval) {
        if (this.outputStream == null) {
            return false;
        }

        try {
            return lock(blocking);
        } catch (Throwable error) {

            // 锁已被本进程持有时，在超时前按间隔重试
            if (timeout > 0 && (error instanceof OverlappingFileLockException)) {
                // Each pass sleeps interval ms, recomputes the remaining time and retries; another
                // overlap keeps polling, and any other error sets timeout to -1 so the next pass
                // exits.
                long deadline = SystemClock.elapsedRealtime() + timeout;
                while (true) {
                    boolean locked;
                    if (timeout > 0) {
                        try {
                            Thread.sleep(interval);
                        } catch (Throwable ignored) {
                        }

                        try {
                            timeout = deadline - SystemClock.elapsedRealtime();
                            locked = lock(blocking);
                        } catch (Throwable retryError) {
                            if (retryError instanceof OverlappingFileLockException) {
                                if (timeout <= 0) {
                                    SdkLoggerHolder.getLogger().warn("OverlappingFileLockException and timeout");
                                }
                                continue;
                            }
                            SdkLoggerHolder.getLogger().error(error);
                            timeout = -1;
                            continue;
                        }
                    } else {
                        locked = false;
                    }
                    // A retry that completes without throwing returns its result while time
                    // remains, including false from a null tryLock.
                    if (timeout > 0) {
                        return locked;
                    }
                    break;
                }
            } else {
                SdkLoggerHolder.getLogger().error(error);
            }
            // Each failure path that reaches here drops any lock and the stream, so later acquire
            // calls return false until open runs again.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (Throwable ignored) {
                }
                fileLock = null;
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable ignored) {
                }
                outputStream = null;
            }

            return false;
        }
    }

    public synchronized void release() {
        if (fileLock == null) {
            return;
        }

        try {
            fileLock.release();
        } catch (Throwable ignored) {
        }
        fileLock = null;
    }

    public synchronized void open(String path) {
        try {
            this.outputStream = new FileOutputStream(path);
        } catch (Throwable ignored) {

            if (this.outputStream != null) {
                try {
                    this.outputStream.close();
                } catch (Throwable ignored2) {
                }
                this.outputStream = null;
            }
        }
    }

    public synchronized void runLocked(Runnable runnable, boolean blocking) {
        // The lock stays held after the runnable returns; release or close frees it.
        if (tryAcquire(blocking) && runnable != null) {
            runnable.run();
        }
    }

    public synchronized void close() {
        if (outputStream == null) {
            return;
        }

        release();
        try {
            outputStream.close();
        } catch (Throwable ignored) {
        }
        outputStream = null;
    }

    public synchronized boolean tryAcquire(boolean blocking) {
        // Blocking waits up to 1000 ms and non-blocking up to 500 ms, polling every 16 ms, so
        // about 62 retries fit in the blocking budget.
        return acquire(blocking, blocking ? 1000L : 500L, 16);
    }
}
