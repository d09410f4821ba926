/*
 * Shows a centred modal dialog for one life-index entry. onCreate binds views, fills the icon,
 * title and copy text from the bean, wires the button and records a shown event for the index. The
 * button records click events and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 生活指数弹窗
 */

public class LifeIndexDialog extends BaseDialog {

    private ImageView iconView;
    private Context context;
    /**
     * Must be non-null before onCreate, because fillViews and the event props read it directly.
     */
    public LifeIndicesBean lifeIndices;
    private String indexLabel;
    private String valueText;
    private int level;
    private TextView titleView;
    private TextView messageView;
    private Button knowButton;
    private Bitmap iconBitmap;
    private String copyText;

    public LifeIndexDialog(Activity activity, LifeIndicesBean lifeIndices) {
        super(activity, R.layout.weather_live_dialog);
        this.lifeIndices = lifeIndices;
    }


    /**
     * Must run before fillViews and bindListeners, which use these fields.
     */
    private void bindViews() {
        iconView = findViewById(R.id.dialog_icon);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        knowButton = findViewById(R.id.bt_know);

    }

    private void bindListeners() {
        knowButton.setOnClickListener(this::onKnowClicked);
    }

    /**
     * Records its own analytics, dismisses, then reports the click to the auto-track helper last.
     */
    @SensorsDataInstrumented
    private void onKnowClicked(View view) {
        Analytics.trackScreen(StringDecoder.decode(""));
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void fillViews() {
        // The icon is chosen from the entry's life type and level.
        LifeIndexIconHelper.setLifeIndexIcon(this.iconView, lifeIndices.lifeType, lifeIndices.level);

        String index = this.lifeIndices.index;
        // When index ends with the decoded suffix, the last two characters are dropped; index must
        // be non-null.
        if (index.endsWith(StringDecoder.decode(""))) {
            index = index.substring(0, index.length() - 2);
        }
        // The title is the trimmed index joined to the value by a decoded separator.
        this.titleView.setText(index + StringDecoder.decode("") + this.lifeIndices.value);

        this.messageView.setText(this.lifeIndices.copywriting);
        this.knowButton.setText(StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setAttributes(params);

        // Both outside touches and the back key are blocked, so only the button closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindViews();
        fillViews();
        bindListeners();

        Map<String, Object> map = new HashMap<>();
        // Event props carry the untrimmed index, not the shortened title text.
        map.put(StringDecoder.decode(""), lifeIndices.index);
        Analytics.trackEventWithProps(StringDecoder.decode(""), map);
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), lifeIndices.index);
    }

}
