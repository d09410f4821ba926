/*
 * A dialog the user can leave only through its retry button, since back presses and cancelling do
 * nothing. Tapping retry calls the listener, if one is set, and then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obraren.weather.R;

/**
 * description:retry-dialog
 *
 */

public class RetryDialog extends BaseDialog {

    /**
     * The listener is read at click time, so it may be set before or after the dialog is created.
     */
    private RetryDialog.OnRetryListener listener;

    public RetryDialog(Context context) {
        super(context, R.layout.dialog_location_failed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_retry)).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetry();
            }
            dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        //不允许用户退出
    }

    public void setListener(RetryDialog.OnRetryListener listener) {
        this.listener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
