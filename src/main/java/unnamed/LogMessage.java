/*
 * Holds one log entry's message text, optional arguments and optional throwable. Values are set
 * only through the constructors, and the class has no setters.
 */
package unnamed;

/**
 * 日志消息
 */
public class LogMessage {
    /**
     * Shared instance with all three fields null. The field is not final, so it can be reassigned.
     */
    public static LogMessage EMPTY = new LogMessage((String) null);

    private String message;
    private Object[] args;
    private Throwable throwable;

    public LogMessage(String message){
        this(message, null, null);
    }

    public String getMessage() {
        return message;
    }

    public Object[] getArgs() {
        return args;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Stores the args array reference as given.
     */
    public LogMessage(String message, Object[] args, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
        this.args = args;
    }
}
