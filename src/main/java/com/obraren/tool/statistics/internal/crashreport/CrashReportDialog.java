package com.obraren.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.obraren.tool.statistics.R;

import unnamed.CrashHandler;

/**
 * The screen the crash notification opens: asks whether to send the saved report (named by the intent's
 * {@link CrashHandler#EXTRA_CRASH_INFO}) with the user's comment through the crash handler, or to discard the reports.
 */
public class CrashReportDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = getIntent().getStringExtra(CrashHandler.EXTRA_CRASH_INFO);
        EditText comment = new EditText(this);
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(R.string.crash_dialog_title)
                .setMessage(R.string.crash_dialog_text)
                .setView(comment)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    CrashHandler.ReportSenderThread sender = CrashHandler.getInstance().new ReportSenderThread();
                    sender.attachContext(getApplicationContext());
                    sender.setFileName(fileName);
                    sender.setUserTitle(comment.getText().toString());
                    sender.start();
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    CrashHandler.getInstance().deleteReports();
                    finish();
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
