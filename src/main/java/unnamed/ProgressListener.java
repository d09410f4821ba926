package unnamed;

/** Told how far a play or download has got: a label, the position reached and the whole length. */
public interface ProgressListener {
    void update(String label, long received, long duration);
}
