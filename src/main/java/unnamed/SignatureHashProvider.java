/*
 * Adds a hash of the app's first signing certificate to a JSON object under "sig_hash". It reads
 * the certificate through PackageManager using GET_SIGNATURES.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHashProvider extends JsonFieldParser {

    public final Context context;

    public SignatureHashProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean parse(JSONObject json) throws JSONException {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.logError("U SHALL NOT PASS!", e);
        }
        String sigHash = null;
        if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
            if (packageInfo.signatures[0] != null) {
                byte[] sigBytes = packageInfo.signatures[0].toByteArray();
                sigHash = SignatureUtil.hash(sigBytes);
            }
        }
        if (sigHash != null) {
            json.put("sig_hash", sigHash);
        }
        return true;
    }

}
