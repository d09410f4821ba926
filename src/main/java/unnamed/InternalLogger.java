package unnamed;

/** Reports the logging layer's own failures on standard error. */
public final class InternalLogger {
    private InternalLogger() {
    }

    public static void error(String msg, Throwable t) {
        System.err.println(msg);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }
}
