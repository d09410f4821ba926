/*
 * Handles a broadcast by running a throttled weather-notification pass. The pass first passes
 * three gates: a static enabled flag, a block check and the system notification setting. It then
 * loads a per-day record of push counts from AdPrefs, resets that record when the day changes, and
 * picks requests by hour. Each request resolves a city through locateCity, then calls
 * WeatherPushApi with a request type; a returned message is posted as a notification and appended
 * to pendingMsgs. Two seconds after a pass the first queued message opens
 * NotificationCheckActivity, and each CloseNotificationDialog event from EventBus opens the next
 * one, using the static appContext that only registerReceiver sets.
 */
package com.lorvaria.notification.receiver;

import android.util.Log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.lorvaria.notification.activity.NotificationCheckActivity;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.lorvaria.notification.event.CloseNotificationDialog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DateCompareUtils;
import unnamed.AmapLocationManager;
import unnamed.ThreadUtils;
import unnamed.CityDatabase;
import unnamed.StringDecoder;
import unnamed.AdGate;
import unnamed.NotificationPermissionUtils;
import unnamed.WeatherPushNotificationHelper;
import unnamed.ReportPayloadBuilder;
import unnamed.WeatherPushApi;
import unnamed.AppContextHolder;
import unnamed.AdCounter;
import unnamed.AdParamsHelper;
import unnamed.DebugLog2;
import unnamed.AdPrefs;

/**
 * Weather regular push receiver implementation.
 * This receiver handles the logic for regular weather notifications.
 */
public class NewWeatherRegularReceiver extends BroadcastReceiver {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Receiver last registered by registerReceiver; null before the first registration and after a
     * successful unregister.
     */
    private static NewWeatherRegularReceiver instance;
    /**
     * Context kept from the latest registerReceiver call and used to launch
     * NotificationCheckActivity; stays null until that call.
     */
    private static Context appContext;
    /**
     * Push record of the latest pass; the fetch callbacks read and store this field when they
     * complete, so they save whichever record it holds at that moment.
     */
    private TimeWeatherPushBean weatherBean;
    
    // Queue of notifications to be displayed when the notification dialog is closed
    private ArrayList<WeatherPushDataBean.PushMsgDTO> pendingMsgs = new ArrayList<>();

