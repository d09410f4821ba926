/*
 * Immutable value for one long click on an adapter view item; AutoValue generates the concrete
 * subclass with its fields, equals, hashCode and toString, and create is the factory.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdapterViewItemLongClickEvent {

	/**
	 * CheckResult lets lint warn when the created event is discarded.
	 */
	@CheckResult
	@NonNull
	public static AdapterViewItemLongClickEvent create(@NonNull AdapterView<?> view, @NonNull View clickedView, int position, long id) {
		return new AutoValue_AdapterViewItemLongClickEvent(view, clickedView, position, id);
	}

	@NonNull
	public abstract AdapterView<?> getAdapterView();

	@NonNull
	public abstract View getClickedView();

	public abstract int getPosition();

	public abstract long getItemId();

}
