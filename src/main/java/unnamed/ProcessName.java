/*
 * Reads the name of the running process from /proc/self/cmdline and keeps it in a static field for
 * later calls.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FileInputStream;
import java.io.IOException;

public class ProcessName {
    public static String processName;

    /**
     * Reads the process name from /proc/self/cmdline and caches it.
     */
    @NonNull
    public static String getProcessName() {
        if (processName != null) return processName;
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            int len;
            byte[] buffer = new byte[256];
            // Reads one byte at a time, up to 256; read returns -1 at end of file and cmdline
            // separates arguments with NUL (0), so only the first argument is kept: the bytes of
            // app, NUL, --flag give app.
            for (len= 0; len < buffer.length; len++) {
                int b = in.read();
                if (b <= 0) break;
                buffer[len] = (byte) b;
            }
            // An empty result is returned without caching, so the next call reads the file again,
            // whereas a thrown error caches the empty string.
            if (len <= 0) return "";
            // A name longer than 256 bytes is cut at the buffer length.
            return processName = new String(buffer, 0, len, "UTF-8");
        } catch (Throwable e) {
            processName = "";
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
