/*
 * Tracks the device account name as the miid and notifies registered MiidListener objects when
 * accounts change. One process-wide instance keeps the context from its first getInstance call. An
 * OnAccountsUpdateListener is registered with AccountManager when the first MiidListener is added
 * and removed when the last one goes. Each account access first checks the account permission, so
 * without it no updates are registered. The static notifyListenersFrom and getContext give outside
 * classes access to private state.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class MiidManager {
    private AccountManager accountManager;
    //加锁 单例
    private static volatile MiidManager instance = null;
    private Context context;
    private OnAccountsUpdateListener accountsListener;
    /**
     * Created only when permission exists at construction, otherwise addListener creates it
     * lazily; while it is null, notify and remove do nothing.
     */
    private ArrayList<MiidManager.MiidListener> listeners;

    private MiidManager(Context context) {
        this.context = context;
        // Without permission at construction, accountManager stays null until addAccountsListener
        // fetches it.
        if (AccountUtils.hasAccountPermission(context)) {
            this.accountManager = AccountManager.get(context);
            this.listeners = new ArrayList<>();
        }
    }

    public void removeAccountsListener() {
        if (!AccountUtils.hasAccountPermission(this.context)) {
            return;
        }

        // accountsListener is set only after addAccountsListener has obtained accountManager, so
        // the call below never reaches a null manager.
        if(this.accountsListener==null) return;

        this.accountManager.removeOnAccountsUpdatedListener(this.accountsListener);
    }

    public boolean addAccountsListener() {
        try {
            if (!AccountUtils.hasAccountPermission(this.context)) {
                return false;
            }

            if (this.accountManager == null) {
                this.accountManager = AccountManager.get(this.context);
            }

            if (this.accountsListener == null) {
                ensureAccountsListener();
            }

            // Passing true asks AccountManager to call the listener right away with the current
            // accounts, and a null handler means callbacks come on the main thread; any failure is
            // logged and reported as false.
            this.accountManager.addOnAccountsUpdatedListener(this.accountsListener, null, true);
            return true;
        } catch (Exception e) {
            MiPushLog.error(e.toString());
            return false;
        }
    }

    //确保账号监听不为空
    private void ensureAccountsListener() {
        if (this.accountsListener != null) {
            return;
        }
        this.accountsListener = new MiidAccountsListener(this);
    }

    private String getAccountName() {
        Account account = AccountUtils.getAccount(this.context);
        return account == null ? "" : account.name;
    }

    public static MiidManager getInstance(Context context) {
        // The context given on the first call is kept for the life of the process; contexts passed
        // later are ignored.
        if (instance == null) {
            synchronized (MiidManager.class) {
                if (instance == null) {
                    instance = new MiidManager(context);
                }
            }
        }
        return instance;
    }

    private void notifyListeners(String accountName) {
        if (this.listeners != null && this.listeners.size() >= 1) {
            // A listener that adds or removes listeners inside onMiidChanged would make this loop
            // throw ConcurrentModificationException.
            for (MiidManager.MiidListener listener : this.listeners) {
                listener.onMiidChanged(accountName, this.context);
            }

        }
    }

    public String getMiid() {
        String miidStr = "0";
        String miid = getAccountName();
        if (!TextUtils.isEmpty(miid)) {
            miidStr = miid;
            // Every call writes its result to the store, so the stored value follows the latest
            // read, which is "0" when no account name exists.
            MiPushIdStore.getInstance(context).saveMiid(miidStr);
            return miidStr;
        }
        MiPushIdStore.getInstance(context).saveMiid("0");
        return "0";
    }

    public interface MiidListener {
        void onMiidChanged(String miid, Context context);
    }

    public void removeListener(MiidManager.MiidListener listener) {
        if (this.listeners == null) {
            return;
        }
        if (listener != null) {
            this.listeners.remove(listener);
            // Dropping the last listener also stops account updates; removing a listener that is
            // not present still reaches this when the list is already empty.
            if (this.listeners.size() == 0) {
                this.removeAccountsListener();
            }

        }
    }

    public void addListener(MiidManager.MiidListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        if (listener != null) {
            int old_len = this.listeners.size();
            this.listeners.add(listener);
            // Only the step from zero to one listener registers with AccountManager, matching the
            // removal at zero in removeListener.
            if(old_len==0){
                boolean b = this.addAccountsListener();
                if(!b){
                    MiPushLog.warn("MIIDManager startMIIDUpdateListener failed cause lack of GET_ACCOUNTS permission");
                }
            }
        }
    }

    public static void notifyListenersFrom(MiidManager manager, String str) {
        manager.notifyListeners(str);
    }

    public static Context getContext(MiidManager manager) {
        return manager.context;
    }
}
