package unnamed;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewEvent2 extends ViewAttachEventLike {

    @CheckResult
    @NonNull
    public static ViewEvent2 create(@NonNull View v) {
        return new AutoValue_ViewEvent2(v);
    }


}
