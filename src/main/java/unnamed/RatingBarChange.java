package unnamed;

import android.widget.RatingBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Event for a {@link RatingBar} rating change.
 * <p>
 * Note: Created by factory method {@link #of(RatingBar, float, boolean)}.
 * Instances hold a strong reference to the {@link RatingBar}.
 */
@AutoValue
public abstract class RatingBarChange {
    @CheckResult @NonNull
    public static RatingBarChange of(@NonNull RatingBar view, float rating, boolean fromUser) {
        // The generated AutoValue class null-checks view, so a null view throws
        // NullPointerException. Equality compares bar, rating and fromUser.
        return new RatingBarChangeData(view, rating, fromUser);
    }

    @NonNull public abstract RatingBar getBar();
    public abstract float getRating();
    public abstract boolean isFromUser();
}
