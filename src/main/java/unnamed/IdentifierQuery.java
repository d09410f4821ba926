/*
 * Queries three identifiers from a remote service over its binder. isSupported checks that the
 * service's package is installed, and getServiceIntent names the explicit component and action to
 * bind. readIdentifiers then runs one query per identifier type. Each query sends the caller's
 * package name and the lowercase hex SHA-1 of its first signing certificate. Both values are
 * worked out on first use and kept in fields.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import java.security.MessageDigest;

public class IdentifierQuery extends RemoteServiceBase {

    public IdentifierQuery(Context context) {
        super(context);
    }

    /**
     * Kept after the first successful computation. It stays null after a failure, so the next
     * query tries again.
     */
    private String signatureHash;

    private final String queryIdentifier(IBinder service, String type) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(signatureHash)) {
            // lowercase hex SHA1 of the first signing certificate
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = info.signatures;
                if (signatures != null && signatures.length > 0) {
                    byte[] raw = signatures[0].toByteArray();
                    MessageDigest algorithm = MessageDigest.getInstance("SHA1");
                    if (algorithm != null) {
                        byte[] digest = algorithm.digest(raw);
                        StringBuilder hexString = new StringBuilder();
                        for (byte b : digest) {
                            // The & binds tighter than |, so adding 0x100 forces three hex digits,
                            // and substring(1, 3) keeps the last two with any leading zero. For
                            // example, byte 0x0A gives 10a, which becomes 0a.
                            hexString.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
                        }
                        signatureHash = hexString.toString();
                    }
                }
            } catch (Throwable ignore) {
            }
        }
        // Failures above are swallowed, so the hash may still be null when it is passed here.
        return invokeService(type, service, StringTable.get(93), 1, packageName, signatureHash, type);
    }

    @Override
    public ServiceBindResult readIdentifiers(IBinder service) {
        ServiceBindResult result = new ServiceBindResult();

        // Three calls in a row on the same binder: the first fills in the package name and hash,
        // and the other two reuse them.
        result.primaryId = queryIdentifier(service, StringTable.get(90));
        result.secondaryId = queryIdentifier(service, StringTable.get(91));
        result.tertiaryId = queryIdentifier(service, StringTable.get(92));

        return result;
    }

    @Override
    public Intent getServiceIntent() {
        Intent ri = new Intent();
        ri.setComponent(new ComponentName(StringTable.get(87),
                StringTable.get(88)));
        ri.setAction(StringTable.get(89));
        return ri;
    }

    @Override
    public synchronized boolean isSupported() {
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(StringTable.get(87), 0);
            // On API 28 and later the long version code is read instead of the deprecated int
            // versionCode. A package that is not installed throws NameNotFoundException, which is
            // caught and returns false.
            if (Build.VERSION.SDK_INT >= 28) {
                return pkg != null && pkg.getLongVersionCode() >= 1;
            }
            return pkg != null && pkg.versionCode >= 1;
        } catch (Throwable ex) {
            return false;
        }
    }
}
