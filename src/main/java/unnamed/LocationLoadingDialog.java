/*
 * Shows a location-loading dialog that Back cannot close and that closes itself after 20 seconds.
 * onCreate posts a timeout runnable on a main-looper Handler. If the runnable fires, the dialog is
 * dismissed and the optional TimeoutListener is told. Any dismissal removes the pending runnable,
 * so a dialog dismissed before 20 seconds never reports a timeout.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.weather.R;

public class LocationLoadingDialog extends BaseDialog {

    private TextView locationText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable;
    private TimeoutListener timeoutListener;

    public LocationLoadingDialog(Context context) {
        super(context, R.layout.dialog_start_location);
        // Built once so that postDelayed and removeCallbacks get the same Runnable instance, which
        // removeCallbacks needs to find it.
        timeoutRunnable = this::onTimeoutReached;
    }

    private void onTimeoutReached() {
        // Exceptions from dismiss or the listener are swallowed so they do not escape the Handler
        // callback.
        try {
            dismiss();
            TimeoutListener timeoutListener = this.timeoutListener;
            if (timeoutListener != null) {
                timeoutListener.onTimeout();
            }
        } catch (Exception exception) {
        }
    }

    private void cancelTimeout(DialogInterface dialog) {
        Runnable runnable = this.timeoutRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Call only after onCreate, which assigns locationText.
     */
    public void setLocationText(String location) {
        locationText.setText(location);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        locationText = (TextView) findViewById(R.id.tv_location);
        
        // 20000 ms is 20 s, counted from onCreate.
        handler.postDelayed(timeoutRunnable, 20000L);

        // This replaces any dismiss listener set earlier. Without it a dialog dismissed early
        // would still fire the timeout.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                cancelTimeout(dialogInterface);
            }
        });
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    /**
     * The empty body makes the Back key do nothing.
     */
    @Override
    public void onBackPressed() {
    }
}
