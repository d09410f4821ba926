package unnamed;

import java.util.Arrays;

public class NullChecks {
    public static void checkNotNull(Object param, String paramName) {
        if (param != null) {
            return;
        }
        // Index 1 of a new Throwable's trace is the reported method on every VM (Thread.getStackTrace
        // puts one frame before this method on the JVM, two on Android). Adding a wrapper layer
        // shifts which frame gets named.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        NullPointerException errorInfo = new NullPointerException("Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
        String className = NullChecks.class.getName();
        StackTraceElement[] stackTrace = errorInfo.getStackTrace();
        int index = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                index = i;
            }
        }
        // Cuts every frame up to the last NullChecks frame, so the trace starts at the caller. If
        // none is found, the index stays -1 and every frame is kept.
        errorInfo.setStackTrace(Arrays.copyOfRange(stackTrace, index + 1, stackTrace.length));
        throw errorInfo;
    }
}
