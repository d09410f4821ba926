package unnamed;

/** The game centre's login callback, registered by the host app. */
public interface LoginCallback {
}
