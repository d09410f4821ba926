/*
 * Static logging front that prefixes every message with a trace of its callers and sends it under
 * the tag "HMSAgent". Each level builds the text through appendCallerInfo and then routes it to
 * the LogPrinter installed by setPrinter, or to android.util.Log when none is set. The printer is
 * one static field shared by all callers, so setting it, or setting it back to null, changes where
 * every later message goes.
 */
package unnamed;

import android.util.Log;

public final class HMSLog {

    private static final int STACK_DEPTH_BASE = 2;
    /**
     * Index 4 is the first stack frame that is read. Frames below it belong to the stack-walking
     * calls and this class itself.
     */
    private static final int CALLER_FRAME_INDEX = STACK_DEPTH_BASE + 2;

    private static LogPrinter printer;

    public static void info(String msg) {
        StringBuilder stringBuilder = new StringBuilder();
        HMSLog.appendCallerInfo(stringBuilder);
        stringBuilder.append(msg);
        if (printer != null) {
            printer.info("HMSAgent", stringBuilder.toString());
        } else {
            Log.i("HMSAgent", stringBuilder.toString());
        }
    }

    public static void warn(String msg) {
        StringBuilder stringBuilder = new StringBuilder();
        HMSLog.appendCallerInfo(stringBuilder);
        stringBuilder.append(msg);
        if (printer != null) {
            printer.warn("HMSAgent", stringBuilder.toString());
        } else {
            Log.w("HMSAgent", stringBuilder.toString());
        }
    }

    public static void error(String msg) {
        StringBuilder stringBuilder = new StringBuilder();
        HMSLog.appendCallerInfo(stringBuilder);
        stringBuilder.append(msg);
        if (printer != null) {
            printer.error("HMSAgent", stringBuilder.toString());
        } else {
            Log.e("HMSAgent", stringBuilder.toString());
        }
    }

    public static void verbose(String msg) {
        StringBuilder stringBuilder = new StringBuilder();
        HMSLog.appendCallerInfo(stringBuilder);
        stringBuilder.append(msg);
        if (printer != null) {
            printer.verbose("HMSAgent", stringBuilder.toString());
        } else {
            Log.v("HMSAgent", stringBuilder.toString());
        }
    }

    public static void debug(String msg){
        StringBuilder stringBuilder = new StringBuilder();
        HMSLog.appendCallerInfo(stringBuilder);
        stringBuilder.append(msg);
        if (printer != null) {
            printer.debug("HMSAgent", stringBuilder.toString());
        } else {
            Log.d("HMSAgent", stringBuilder.toString());
        }
    }

    public static void setPrinter(LogPrinter customPrinter) {
        printer = customPrinter;
    }

    // Prefixes the message with the caller chain: File(line)->...->method
    private static void appendCallerInfo(StringBuilder sb) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // With four or fewer frames, only the newline is appended, so the message gets no caller
        // prefix.
        if (stackTraceElements != null && stackTraceElements.length > CALLER_FRAME_INDEX) {
            // lastIndex caps the walk at two frames above index 4: with 10 frames it is 6, and
            // with 5 frames it is 4.
            int callerIndex = CALLER_FRAME_INDEX, lastIndex = Math.min(stackTraceElements.length - 1, CALLER_FRAME_INDEX + 2), callerLine;
            // Walks from the outermost frame down to frame 4, so with 10 frames the output reads
            // like Outer(12)->Mid(30)->Inner(45)->doWork. The method name comes from frame 4.
            for (callerIndex = lastIndex; callerIndex >= CALLER_FRAME_INDEX; callerIndex--) {
                if (stackTraceElements[callerIndex] != null) {
                    String fileName = stackTraceElements[callerIndex].getFileName();
                    if (fileName != null) {
                        callerLine = fileName.indexOf('.');
                        // Strips the extension, so "Foo.java" becomes "Foo". A name whose first
                        // dot is at index 0 is kept whole, and a null name is appended as "null".
                        if (callerLine > 0) {
                            fileName = fileName.substring(0, callerLine);
                        }
                    }
                    sb.append(fileName);
                    sb.append('(');
                    sb.append(stackTraceElements[callerIndex].getLineNumber());
                    sb.append(")");
                    sb.append("->");
                }
            }
            sb.append(stackTraceElements[CALLER_FRAME_INDEX].getMethodName());
        }
        // The newline always ends the prefix, so the message itself starts on its own line.
        sb.append('\n');
    }

    public interface LogPrinter {

        void info(String tag, String msg);

        void verbose(String tag, String msg);

        void warn(String tag, String msg);

        void error(String tag, String msg);

        void debug(String tag, String msg);
    }
}
