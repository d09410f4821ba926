/*
 * Value object for one after-text-change callback: the TextView and its Editable. AutoValue
 * generates the class with value-based equals, hashCode and toString.
 */
package unnamed;

import android.text.Editable;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextViewAfterTextChangeEvent {
  @CheckResult @NonNull
  public static TextViewAfterTextChangeEvent create(@NonNull TextView view,
      @Nullable Editable editable) {
    return new AutoValue_TextViewAfterTextChangeEvent(view, editable);
  }

  public abstract @NonNull TextView getView();

  /**
   * May be null, because getEditableText gives null for a TextView whose text isn't editable.
   */
  public abstract @Nullable Editable getEditable();
}
