package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obraren.weather.R;

/**
 * The home page's weather reminder (温馨提示) opened from the two-day card: the reminder's
 * headline (its weather text) over the full reminder text.
 */
public class ReminderDialog extends BaseDialog {
    private final String reminderText;
    private final String weatherText;

    public ReminderDialog(Context context, String reminderText, int status, String weatherText, int type) {
        super(context, R.layout.dialog_weather_reminder);
        this.reminderText = reminderText;
        this.weatherText = weatherText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_reminder_title)).setText(weatherText);
        ((TextView) findViewById(R.id.tv_reminder_text)).setText(reminderText);
        findViewById(R.id.tv_reminder_close).setOnClickListener(v -> dismiss());
    }
}
