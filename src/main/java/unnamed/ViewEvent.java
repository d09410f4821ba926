package unnamed;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewEvent extends ViewAttachEventLike {

    @CheckResult
    @NonNull
    public static ViewEvent create(@NonNull View view) {
        return new ViewAttachAttachedEvent(view);
    }

}
