/*
 * Bottom-sheet dialog with two wheels whose chosen strings are passed to a listener on confirm.
 * The item lists are built in the constructor and the views are bound in onCreate, which then
 * loads those lists into the wheels. Each wheel writes its pick into one slot of a shared
 * two-element array, and confirm hands that array over before dismissing.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeSelectDialog extends BaseDialog {

    private WheelView leftWheel;
    private WheelView rightWheel;
    private TextView tipView;
    private TextView cancelView;
    private TextView confirmView;
    private List<String> leftItems;
    private List<String> rightItems;
    private String[] selectedValues;
    private OnSelectListener listener;
    private boolean isStart;

    public TimeSelectDialog(Activity context, boolean isStart, OnSelectListener listener) {
        super(context, R.style.customDialog2, R.layout.dialog_time_select);
        this.isStart = isStart;
        // Lists must exist before onCreate, because setupWheels loads them; isStart picks which
        // left list is used.
        initItems(isStart);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Pins the dialog to the bottom at full width and content height.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransparentDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initViews();
        bindClickListeners();

    }

    private void bindClickListeners() {
        cancelView.setOnClickListener(v -> onCancelClick(v));
        confirmView.setOnClickListener(v -> onConfirmClick(v));
    }

    private void initViews() {
        tipView = findViewById(R.id.tv_tip);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        leftWheel = findViewById(R.id.wheelview_left);
        rightWheel = findViewById(R.id.wheelview_right);
        // The tip text is chosen from two strings by isStart.
        tipView.setText(StringDecoder.decode(isStart?"":""));
        setupWheels();
    }
    private void initItems(boolean isStart){
        // The right wheel always gets six entries; both left variants have seven.
        rightItems = new ArrayList<>(Arrays.asList(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        if (isStart){
            leftItems = new ArrayList<>(Arrays.asList(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            ));

        }else {
            leftItems = new ArrayList<>(Arrays.asList(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            ));
        }
        // The first entry of each list is preselected, so confirming without scrolling returns
        // both first items.
        selectedValues = new String[]{leftItems.get(0), rightItems.get(0)};
    }

    private void setupWheels() {
        // Both wheels get identical styling so they look alike side by side.
        leftWheel.setTextSize(18, 22);
        leftWheel.setTextColor(0xFFCCCCCC, 0xFF333333);
        leftWheel.setOffset(1);
        leftWheel.setTextPadding(14);
        rightWheel.setTextSize(18, 22);
        rightWheel.setTextColor(0xFFCCCCCC, 0xFF333333);
        rightWheel.setOffset(1);
        rightWheel.setTextPadding(14);
        leftWheel.setItems(leftItems);
        rightWheel.setItems(rightItems);
        leftWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(boolean isUserScroll, int position, String item) {
                // Index 0 holds the left value and index 1 the right, the order the listener
                // receives.
                selectedValues[0] = item;
            }
        });
        rightWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int position, String item) {
                selectedValues[1] = item;
            }
        });
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // The listener gets the dialog's own array, not a copy, and is called before dismiss.
        this.listener.onSelected(selectedValues);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The wheels are assigned only in onCreate, so call this after the dialog is shown; before
     * that the fields are null.
     */
    public void setSelection(String leftValue, String rightValue) {
        leftWheel.setSelectedItem(leftValue);
        rightWheel.setSelectedItem(rightValue);
    }

    public interface OnSelectListener {
        void onSelected(String[] values);
    }
}
