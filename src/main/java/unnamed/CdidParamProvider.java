/*
 * Adds a "cdid" field to a JSON object from the identifier in a ConfigStore, and reports whether
 * it was written.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取CDID参数的类
 */
public final class CdidParamProvider extends JsonFieldParser {

    public final ConfigStore deviceInfo;

    public CdidParamProvider(ConfigStore deviceInfo) {
        // Fixed flags for JsonFieldParser; their meaning is set there.
        super(true, false);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public boolean parse(final JSONObject target) throws JSONException {
        String cdid = IdentifierReader.read(this.deviceInfo.cdid);
        // A null or empty identifier leaves target unchanged and returns false.
        if (!TextUtils.isEmpty(cdid)) {
            target.put("cdid", cdid);
            return true;
        }
        return false;
    }
}
