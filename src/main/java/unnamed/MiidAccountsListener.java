/*
 * On each accounts update, takes the name of the first account whose type equals
 * AccountUtils.XIAOMI_ACCOUNT_TYPE and passes it to MiidManager.notifyListenersFrom for the
 * manager given at construction.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

/** Tells MiidManager's listeners the Xiaomi account name ("0" for none) when the device's accounts change. */
public class MiidAccountsListener implements OnAccountsUpdateListener {
    private final MiidManager manager;

    public MiidAccountsListener(MiidManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAccountsUpdated(Account[] accounts) {
        // Stays "0" when the array is null, is empty, or holds no matching account.
        String name = "0";
        if (accounts != null) {
            for (Account a : accounts) {
                if (AccountUtils.XIAOMI_ACCOUNT_TYPE.equals(a.type)) {
                    name = a.name;
                    break;
                }
            }
        }
        MiidManager.notifyListenersFrom(manager, name);
    }
}
