/*
 * Shows a top-anchored, full-width guide dialog with a Lottie animation and four views that close
 * it. onCreate records the guide as shown in AdPrefs, and onViewCreated styles the window before
 * initViews attaches handlers and starts the animation. Three content views share onClick, which
 * logs an event, records the shown flag again and dismisses. The close button dismisses from a
 * touch listener after logging a down or move event. showSafely repeats SlideUpGuideDialog's
 * reflective setup before an add that tolerates lost state.
 */
package com.obraren.weather.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.obraren.weather.R;

import java.lang.reflect.Field;

import unnamed.AdPrefs;
import unnamed.EventTracker;
import unnamed.StringDecoder;

/**
 * @description:24小时弹窗
 */
public class WeatherGuideDialog extends DialogFragment implements View.OnClickListener {
    private ImageView closeButton;
    private LottieAnimationView animationView;

    /**
     * 初始化控件
     */
    private void initViews(@NonNull View view) {
        closeButton = view.findViewById(R.id.iv_Close);
        // imageView6, tv1 and tv2 all route to this class's onClick, so they behave the same.
        view.findViewById(R.id.imageView6).setOnClickListener(this);
        view.findViewById(R.id.tv1).setOnClickListener(this);
        view.findViewById(R.id.tv2).setOnClickListener(this);
        animationView = view.findViewById(R.id.lottie_WeatherGuide);
        animationView.setAnimation(StringDecoder.decode(""));
        animationView.playAnimation();

        // This acts on the first touch event, usually ACTION_DOWN, rather than a full click, and
        // unlike the content views it does not write the shown flag itself; that flag was already
        // set in onCreate.
        closeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //事件按下
                        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //滑动事件
                        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        break;
                    default:
                        break;

                }
                dismiss();
                // Returning false leaves the event unconsumed for the button's own touch handling.
                return false;
            }
        });
    }

    /**
     * Follows the same sequence as SlideUpGuideDialog.showSafely: two reflective writes, each
     * failing on its own with only a stack trace, then an add committed with state loss allowed.
     */
    public void showSafely(FragmentManager fragmentManager, String tag) {
        try {
            // The field named by the first decoded string is set to false.
            Field declaredField = DialogFragment.class.getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            declaredField.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            // The field named by the second decoded string is set to true, always after the first.
            Field declaredField = DialogFragment.class.getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            declaredField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //点击事件
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // Writes the same flag that onCreate already set, so after a click it remains true.
        AdPrefs.setWeatherGuideShown(getContext(), true);
        dismiss();
        // Sensors Data click tracking runs after dismiss has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide is marked as shown as soon as the fragment is created, even if no content view
        // is ever clicked.
        AdPrefs.setWeatherGuideShown(getContext(), true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialogfragment_24h_weather_guide, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // The top padding is 30 raw pixels, not dp, so the gap from the top edge varies with
        // screen density.
        window.getDecorView().setPadding(0, 30, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is anchored at the top edge, full width, with its height fitting the content.
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // One exposure event is logged each time the view is created, separate from the click and
        // touch events.
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
