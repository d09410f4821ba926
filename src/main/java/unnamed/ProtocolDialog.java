/*
 * Shows a modal consent dialog with a content text, a line holding two clickable links, and agree
 * and disagree buttons. Either button records the choice in agreed and dismisses the dialog. The
 * listener gets the result from onStop, not at the click. The link line is built by finding two
 * decoded phrases inside a decoded full text and laying AgreementSpan and PolicySpan over them;
 * these open pages through FunctionEntrance.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.R;
import com.obraren.sceneadsdk.support.functions.FunctionEntrance;

public class ProtocolDialog extends Dialog {

    public interface OnResultListener {
        void onResult(boolean result);
    }

    /**
     * Defaults to false, so a dialog that stops without a button press reports false.
     */
    private boolean agreed = false;
    private OnResultListener listener;
    private TextView protocolLinkView;
    private TextView contentView;

    public ProtocolDialog(Activity activity, String content) {
        super(activity, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close the dialog, which leaves the two buttons
        // as the way out for the user.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(activity)
            .inflate(R.layout.protocol_dialog, null, false);

        protocolLinkView = contentView.findViewById(com.lorvaria.notification.R.id.protocol_link_tv);
        this.contentView = contentView.findViewById(com.oppo.news.R.id.content_tv);
        this.contentView.setText(content == null ? "" : content);

        contentView.findViewById(R.id.agree_btn)
            .setOnClickListener(v -> onAgreeClick(v));
        contentView.findViewById(R.id.disagree_btn)
            .setOnClickListener(v -> onDisagreeClick(v));

        setupLinks();
        setContentView(contentView);
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View v) {
        // The flag is set before dismiss because dismiss leads to onStop, which reads it.
        agreed = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View v) {
        agreed = false;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupLinks() {
        String fullText = StringDecoder.decode("");
        String agreement = StringDecoder.decode("");
        String policy = StringDecoder.decode("");
        // indexOf returns -1 when a phrase is absent, so both phrases must occur inside fullText
        // for the spans to be placed. For example, a 5-character phrase found at index 10 gives
        // the span 10 to 15, with the end exclusive.
        int agreementStart = fullText.indexOf(agreement);
        int policyStart = fullText.indexOf(policy);
        int agreementEnd = agreementStart + agreement.length();
        int policyEnd = policyStart + policy.length();

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        spannable.setSpan(new AgreementSpan(), agreementStart, agreementEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PolicySpan(), policyStart, policyEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolLinkView.setText(spannable);
        // LinkMovementMethod lets taps reach each span's onClick, and the transparent highlight
        // hides the tint that would otherwise show after a tap.
        protocolLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolLinkView.setHighlightColor(Color.TRANSPARENT);
    }

    public class AgreementSpan extends ClickableSpan {

        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View widget) {
            FunctionEntrance.launchAgreementPage(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Removes the default link underline and applies a decoded color string, which
            // Color.parseColor must be able to parse.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringDecoder.decode("")));
        }
    }

    public class PolicySpan extends ClickableSpan {

        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View widget) {
            FunctionEntrance.launchPolicyPage(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringDecoder.decode("")));
        }
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener is optional and must be set before the dialog stops, or the result is lost.
        if (listener != null) {
            listener.onResult(agreed);
        }
    }
}
