/*
 * Value type for one editor action on a TextView. It holds the view, the action id and an optional
 * key event, which may be null. create builds it through TextViewEditorActionEventImpl.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextViewEditorActionEvent {
  @CheckResult
  @NonNull
  public static TextViewEditorActionEvent create(
          @NonNull TextView view, int actionId, @Nullable KeyEvent keyEvent) {
    return new TextViewEditorActionEventImpl(view, actionId, keyEvent);
  }

  @NonNull
  public abstract TextView view();

  public abstract int actionId();

  @Nullable
  public abstract KeyEvent keyEvent();
}
