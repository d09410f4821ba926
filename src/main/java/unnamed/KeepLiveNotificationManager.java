/*
 * Builds a custom foreground notification from a NotificationBean and hands it to KeepLive.O0O000
 * in RunMode.ROGUE. A lazily created singleton holds the application context, while the
 * notification and its RemoteViews are static and replaced on every showNotification call. For bar
 * type 1 a Timer fetches the user's coin balance every two minutes and rewrites the title. Other
 * types fill title, message, button and a remotely loaded icon. Every content change calls
 * startKeepLive again with the current notification, and clicks are routed through an
 * IntentHandler and reported to AnalyticsManager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.config.ForegroundNotification;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.imageLoader.ImageOptionUtils;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.keeplive.data.NotificationBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class KeepLiveNotificationManager {

    /**
     * Application context, so the singleton does not hold on to an Activity.
     */
    private Context appContext;
    /**
     * Set anew by each showNotification; startKeepLive always passes whichever one is current.
     */
    private static ForegroundNotification notification;
    /**
     * Callbacks read it through getRemoteViews, so a late image or coin callback updates the views
     * current at that moment.
     */
    private static RemoteViews remoteViews;
    private static KeepLiveNotificationManager instance;

    private static boolean isRunning = false;

    /**
     * Private; callers get the shared object through getInstance.
     */
    private KeepLiveNotificationManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Method to get remote views
     */
    public static RemoteViews getRemoteViews() {
        // Null until the first showNotification call.
        return remoteViews;
    }

    /**
     * Method to start keep live
     */
    private void startKeepLive() {
        // Reads the static notification, so showNotification must have set it first; both listener
        // callbacks do nothing.
        KeepLive.O0O000(SceneAdSdk.getSafeApplication(), KeepLive.RunMode.ROGUE, notification
                , new KeepLiveListener() {
                    @Override
                    public void onRun() {
                    }

                    @Override
                    public void onStop() {
                    }
                });
    }

    /**
     * Method to get coin refreh
     */
    private void refreshCoinNotification() {
        // Network fetch; only a non-null user with coin data changes the title, and a failure
        // leaves it as it was.
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {

                if ( userInfo != null && userInfo.getUserCoin() != null ){
                    // The coin value is formatted into an encoded template.
                    String content = String.format(StringDecoder.decode(""),userInfo.getUserCoin().getCoin());

                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    // Colors from just after the first occurrence of a marker to the end; if the
                    // marker is missing, indexOf gives -1, the span starts at 0 and the whole text
                    // is colored.
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(KeepLiveNotificationManager.this.appContext, R.color.notification_number_color)),content.indexOf(StringDecoder.decode("")) + 1,content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Writes into the current static views, which showNotification must already
                    // have created.
                    KeepLiveNotificationManager.getRemoteViews().setTextViewText(R.id.tv_title,style);

                    // Hands the notification to KeepLive again so the new title takes effect.
                    KeepLiveNotificationManager.this.startKeepLive();
                }
            }

            @Override
            public void onFail(String s) {
            }

        });
    }

    /**
     * 空实现
     */
    private void onIdle(){
    }

    /**
     * Method to get keep live notification manager
     * @param context
     * @return instance
     */
    public static KeepLiveNotificationManager getInstance(Context context) {
        // The first context passed wins; later calls ignore their argument.
        if (instance == null) {
            synchronized (KeepLiveNotificationManager.class) {
                if (instance == null) {
                    instance = new KeepLiveNotificationManager(context);
                }
            }
        }
        return instance;
    }

    public static boolean isRunning(){
        return KeepLiveNotificationManager.isRunning;
    }

    /**
     * Method to get notification show
     * @param bean---notificationBean
     */
    public void showNotification(final NotificationBean bean ,final NoticeActions.JumpCallback jumpCallback) {

        // Uses the SDK's configured small icon when params exist and it is positive, otherwise the
        // app icon resource AppUtils returns for this package.
        int iconRes = SceneAdSdk.getAdParams()!= null && SceneAdSdk.getAdParams().getKeepLiveNoticeSmallIcon() > 0 ? SceneAdSdk.getAdParams().getKeepLiveNoticeSmallIcon() : AppUtils.getAppIconRes(appContext, appContext.getPackageName());

        //前台服务notification适配
        notification = new ForegroundNotification("", "", iconRes, new IntentHandler(){
            // Click handler: for type 1 it also refreshes the coin text, then routes by jump type
            // and logs a click event.
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any exception, such as a null launch intent or missing bar object, is caught and
                // dropped, so a click cannot crash the receiver.
                try {
                    if (bean.getNbarObject().getType() == 1) {
                        KeepLiveNotificationManager.this.refreshCoinNotification();

                        if ( !KeepLiveNotificationManager.isRunning() ){
                            KeepLiveNotificationManager.this.onIdle();
                        }
                    }

                    // Jump type 1 with a URL dispatches it as a push message; type 2 hands the
                    // URL, possibly empty, to the callback if one was given; any other case,
                    // including type 1 without a URL, opens the app's launch activity.
                    if ( bean.getNbarObject().getJumpType() == 1 && !TextUtils.isEmpty(bean.getNbarObject().getJumpUrl())) {
                        PushIntentHelper.dispatchPushMessage(context,bean.getNbarObject().getJumpUrl());
                    }else if ( bean.getNbarObject().getJumpType() == 2) {
                        if (jumpCallback != null) {
                            jumpCallback.onJump(bean.getNbarObject().getJumpUrl());
                        }
                    }else {
                        Intent toIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        // NEW_TASK is needed because the receiving context need not be an
                        // Activity.
                        toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(toIntent);
                    }

                    //统计：通知栏点击
                    Map<String, Object> exprsMap = new HashMap<>();
                    // Properties come from encoded keys plus the bar type and are sent as a JSON
                    // object.
                    exprsMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    exprsMap.put(StringDecoder.decode(""), bean.getNbarObject().getType());

                    AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(""), new JSONObject(exprsMap));
                } catch (Exception e) {
                }

            }
        });

        // 通知栏内容视图样式
        remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.sceneadsdk_notification_style_1);

        // Type 1 shows the coin counter: the icon is set now and the title is filled in by
        // refreshCoinNotification.
        if (bean.getNbarObject().getType() == 1) {
            remoteViews.setImageViewResource(R.id.iv_icon,iconRes);
            // Runs at once and then every 120000 ms (2 × 60 × 1000); each type 1 call starts
            // another Timer.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    KeepLiveNotificationManager.this.refreshCoinNotification();
                    if ( !KeepLiveNotificationManager.isRunning() ){
                        KeepLiveNotificationManager.this.onIdle();
                    }
                }
            },0,2 * 60 * 1000);
        }else {
            // Other types take title, message and button text straight from the bean.
            remoteViews.setTextViewText(R.id.tv_title,bean.getNbarObject().getTitle());
            remoteViews.setTextViewText(R.id.tv_message,bean.getNbarObject().getContent());
            remoteViews.setTextViewText(R.id.tv_btn,bean.getNbarObject().getBtnText());
            // A throwaway ImageView is used only to get the load callbacks; each outcome sets the
            // icon on the current views and calls startKeepLive again.
            ImageLoader.getInstance().displayImage(bean.getNbarObject().getIconUrl(), new ImageView(appContext), ImageOptionUtils.getDefaultOption(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {}

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Falls back to the same icon resource chosen above.
                    KeepLiveNotificationManager.getRemoteViews().setImageViewResource(R.id.iv_icon,iconRes);
                    KeepLiveNotificationManager.this.startKeepLive();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Copies the loaded bitmap at full size before placing it in the views.
                    Bitmap createBitmap = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    KeepLiveNotificationManager.getRemoteViews().setImageViewBitmap(R.id.iv_icon,createBitmap);
                    KeepLiveNotificationManager.this.startKeepLive();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    KeepLiveNotificationManager.getRemoteViews().setImageViewResource(R.id.iv_icon,iconRes);
                    KeepLiveNotificationManager.this.startKeepLive();
                }
            });

        }

        // Attaches the views before the first startKeepLive; later callbacks change the same
        // object and call startKeepLive again.
        notification.contentView(remoteViews);

        // Starts with the first content; async image or coin results call it again later.
        startKeepLive();

        //统计：通知展示
        Map<String, Object> createMap = new HashMap<>();
        // Logs a display event with the bar type, built the same way as the click event.
        createMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        createMap.put(StringDecoder.decode(""), bean.getNbarObject().getType());

        AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(""), new JSONObject(createMap));
    }

}
