/*
 * Holds one InfoParams, one ContentConfig and a channel id string, and turns them into request
 * objects for the content ad SDK. Getters pass values through from the wrapped objects.
 * buildAdRequest combines the user id, getFontSize, the dark-mode flag and one option chosen by
 * parseChannelId. Values are read at call time, not cached.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.obraren.content.info.InfoExpandListener;
import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;

public final class ContentRequestConfig {

  @NonNull
  private final ContentConfig contentConfig;
  @NonNull
  private final InfoParams infoParams;
  @NonNull
  private final String channelId;

  public ContentRequestConfig(@NonNull InfoParams infoParams,
      @NonNull ContentConfig contentConfig,
      @NonNull String channelId) {
    this.infoParams = infoParams;
    this.contentConfig = contentConfig;
    this.channelId = channelId;
  }

  public int getPageSize() {
    return infoParams.getPageSize();
  }

  public boolean isDarkMode() {
    return infoParams.isDarkMode();
  }

  /**
   * SMALL and LARGE map by name; any other text size becomes REGULAR.
   */
  public CpuLpFontSize getFontSize() {
    CpuLpFontSize cpuLpFontSize;
    switch (infoParams.getTextSize()) {
      case SMALL:
        cpuLpFontSize = CpuLpFontSize.SMALL;
        break;
      case LARGE:
        cpuLpFontSize = CpuLpFontSize.LARGE;
        break;
      default:
        cpuLpFontSize = CpuLpFontSize.REGULAR;
    }
    return cpuLpFontSize;
  }

  /**
   * 自定义请求超时时间
   * @return int
   */
  public int getRequestTimeout() {
    return infoParams.getRequestTimeout();
  }

  /**
   * Font size is fixed at REGULAR here rather than taken from getFontSize, and the local city is
   * passed whatever the channel.
   */
  public CPUWebAdRequestParam buildWebAdRequestParam() {
    String customUserId = UserIdProvider.getCustomUserId();

    boolean darkMode = infoParams.isDarkMode();

    String localCity = infoParams.getLocalCity();

    return new CPUWebAdRequestParam.Builder()
        .setCustomUserId(customUserId)
        .setLpFontSize(CpuLpFontSize.REGULAR)
        .setLpDarkMode(darkMode)
        .setCityIfLocalChannel(localCity)
        .build();
  }

  public String getSourceId() {
    return contentConfig.sourceId;
  }

  public ContentConfig getContentConfig() {
    return contentConfig;
  }

  public CPUAdRequest buildAdRequest() {
    CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
    // 可选，设置自定义用户id
    String customUserId = UserIdProvider.getCustomUserId();

    builder.setCustomUserId(customUserId);
    // 设置文章落地页字体大小
    builder.setLpFontSize(getFontSize());
    // 设置是否支持落地页夜间模式
    builder.setLpDarkMode(infoParams.isDarkMode());

    // 1080 adds the local city; 1090, which is also the fallback for unparsable ids, sets list
    // scene 19; any other channel adds neither.
    int channel = parseChannelId();

    if (channel == 1080) {
      // 设置本地频道的请求城市信息
      builder.setCityIfLocalChannel(infoParams.getLocalCity());
    } else if (channel == 1090) {
      // 设置列表场景
      builder.setListScene(19);
    }
    return builder.build();
  }

  /**
   * Any parse failure gives 1090, e.g. an id of "1080" returns 1080 but "abc" or a number beyond
   * int range returns 1090.
   */
  public int parseChannelId() {
    int channel;
    try {
      channel = Integer.parseInt(channelId);
    } catch (Exception e) {
      channel = 1090;
    }
    return channel;
  }

  public InfoExpandListener getInfoExpandListener() {
    return infoParams.getInfoExpandListener();
  }
}