    /**
     * Constructor registers with EventBus
     */
    public NewWeatherRegularReceiver() {
        // Register with EventBus to receive dialog close events
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the first pending notification and removes it from the queue
     */
    private void showPendingNotification() {
        DebugLog2.log(TAG, StringDecoder.decode(""));
        DebugLog2.log(TAG, StringDecoder.decode("") + pendingMsgs);

        // Only the first queued notification is shown per call
        for (int i = 0; i < pendingMsgs.size(); i++) {
            // The index check plus removal at 0 shrinks the list by one per call; with three
            // queued, this call shows the first and the next two dialog-close events show the
            // other two in arrival order.
            if (i == 0) {
                DebugLog2.log(TAG, StringDecoder.decode("") + pendingMsgs.size());
                // The style ID set by the fetch callback is passed for both int arguments, and the
                // whole message travels as a JSON string.
                NotificationCheckActivity.startActivity(appContext, pendingMsgs.get(0).getStyleID(), pendingMsgs.get(0).getStyleID(), JSON.toJSONString(pendingMsgs.get(0)));
                pendingMsgs.remove(0);
                DebugLog2.log(TAG, StringDecoder.decode("") + pendingMsgs.size());
            }
        }
    }

    /**
     * Interface for location callback
     */
    public interface LocationCallback {
        /**
         * Receives the resolved city; it may be the one last stored in AdPrefs when no fresh fix
         * or database city is used.
         */
        void onLocated(CityInfo cityInfo);
    }

    /**
     * Locate city based on location or fallback to city database
     */
    public static void locateCity(Context context, LocationCallback callback) {
        // Locate only when the permission is granted and location is enabled
        if (PermissionUtils.isGranted(StringDecoder.decode("")) && WeatherFragment.isLocationEnabled(context)) {
            // Location request
            AmapLocationManager.getInstance(context).requestLocation(new AmapLocationManager.LocationCallback() {
                @Override
                public void onSuccess(LocationModel locationModel) {
                    // Location request succeeded
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(locationModel));
                    // The raw location is persisted before the city is built from it.
                    AdPrefs.setLocationModel(context, locationModel);
                    
                    // Name prefers the POI name, then the street, then the district: with an empty
                    // POI name and street "X" the name is "X"; with both empty it is the district.
                    String cityName = TextUtils.isEmpty(locationModel.getPoiName()) 
                        ? (TextUtils.isEmpty(locationModel.getStreet()) ? locationModel.getDistrict() : locationModel.getStreet())
                        : locationModel.getPoiName();
                    
                    // The city code comes from the location's ad code, which the fetch methods use
                    // when no stored code is set.
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.setCityCode(locationModel.getAdCode());
                    cityInfo.setName__cn(cityName);
                    cityInfo.setLatitude(locationModel.getLatitude());
                    cityInfo.setLongitude(locationModel.getLongitude());
                    cityInfo.setProvince(locationModel.getProvince());
                    
                    // The stored city becomes the fallback that onSkipped and the database error
                    // path return later.
                    AdPrefs.setCityInfo(context, cityInfo);
                    callback.onLocated(cityInfo);
                }

                @Override
                public void onSkipped() {
                    // No new fix, so the last stored city is passed on.
                    callback.onLocated(AdPrefs.getCityInfo(context));
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                // The callback is not invoked here, so on a location error no fetch happens for
                // that check in this pass.
                @Override
                public void onError(String errorMsg) {
                    // No need to handle error
                }
            });
        } else {
            // Otherwise, use the stored city list
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext())
                    .loadAllCitiesAsync(new CityDatabase.CityListCallback() {
                        @Override
                        public void onSuccess(List<CityInfo> cities) {
                            // A null or empty list leaves the callback uncalled, so no fetch
                            // follows.
                            if (cities != null && cities.size() > 0) {
                                // Default to first city
                                CityInfo cityInfo = cities.get(0);
                                // Only the first database entry is used, and it is stored as the
                                // current city.
                                AdPrefs.setCityInfo(context, cityInfo);
                                callback.onLocated(cityInfo);
                            }
                        }
                        
                        @Override
                        public void onError2(String errorMsg) {
                            // A database failure falls back to the stored city.
                            callback.onLocated(AdPrefs.getCityInfo(context));
                        }
                    });
        }
    }

