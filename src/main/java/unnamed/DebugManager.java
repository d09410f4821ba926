/*
 * Collects debug models through chained attach calls, kept in attach order and never removed. On
 * show, it builds a dialog over the current top activity with one title per model and one switch
 * per item. Each switch takes its label, initial state and enabled state from the item's setting.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** The debug panel: each page's title and its switch rows, shown over the top activity. */
public final class DebugManager {
    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    DebugManager(Context context) {
        this.context = context;
    }

    public DebugManager attach(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity the dialog is not built, and the attached models stay for a later
        // show.
        if (activity == null) {
            return;
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (DebugModel model : models) {
            TextView title = new TextView(activity);
            title.setText(model.title);
            list.addView(title);
            for (DebugModelItem item : model.items) {
                Switch row = new Switch(activity);
                row.setText(item.setting.showTitle());
                // The checked state is set before the listener is attached, so the initial value
                // does not trigger onChangeValue.
                row.setChecked(item.setting.defaultValue());
                row.setEnabled(item.setting.canClick());
                // The listener passes the context given at construction, not the dialog's
                // activity, to the setting.
                row.setOnCheckedChangeListener((CompoundButton button, boolean checked) ->
                        item.setting.onChangeValue(context, checked));
                list.addView(row);
            }
        }
        // The list is wrapped in a ScrollView so that long model lists stay reachable inside the
        // dialog.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        new AlertDialog.Builder(activity).setView(scroll).show();
    }
}
