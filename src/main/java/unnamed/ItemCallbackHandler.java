/*
 * Contract for item callbacks: a validity check and click handling on download events, and two
 * boolean operations on a string id with an AbstractFilter.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;

public interface ItemCallbackHandler {
  boolean isItemValid(IDownloadEvent downloadInfo2);

  void onItemClicked(IDownloadEvent downloadInfo2);

  boolean handleItemWithArg(String itemId, AbstractFilter mFilter);

  boolean checkItemWithArg(String itemId, AbstractFilter mFilter);
}
