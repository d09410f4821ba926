/*
 * Plain public fields for one bid: its id, the price as text, win and loss URLs, and an error code
 * and message.
 */
package unnamed;

import java.util.List;

/** 服务端竞价的结果 */
public class BiddingResponse {
    public String bidId;
    public String price;
    public List<String> winUrls;
    public List<String> lossUrls;
    public String errorCode;
    public String errorMessage;
}
