/*
 * Base for filters that decide whether a download event is accepted.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;

public abstract class AbstractFilter {
  public abstract boolean accept(IDownloadEvent item);
}
