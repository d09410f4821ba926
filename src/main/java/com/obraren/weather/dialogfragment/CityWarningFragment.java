/*
 * Shows a routed dialog that pages through early-warning items with a ViewPager and a row of dot
 * indicators. onCreate injects the routed arguments through ARouter, then copies the serialized
 * warning list out of warningBundle into warnings. onViewCreated calls initViews, which builds the
 * adapter, the dots and the page listener from that list and jumps to startPosition. show and
 * dismiss both use calls that tolerate lost state, and the lifecycle overrides forward visibility
 * changes to Sensors Data fragment tracking.
 */
package com.obraren.weather.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;
import com.obraren.weather.adapter.WarningViewPagerAdapter;
import com.obraren.weather.model.bean.EarlyWarningBean;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.StringDecoder;

@Route(path = "/city/CityWarningFragment")
public class CityWarningFragment extends DialogFragment {
    /**
     * This is the key under which warningBundle holds the serialized warning list read in
     * onCreate; KEY_POSITION and KEY_CITY are not read in this class.
     */
    public static final String KEY_WARNING_LIST = StringDecoder.decode("");
    public static final String KEY_POSITION = StringDecoder.decode("");
    public static final String KEY_CITY = StringDecoder.decode("");

    /**
     * Filled once in onCreate and handed to the adapter in initViews; it stays empty if the bundle
     * carried no usable list.
     */
    public ArrayList<EarlyWarningBean> warnings = new ArrayList<>();
    /**
     * The page index selected without animation at the end of initViews, set by injection from the
     * arguments.
     */
    @Autowired
    public int startPosition;
    private ViewPager viewPager;
    /**
     * A nested Bundle carrying the warning list, read once in onCreate; when it is null no
     * warnings load.
     */
    @Autowired(name = "KEY_BUNDLEKEY")
    public Bundle warningBundle;
    private LinearLayout indicatorLayout;
    private ImageView closeButton;

    private WarningViewPagerAdapter adapter;

    /**
     * 初始化控件
     */
    private void initViews(@NonNull View view) {
        viewPager = view.findViewById(R.id.viewPager);
        indicatorLayout = view.findViewById(R.id.ll_indicator);
        closeButton = view.findViewById(R.id.iv_close);
        // The button closes through dismissAllowingStateLoss, so a tap after the activity has
        // saved its state does not throw.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adapter = new WarningViewPagerAdapter(getActivity());
        viewPager.setAdapter(adapter);
        // 设置数据
        if (warnings != null && warnings.size() > 0) {
            // Runs only for a non-empty list; with no warnings the adapter stays empty and no dots
            // are drawn, but the page listener and startPosition below are still applied.
            adapter.setData(warnings);
            adapter.notifyDataSetChanged();

            for (int i = 0; i < warnings.size(); i++) {
                // This is checked on the first pass: a single warning returns from initViews at
                // once, so no dot, no page listener and no setCurrentItem are applied, and a
                // single page needs none of them.
                if (warnings.size() == 1) {
                    return;
                }
                View indicator = new View(getActivity());
                // Each dot is 10dp square, converted to pixels, while the 5-unit side margins are
                // passed as raw pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxUtils.dip2px(10), PxUtils.dip2px(10));
                layoutParams.setMargins(5, 0, 5, 0);
                indicator.setLayoutParams(layoutParams);
                // Only the first dot starts selected, matching page 0; for example, three warnings
                // add three dots with dot 0 filled.
                if (i == 0) {
                    indicator.setBackground(getResources().getDrawable(R.drawable.ic_circle_select));
                } else {
                    indicator.setBackground(getResources().getDrawable(R.drawable.ic_circle_unselect));
                }
                indicatorLayout.addView(indicator);
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorLayout.getChildCount() >= position) {
                    // Every dot is repainted, and only the one whose index equals the selected
                    // page is filled.
                    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                        if (i == position) {
                            indicatorLayout.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.ic_circle_select));
                        } else {
                            indicatorLayout.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.ic_circle_unselect));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after the listener is attached, so a nonzero startPosition also fires
        // onPageSelected and moves the filled dot; position 0 needs no change.
        viewPager.setCurrentItem(startPosition, false);
    }

    @Override
    public void dismiss() {
        // Every plain dismiss() on this dialog becomes a dismissal that tolerates lost state.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before warningBundle is read, because it is what fills warningBundle and
        // startPosition from the arguments.
        ARouter.getInstance().inject(this);

        if (warningBundle != null) {
            // Any failure here is swallowed and leaves warnings empty, such as a missing list
            // making addAll throw or a value of another type failing the cast.
            try {
                ArrayList<EarlyWarningBean> list = (ArrayList<EarlyWarningBean>) warningBundle.getSerializable(KEY_WARNING_LIST);
                warnings.addAll(list);
            } catch (Exception e) {
            }
        }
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
        return inflater.inflate(R.layout.dialogfragment_city_warning, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 未添加时才显示，避免重复show
        if (!isAdded() && !isDetached()) {
            // A detached fragment is skipped as well, and an IllegalStateException from the
            // transaction is caught and dropped.
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                // Commits even after state is saved; the event below is tracked only when the
                // commit did not throw.
                ft.commitAllowingStateLoss();
                Analytics.trackSimpleEvent(StringDecoder.decode(""));
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards hide and show changes to Sensors Data; the pause, resume and visibility-hint
        // overrides below report their own changes the same way.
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
