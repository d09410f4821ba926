/*
 * Fetches a URL's content over the network, trying candidate URLs from a stats record first and
 * logging each attempt's outcome with an estimated traffic cost. fetchWithFallback walks the
 * candidate list and lets an AdUrlBuilder decide whether and how to request each URL. It returns
 * the first non-empty response. fetchUrl wires it to DirectUrlFetch, which appends parameters as a
 * query string and performs an HTTP GET. The estimate helpers turn URL, parameter and response
 * lengths into the cost value handed to the record.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public abstract class RequestUtils {

    /**
     * 计算utf8编码的后字节长度
     */
    public static int utf8Length(String s) {
        // Null or empty text counts as zero bytes; otherwise the result is the UTF-8 byte count,
        // so "a中" gives 4. UTF-8 is a charset every Java runtime must support, so the catch branch
        // is not reached in practice.
        if (TextUtils.isEmpty(s)) return 0;

        try {
            return s.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }

    /**
     * Returns null when the network is down. Otherwise it returns the first non-empty response,
     * or, if no candidate succeeds, whatever the last attempt produced, which may be null or
     * empty.
     */
    public static String fetchWithFallback(Context context, String orderUrl, List<AdRequestItem> params,
                                    AdUrlBuilder builder, boolean fetchGoodUrl){
        // 有网络才执行数据拉取
        if(Machine.isNetworkOK(context)){
            try {
                List<String> urls = new ArrayList<>();
                UrlStatsRecord record = null;

                if(fetchGoodUrl){
                    // Candidate URLs come from the record for orderUrl only when fetchGoodUrl is
                    // set. Without a record, the list holds just orderUrl.
                    record = FilterHost.getInstance().getRecord(orderUrl);

                    if(record != null){
                        urls = record.getCandidateUrls(orderUrl);
                    }
                }

                // url加个兜底
                if(!urls.contains(orderUrl)) urls.add(orderUrl);

                String response = null;

                for(String url : urls){
                    // Each attempt gets its own copy of the parameters, so a builder that changes
                    // the list cannot affect the next URL.
                    List<AdRequestItem> tempList = (params != null ? new ArrayList<>(params) : null);

                    long startMs = System.currentTimeMillis();

                    try {
                        // When the builder declines a URL, the loop stops at once and returns the
                        // previous attempt's response rather than trying later candidates.
                        if(!builder.shouldBuild(context, url, tempList)) return response;

                        response = builder.buildUrl(context, url, tempList);

                        if(!TextUtils.isEmpty(response)){
                            if(record != null) {
                                record.recordSuccess(url, System.currentTimeMillis() - startMs,
                                        estimateCostFor(builder, url, tempList, response));
                            }

                            return response;
                        }

                        // An empty response counts as a failure with no exception, and the loop
                        // moves on to the next candidate.
                        if(record != null) {
                            record.recordFailure(url, System.currentTimeMillis() - startMs,
                                    estimateCostFor(builder, url, tempList, response), null);
                        }
                    } catch (IOException e) {
                        if(record != null) {
                            record.recordFailure(url, System.currentTimeMillis() - startMs,
                                    estimateCostFor(builder, url, tempList, response), e);
                        }

                        e.printStackTrace();
                    }
                }

                return response;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String fetchUrl(Context context, String url, List<AdRequestItem> otherParams){
        return fetchWithFallback(context, url, otherParams, new DirectUrlFetch(), true);
    }

    public static class DirectUrlFetch extends AdUrlBuilder {

        public DirectUrlFetch() {
            // Constructed with 1, the value estimateCostFor compares against to choose the simple
            // cost estimate.
            super(1);
        }

        @Override
        public String buildUrl(Context context, String originUrl, List<AdRequestItem> otherParams) throws MalformedURLException {
            URL url;

            if(otherParams == null){
                url = new URL(originUrl);
            }else{
                Uri.Builder builder = Uri.parse(originUrl).buildUpon();
                for(AdRequestItem param : otherParams){
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }

                url = new URL(builder.toString());
            }

            return HttpGetHelper.fetchUrlContent(url.toString(), null);
        }
    }

    /**
     * 估算经过args变更url的http get通讯耗费的流量
     */
    public static int estimateCost(int urlLen, int paramLen, int responseLen){
        // Integer division makes the first term step: each full 1448 of paramLen+200 adds 132. For
        // example, paramLen 1300, urlLen 50 and responseLen 100 give 132+1011+1300+50+100 = 2593.
        return (paramLen + 200) / 1448 * 132 + 1011 + paramLen + urlLen + responseLen;
    }

    public static int totalParamLength(List<AdRequestItem> params){
        int size = 0;

        for (AdRequestItem param : params) {
            if(!TextUtils.isEmpty(param.getKey())) size += param.getKey().length();
            if(!TextUtils.isEmpty(param.getValue())) size += param.getValue().length();
        }

        // Sums the character counts of non-empty keys and values, then doubles the total, so key
        // "id" with value "42" gives 8.
        return size * 2;
    }

    public static int estimateSimpleCost(int urlLen, int respLen){
        // Same stepped form as estimateCost but without parameters. For example, respLen 1205 and
        // urlLen 40 give 132+1080+40+1205 = 2457.
        return (respLen + 243) / 1448 * 132 + 1080 + urlLen + respLen;
    }

    private static int estimateCostFor(AdUrlBuilder builder, String url, List<AdRequestItem> tempList, String response){
        int packetCost = -1;

        // Priority 1 uses the simple estimate, and priority 2 adds parameter lengths; any other
        // priority yields -1.
        if(builder.getPriority() == 1) {
            packetCost = estimateSimpleCost(url.length(), utf8Length(response));
        }else if(builder.getPriority() == 2) {
            int totalParamLen = totalParamLength(tempList);
            packetCost = estimateCost(url.length(), totalParamLen, utf8Length(response));
        }

        return packetCost;
    }

}
