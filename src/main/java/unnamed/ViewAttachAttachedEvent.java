/*
 * Event for a view attached to its window. AutoValue generates the class, whose equals compares
 * the view, so it never equals a detached event.
 */
package unnamed;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewAttachAttachedEvent extends ViewAttachEventLike {

    @CheckResult
    @NonNull
    public static ViewAttachAttachedEvent create(@NonNull View v) {
        return new AutoValue_ViewAttachAttachedEvent(v);
    }


}
