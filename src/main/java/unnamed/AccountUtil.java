/*
 * Collects the name of every account that AccountManager returns to this app, in the order it
 * returns them; the list is empty when no account is visible.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** 本机登录的账户名 */
public class AccountUtil {

    public static List<String> getAccounts(Context context) {
        List<String> names = new ArrayList<>();
        for (Account account : AccountManager.get(context).getAccounts()) {
            names.add(account.name);
        }
        return names;
    }
}
