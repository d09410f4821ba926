/*
 * Dialog built from a network-failure layout, with a retry button and a close button. It cannot be
 * cancelled or closed with back, so the user leaves it through a button. Each button tells the
 * optional listener, dismisses the dialog and reports the click to the analytics helper. Analytics
 * events are also logged when the dialog is created and on retry.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;

public class NetworkErrorDialog extends BaseDialog {

    public interface NetworkErrorListener {
        void onRetry();
        void onClose();
    }

    /**
     * Optional and read at click time, so it may be set before or after the dialog is shown.
     */
    private NetworkErrorListener listener;

    public NetworkErrorDialog(Context context) {
        super(context, R.layout.dialog_network_failed);
    }

    @SensorsDataInstrumented
    private void onRetryClicked(View view) {
        EventTracker.trackEventWithProps(StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""));

        // The listener runs before dismiss, while the dialog is still showing.
        if (listener != null) {
            listener.onRetry();
        }

        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onClose();
        }

        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // back press is ignored
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the empty onBackPressed, this blocks dismissal by back press or by
        // touching outside.
        setCancelable(false);

        EventTracker.trackEventWithProps(StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""));

        findViewById(R.id.tv_retry).setOnClickListener(this::onRetryClicked);
        findViewById(R.id.iv_dialogClose).setOnClickListener(this::onCloseClicked);

        EventTracker.trackEventWithProps(StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""));
    }

    public void setListener(NetworkErrorListener listener) {
        this.listener = listener;
    }
}
