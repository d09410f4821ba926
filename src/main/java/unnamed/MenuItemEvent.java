package unnamed;

import android.view.MenuItem;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * An event for a menu item.
 *
 */
@AutoValue
public abstract class MenuItemEvent extends MenuEventBase {
  /**
   * Create a new instance of this event.
   *
   * @param menuItem The menu item.
   * @return An instance of this type.
   */
  @CheckResult @NonNull public static MenuItemEvent create(@NonNull MenuItem menuItem) {
    return new MenuItemEventImpl(menuItem);
  }
}
