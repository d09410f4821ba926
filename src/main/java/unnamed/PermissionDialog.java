/*
 * A dialog that cannot be cancelled, with confirm and cancel buttons. Each button dismisses the
 * dialog and then calls the matching method of the callback that was set, if any.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.obraren.weather.R;

/**
 * Asks the user before a location permission or setting is requested: confirm or cancel.
 */
public class PermissionDialog extends BaseDialog {
    private Callback callback;

    public PermissionDialog(Activity activity) {
        super(activity, R.layout.dialog_permission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps do not close the dialog, so it only goes away through one of the
        // two buttons.
        setCancelable(false);
        findViewById(R.id.tv_permission_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback already sees it
            // closed.
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        findViewById(R.id.tv_permission_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    /**
     * The callback is read at click time, so it can be set after the dialog is shown; with none
     * set, the buttons only dismiss.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
