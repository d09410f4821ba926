package unnamed;

/** A per-thread scratch buffer for the escapers (Guava keeps one of 1024 chars per thread). */
public final class BufferPool {
    private static final ThreadLocal<char[]> BUFFER = new ThreadLocal<char[]>() {
        @Override
        protected char[] initialValue() {
            return new char[1024];
        }
    };

    private BufferPool() {
    }

    public static char[] getCharBuffer() {
        return BUFFER.get();
    }
}
