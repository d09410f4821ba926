/*
 * Drives the location-permission flow and the first location fix for an AppCompatActivity. Both
 * public entry points branch the same way. If PermissionUtils reports the permission granted, they
 * open PermissionGuideActivity. Otherwise, when PermissionStore still allows a request, they show
 * LocationApplyDialog and reach the guide only if its callback reports haveExit; if no request is
 * allowed, they just record an event. The guide's result handlers record statistics, mark the
 * request in PermissionStore and AdTimer, then ask AmapLocationManager for a location.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tool.utils.permission.PermissionGuideActivity;
import com.obraren.weather.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationPermissionHelper {
    /**
     * Receives onComplete only after a location request started from checkLocationPermission
     * succeeds; it is not called on error, on skip, or when the dialog reports haveExit false.
     */
    public interface PermissionCallback {
        void onComplete();
    }

    /**
     * 检查位置权限
     */
    public void checkLocationPermission(AppCompatActivity activity, PermissionCallback callback) {
        // A granted check skips LocationApplyDialog and opens the guide directly; the callback is
        // carried along so the guide's result can reach it.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            showPermissionGuide(activity, callback);
        } else {
            // When PermissionStore does not allow a request, neither the dialog nor the guide is
            // shown and callback is never invoked.
            if (PermissionStore.canRequest(StringDecoder.decode(""))) {
                LocationApplyDialog dialog = new LocationApplyDialog(activity);
                dialog.setCallback(haveExit -> onGuideDialogResult(activity, callback, haveExit));
                dialog.show();
            } else {
                EventTracker.trackEventArgs(StringDecoder.decode(""));
            }
        }
    }

    /**
     * 显示权限引导页面
     */
    private void showPermissionGuide(AppCompatActivity activity, PermissionCallback callback) {
        Analytics.trackEvent(StringDecoder.decode(""));

        // The result lambda passes the guide's grant outcome and both permission lists to
        // onLocationPermissionResult, together with the same callback.
        PermissionGuideActivity.start(
                activity,
                activity.getResources().getString(R.string.location_permission_tips),
                (isAllGranted, grantedList, permanentDeniedList) ->
                        onLocationPermissionResult(activity, callback, isAllGranted, grantedList, permanentDeniedList),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    /**
     * Same branching as checkLocationPermission but without a caller callback; the guide's result
     * leads to startLocation, which saves what the fix finds.
     */
    public void requestLocation(AppCompatActivity activity) {
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            showLocationGuide(activity);
        } else {
            if (PermissionStore.canRequest(StringDecoder.decode(""))) {
                LocationApplyDialog dialog = new LocationApplyDialog(activity);
                dialog.setCallback(haveExit -> onPermissionDialogResult(activity, haveExit));
                dialog.show();
            } else {
                EventTracker.trackEventArgs(StringDecoder.decode(""));
            }
        }
    }

    private void onPermissionDialogResult(AppCompatActivity activity, boolean haveExit) {
        // haveExit true continues to the guide after two statistics calls; false only marks the
        // request in PermissionStore and shows nothing.
        if (haveExit) {
            StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode(""));
            StatisticsReporter.trackFlagEvent(StringDecoder.decode(""), false);
            showLocationGuide(activity);
        } else {
            PermissionStore.markRequested(StringDecoder.decode(""));
        }
    }

    /**
     * 显示定位权限引导
     */
    private void showLocationGuide(AppCompatActivity activity) {
        Analytics.trackEvent(StringDecoder.decode(""));

        PermissionGuideActivity.start(
                activity,
                activity.getResources().getString(R.string.location_permission_tips),
                (isAllGranted, grantedList, permanentDeniedList) ->
                        onGuideLocationResult(activity, isAllGranted, grantedList, permanentDeniedList),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    private void onGuideDialogResult(AppCompatActivity activity, PermissionCallback callback, boolean haveExit) {
        // Unlike onPermissionDialogResult, a false haveExit does nothing here: there is no mark in
        // PermissionStore and no call to the callback.
        if (haveExit) {
            StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode(""));
            StatisticsReporter.trackFlagEvent(StringDecoder.decode(""), false);
            showPermissionGuide(activity, callback);
        }
    }

    /**
     * Runs for the requestLocation path whatever the grant outcome. The outcome is appended to the
     * failure statistic and passed as the flag, the request is marked, and startLocation is called
     * before the final property event.
     */
    private void onGuideLocationResult(AppCompatActivity activity, boolean isAllGranted,
                                       List<String> grantedList, List<String> permanentDeniedList) {
        StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("") + isAllGranted);
        StatisticsReporter.trackFlagEvent(StringDecoder.decode(""), isAllGranted);
        PermissionStore.markRequested(StringDecoder.decode(""));
        AdTimer.mark(StringDecoder.decode(""));
        startLocation(activity);
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * Counterpart of onGuideLocationResult for checkLocationPermission; it records the same kind
     * of statistics and marks, but requests the location itself so that success can call
     * onComplete.
     */
    private void onLocationPermissionResult(AppCompatActivity activity, PermissionCallback callback,
                                            boolean isAllGranted, List<String> grantedList, List<String> permanentDeniedList) {
        // 权限授权回流
        StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("") + isAllGranted);
        StatisticsReporter.trackFlagEvent(StringDecoder.decode(""), isAllGranted);
        PermissionStore.markRequested(StringDecoder.decode(""));
        AdTimer.mark(StringDecoder.decode(""));

        // The location is requested even when isAllGranted is false; the fix itself is not stored
        // here, only used as the signal to call back.
        AmapLocationManager.getInstance(activity).requestLocation(new AmapLocationManager.LocationCallback() {
            @Override
            public void onSuccess(LocationModel location) {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            // Errors and skips are ignored, so the caller's callback stays uncalled in those
            // cases.
            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onSkipped() {

            }
        });
        EventTracker.trackEventWithProps(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    /**
     * Clears the location flag in AdPrefs before requesting, then handles three outcomes. Skip and
     * error only record events and a timestamped location log entry, while success stores district
     * data and may start a city lookup.
     */
    private void startLocation(Activity activity) {
        AdPrefs.setLocationFlag(AppContextHolder.getInstance().getContext(), Boolean.FALSE);
        Analytics.trackEvent(StringDecoder.decode(""));
        AmapLocationManager.getInstance(activity).requestLocation(new AmapLocationManager.LocationCallback() {
            @Override
            public void onSkipped() {
                Analytics.trackEvent(StringDecoder.decode(""));
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                Analytics.trackEventWithProps(StringDecoder.decode(""), map);
                // The logged text starts with the current time from formatCurrentTime.
                AdPrefs.saveLocationLog(formatCurrentTime() + StringDecoder.decode(""));
            }

            @Override
            public void onSuccess(LocationModel location) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + (location != null ? location.getLatitude() : null));
                Analytics.trackEvent(StringDecoder.decode(""));
                if (location != null) {
                    String district = location.getDistrict();
                    String road = location.getRoad();
                    // District and road are passed to AdPrefs before the district is checked, so
                    // this happens even when the district is null or empty.
                    AdPrefs.putString(activity, district, road);
                    AdPrefs.saveDistrict(activity, district);
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + district);
                    // Only a non-empty district starts queryCity; a fix with a null or empty
                    // district takes the else branch and records events without a lookup.
                    if (district != null && !TextUtils.isEmpty(district)) {
                        queryCity(district);
                        AdPrefs.saveLocationLog(formatCurrentTime() + StringDecoder.decode(""));
                        Analytics.trackEvent(StringDecoder.decode(""));
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        Analytics.trackEventWithProps(StringDecoder.decode(""), map);
                        AdPrefs.saveLocationLog(formatCurrentTime() + StringDecoder.decode(""));
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                } else {
                    // A success callback with a null location is handled like a failure: events
                    // and a log entry are recorded, and no prefs are written.
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    Analytics.trackEventWithProps(StringDecoder.decode(""), map);
                    Analytics.trackEvent(StringDecoder.decode(""));
                    AdPrefs.saveLocationLog(formatCurrentTime() + StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(String errorMessage) {
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
                Analytics.trackEventWithProps(StringDecoder.decode(""), map);
                Analytics.trackEvent(StringDecoder.decode(""));
                AdPrefs.saveLocationLog(formatCurrentTime() + StringDecoder.decode(""));
            }
        });
    }

    /**
     * Formats the current wall-clock time with TimeHelper for use as the prefix of location log
     * entries.
     */
    private String formatCurrentTime() {
        return TimeHelper.format(System.currentTimeMillis(), StringDecoder.decode(""));
    }

    /**
     * 根据定位到的区县查询城市并保存
     */
    private void queryCity(String cityKey) {
        // Looks up cities for a single key built from the district and uses only the first match
        // of a non-empty result; an empty or null list ends the flow without any event.
        CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadCitiesOrError(
                new String[]{cityKey + StringDecoder.decode("")},
                new CityDatabase.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> resultCityList) {
                        if (resultCityList != null && !resultCityList.isEmpty()) {
                            String id = resultCityList.get(0).getCityCode();
                            String parent_cn = resultCityList.get(0).getProvince();
                            String district_cn = resultCityList.get(0).getDistrict_cn();
                            String name_cn = resultCityList.get(0).getName__cn();
                            // When AdPrefs reports not yet initialized, the city id is sent to
                            // WeatherApiClient.checkFlag and the upsert gets flag TRUE; otherwise
                            // flag stays FALSE.
                            Boolean isInit = AdPrefs.isInitialized(AppContextHolder.getInstance().getContext());
                            Boolean flag = Boolean.FALSE;
                            if (!isInit) {
                                WeatherApiClient.getInstance().checkFlag(id, null);
                                flag = Boolean.TRUE;
                            }
                            // The city is saved as current only after the upsert finishes: code,
                            // name and the log entry are written only in onCityLoaded.
                            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).upsertCity(
                                    id,
                                    parent_cn,
                                    district_cn,
                                    name_cn,
                                    flag,
                                    new CityDatabase.CityCallback() {
                                        @Override
                                        public void onCityLoaded(CityInfo city) {
                                            AdPrefs.saveLocationLog(formatCurrentTime() + StringDecoder.decode(""));
                                            AdPrefs.saveCityCode(AppContextHolder.getInstance().getContext(), id);
                                            AdPrefs.saveCityName(AppContextHolder.getInstance().getContext(), name_cn);
                                            // Reads the value stored under the city name and
                                            // writes it back under the same key.
                                            String date = AdPrefs.getString(AppContextHolder.getInstance().getContext(), name_cn);
                                            AdPrefs.putString(AppContextHolder.getInstance().getContext(), name_cn, date);
                                            Analytics.trackEvent(StringDecoder.decode(""));
                                            // Posting null carries no data; it only wakes
                                            // observers of the channel after the city has been
                                            // saved.
                                            LiveDataHub.getInstance().getChannel(StringDecoder.decode("")).postValue(null);
                                        }

                                        @Override
                                        public void onError3(String error) {
                                            AdPrefs.saveLocationLog(formatCurrentTime() + StringDecoder.decode(""));
                                            Analytics.trackEvent(StringDecoder.decode(""));
                                            Analytics.trackEvent(StringDecoder.decode(""));
                                        }
                                    }
                            );
                        }
                    }

                    // A failed lookup records one event and stops.
                    @Override
                    public void onError2(String error) {
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });
    }
}
