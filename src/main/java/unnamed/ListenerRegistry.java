package unnamed;

public interface ListenerRegistry {
  void clearListeners();
  void addListener(DownloadListener2 listener);
}
