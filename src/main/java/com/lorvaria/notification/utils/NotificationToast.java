/*
 * Shows a weather push message as a full-width toast pinned to the top of the screen. It fills a
 * caller-supplied view with an icon, title, background and description chosen by push type.
 * showWeatherToast checks the view, and buildWeatherToast edits the toast's hidden window
 * parameters and shows it. A click on the view opens a page through ARouter, then closes the toast
 * by calling a no-argument method, found by reflection, on the same inner object whose parameters
 * were edited. Any exception while building is printed and swallowed, so a failure leaves no toast
 * rather than throwing.
 */
package com.lorvaria.notification.utils;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.StringDecoder;
import unnamed.WeatherDisplayUtils;

public class NotificationToast {
    /**
     * Looks up a no-argument method by its encoded name among the object's own declared methods
     * (getDeclaredMethod does not search superclasses), makes it accessible and calls it; any
     * exception is printed and not rethrown.
     */
    private static void invokeNoArgMethod(Object obj) {
        try {
            Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(""), new Class[0]);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(obj, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void buildWeatherToast(final int pushType, View view, WeatherPushDataBean.PushMsgDTO pushMsgDTO) {
        try {
            // Duration 1 is Toast.LENGTH_LONG; the empty text is never seen because setView later
            // installs the prepared view instead.
            Toast makeText = Toast.makeText(view.getContext(), "", 1);
            // Reach the toast's internal window parameters through reflection
            Field declaredField = makeText.getClass().getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            // Kept final because the click listener passes this same object to dismissToast to
            // close the toast.
            final Object obj = declaredField.get(makeText);
            Field declaredField2 = obj.getClass().getDeclaredField(StringDecoder.decode(""));
            declaredField2.setAccessible(true);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) declaredField2.get(obj);
            // Width -1 is MATCH_PARENT, height -2 is WRAP_CONTENT, and flag 128 is
            // FLAG_KEEP_SCREEN_ON, replacing any flags already set.
            layoutParams.windowAnimations = R.style.Notification_Toast;
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.flags = 128;
            // Types 1, 2 and 4 only swap the icon by sky condition; type 8 also derives a title,
            // warning icon and gradient background from the warning code; any other type keeps the
            // view's existing icon and title and only gets the description below.
            if (pushType == 1 || pushType == 2 || pushType == 4) {
                ((ImageView) view.findViewById(R.id.weather_icon)).setImageResource(WeatherDisplayUtils.getWicIconRes(pushMsgDTO.getSkyconValue()));
            } else if (pushType == 8) {
                ((TextView) view.findViewById(R.id.tv_title)).setText(WeatherDisplayUtils.getPrefixText(pushMsgDTO.getCode()) + WeatherDisplayUtils.getSuffixLabel(pushMsgDTO.getCode()) + StringDecoder.decode(""));
                ((ImageView) view.findViewById(R.id.weather_icon)).setImageResource(WeatherDisplayUtils.getWarningIconRes(WeatherDisplayUtils.getPrefixText(pushMsgDTO.getCode())));
                ((RelativeLayout) view.findViewById(R.id.rl_notification_root)).setBackgroundResource(WeatherDisplayUtils.getSmallGradientRes(WeatherDisplayUtils.getSuffixLabel(pushMsgDTO.getCode())));
            }
            ((TextView) view.findViewById(R.id.tv_desc)).setText(pushMsgDTO.getContent());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Navigation runs before the toast is dismissed, and the click is reported to
                    // the analytics helper last.
                    NotificationToast.openPage(v.getContext(), pushType);
                    NotificationToast.dismissToast(obj);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            makeText.setView(view);
            // Gravity 48 is Gravity.TOP, with zero x and y offsets.
            makeText.setGravity(48, 0, 0);
            makeText.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissToast(Object obj) {
        invokeNoArgMethod(obj);
    }

    public static void showWeatherToast(int pushType, View view, WeatherPushDataBean.PushMsgDTO pushMsgDTO) {
        // A view that already has a parent cannot become another window's content, so this returns
        // early instead of building a toast; a null view is ignored too.
        if (view == null || view.getParent() != null) {
            return;
        }
        buildWeatherToast(pushType, view, pushMsgDTO);
    }

    public static void openPage(Context context, int pushType) {
        navigateToPage(context, pushType);
    }

    private static void navigateToPage(Context context, int pushType) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }
}
