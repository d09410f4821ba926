/*
 * Builds and sends one ad-action analytics event. The constructor names the event, then fills
 * every field with a default. The with* methods each overwrite one field and return this, so calls
 * can be chained. report fills the per-ad fields and calls commit.
 */
package unnamed;

public class AdActionReport extends InfocEvent {

    public AdActionReport() {
        // The event name goes up to the base class first, so the base object exists before the put
        // calls in addDefaultFields run.
        super("gamemoneysdk_sdk_ad_action");

        addDefaultFields();
    }

    /**
     * Seeds all fields so that a report committed without further calls still carries every key.
     * Uptime and network are read here, at construction time, not at commit time.
     */
    private void addDefaultFields() {
        withUptime()
                .withNetwork()
                .withPosId("app_h5")
                .withRawId("")
                .withAdTitle("")
                .withApName("")
                .withPosition((byte) 0)
                .withVersion((byte) 1)
                .withAction(0)
                .withErrorCode(0)
                .withPageType("")
                .withPageName("")
                .withAdStyle("")
                .withAdChannel("")
                .withDefaultValue("");
    }

    public AdActionReport withAdTitle(String adTitle) {
        putString("adtitle", adTitle);
        return this;
    }

    public AdActionReport withAdStyle(String adStyle) {
        putString("adstyle", adStyle);
        return this;
    }

    public AdActionReport withErrorCode(int errorCode) {
        putInt("errcode", errorCode);
        return this;
    }

    public AdActionReport withApName(String mediaId) {
        putString("apname", mediaId);
        return this;
    }

    public AdActionReport withAction(int action) {
        putInt("action", action);
        return this;
    }

    public AdActionReport withRawId(String rawId) {
        putString("rawid", rawId);
        return this;
    }

    public AdActionReport withPosId(String posId) {
        putString("posid", posId);
        return this;
    }

    public AdActionReport withPosition(byte position) {
        putByte("position", position);
        return this;
    }

    public AdActionReport withPageType(String pageType) {
        putString("pagetype", pageType);
        return this;
    }

    /**
     * Reads the network type from the SDK's global context on every call, which is how report
     * refreshes the value captured in the constructor.
     */
    public AdActionReport withNetwork() {
        putInt("network", NetworkTypeUtil.getNetworkType(GameSdk.getContext()));
        return this;
    }


    public AdActionReport withDefaultValue(String defaultValue) {
        putString("", defaultValue);
        return this;
    }

    public AdActionReport withVersion(byte version) {
        putByte("version", version);
        return this;
    }

    public AdActionReport withPageName(String pageName) {
        putString("pagename", pageName);
        return this;
    }

    public AdActionReport withAdChannel(String adChannel) {
        putString("adchannel", adChannel);
        return this;
    }

    /**
     * Stores whole seconds, not milliseconds: for example, 12345678 ms becomes 12345, because
     * integer division drops the remainder.
     */
    public AdActionReport withUptime() {
        putLong("uptime2", System.currentTimeMillis() / 1000L);
        return this;
    }

    /**
     * Refreshes network and sets the per-ad fields before committing. posid, position, version,
     * errcode and uptime keep whatever was set earlier, such as the constructor defaults. The byte
     * action widens to int in withAction.
     */
    public void report(String mediaId, String rawId, String adTitle, byte action, String pageType,
                       String pageName, String adStyle, String adChannel) {
        withNetwork()
                .withApName(mediaId)
                .withRawId(rawId)
                .withAdTitle(adTitle)
                .withAction(action)
                .withPageType(pageType)
                .withPageName(pageName)
                .withAdStyle(adStyle)
                .withAdChannel(adChannel)
                .commit();
    }

}
