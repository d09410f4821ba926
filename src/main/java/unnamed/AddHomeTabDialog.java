/*
 * Shows a centered dialog built from the add_home_tab_dialog layout, with a close icon and an add
 * button. Either click dismisses the dialog and then tells the optional DismissListener; the add
 * button first asks WidgetPinHelper to pin the weather widget. Views are looked up in onCreate and
 * only then wired to their click handlers. The dialog ignores back presses and outside touches, so
 * a button is the way out.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;

public class AddHomeTabDialog extends BaseDialog {


    /**
     * May be null; each click handler checks it before calling.
     */
    private DismissListener listener;

    private ImageView closeView;
    private Button addButton;


    public AddHomeTabDialog(Activity activity,DismissListener listener) {
        super(activity, R.layout.add_home_tab_dialog);
        this.listener=listener;
    }

    @SensorsDataInstrumented
    private void onAddClick(View v) {

        WidgetPinHelper.pinWeatherWidget(v.getContext());

        dismiss();
        if (listener != null) {
            listener.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        if (listener != null) {
            listener.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindViews() {
        closeView = findViewById(R.id.iv_close);
        addButton = findViewById(R.id.bt_add);
    }

    private void setListeners() {
        closeView.setOnClickListener(v -> onCloseClick(v));
        addButton.setOnClickListener(v -> onAddClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        bindViews();
        // Must follow bindViews, since it calls setOnClickListener on the fields bindViews fills;
        // in the reverse order both would still be null.
        setListeners();

    }

    public interface DismissListener{
        void dismiss();
        void onAddConfirmed();
    }
}
