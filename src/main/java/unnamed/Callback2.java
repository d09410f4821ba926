package unnamed;

/** The callback a {@link LoadConfig} carries; the config only keeps and hands it on. */
public interface Callback2 {
}
