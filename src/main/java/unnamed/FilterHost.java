package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Holder of the URL filters (FilterAdapter keeps the one it was made for); keeps one request record per host. */
public class FilterHost {
    private static final FilterHost INSTANCE = new FilterHost();
    private final Map<String, UrlStatsRecord> records = new HashMap<>();

    public static FilterHost getInstance() {
        return INSTANCE;
    }

    /** The record of the URL's host, made when first asked for. */
    public synchronized UrlStatsRecord getRecord(String url) throws MalformedURLException {
        String host = new URL(url).getHost();
        UrlStatsRecord record = records.get(host);
        if (record == null) {
            record = new UrlStatsRecord();
            records.put(host, record);
        }
        return record;
    }
}
