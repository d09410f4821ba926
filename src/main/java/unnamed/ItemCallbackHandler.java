package unnamed;

public interface ItemCallbackHandler {
  boolean isItemValid(DownloadInfo2 downloadInfo2);

  void onItemClicked(DownloadInfo2 downloadInfo2);

  boolean handleItemWithArg(String itemId, AbstractFilter mFilter);

  boolean checkItemWithArg(String itemId, AbstractFilter mFilter);
}
