package unnamed;

public abstract class AbstractFilter {
  public abstract boolean accept(DownloadInfo2 item);
}
