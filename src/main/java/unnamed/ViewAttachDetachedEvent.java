/*
 * Event for a view detached from its window. AutoValue generates the class, whose equals compares
 * the view, so it never equals an attached event.
 */
package unnamed;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewAttachDetachedEvent extends ViewAttachEventLike {

    @CheckResult
    @NonNull
    public static ViewAttachDetachedEvent create(@NonNull View view) {
        return new AutoValue_ViewAttachDetachedEvent(view);
    }

}
