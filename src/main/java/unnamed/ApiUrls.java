/*
 * Holds the endpoint addresses the app opens, as shared constants. Most are paths relative to a
 * host supplied elsewhere, each picking a function of huyi_frontend_service/common by funid with
 * appid=1, and a few are absolute URLs. The agreement and policy URLs call ApkChannelReader with
 * Utils.getApp() while the interface initializes. The channel is therefore read once, and the app
 * must be reachable through Utils before either URL is first used.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public interface ApiUrls {
    String PATH_FUNID_20 = "huyi_frontend_service/common?funid=20&appid=1";

    String PATH_FUNID_131 = "huyi_frontend_service/common?funid=131&appid=1";

    String PATH_FUNID_54 = "huyi_frontend_service/common?funid=54&appid=1";

    /**
     * Ends with an empty type= parameter, so callers append the value, e.g. PATH_FUNID_135_TYPE +
     * 2.
     */
    String PATH_FUNID_135_TYPE = "huyi_frontend_service/common?funid=135&appid=1&type=";

    String PATH_FUNID_44_EXIT_DIALOG = "huyi_frontend_service/common?funid=44&appid=1&sa_page_enter=%E9%80%80%E5%87%BA%E5%BC%B9%E7%AA%97";

    String PATH_LUCKY_STAR_MARKET = "huyi_frontend_service/files/html/lucky_star_market/index.html?scene=CheckScene&prdid=18503";

    String PATH_FUNID_46_TAB = "huyi_frontend_service/common?funid=46&appid=1&type=2&tab=1";

    /**
     * Absolute form of the same path held by PATH_FUNID_50_B and PATH_FUNID_50_C, which have
     * identical text.
     */
    String URL_FUNID_50 = "https://portal.example/huyi_frontend_service/common?funid=50&appid=1";

    String PATH_FUNID_134 = "huyi_frontend_service/common?funid=134&appid=1";

    String PATH_FUNID_51 = "huyi_frontend_service/common?funid=51&appid=1";

    /**
     * Callers append the topic id to the trailing topicId=.
     */
    String PATH_FUNID_130_TOPIC = "huyi_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=";

    String PATH_FUNID_50_B = "huyi_frontend_service/common?funid=50&appid=1";

    String PATH_FUNID_10 = "huyi_frontend_service/common?funid=10&appid=1";

    String PATH_FUNID_6 = "huyi_frontend_service/common?funid=6&appid=1";

    String PATH_FUNID_11 = "huyi_frontend_service/common?funid=11&appid=1";

    String PATH_FUNID_7 = "huyi_frontend_service/common?funid=7&appid=1";

    String PATH_FUNID_73 = "huyi_frontend_service/common?funid=73&appid=1";

    String PATH_FUNID_50_C = "huyi_frontend_service/common?funid=50&appid=1";

    String PATH_FUNID_95_BACK = "huyi_frontend_service/common?funid=95&appid=1&type=2&tab=1&back=1";

    String CALENDAR_URL = "https://quiz.example/question-frontend/calendar/index";


    /**
     * The three variants differ only in the final type value; prdid is filled from
     * AppGlobals.PRODUCT_ID when the interface initializes.
     */
    String PATH_FUNID_30_TYPE1 = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + AppGlobals.PRODUCT_ID + "&type=1";
    String PATH_FUNID_30_TYPE2 = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + AppGlobals.PRODUCT_ID + "&type=2";
    String PATH_FUNID_30_TYPE3 = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + AppGlobals.PRODUCT_ID + "&type=3";

    /**
     * Same prdid filling as the funid=30 paths, with no type parameter.
     */
    String PATH_FUNID_59 = "huyi_frontend_service/common?funid=59&appid=1&prdid=" + AppGlobals.PRODUCT_ID;

    // 使用协议
    String AGREEMENT_URL = String.format(Locale.CHINA,
            "https://shop.example/scenead-frontend/qa/agreement?prdid=%s&channel=%s",
            AppGlobals.PRODUCT_ID, ApkChannelReader.getChannelName(Utils.getApp()));
    // 隐私政策
    String POLICY_URL = String.format(Locale.CHINA,
            "https://shop.example/scenead-frontend/qa/policy?prdid=%s&channel=%s",
            AppGlobals.PRODUCT_ID, ApkChannelReader.getChannelName(Utils.getApp()));
}
