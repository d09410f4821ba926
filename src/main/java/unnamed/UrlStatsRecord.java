package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Requests of one host (FilterHost keeps one per host): how often they answered and failed, and the URLs to try. */
public class UrlStatsRecord {
    private int successes;
    private int failures;
    private long lastCostMs;

    /** The URLs to try for a request: the host knows no other address, so the URL itself. */
    public synchronized List<String> getCandidateUrls(String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        return urls;
    }

    public synchronized void recordSuccess(String url, long costMs, int bytes) {
        successes++;
        lastCostMs = costMs;
    }

    public synchronized void recordFailure(String url, long costMs, int bytes, Exception error) {
        failures++;
        lastCostMs = costMs;
    }
}
