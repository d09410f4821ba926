/*
 * Drives the red-packet countdown widget. It loads info from the repository singleton, animates a
 * progress value that lives in the repository, requests a packet when progress reaches 100, and
 * claims rewards with a winning dialog. Every successful response passes through update, which
 * refreshes the counts, the enabled flag and the view. The isRequesting and isClaiming flags stop
 * duplicate network calls. destroy drops the view, so later callbacks only update state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.Toast;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.base.beans.GeneralWinningDialogBean;
import com.obraren.sceneadsdk.base.common.ad.DoubleRequestSaver;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

public class RedPacketPresenter implements RedPacketContract {

    public static final int ANIMATION_DURATION_MS = 5000;

    private final Context context;
    private AdCountdownView view;
    private RedPacketRepository mRepository;

    private int obtainableCount;
    private int enableCount;
    private boolean isRequesting;
    private boolean isClaiming;
    private boolean enabled;
    private boolean animating;

    private float lastProgress;
    private ValueAnimator progressAnimator;

    public RedPacketPresenter(AdCountdownView view) {
        this.view = view;
        this.mRepository = RedPacketRepository.getInstance();
        this.context = SceneAdHelper.getSafeApplication();
        // The first load starts at construction, so the view is filled without any extra call.
        loadRedPacketInfo();
    }

    @Override
    public void destroy() {
        view = null;
        // Cancelling fires onAnimationCancel, which resets animating so a later start can run.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    @Override
    public void loadRedPacketInfo() {
        mRepository.requestInfo(new ICommonRequestListener<BaoQuGameResponse>() {
            @Override
            public void onSuccess(BaoQuGameResponse response) {
                update(response);
            }

            // A failed load keeps the previous state unchanged.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public void claimReward() {
        // With no claimable packets, the method shows a toast and sends no request.
        if (enableCount <= 0) {
            ToastUtils.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            return;
        }
        if (isClaiming) {
            return;
        }

        // The flag is set before the request so repeated taps send only one claim. Both callbacks
        // clear it.
        isClaiming = true;
        mRepository.requestReward(new ICommonRequestListener<BaoQuGameResponse>() {
            @Override
            public void onSuccess(BaoQuGameResponse response) {
                isClaiming = false;
                // Counts are refreshed before the dialog opens.
                update(response);
                showWinningDialog(response);
            }

            @Override
            public void onFail(String msg) {
                isClaiming = false;
            }
        });
    }

    @Override
    public void startProgressAnimation() {
        // The animation runs only when packets are enabled and some can still be obtained.
        if (!enabled || obtainableCount <= 0) {
            return;
        }

        if (progressAnimator == null) {
            // The animator is built once and reused. Each run moves from 0 to 20 over 5000 ms,
            // adding at most 20 progress points.
            progressAnimator = ObjectAnimator.ofFloat(0, 20);
            progressAnimator.setDuration(ANIMATION_DURATION_MS);
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    animating = false;
                }
            });
            progressAnimator.addUpdateListener(this::onProgressUpdate);
        }

        // A call while a run is active is ignored.
        if (!animating) {
            animating = true;
            // lastProgress is reset so the first update's delta is measured from 0.
            lastProgress = 0;
            progressAnimator.start();
        }
    }

    private void onProgressUpdate(ValueAnimator valueAnimator) {
        // 此处采用增量更新（而不是记录终值更新）
        float factor = (float) valueAnimator.getAnimatedValue();
        // Only the change since the last frame is added to the stored progress, so progress
        // carries over across runs. For example, stored 50, animated value 7.5 and last value 5
        // give 52.5.
        float progress = mRepository.getProgress() + (factor - lastProgress);
        if (view != null) {
            view.setProgress(progress);
        }
        lastProgress = factor;

        // At 100 the run stops, a packet is requested, and the stored value is clamped to 100.
        if (progress >= 100) {
            progressAnimator.cancel();
            requestRedPacket();
            progress = 100;
        }
        mRepository.setProgress(progress);
    }

    @Override
    public void requestRedPacket() {
        if (isRequesting) {
            return;
        }

        isRequesting = true;
        mRepository.requestRedPacket(new ICommonRequestListener<BaoQuGameResponse>() {
            @Override
            public void onSuccess(BaoQuGameResponse response) {
                // After a packet is granted, progress restarts at 0 if more packets can be
                // obtained. Otherwise it stays full at 100.
                float progress = response.getObtainableRedPacketCount() <= 0 ? 100 : 0;
                mRepository.setProgress(progress);
                update(response);
                isRequesting = false;
            }

            @Override
            public void onFail(String msg) {
                isRequesting = false;
            }
        });
    }

    private boolean hasRedPacket(BaoQuGameResponse response) {
        // Red packets need the switch on and at least one enabled or obtainable packet.
        return response != null
                && response.isRedPacketSwitch()
                && (response.getEnableRedPacketCount() > 0 || response.getObtainableRedPacketCount() > 0);
    }

    private void showWinningDialog(BaoQuGameResponse response) {
        int reward = response.getRedPacketCoin();
        int multiple = response.getRedPacketMultiple();
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        bean.setReward(reward);
        bean.setIsShowDoubleBtn(1);
        bean.setPosition(StringDecoder.decode(""));
        bean.setIsShowMoreBtn(1);
        bean.setStartFrom(StringDecoder.decode(""));
        bean.setCoinFrom(StringDecoder.decode(""));
        bean.setMoreBtnJumpType(-1);
        bean.setMultiple(String.valueOf(multiple));
        bean.setMoreBtnText(StringDecoder.decode(""));
        // The queued request carries reward times multiple. For example, 100 coins with multiple 2
        // gives 200.
        DoubleRequestSaver.pull(
                new BaoQuGameRequest(
                        response.getRedPacketBusinessId(),
                        response.getRedPacketId(),
                        reward * multiple
                )
        );
        // The ad path is null once the view has been released.
        SceneAdHelper.showWinningDialog2(bean, view != null ? view.getAdPath() : null);
    }

    private void update(BaoQuGameResponse response) {
        enabled = hasRedPacket(response);
        obtainableCount = response.getObtainableRedPacketCount();
        enableCount = response.getEnableRedPacketCount();
        if (view != null) {
            view.setEnable(enabled);
            view.onCountdown(response.getEnableRedPacketCount());

            float progress = mRepository.getProgress();
            // With nothing obtainable, the bar shows full, whatever the stored progress is.
            if (obtainableCount <= 0) {
                progress = 100;
            }
            view.setProgress(progress);
        }
    }

}
