/*
 * Stores pushed messages in a database through PushDataModel and keeps an in-memory copy in
 * messageList. It also shows system notifications for the messages and routes taps on them. The
 * single instance comes from getInstance and lives until release, which also tears down the
 * data-model and API-client singletons. The add, update, delete and reload methods do their
 * database work through ThreadUtils.runOrPostWorker and share messageList and dataLoaded: the
 * first of them to reach the cache fills it from the database, and later ones patch it in place.
 * Progress is posted as MessageEvent codes on the default EventBus, usually a start code from the
 * caller and then a result or failure code from the worker.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.stepaward.push.data.MessageComparator;
import com.obraren.stepaward.push.data.MessageInfo;
import com.obraren.stepaward.push.data.PushDataModel;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息管理类 与 数据库交互
 */
public class PushNotificationManager {

    /**
     * Action and extra keys carried by the click broadcast that both showNotification variants
     * build; whatever receives that broadcast must read the extras back under these same
     * constants.
     */
    public static final String ACTION_NOTIFY_CLICK = StringDecoder.decode("");
    public static final String EXTRA_RESPONSE_PARAMS = StringDecoder.decode("");
    public static final String EXTRA_CLIENT_STAT = StringDecoder.decode("");
    public static final String EXTRA_SERVER_ID = StringDecoder.decode("");

    public static final String EXTRA_TYPE_CODE = StringDecoder.decode("");
    public static final String EXTRA_TITLE = StringDecoder.decode("");
    public static final String EXTRA_CONTENT = StringDecoder.decode("");

    /**
     * 单例实例
     */
    private static volatile PushNotificationManager instance;
    /**
     * 日志Tag
     */
    private static final String LOG_TAG = StringDecoder.decode("");
    /**
     * 调试标识
     */
    private final boolean debug = NetworkFlags.isEnabled();
    /**
     * 本类的名称
     */
    private final String className = this.getClass().getSimpleName();
    /**
     * 应用全局上下文
     */
    private Context appContext;

    /**
     * UI上下文
     */
    private Context uiContext;

    /**
     * 数据层数据库操作类
     */
    private PushDataModel dataModel;

    /**
     * 服务端API请求接口类
     */
    private ApiClient apiClient;

    /**
     * 后台工作线程
     */
    private HandlerThread workThread;

    /**
     * 当前保存在内存的消息数据
     */
    private ArrayList<MessageInfo> messageList;

    /**
     * 消息比较器
     */
    private MessageComparator messageComparator;

    /**
     * 是否已经加载过数据库
     */
    private boolean dataLoaded = false;

