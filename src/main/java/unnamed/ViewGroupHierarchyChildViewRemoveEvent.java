package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Pairs a view group with one of its child views.
 * 表示view组及其子视图
 *
 */
@AutoValue public abstract class ViewGroupHierarchyChildViewRemoveEvent extends ViewGroupChildEvent {

  @CheckResult @NonNull public static ViewGroupHierarchyChildViewRemoveEvent create(@NonNull ViewGroup view,
      @NonNull View child) {
    return new AutoValue_ViewGroupHierarchyChildViewRemoveEvent(view, child);
  }
}
