/*
 * Finds one account of the type in XIAOMI_ACCOUNT_TYPE, after first checking that GET_ACCOUNTS is
 * granted. getAccount answers null when the permission is missing or when no such account exists.
 */
package unnamed;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;

/** The device's Xiaomi account, where the app may read accounts. */
public class AccountUtils {
    static final String XIAOMI_ACCOUNT_TYPE = "com.xiaomi";

    public static boolean hasAccountPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static Account getAccount(Context context) {
        if (!hasAccountPermission(context)) return null;
        Account[] accounts = AccountManager.get(context).getAccountsByType(XIAOMI_ACCOUNT_TYPE);
        // When several accounts of this type exist, the first one in the returned array is used.
        return accounts.length > 0 ? accounts[0] : null;
    }
}
