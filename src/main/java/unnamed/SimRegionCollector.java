/*
 * JsonFieldParser that writes the SIM's country ISO code from TelephonyManager into the given JSON
 * under sim_region and always reports success.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SimRegionCollector extends JsonFieldParser {

    public final Context context;

    public SimRegionCollector(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean parse(JSONObject json) throws JSONException {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when no SIM country is available.
        String simRegion = manager.getSimCountryIso();
        TaskConfig.put(json, "sim_region", simRegion);
        return true;
    }
}
