package unnamed;

public class CompositeLogger implements Logger5 {
    private Logger5 first = null;

    private Logger5 second = null;

    public CompositeLogger(Logger5 l1, Logger5 l2) {
        this.first = l1;

        this.second = l2;
    }

    @Override
    public void log(String message) {
        if (this.first != null)
            this.first.log(message);
        if (this.second != null)
            this.second.log(message);
    }

    @Override
    public void error(String message, Throwable t) {
        if (this.first != null)
            this.first.error(message, t);
        if (this.second != null)
            this.second.error(message, t);
    }

    @Override
    public void debug(String message) {}
}
