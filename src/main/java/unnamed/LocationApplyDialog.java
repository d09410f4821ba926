/*
 * Shows a centered, full-width dialog with agree, disagree and close buttons; each button records
 * a choice in the agreed flag and dismisses the dialog. The flag is reported to the callback only
 * in onStop, so the result arrives after dismissal rather than at the click. Back presses and
 * outside taps do not close it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;

/**
 * 申请定位权限弹窗
 */
public class LocationApplyDialog extends BaseDialog {

    public static final String DEFAULT_TEXT = StringDecoder.decode("");

    private Activity activity;

    private ResultCallback2 callback;

    private TextView messageView;

    private TextView subtitleView;

    /** 标志是否同意 */
    private boolean agreed = false;

    /**
     * 构造
     * @param activity  activity
     */
    public LocationApplyDialog(Activity activity) {
        super(activity, R.layout.dialog_location_apply);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A dim amount of zero leaves the content behind the dialog undarkened.
        window.setDimAmount(0f);

        // With cancelling turned off, the three buttons are the way the user closes the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.location_apply_agree_btn).setOnClickListener(this::onAgreeClicked);
        findViewById(R.id.location_apply_disagree_btn).setOnClickListener(this::onDisagreeClicked);
        findViewById(R.id.location_city_close_btn).setOnClickListener(this::onCloseClicked);
    }

    /**
     * 关闭按钮点击事件
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        // Closing counts as a refusal, the same as disagree.
        agreed = false;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 同意按钮点击事件
     */
    @SensorsDataInstrumented
    private void onAgreeClicked(View view) {
        // The flag is set before dismiss because dismissing leads to onStop, which reads it.
        agreed = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 不同意按钮点击事件
     */
    @SensorsDataInstrumented
    private void onDisagreeClicked(View view) {
        agreed = false;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Without a callback the choice is dropped; with one, it receives false unless agree was
        // tapped.
        if (callback != null) {
            callback.onResult(agreed);
        }
    }

    /**
     * 结果回调
     */
    public interface ResultCallback2 {
        /**
         * 回调
         * @param agree 是否同意
         */
        void onResult(boolean agree);
    }

    /**
     * 设置结果回调
     * @param callback 结果回调
     */
    public void setCallback(ResultCallback2 callback) {
        // Must be set before the dialog stops; a callback set afterwards gets no result for that
        // showing.
        this.callback = callback;
    }
}
