package unnamed;

import java.util.Spliterator;

/** Checks of the spliterators the stream functions hand on. */
public final class IntStreamOps {
    private IntStreamOps() {
    }

    /** A spliterator to be streamed must be there. */
    public static void inspectSpliterator(Spliterator spliterator) {
        if (spliterator == null) {
            throw new NullPointerException("spliterator");
        }
    }
}
