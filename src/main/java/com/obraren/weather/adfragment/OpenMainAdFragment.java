/*
 * Loads an ad into a full-size container and removes itself once the ad is finished with. The
 * container is looked up in lazyFetchData. After that, each onVisible call that AdGate does not
 * veto builds an AdWorker and starts loading it. The ad is shown on the host activity once it
 * loads. A click, a show failure, a load failure, a close or a video finish all lead to
 * dismissSelf, which removes the fragment and tells the DismissListener at most once. onDestroy
 * destroys the current worker.
 */
package com.obraren.weather.adfragment;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;

import unnamed.AdGate;
import unnamed.StringDecoder;

/**
 * 显示开屏广告页面
 *
 */
public class OpenMainAdFragment extends LayoutBaseFragment {

    /**广告容器*/
    private FrameLayout adContainer;

    /**
     * Set by loadAd. Each load replaces the earlier reference, and only the latest worker is
     * destroyed in onDestroy.
     */
    private AdWorker adWorker;

    private DismissListener dismissListener;
    /** 防止 dismissListener 回调方法被重复调用 */
    private boolean dismissed;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // adContainer stays null until lazyFetchData has run, so becoming visible before then
        // loads nothing. Every qualifying onVisible call starts a new load.
        if (!Boolean.valueOf(AdGate.shouldSkipAd()) && adContainer != null) {
            String adPositionId = StringDecoder.decode("");
            loadAd(adContainer, adPositionId);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();

        // The container lookup needs rootView, so it runs here rather than at field
        // initialisation.
        initView();
    }

    private void initView() {
        adContainer = rootView.findViewById(R.id.fragment_container);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void loadAd(ViewGroup adContainer, String adUnitId) {
        AdWorkerParams params = new AdWorkerParams();
        // The fragment's own container is passed as the banner container, so the ad renders inside
        // this fragment's layout.
        params.setBannerContainer(adContainer);

        SceneAdRequest request = new SceneAdRequest(adUnitId);
        adWorker = new AdWorker(getActivity(), request, params, new SimpleAdListener() {
            @Override
            public void onAdShowed() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
            }

            @Override
            public void onAdClicked() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                dismissSelf();
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                // Guards against a missing worker. The field is assigned before load() is called,
                // so it is normally set by the time this callback arrives.
                if (adWorker != null) {
                    adWorker.show(OpenMainAdFragment.this.getActivity());
                }
            }

            @Override
            public void onAdShowFailed() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                dismissSelf();
            }

            @Override
            public void onAdFailed(String message) {
                LogUtils.logi(pageName, StringDecoder.decode("") + message);
                dismissSelf();
            }

            @Override
            public void onAdClosed() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                dismissSelf();
            }

            @Override
            public void onVideoFinish() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                dismissSelf();
            }
        });
        // Loading starts only after adWorker is assigned, so onAdLoaded can use it.
        adWorker.load();
    }

    /**
     * Several callbacks can reach this, for example a click followed by a close. The removal is
     * committed each time, with state loss allowed so it also works after the activity has saved
     * its state.
     */
    private void dismissSelf() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(this)
                    .commitAllowingStateLoss();
        }
        // The flag is set only after the listener actually runs. A dismissal with no listener set
        // therefore does not block a later notification.
        if (!dismissed && dismissListener != null) {
            dismissListener.onDismiss();
            dismissed = true;
        }
    }

    /**
     * Set this before the ad completes, or the first dismissal passes without notifying anyone.
     */
    public void setDismissListener(DismissListener l) {
        this.dismissListener = l;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
