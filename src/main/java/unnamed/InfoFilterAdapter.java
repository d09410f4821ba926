/*
 * Adapts an InfoFilter to AbstractFilter by delegating accept; with a null filter, every event is
 * rejected.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;

public class InfoFilterAdapter extends AbstractFilter {

    private final InfoFilter filter;

    public InfoFilterAdapter(InfoFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(IDownloadEvent downloadInfo) {
        return filter != null && filter.accept(downloadInfo);
    }

    public interface InfoFilter {
        boolean accept(IDownloadEvent downloadInfo);
    }

}