    /**
     * Main logic for determining which push notifications to show
     */
    private void pushWeatherNotifications(Context context) {
        // Check if pushing is enabled
        if (!AdCounter.enabled) {
            DebugLog2.log(TAG, StringDecoder.decode(""));
            return;
        }

        // Check if pushing is blocked
        boolean blocked = AdGate.isBlocked();
        if (blocked) {
            DebugLog2.log(TAG, StringDecoder.decode(""));
            return;
        }

        // Check if notifications are enabled
        boolean notificationsEnabled = NotificationPermissionUtils.areNotificationsEnabled(context);
        if (!notificationsEnabled) {
            DebugLog2.log(TAG, StringDecoder.decode(""));
            return;
        }

        // Initialize push record
        Calendar calendar = Calendar.getInstance();
        // A missing record is replaced by a fresh bean below.
        TimeWeatherPushBean timeWeatherPushBean = AdPrefs.getTimeWeatherPushBean(context);
        if (timeWeatherPushBean == null) {
            timeWeatherPushBean = new TimeWeatherPushBean();
        }

        // Check if we need to reset push record (if it's a new day)
        if (timeWeatherPushBean.getTimestamp() <= 0) {
            // A non-positive timestamp means the record was never stamped, so it is replaced by a
            // fresh bean stamped with now.
            timeWeatherPushBean = new TimeWeatherPushBean();
            timeWeatherPushBean.setTimestamp(calendar.getTimeInMillis());
        } else {
            // On a day change every counter is cleared and the stamp moved to now; a record
            // stamped yesterday at 21:00 read today at 07:00 gets all counters zeroed, so the
            // morning check runs again.
            if (!DateCompareUtils.INSTANCE.isSameDay(timeWeatherPushBean.getTimestamp(), calendar.getTimeInMillis())) {
                timeWeatherPushBean.setMorningWeatherPushCount(0);
                timeWeatherPushBean.setAfternoonWeatherPushCount(0);
                timeWeatherPushBean.setNightWeatherPushCount(0);
                timeWeatherPushBean.setWarningWeatherPushCount(0);
                timeWeatherPushBean.setRainfallWeatherPushCount(0);
                timeWeatherPushBean.setDayDressPushCount(0);
                timeWeatherPushBean.setTomorrowDressPushCount(0);
                timeWeatherPushBean.setTimestamp(calendar.getTimeInMillis());
                DebugLog2.log(TAG, StringDecoder.decode(""));
            }
        }
        DebugLog2.log(TAG, StringDecoder.decode("") + JSON.toJSONString(timeWeatherPushBean));

        // Determine which push to show based on the hour
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY is 0 to 23; hours 0 to 5 match neither branch below, so before 06:00 only
        // the alarm and rainfall checks can run.
        DebugLog2.log(TAG, StringDecoder.decode("") + hour);

        // Daytime (6:00-18:00)
        if (hour >= 6 && hour < 18) {
            DebugLog2.log(TAG, StringDecoder.decode(""));
            // Morning weather check
            if (timeWeatherPushBean.getMorningWeatherPushCount() == 0) {
                checkMorningPush(context);
                // The counter is raised as soon as the check starts, before any response, so a
                // later pass the same day skips this request even if it returned nothing; the
                // raised value reaches storage only when some fetch callback saves weatherBean.
                timeWeatherPushBean.setMorningWeatherPushCount(timeWeatherPushBean.getMorningWeatherPushCount() + 1);
            }
            // Day dressing recommendation
            if (timeWeatherPushBean.getDayDressPushCount() == 0) {
                checkDayDressPush(context);
                // Marked early in the same way as the morning counter.
                timeWeatherPushBean.setDayDressPushCount(timeWeatherPushBean.getDayDressPushCount() + 1);
            }
        }
        // Night (after 6pm)
        else if (hour >= 18) {
            DebugLog2.log(TAG, StringDecoder.decode(""));
            // Night weather check
            if (timeWeatherPushBean.getNightWeatherPushCount() == 0) {
                checkNightPush(context);
                // Marked at once like the daytime counters, so each night request is sent at most
                // once per stored day.
                timeWeatherPushBean.setNightWeatherPushCount(timeWeatherPushBean.getNightWeatherPushCount() + 1);
            }
            // Tomorrow dressing recommendation
            if (timeWeatherPushBean.getTomorrowDressPushCount() == 0) {
                checkTomorrowDressPush(context);
                timeWeatherPushBean.setTomorrowDressPushCount(timeWeatherPushBean.getTomorrowDressPushCount() + 1);
            }
        }
        
        // Check for weather alarms and rainfall
        // Check if the update interval has been exceeded (30 minutes or 2 minutes)
        long lastSendTime = AdPrefs.getLastUpdateTime(context);
        DebugLog2.log(TAG, StringDecoder.decode("") + lastSendTime);

        // Throttle window in milliseconds: 1,800,000 when hasDomain() is true, else 120,000; with
        // the last send 20 minutes ago (1,200,000 ms) the checks are skipped in the first case and
        // run in the second.
        int interval = ReportPayloadBuilder.hasDomain() ? 30 * 60 * 1000 : 2 * 60 * 1000;
        DebugLog2.log(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - lastSendTime > interval));
        if (System.currentTimeMillis() - lastSendTime > interval) {
            // Weather alarm check - only check if it hasn't been pushed today yet and warning is enabled
            if (AdPrefs.isWarningPushEnabled(context) && timeWeatherPushBean.getWarningWeatherPushCount() == 0) {
                // Unlike the hourly checks, the warning counter rises only in the fetch callback,
                // per message received, so an empty result lets the next window try again.
                checkWarningPush(context);
            }
            
            // Rainfall check - only check if it hasn't been pushed today yet and rainfall alert is enabled
            if (AdPrefs.isRainfallPushEnabled(context) && timeWeatherPushBean.getRainfallWeatherPushCount() == 0) {
                // The rainfall counter likewise rises only when a message arrives.
                checkRainfallPush(context);
            }
            // Stamped whether or not either check ran, so with both alerts disabled the window
            // still restarts.
            AdPrefs.setLastUpdateTimeNow(context);
        }
        
