/*
 * Menu-item event value type; create wraps the given MenuItem in the AutoValue-generated
 * implementation.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MenuItemAction extends MenuItemEvent {

    @CheckResult
    @NonNull
    public static MenuItemAction create(@NonNull MenuItem view) {
        return new AutoValue_MenuItemAction(view);
    }

}
