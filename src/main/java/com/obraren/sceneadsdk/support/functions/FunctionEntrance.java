package com.obraren.sceneadsdk.support.functions;

import android.content.Context;
import android.content.Intent;

import com.obraren.weather.LocalWebviewActivity;

import unnamed.CachedChannelStore;
import unnamed.StringDecoder;

/**
 * Opens the ad layer's
 * user-agreement, privacy-policy and feedback web pages. Here each page is opened in the app's web page
 * (LocalWebviewActivity), at the page's path on the server host the app keeps (CachedChannelStore).
 */
public final class FunctionEntrance {

    private FunctionEntrance() {
    }

    public static void launchAgreementPage(Context context) {
        openPage(context, "agreement");
    }

    public static void launchPolicyPage(Context context) {
        openPage(context, "policy");
    }

    public static void launchUserFeedBackActivity(Context context) {
        openPage(context, "feedback");
    }

    private static void openPage(Context context, String page) {
        Intent intent = new Intent(context, LocalWebviewActivity.class)
                .putExtra(StringDecoder.decode(""), CachedChannelStore.getCachedHostUrl() + page);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