    /**
     * 单例化
     *
     * @param context 上下文
     * @return 单例
     */
    public static PushNotificationManager getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two racing threads from each
        // creating one. Only the first caller's context is used; later contexts are ignored until
        // release clears the instance.
        if (instance == null) {
            synchronized (PushNotificationManager.class) {
                if (instance == null) {
                    instance = new PushNotificationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 检查是否存在消息
     *
     * @param serverId 消息的服务端ID
     * @return 是否存在
     */
    public boolean hasMessage(String serverId) {
        // Queries the database on the calling thread, not the cache; dataModel is null after
        // release, so this needs a live manager.
        return dataModel.hasMessageByServerId(serverId);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Tears down the data-model and API-client singletons, then the worker thread, then the
        // instance, so the next getInstance builds everything afresh. Worker tasks already queued
        // check dataModel for null and skip their database work once it is cleared.
        PushDataModel.destroy(); // 释放单例
        dataModel = null;
        ApiClient.destroy(); // 释放单例
        apiClient = null;
        if (workThread != null) {
            workThread.quit();
            workThread = null;
        }
        appContext = null;
        instance = null; // 释放单例
    }

    /**
     * 发送MessageEvent消息，通知UI更新数据库更改
     *
     * @param eventType 事件类型
     * @param obj       事件携带的对象，可为null
     */
    public void postEvent(int eventType, Object obj) {
        EventBus.getDefault().post(new MessageEvent(eventType, obj));
    }

    /**
     * 初始化
     *
     * @param context 应用全局上下文
     */
    private PushNotificationManager(Context context) {
        // appContext is used for notifications, intents and system services, while uiContext keeps
        // the caller's own context, which handlePushMessage prefers for some links.
        // initNotification must run last because it reads appContext; the notification-ID bounds
        // are already set, since instance field initializers run before the constructor body.
        appContext = context.getApplicationContext();
        uiContext = context;
        dataModel = PushDataModel.getInstance(context);
        apiClient = ApiClient.getInstance(context);
        workThread = new HandlerThread(StringDecoder.decode(""));
        workThread.start();
        messageList = new ArrayList<>(); // 设置数据容器
        messageComparator = new MessageComparator(); // 设置比较器
        preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        initNotification(); // 初始化
    }

    /**
     * 清空数据并重新往数据库添加新数据
     *
     * @param messageInfoList 消息列表
     * @return 添加到数据库的结果
     */
    public long replaceAllMessages(List<MessageInfo> messageInfoList) {
        // Runs on the calling thread and posts no event; messageList and dataLoaded are untouched,
        // so a loaded cache keeps its old rows until reloadMessages(true).
        dataModel.clearAllData(); // 清空数据
        return dataModel.addMessageListToDb(messageInfoList); // 新数据往数据库添加
    }

    /**
     * 将服务器返回参数传递出去
     *
     * @param messageInfo 消息结构
     */
    public synchronized void postResponseParams(MessageInfo messageInfo) {
        // The parse only checks that the params form a JSON object; the parsed object is discarded
        // and code 16 carries the original string. Any exception is printed, and then no event is
        // sent.
        try {
            JSONObject jsonObject = new JSONObject(messageInfo.getResponseParams());
            EventBus.getDefault().post(new MessageEvent(16, messageInfo.getResponseParams()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知类型为1或3时显示通知栏通知
     *
     * @param messageInfo 消息结构
     */
    public synchronized void showNotificationIfNeeded(MessageInfo messageInfo) {
        // Only notify types 1 and 3 raise a notification; every other type is ignored.
        switch (messageInfo.getNotifyType()) {
            case 1:
            case 3:
                String info = "";
                try {
                    // optString gives an empty string for a missing field, and a JSONException
                    // leaves info empty; the notification is shown either way.
                    JSONObject jsonObject = new JSONObject(messageInfo.getResponseParams());
                    info = jsonObject.optString(StringDecoder.decode(""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showNotificationWithServerId(messageInfo.getTitle(), messageInfo.getContent(),
                        info, messageInfo.getClientStat(), messageInfo.getServerId());
                break;
            default:
                break;
        }
    }

    /**
     * 更新单个MessageInfo信息
     *
     * @param messageInfo 需要更新的MessageInfo
     * @param isPostEvent 是否需要发送事件
     */
    public void updateMessage(final MessageInfo messageInfo, final boolean isPostEvent) {
        // 通知EVENT
        if (isPostEvent) {
            // Start code 11 goes out at once on the caller's thread, before the worker touches the
            // database.
            postEmptyEvent(11);
        }

        // 在工作线程中操作
        ThreadUtils.runOrPostWorker(new Runnable() {
            @Override
            public void run() {
                boolean updateValue = false;
                if (dataModel != null) {
                    // Success means at least one row changed; zero rows or a null dataModel takes
                    // the failure path (code 13 if requested) and leaves the cache untouched.
                    updateValue = dataModel.updateMessageToDb(messageInfo) > 0;
                }

                // 更新数据失败
                if (!updateValue) {
                    if (isPostEvent) {
                        postEmptyEvent(13);
                    }
                    return;
                }

                // 消息数据是首次加载
                if (!dataLoaded) {
                    if (messageList == null) {
                        messageList = new ArrayList<>();
                    }
                    messageList.clear();
                    if (dataModel != null) {
                        messageList = dataModel.getAllMessageInfosFromDB(); // 从数据库更新后的数据
                        dataLoaded = true; // 完成初次数据加载
                    }
                } else {
                    // 已经加载数据，更新数据缓存
                    for (MessageInfo info : messageList) {
                        if (info == null) {
                            continue;
                        }

                        // Patches the cached entry in place by matching ID, so the same objects
                        // already handed out in earlier event lists show the new values too.
                        if (info.getId() == messageInfo.getId()) {
                            info.copyMessageInfo(messageInfo);
                        }
                    }
                }

                // 通知EVENT
                if (isPostEvent) {
                    // Subscribers get a new list holding the same objects, sorted by
                    // messageComparator, while the cache keeps its own order; later edits to
                    // messageList do not resize a list already posted. Code 12 carries this list
                    // and the updated message.
                    List<MessageInfo> infoList = new ArrayList<>();
                    infoList.addAll(messageList);
                    if (debug) {
                        DebugLogUtils.logDebug(StringDecoder.decode("") + PackageUtils.getCurrentProcessName());
                        for (MessageInfo info : infoList) {
                            DebugLogUtils.logDebug(StringDecoder.decode("") + info.toString());
                        }
                    }

                    Collections.sort(infoList, messageComparator); // 排序
                    Map<String, Object> map = new HashMap<>(); // 存放返回参数
                    map.put(StringDecoder.decode(""), infoList);
                    map.put(StringDecoder.decode(""), messageInfo);
                    postEvent(12, map);
                }
            }
        });
    }

    /**
     * 通知栏通知
     *
     * @param title          标题
     * @param content        内容
     * @param responseParams 返回参数
     * @param clientStat     客户端消息状态
     */
    public void showNotification(String title, String content, String responseParams, int clientStat) {
        // Unlike showNotificationWithServerId, this puts clientStat under EXTRA_TYPE_CODE and adds
        // no server ID.
        Intent intent = new Intent(ACTION_NOTIFY_CLICK);
        intent.putExtra(EXTRA_RESPONSE_PARAMS, responseParams);
        intent.putExtra(EXTRA_TYPE_CODE, clientStat);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);

        // 随机一个通知ID
        int notificationId = notificationIdMin + random.nextInt(notificationIdMax - notificationIdMin + 1);
        Context context = appContext.getApplicationContext();
        PushAutoTrackHelper.hookIntentGetBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The builder from initNotification is shared, so each call overwrites its content intent,
        // title and text before building.
        notificationBuilder.setContentIntent(pendingIntent);


        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notification = notificationBuilder.build();

        // 随机一个通知ID
        int notificationId2 = notificationIdMin + random.nextInt(notificationIdMax - notificationIdMin + 1);
        NotificationManager manager = notificationManager;
        Notification notification = this.notification;

        manager.notify(notificationId2, notification);
        PushAutoTrackHelper.onNotify(manager, notificationId2, notification);
    }

    /**
     * 重新加载数据
     *
     * @param forceReloadAllData 是否强制从数据库里重新读取所有数据
     */
    public void reloadMessages(final boolean forceReloadAllData) {
        // Code 5 marks the start; the worker then posts 6 with the list, or 7 when there is no
        // dataModel.
        postEmptyEvent(5);

        ThreadUtils.runOrPostWorker(new Runnable() {
            @Override
            public void run() {
                // 消息数据首次加载，或者强制重新加载数据
                if (!dataLoaded || forceReloadAllData) {
                    if (messageList == null) {
                        messageList = new ArrayList<>();
                    }
                    messageList.clear();
                    if (dataModel != null) {
                        // The delete with the decoded arguments runs before every such read, and
                        // the read is passed getDefaultUserId, unlike the no-argument reads in the
                        // add, update and delete paths.
                        dataModel.delete(StringDecoder.decode(""), StringDecoder.decode(""), null);
                        messageList = dataModel.getAllMessageInfosFromDB(getDefaultUserId());
                        dataLoaded = true; // 完成初次数据加载
                    } else {
                        postEmptyEvent(7);
                        return;
                    }
                }

                List<MessageInfo> infoList = new ArrayList<>();
                infoList.addAll(messageList);
                if (debug) {
                    DebugLogUtils.logDebug(StringDecoder.decode("") + PackageUtils.getCurrentProcessName());
                    for (MessageInfo info : infoList) {
                        DebugLogUtils.logDebug(StringDecoder.decode("") + info.toString());
                    }
                }
                Collections.sort(infoList, messageComparator); // 排序
                postEvent(6, infoList);
            }
        });
    }

    /**
     * 默认user id
     *
     * @return 默认user id
     */
    private int getDefaultUserId() {
        // Always -1, so addMessage's first check leaves a -1 user ID unchanged and its second
        // check replaces it.
        return -1;
    }

    /**
     * 删除一组消息,会根据删除的数据库结果进行后续处理
     *
     * @param messageInfoList 要删除的消息列表
     * @param isPostEvent     是否需要发送事件
     */
    public void deleteMessages(final ArrayList<MessageInfo> messageInfoList, final boolean isPostEvent) {
        // 通知EVENT
        if (isPostEvent) {
            // Start code 8; the worker then posts 9 with a map, or 10 on failure, only when
            // isPostEvent is true.
            postEmptyEvent(8);
        }

        // 在工作线程中操作
        ThreadUtils.runOrPostWorker(new Runnable() {
            @Override
            public void run() {
                boolean deleteValue = false;
                if (dataModel != null) {
                    // Success needs at least one deleted row; zero rows or no dataModel means
                    // failure and no cache change.
                    deleteValue = dataModel.deleteMessageInfosFromDb(messageInfoList) > 0;
                }

                // 删除数据失败
                if (!deleteValue) {
                    if (isPostEvent) {
                        postEmptyEvent(10);
                    }
                    return;
                }

                // 消息数据是首次加载
                if (!dataLoaded) {
                    if (messageList == null) {
                        messageList = new ArrayList<>();
                    }
                    messageList.clear();
                    if (dataModel != null) {
                        messageList = dataModel.getAllMessageInfosFromDB(); // 从数据库更新后的数据
                        dataLoaded = true; // 完成初次数据加载
                    }
                } else {
                    // 已经加载数据，从数据缓存里面进行删除
                    for (int i = messageList.size() - 1; i >= 0; --i) {
                        MessageInfo info = messageList.get(i);
                        if (info != null) {
                            for (MessageInfo deleted : messageInfoList) {
                                if (deleted == null) {
                                    continue;
                                }

                                if (info.getId() == deleted.getId()) {
                                    messageList.remove(info);
                                    break;
                                }
                            }
                        }
                    }
                }

                // 通知Event
                if (isPostEvent) {
                    List<MessageInfo> infoList = new ArrayList<>();
                    infoList.addAll(messageList);
                    if (debug) {
                        DebugLogUtils.logDebug(StringDecoder.decode("") + PackageUtils.getCurrentProcessName());
                        for (MessageInfo info : infoList) {
                            DebugLogUtils.logDebug(StringDecoder.decode("") + info.toString());
                        }
                    }
                    Collections.sort(infoList, messageComparator);
                    // Code 9 carries the sorted remaining messages and the caller's list of
                    // deleted ones.
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put(StringDecoder.decode(""), infoList);
                    resultMap.put(StringDecoder.decode(""), messageInfoList);
                    postEvent(9, resultMap);
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshMessages() {
        reloadMessages(false);
    }

    /**
     * 发送不带数据的MessageEvent消息
     *
     * @param eventType 消息类型
     */
    public void postEmptyEvent(int eventType) {
        EventBus.getDefault().post(new MessageEvent(eventType));
    }

    /**
     * 通知栏通知
     *
     * @param title          标题
     * @param content        内容
     * @param responseParams 返回参数
     * @param clientStat     客户端消息状态
     * @param serverId       服务端消息标识符
     */
    public void showNotificationWithServerId(String title, String content, String responseParams, int clientStat, String serverId) {
        // Same flow as showNotification, but clientStat goes under EXTRA_CLIENT_STAT and the
        // server ID travels with the click broadcast.
        Intent intent = new Intent(ACTION_NOTIFY_CLICK);
        intent.putExtra(EXTRA_RESPONSE_PARAMS, responseParams);
        intent.putExtra(EXTRA_CLIENT_STAT, clientStat);
        intent.putExtra(EXTRA_SERVER_ID, serverId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);

        // 随机一个通知ID
        int notificationId = notificationIdMin + random.nextInt(notificationIdMax - notificationIdMin + 1);
        Context context = appContext.getApplicationContext();


        PushAutoTrackHelper.hookIntentGetBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);


        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notification = notificationBuilder.build();

        // 随机一个通知ID
        int notificationId2 = notificationIdMin + random.nextInt(notificationIdMax - notificationIdMin + 1);
        notificationManager.notify(notificationId2, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId2, notification);
    }

    /**
     * 按ID删除一条消息
     *
     * @param id 消息ID
     */
    public void deleteMessageById(long id) {
        // Runs wholly on the calling thread and leaves messageList alone, so a loaded cache still
        // holds the message. Success is any result other than -1, including zero, and code 9 here
        // carries no payload, unlike deleteMessages.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setId(id);
        EventBus.getDefault().post(new MessageEvent(8));
        if (dataModel.deleteMessageFromDb(messageInfo) != -1) {
            EventBus.getDefault().post(new MessageEvent(9));
        } else {
            EventBus.getDefault().post(new MessageEvent(10));
        }
    }

    /**
     * SharedPreferences
     */
    private SharedPreferences preferences;

    /**
     * 通知栏Builder
     */
    private NotificationCompat.Builder notificationBuilder;

    /**
     * 通知栏
     */
    private Notification notification;

    /**
     * 随机发生器
     */
    private Random random;

    /**
     * 通知管理
     */
    private static NotificationManager notificationManager;

    /**
     * 通知ID范围
     */
    public int notificationIdMax = 100000;
    /**
     * Inclusive bounds, public and read on each call, so changes apply to the next notification;
     * max - min + 1 must stay positive or nextInt throws.
     */
    public int notificationIdMin = 1000;

    /**
     * 初始化通知栏相关的东西
     */
    private void initNotification() {
        // Called once from the constructor; sets up the single random source, builder and manager
        // that every notification reuses, and the static manager field is overwritten by each new
        // instance.
        Context context = appContext;
        random = new Random(); // 随机数

        // 通知栏设置
        notificationBuilder = new NotificationCompat.Builder(appContext);
        notificationBuilder.setSmallIcon(ServiceRouter.getInstance().getToolConfigService().getNotificationIcon())
                .setAutoCancel(true) // 是否自动删除
                .setWhen(System.currentTimeMillis()) // 时间
                .setPriority(Notification.PRIORITY_DEFAULT) // 优先级
                .setTicker(StringDecoder.decode("")); // 滚动提示

        notificationManager = (NotificationManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
    }

    /**
     * 处理点击推送消息事件
     */
    public void handlePushMessage(PushMessageInfo pushContent) {
        // Locks the class object, the same lock getInstance creates the instance under, since the
        // private constructor allows no outside subclass. The do/while(false) lets a handled
        // message break to the end, so the launcher fallback at the bottom runs only for a null
        // pushContent.
        synchronized (getClass()) {
            DebugLogUtils.logDebugWithTag(StringDecoder.decode(""),
                    StringDecoder.decode("") + (pushContent != null ? pushContent.toString() : pushContent));
            do {
                if (pushContent != null) {
                    int passThrough = pushContent.getPassThrough();
                    // 点击通知栏类型 0 是应用内部组件； 1:网页
                    int clickNotificationType = pushContent.getResponseType();
                    String url = pushContent.getResponseParams();

                    // passThrough 0 means the tap is routed here; any other value skips routing
                    // and goes straight to the tracking step.
                    if (passThrough == 0) {
                        // With no URL the launcher activity starts in a new task, needed because
                        // appContext is not an activity, and the method returns before any
                        // tracking.
                        if (TextUtils.isEmpty(url)) { // 为空时打开启动页
                            String launcherActivityName = PackageUtils.getLauncherActivityName(appContext);
                            if (!TextUtils.isEmpty(launcherActivityName)) {
                                Intent intent = new Intent();
                                intent.setClassName(appContext.getPackageName(), launcherActivityName);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                PackageUtils.startIntent(appContext, intent);
                            }
                            return;
                        }

                        // Type 0 hands the URL to ARouter; type 1 calls pt1.o0OoO0, with uiContext
                        // when the URL holds the decoded marker (nothing opens if uiContext is
                        // null) and appContext otherwise. Other types open nothing.
                        if (clickNotificationType == 0) {
                            ARouter.getInstance()
                                    .build(Uri.parse(url))
                                    .navigation();
                        } else if (clickNotificationType == 1) {

                            if (url.contains(StringDecoder.decode(""))) {

                                if (uiContext != null) {
                                    pt1.o0OoO0(uiContext, url);
                                }
                            } else {
                                pt1.o0OoO0(appContext, url);
                            }


                        }
                    }
                    // 解析URL中的埋点参数并上报
                    if (url.contains(StringDecoder.decode("")) == true) {
                        try {
                            String eventName = StringDecoder.decode("");
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Parses from one character past the first match of the decoded
                            // marker; with no match, indexOf gives -1 and parsing starts at index
                            // 0, the whole URL. String.split treats the decoded separators as
                            // regular expressions.
                            String eventNotify = url.substring(url.indexOf(StringDecoder.decode("")) + 1);
                            String[] params = eventNotify.split(StringDecoder.decode(""));
                            for (int i = 0; i < params.length; i++) {
                                String[] keyArray = params[i].split(StringDecoder.decode(""));
                                // A parameter holding the decoded name key sets eventName from its
                                // value, keeping the default when it has none; any other parameter
                                // becomes a JSON field only when it splits into at least a key and
                                // a value.
                                if (params[i].contains(StringDecoder.decode(""))) {
                                    eventName = keyArray.length > 1 ? keyArray[1] : eventName;
                                } else {
                                    if (keyArray.length > 1)
                                        jsonObject.put(keyArray[0], keyArray[1]);
                                }
                            }
                            TrackHelper.track3(eventName, jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }

                // Reached only for a null pushContent: opens the launcher activity, or nothing
                // when none is found.
                String launcherActivityName = PackageUtils.getLauncherActivityName(appContext);
                if (!TextUtils.isEmpty(launcherActivityName)) {
                    Intent intent = new Intent();
                    intent.setClassName(appContext.getPackageName(), launcherActivityName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PackageUtils.startIntent(appContext, intent);
                }
            } while (false);
        }
    }

    /**
     * 发送上传消息统计请求
     *
     * @param requestTimes 上传参数
     * @param serverId     服务器ID
     */
    public void sendRequest(final int requestTimes, String serverId) {
        // Hands the stat upload to apiClient; both callbacks only log, so a failure is not retried
        // and the caller is not told the outcome.
        DebugLogUtils.logDebugWithTag(StringDecoder.decode(""),
                StringDecoder.decode("") + requestTimes + "   " + serverId);

        apiClient.sendMessageStat(requestTimes, serverId, new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                DebugLogUtils.logDebugWithTag(StringDecoder.decode(""),
                        StringDecoder.decode("") + requestTimes + "   " + data);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                DebugLogUtils.logDebugWithTag(StringDecoder.decode(""),
                        StringDecoder.decode("") + errMsg);
            }
        });
    }

    /**
     * 添加一条MessageInfo消息
     *
     * @param messageInfo 需要添加的MessageInfo消息
     */
    public synchronized void addMessage(final MessageInfo messageInfo) {
        // Null is ignored. Send time and user ID are set on the caller's thread under the lock,
        // before the worker sees the object. Example: a user ID of -1 stays -1 after
        // getDefaultUserId and then becomes Integer.MIN_VALUE; any other ID is kept.
        if (messageInfo == null) {
            return;
        }

        messageInfo.setSendTime(System.currentTimeMillis()); // 设置发送时间
        // 未设置用户ID时使用默认值
        if (messageInfo.getUserId() == -1) {
            messageInfo.setUserId(getDefaultUserId());
        }

        // 仍无用户ID时标记为Integer.MIN_VALUE
        if (messageInfo.getUserId() == -1) {
            messageInfo.setUserId(Integer.MIN_VALUE);
        }

        // 在工作线程中操作
        ThreadUtils.runOrPostWorker(new Runnable() {
            @Override
            public void run() {
                if (dataModel != null) {
                    // 操作数据库
                    long id = dataModel.addMessageToDb(messageInfo);
                    // A result of -1 means the insert failed: no ID is set, the cache is unchanged
                    // and no event is posted. Otherwise the new row ID is written onto the same
                    // object that goes into the cache and the event.
                    if (id == -1) { // 操作失败
                        return;
                    }
                    messageInfo.setId(id);

                    if (debug) {
                        DebugLogUtils.logDebug(StringDecoder.decode(""));
                        DebugLogUtils.logDebug(StringDecoder.decode("") + messageInfo.toString());
                    }
                    // 消息数据是首次加载
                    if (!dataLoaded) {
                        if (messageList == null) {
                            messageList = new ArrayList<>();
                        }
                        messageList.clear();
                        if (dataModel != null) {
                            messageList = dataModel.getAllMessageInfosFromDB(); // 从数据库更新后的数据
                            dataLoaded = true; // 完成初次数据加载
                        }
                    } else {
                        // 已经加载过数据，因此只需要添加新的
                        messageList.add(messageInfo);
                    }

                    // 记录Map数据
                    Map<String, Object> map = new HashMap<>();
                    // 复制列表
                    List<MessageInfo> infoList = new ArrayList<>();
                    infoList.addAll(messageList);
                    Collections.sort(infoList, messageComparator); // 排序
                    // Code 4 carries the sorted snapshot and the added message; adds post no start
                    // code, and a failed add posts nothing.
                    map.put(StringDecoder.decode(""), infoList);
                    map.put(StringDecoder.decode(""), messageInfo);
                    // 发送事件
                    postEvent(4, map);
                }
            }
        });
    }

    public void onPushMessage(String message, int type) {
    }
}
