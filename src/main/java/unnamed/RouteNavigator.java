/*
 * Wraps ARouter navigation. String routes are parsed as URIs and sent with optional extras or
 * transition animations. Each lost route goes to handleLostRoute, and an exception thrown while
 * navigating becomes a toast on the main thread. Other methods fetch a Fragment, push a fixed
 * route with an int extra, or report page-open events through EventReporter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

public class RouteNavigator {

    public static void navigateWithArgs(String route, final String type, final String groupId, final Context context) {
        // The route is logged only when NetworkFlags is enabled, and before the empty check, so an
        // empty route is still logged.
        if(NetworkFlags.isEnabled()){
            Log.i(StringDecoder.decode(""), "" + route);
        }
        // A null or empty route returns with no navigation and no toast.
        if (TextUtils.isEmpty(route)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(route))
                    .withString(StringDecoder.decode(""), type)
                    .withString(StringDecoder.decode(""), groupId)
                    .navigation(context, new NavCallback() {
                        // Nothing happens on arrival; only a lost route gets handling.
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleLostRoute(postcard);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or navigating end here. The toast goes through
            // ThreadUtils.runOnMainThread, so it shows on the main thread whatever thread made the
            // call.
            e.printStackTrace();
            // With NetworkFlags enabled the exception message is shown; otherwise a fixed decoded
            // text is shown.
            if(NetworkFlags.isEnabled()){
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, e.getMessage());
                    }
                });
            }else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                    }
                });
            }
        }
    }


    private static void logLostRoute(Postcard postcard) {
        postcard.getUri();
        NetworkFlags.isEnabled();
    }

    /**
     * The cast requires the route to resolve to an androidx Fragment; any other object type throws
     * ClassCastException.
     */
    public static Fragment getFragment(String route) {
        return (Fragment) ARouter.getInstance()
                .build(route)
                .navigation();
    }

    /**
     * Sends the flags true and false with an empty title. openPageWithTitle sends false and true
     * with the given title.
     */
    public static void openPage(String androidPageName) {
        EventReporter.sendFlaggedEvent(AppContextHolder.getInstance().getContext(), androidPageName,
                true, false, "", true);
    }

    public static void navigate(int id) {
        navigateWithInt(id);
    }

    public static void navigateWithInt(int id) {
        // The route and the key both come from StringDecoder, so id is the only caller input. No
        // callback is passed, so a lost route here never reaches handleLostRoute.
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), id)
                .navigation();
    }

    /**
     * Follows the same steps as navigateWithArgs, but applies enter and exit animation resources
     * and navigates from the activity.
     */
    public static void navigateWithTransition(String route, final Activity activity, int enterAnim, int exitAnim) {
        if(NetworkFlags.isEnabled()){
            Log.i(StringDecoder.decode(""), "" + route);
        }
        if (TextUtils.isEmpty(route)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(route))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleLostRoute(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // getApplicationContext is called on activity inside the catch, so a null activity
            // would throw from here.
            final Context context = activity.getApplicationContext();
            if(NetworkFlags.isEnabled()){
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, e.getMessage());
                    }
                });
            }else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                    }
                });
            }
        }
    }

    public static void openPageWithTitle(String pageName, String pageTitle) {
        EventReporter.sendFlaggedEvent(AppContextHolder.getInstance().getContext(), pageName,
                false, true, pageTitle, true);
    }

    /**
     * All three NavCallback onLost overrides in this file route through this method.
     */
    public static void handleLostRoute(Postcard postcard) {
        logLostRoute(postcard);
    }

    /**
     * The simplest string-route variant, which sends no extras and no transition.
     */
    public static void navigate(String route, final Context context) {
        if(NetworkFlags.isEnabled()){
            Log.i(StringDecoder.decode(""), "" + route);
        }
        if (TextUtils.isEmpty(route)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(route))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleLostRoute(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if(NetworkFlags.isEnabled()){
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, e.getMessage());
                    }
                });
            }else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                    }
                });
            }
        }
    }
}
