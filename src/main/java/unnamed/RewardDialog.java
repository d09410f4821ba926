/*
 * Full-screen reward dialog. The show methods store the reward data and the close flag and then
 * show the dialog, and onCreate uses them to pick and fill a reward container. The container calls
 * back into the dialog to open links, to ask whether it may be closed, or to finish the host
 * activity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.obraren.sceneadsdk.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.obraren.sceneadsdk.adcore.base.views.reward_dialog.CompleteRewardContainer2;
import com.obraren.sceneadsdk.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.sceneadsdk.utils.StatusBarUtil;

public class RewardDialog extends BaseDialog implements RewardDialogCallback {

    /**
     * 是否有关闭按钮
     */
    private boolean closeable;

    private AdModuleExcitationBean excitationBean;

    public RewardDialog(Context context) {
        super(context);
        // Not cancelable, so the back key does not dismiss it. Closing goes through closeDialog or
        // finishActivity.
        setCancelable(false);
    }

    private void setFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        StatusBarUtil.translateDialog(window);
        window.setAttributes(attributes);
    }

    private RewardContainer createRewardContainer(AdModuleExcitationBean excitationBean) {
        RewardContainer container;
        // A non-null bean with no usable awards left gets a complete container, where bounced
        // style 1 gives CompleteRewardContainer2. For example, count 0 with style 1 gives
        // CompleteRewardContainer2, count 0 with style 2 gives CompleteRewardContainer, and count
        // 3 or a null bean gives NoCompleteRewardContainer.
        if (excitationBean != null && excitationBean.getUsableAwardCount() <= 0) {
            if (excitationBean.getBouncedStyle() == 1) {
                container = new CompleteRewardContainer2(getContext(), null, this);
            } else {
                container = new CompleteRewardContainer(getContext(), null, this);
            }
        } else {
            container = new NoCompleteRewardContainer(getContext(), null, this);
        }
        return container;
    }


    @Override
    public void openUrl(String url) {
        // A null or empty URL is ignored. Any other URL gets enter-from launch parameters before
        // the web page opens.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        SceneAdSdk.openWebPage(getContext(), StatisticsManager.addEnterFromToLaunchParam(url,
                StringDecoder.decode(""), StringDecoder.decode("")));
    }

    public void showReward(AdModuleExcitationBean info) {
        showRewardDialog(info, false);
    }

    /**
     * Both fields must be set before super.show(), because onCreate reads them when the dialog is
     * first shown.
     */
    public void showRewardDialog(AdModuleExcitationBean excitationBean, boolean closeble) {
        this.excitationBean = excitationBean;
        this.closeable = closeble;
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardContainer rewardContainer = createRewardContainer(excitationBean);
        setContentView(rewardContainer.getContentView());
        rewardContainer.bindData(excitationBean);
        // Run after setContentView, so the full-size, translucent window attributes apply to the
        // window that now holds the container.
        setFullScreen();
    }

    @Override
    public boolean isCloseable() {
        return closeable;
    }

    @Override
    public void finishActivity() {
        // The host activity may be absent, so it is finished only if present.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }
}