        // Keep the updated push record for the request callbacks
        weatherBean = timeWeatherPushBean;

        // Display pending notifications after a delay
        ThreadUtils.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs two seconds after the requests were started; messages that arrive later
                // stay queued until a dialog-close event shows them.
                flushPendingNotifications(NewWeatherRegularReceiver.this);
            }
        }, 2000);
    }

    /**
     * Check morning push conditions
     */
    public void checkMorningPush(Context context) {
        // Each check resolves a city first and fetches only if locateCity calls back, which it
        // does not on a location error or an empty city database.
        locateCity(context, cityInfo -> fetchMorningWeatherPush(context, cityInfo));
    }

    /**
     * Check day dress recommendation push conditions
     */
    public void checkDayDressPush(Context context) {
        locateCity(context, cityInfo -> fetchDayDressPush(context, cityInfo));
    }

    /**
     * Check night push conditions
     */
    public void checkNightPush(Context context) {
        locateCity(context, cityInfo -> fetchNightWeatherPush(context, cityInfo));
    }

    /**
     * Check tomorrow dress recommendation push conditions
     */
    public void checkTomorrowDressPush(Context context) {
        locateCity(context, cityInfo -> fetchTomorrowDressPush(context, cityInfo));
    }

    /**
     * Check rainfall push conditions
     */
    public void checkRainfallPush(Context context) {
        locateCity(context, cityInfo -> fetchRainfallPush(context, cityInfo));
    }

    /**
     * Check warning push conditions
     */
    public void checkWarningPush(Context context) {
        locateCity(context, cityInfo -> fetchWarningPush(context, cityInfo));
    }

    /**
     * Register the WeatherRegularReceiver with the system
     *
     * @param context Application context
     */
    public static void registerReceiver(Context context) {
        // First unregister any existing receiver
        appContext = context;
        // Dropping the previous instance first keeps at most one receiver of this class registered
        // through these methods; the new instance's constructor registers it with EventBus.
        unregisterReceiver(context);

        // Create and register a new receiver
        IntentFilter intentFilter = new IntentFilter();
        // Every broadcast with this single action starts a push pass.
        intentFilter.addAction(StringDecoder.decode(""));

        // The new receiver is kept in the static field so the next call can unregister it.
        context.registerReceiver(instance = new NewWeatherRegularReceiver(), intentFilter);

        DebugLog2.log(TAG, StringDecoder.decode(""));
    }

    /**
     * Unregister the WeatherRegularReceiver
     *
     * @param context Application context
     */
    public static void unregisterReceiver(Context context) {
        if (instance != null) {
            try {
                // If unregistering throws, the exception is swallowed and instance keeps its old
                // value.
                context.unregisterReceiver(instance);
                instance = null;
            } catch (Exception e) {
                // Ignore if receiver wasn't registered
            }
        }
    }

    /**
     * Event received when notification dialog is closed
     *
     * @param event Dialog close event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseNotificationDialog(CloseNotificationDialog event) {
        DebugLog2.log(TAG, StringDecoder.decode(""));
        // Each close shows at most one more queued message, so the dialogs appear one after
        // another.
        showPendingNotification();
    }

    /**
     * Check weather push status when the broadcast arrives
     *
     * @param context Application context
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the broadcast to the Sensors Analytics push tracking helper before any push logic
        // runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        DebugLog2.log(TAG, StringDecoder.decode("") + intent.getAction() + StringDecoder.decode("") + AdGate.isBlocked() + StringDecoder.decode("") + NotificationPermissionUtils.areNotificationsEnabled(context));
        // Runs on every matching broadcast; the daily counters and the throttle window decide what
        // is actually requested.
        pushWeatherNotifications(context);
    }

    /**
     * Fetch morning weather push notification
     */
    private void fetchMorningWeatherPush(Context context, CityInfo cityInfo) {
        // Prefer the stored city code when one is set
        String cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        // The stored value must be non-null; when it is empty the located city's code is used,
        // which then needs a non-null cityInfo.
        if (cityCode.isEmpty()) {
            cityCode = cityInfo.getCityCode();
        } else {
            cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        }
        DebugLog2.log(TAG, StringDecoder.decode("") + cityCode);

        // Request type 1 is the morning push; the boolean argument is false in every fetch in this
        // class.
        WeatherPushApi.getInstance().requestWeatherPush(cityCode, 1, false, new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean weatherPushDataBean) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(weatherPushDataBean));
                if (weatherPushDataBean.getPushMsg() != null) {
                    // The message is both posted through the helper and queued for the dialog; a
                    // null message leaves the queue and the record untouched.
                    WeatherPushNotificationHelper.getInstance().showPushType1(weatherPushDataBean.getPushMsg(), 1);

                    // Add to weather dialog display queue
                    WeatherPushDataBean.PushMsgDTO pushMsg = weatherPushDataBean.getPushMsg();
                    // Style 1 is what showPendingNotification later passes to
                    // NotificationCheckActivity.
                    pushMsg.setStyleID(1);
                    pendingMsgs.add(pushMsg);

                    // Saves the shared record, including the counters raised earlier in the pass.
                    AdPrefs.setTimeWeatherPushBean(context, weatherBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * Fetch night weather push notification
     */
    private void fetchNightWeatherPush(Context context, CityInfo cityInfo) {
        // Prefer the stored city code when one is set
        String cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        if (cityCode.isEmpty()) {
            cityCode = cityInfo.getCityCode();
        } else {
            cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        }
        DebugLog2.log(TAG, StringDecoder.decode("") + cityCode);

        // Night uses request type 3 and helper argument 3 but style 2, while the other
        // single-message fetches use one number for all three.
        WeatherPushApi.getInstance().requestWeatherPush(cityCode, 3, false, new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean weatherPushDataBean) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(weatherPushDataBean));
                if (weatherPushDataBean.getPushMsg() != null) {
                    WeatherPushNotificationHelper.getInstance().showPushType2(weatherPushDataBean.getPushMsg(), 3);

                    // Add to weather dialog display queue
                    WeatherPushDataBean.PushMsgDTO pushMsg = weatherPushDataBean.getPushMsg();
                    pushMsg.setStyleID(2);
                    pendingMsgs.add(pushMsg);

                    AdPrefs.setTimeWeatherPushBean(context, weatherBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * Fetch warning weather push notification
     */
    private void fetchWarningPush(Context context, CityInfo cityInfo) {
        // Prefer the stored city code when one is set
        String cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        if (cityCode.isEmpty()) {
            cityCode = cityInfo.getCityCode();
        } else {
            cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        }
        DebugLog2.log(TAG, StringDecoder.decode("") + cityCode);

        // Warnings use requestPushMessage, which yields a raw string parsed here instead of a
        // WeatherPushDataBean.
        WeatherPushApi.getInstance().requestPushMessage(cityCode, 8, false, new IResponse<String>() {
            @Override
            public void onSuccess(String s) {
                // Expects a non-null response; an empty one is ignored.
                if (!s.isEmpty()) {
                    try {
                        // The response is read as a JSON object whose named field holds an array
                        // of messages; any parse failure jumps to the catch block.
                        List<WeatherPushDataBean.PushMsgDTO> objects = JSON.parseArray(JSON.parseObject(s).getString(StringDecoder.decode(""))).toJavaList(WeatherPushDataBean.PushMsgDTO.class);

                        DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + objects);
                        if (objects.size() > 0) {
                            for (int i = 0; i < objects.size(); i++) {
                                // Each warning gets its own number from 16 upward: three warnings
                                // use 16, 17 and 18.
                                WeatherPushNotificationHelper.getInstance().showPushType8(objects.get(i), 16 + i);

                                // Add to weather dialog display queue
                                WeatherPushDataBean.PushMsgDTO pushMsg = objects.get(i);
                                pushMsg.setStyleID(8);
                                pendingMsgs.add(pushMsg);

                                // Update warning push count
                                weatherBean.setWarningWeatherPushCount(weatherBean.getWarningWeatherPushCount() + 1);
                                // The warning counter is raised and saved per message, so three
                                // warnings leave it at 3; an exception partway through keeps the
                                // items already queued and counted.
                                AdPrefs.setTimeWeatherPushBean(context, weatherBean);
                            }
                        }
                    } catch (Exception e) {
                        DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * Fetch rainfall weather push notification
     */
    private void fetchRainfallPush(Context context, CityInfo cityInfo) {
        // Prefer the stored city code when one is set
        String cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        if (cityCode.isEmpty()) {
            cityCode = cityInfo.getCityCode();
        } else {
            cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        }
        DebugLog2.log(TAG, StringDecoder.decode("") + cityCode);

        // Rainfall is request type 4, helper argument 4 and style 4.
        WeatherPushApi.getInstance().requestWeatherPush(cityCode, 4, false, new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean weatherPushDataBean) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(weatherPushDataBean));
                if (weatherPushDataBean.getPushMsg() != null) {
                    WeatherPushNotificationHelper.getInstance().showPushType4(weatherPushDataBean.getPushMsg(), 4);

                    // Add to weather dialog display queue
                    WeatherPushDataBean.PushMsgDTO pushMsg = weatherPushDataBean.getPushMsg();
                    pushMsg.setStyleID(4);
                    pendingMsgs.add(pushMsg);

                    // Update rainfall push count
                    weatherBean.setRainfallWeatherPushCount(weatherBean.getRainfallWeatherPushCount() + 1);
                    AdPrefs.setTimeWeatherPushBean(context, weatherBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * Fetch day dress recommendation push notification
     */
    private void fetchDayDressPush(Context context, CityInfo cityInfo) {
        // Prefer the stored city code when one is set
        String cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        if (cityCode.isEmpty()) {
            cityCode = cityInfo.getCityCode();
        } else {
            cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        }
        DebugLog2.log(TAG, StringDecoder.decode("") + cityCode);

        // Day dressing is request type 9, helper argument 9 and style 9.
        WeatherPushApi.getInstance().requestWeatherPush(cityCode, 9, false, new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean weatherPushDataBean) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(weatherPushDataBean));
                if (weatherPushDataBean.getPushMsg() != null) {
                    WeatherPushNotificationHelper.getInstance().showPushType9(weatherPushDataBean.getPushMsg(), 9);

                    // Add to weather dialog display queue
                    WeatherPushDataBean.PushMsgDTO pushMsg = weatherPushDataBean.getPushMsg();
                    pushMsg.setStyleID(9);
                    pendingMsgs.add(pushMsg);

                    AdPrefs.setTimeWeatherPushBean(context, weatherBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }
    
    /**
     * Fetch tomorrow dress recommendation push notification
     */
    private void fetchTomorrowDressPush(Context context, CityInfo cityInfo) {
        // Prefer the stored city code when one is set
        String cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        if (cityCode.isEmpty()) {
            cityCode = cityInfo.getCityCode();
        } else {
            cityCode = AdParamsHelper.getString(StringDecoder.decode(""));
        }
        DebugLog2.log(TAG, StringDecoder.decode("") + cityCode);

        // Tomorrow dressing is request type 10, helper argument 10 and style 10.
        WeatherPushApi.getInstance().requestWeatherPush(cityCode, 10, false, new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean weatherPushDataBean) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(weatherPushDataBean));
                if (weatherPushDataBean.getPushMsg() != null) {
                    WeatherPushNotificationHelper.getInstance().showPushType10(weatherPushDataBean.getPushMsg(), 10);

                    // Add to weather dialog display queue
                    WeatherPushDataBean.PushMsgDTO pushMsg = weatherPushDataBean.getPushMsg();
                    pushMsg.setStyleID(10);
                    pendingMsgs.add(pushMsg);

                    AdPrefs.setTimeWeatherPushBean(context, weatherBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * Flush all pending notifications on the main thread
     */
    public static void flushPendingNotifications(NewWeatherRegularReceiver receiver) {
        // Entry point for the delayed task; it shows only the first queued message, not the whole
        // queue.
        receiver.showPendingNotification();
    }
}
