package unnamed;

/** Checks of the iterables the stream suppliers hand on. */
public final class IterableStreams {
    private IterableStreams() {
    }

    public static final class Checks {
        private Checks() {
        }

        /** An iterable to be streamed must be there. */
        public static void checkIterable(Iterable iterable) {
            if (iterable == null) {
                throw new NullPointerException("iterable");
            }
        }
    }
}
