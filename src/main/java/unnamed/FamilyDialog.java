/*
 * Shows a dialog that cannot be cancelled, where the user types a text, picks one of four numbered
 * types and confirms to pass both to a Callback2. onCreate finds the views, attaches a text
 * watcher that turns confirm on only for non-empty text, and attaches a handler to each option
 * image. Each option handler updates selectedType and moves the check image onto that option
 * alone. setTextAndType preloads both values but uses views found in onCreate, so it must run
 * after the dialog is created. Every click handler reports the click to the tracking helper before
 * returning.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.R;

public class FamilyDialog extends BaseDialog {
    private ImageView closeButton;
    private EditText editText;
    private TextView confirmView;
    /**
     * Starts at 1, but code sets no check image until an option is clicked or setTextAndType runs.
     */
    private int selectedType = 1;
    private ImageView option1View;
    private ImageView option2View;
    private ImageView option3View;
    private ImageView option4View;
    /**
     * May be null; confirm then only dismisses the dialog.
     */
    private FamilyDialog.Callback2 callback;

    public FamilyDialog(Context context) {
        super(context, R.layout.dialog_family);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // The confirm view's selected state works as its enabled flag, set by the text watcher.
        // While it is unselected, a click is only tracked and the dialog stays open.
        if (!confirmView.isSelected()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (callback != null) {
            callback.onConfirm(editText.getText().toString(), selectedType);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOption1Click(View view) {
        // Sets this option's number, gives it the check image and clears the other three with
        // resource 0. Options 2 to 4 below follow the same pattern.
        selectedType = 1;
        option1View.setImageResource(R.drawable.hp_select);
        option2View.setImageResource(0);
        option3View.setImageResource(0);
        option4View.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOption2Click(View view) {
        selectedType = 2;
        option2View.setImageResource(R.drawable.hp_select);
        option1View.setImageResource(0);
        option3View.setImageResource(0);
        option4View.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOption3Click(View view) {
        selectedType = 3;
        option3View.setImageResource(R.drawable.hp_select);
        option2View.setImageResource(0);
        option1View.setImageResource(0);
        option4View.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOption4Click(View view) {
        selectedType = 4;
        option4View.setImageResource(R.drawable.hp_select);
        option2View.setImageResource(0);
        option3View.setImageResource(0);
        option1View.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setCallback(FamilyDialog.Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Clears all four images, then marks one. Any type other than 1, 2 or 3 marks option 4 while
     * selectedType keeps the given value: type 7 shows option 4, yet confirm reports 7.
     */
    public void setTextAndType(String content, int type) {
        selectedType = type;
        editText.setText(content);
        option1View.setImageResource(0);
        option2View.setImageResource(0);
        option3View.setImageResource(0);
        option4View.setImageResource(0);
        if (type == 1) {
            option1View.setImageResource(R.drawable.hp_select);
        } else if (type == 2) {
            option2View.setImageResource(R.drawable.hp_select);
        } else if (type == 3) {
            option3View.setImageResource(R.drawable.hp_select);
        } else {
            option4View.setImageResource(R.drawable.hp_select);
        }
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the empty onBackPressed, this leaves the close and confirm buttons as the
        // only ways to dismiss.
        this.setCancelable(false);
        this.closeButton = this.findViewById(com.x.s.ig.R.id.iv_close);
        this.option1View = this.findViewById(R.id.iv1);
        this.option2View = this.findViewById(R.id.iv2);
        this.option3View = this.findViewById(R.id.iv3);
        this.option4View = this.findViewById(R.id.iv4);
        this.editText = this.findViewById(com.oppo.news.R.id.edit_text);
        this.confirmView = this.findViewById(com.oppo.news.R.id.tv_confirm);
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strAfter = s.toString();
                // A leading space is removed by setting the text again. That re-runs this watcher,
                // so returning here leaves the confirm update to the nested call. For example, "
                // ab" loses one space per pass and ends as "ab" with confirm selected.
                if (strAfter.startsWith(" ")) {
                    strAfter = strAfter.substring(1);
                    FamilyDialog.this.editText.setText(strAfter);
                    return;
                }

                FamilyDialog.this.confirmView.setSelected(strAfter.length() != 0);
            }
        });
        this.closeButton.setOnClickListener((view) -> {
            this.onCloseClick(view);
        });
        this.confirmView.setOnClickListener((view) -> {
            this.onConfirmClick(view);
        });
        this.option1View.setOnClickListener((view) -> {
            this.onOption1Click(view);
        });
        this.option2View.setOnClickListener((view) -> {
            this.onOption2Click(view);
        });
        this.option3View.setOnClickListener((view) -> {
            this.onOption3Click(view);
        });
        this.option4View.setOnClickListener((view) -> {
            this.onOption4Click(view);
        });
    }

    /**
     * Left empty so the back key does nothing.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Receives the entered text and the current selectedType.
     */
    public interface Callback2 {
        void onConfirm(String text, int type);
    }
}
