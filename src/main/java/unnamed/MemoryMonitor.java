/*
 * Reports memory use for the current process and clears an activity's reference in the system
 * InputMethodManager, both through reflection. The constructor resolves a method taking int[] and
 * builds the process id array once. getMemoryInfo invokes that method on the ActivityManager, and
 * describeMemory turns the result into text together with Java heap and native heap figures.
 * releaseInputMethod is static and needs no instance.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] processIds = null;

    /**
     * Any failure is swallowed, leaving fields from the failing step onward null; with
     * memoryInfoMethod null, getMemoryInfo and describeMemory return null.
     */
    public MemoryMonitor(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            processIds = new int[]{android.os.Process.myPid()};
            memoryInfoMethod = Class.forName(StringDecoder.decode(""))
                    .getDeclaredMethod(StringDecoder.decode(""), int[].class);
        } catch (Exception e) {
        }

    }

    private Debug.MemoryInfo getMemoryInfo() {
        if (this.memoryInfoMethod != null) {
            Debug.MemoryInfo[] memoryInfos;
            try {
                // The array holds only this process id, so the first entry is its info; any
                // invocation failure yields null.
                memoryInfos = (Debug.MemoryInfo[]) this.memoryInfoMethod.invoke(this.activityManager, this.processIds);
                return memoryInfos[0];
            } catch (Exception e) {
            }
        }

        return null;
    }

    public static void releaseInputMethod(Activity activity) {
        if (activity != null) {
            // ++i runs before each check, so i takes 1 to 4: at most four attempts, ended early by
            // break.
            for (int i = 0; ++i != 5; ) {    // 最多尝试 4 次
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(""));
                    if (imm != null) {
                        Method method = InputMethodManager.class.getMethod(StringDecoder.decode(""), IBinder.class);
                        if (method != null) {
                            // Passes the window token of the activity's decor view to the
                            // looked-up method on the manager.
                            method.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                        }

                        Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(""));
                        if (field != null) {
                            field.setAccessible(true);
                            // Nulling the field on the manager drops its reference. The loop
                            // breaks only after this succeeds, so an exception in any step
                            // triggers another attempt.
                            field.set(imm, null);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String describeMemory() {
        Debug.MemoryInfo info = this.getMemoryInfo();
        // mem stays null when getMemoryInfo yields nothing, and that null is returned.
        String mem = null;
        if (info != null) {
            // Joins the nine PSS and dirty counters of the Dalvik, native and other areas, in that
            // order.
            mem = StringDecoder.decode("") + info.dalvikPss + StringDecoder.decode("") +
                    info.dalvikSharedDirty + StringDecoder.decode("") +
                    info.dalvikPrivateDirty + StringDecoder.decode("") +
                    info.nativePss + StringDecoder.decode("") +
                    info.nativeSharedDirty + StringDecoder.decode("") +
                    info.nativePrivateDirty + StringDecoder.decode("") +
                    info.otherPss + StringDecoder.decode("") +
                    info.otherSharedDirty + StringDecoder.decode("") +
                    info.otherPrivateDirty + StringDecoder.decode("");
            long total = Runtime.getRuntime().totalMemory();
            long free = Runtime.getRuntime().freeMemory();
            // The Java heap total and used figures are divided by 1024 twice, e.g. 8388608 bytes
            // gives 8.0, while free memory is divided once, e.g. 2097152 bytes gives 2048.0.
            mem += StringDecoder.decode("") + (float) total / 1024.0F / 1024.0F + StringDecoder.decode("");
            mem += StringDecoder.decode("") + (float) (total - free) / 1024.0F / 1024.0F + StringDecoder.decode("");
            mem += StringDecoder.decode("") + (float) free / 1024.0F + StringDecoder.decode("");
            // Shifting right by 10 divides the native heap byte counts by 1024, e.g. 3145728 >> 10
            // is 3072.
            long heaSize = Debug.getNativeHeapSize() >> 10;
            long heaAllocSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long heapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
            mem += StringDecoder.decode("") + heaSize +
                    StringDecoder.decode("") + heaAllocSize +
                    StringDecoder.decode("") + heapFreeSize + StringDecoder.decode("");
        }

        return mem;
    }
}
