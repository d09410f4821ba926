package unnamed;

import java.util.Arrays;

public class NullChecks {
    public static void checkNotNull(Object param, String paramName) {
        if (param != null) {
            return;
        }
        // The fixed index 4 depends on the exact call depth to the reported method. Adding a
        // wrapper layer shifts which frame gets named.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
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
