package unnamed;

public class InfoFilterAdapter extends AbstractFilter {

    private final InfoFilter filter;

    public InfoFilterAdapter(InfoFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(DownloadInfo2 downloadInfo) {
        // With no filter, every download is rejected.
        return filter != null && filter.accept(downloadInfo);
    }

    public interface InfoFilter {
        boolean accept(DownloadInfo2 downloadInfo);
    }

}
