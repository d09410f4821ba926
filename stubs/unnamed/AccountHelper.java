package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obraren.weather.setting.AccountSecurityActivity;

/**
 * Stand-in for the account (sign-in) service the settings page asks (the WeChat sign-in SDK it rests on is
 * not served): nobody can sign in, so nobody is logged in; the account page is the app's AccountSecurityActivity.
 */
public class AccountHelper {

    public static boolean isLoggedIn() {
        return false;
    }

    public static void openAccountPage(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
