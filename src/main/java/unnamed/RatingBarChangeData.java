/*
 * Immutable value holding a RatingBar, its rating and whether the user made the change, with value
 * equality against any RatingBarChange.
 */
package unnamed;

import android.widget.RatingBar;

import androidx.annotation.NonNull;

public final class RatingBarChangeData extends RatingBarChange {
    private final RatingBar view;
    private final float rating;
    private final boolean fromUser;

    public RatingBarChangeData(RatingBar view, float rating, boolean fromUser) {
        // The view is required because equals and hashCode dereference it.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.rating = rating;
        this.fromUser = fromUser;
    }

    @NonNull
    @Override public RatingBar getBar() {
        return view;
    }

    @Override public float getRating() {
        return rating;
    }

    @Override public boolean isFromUser() {
        return fromUser;
    }

    @Override public String toString() {
        return "RatingBarChangeEvent{"
                + "view=" + view
                + ", rating=" + rating
                + ", fromUser=" + fromUser
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof RatingBarChange) {
            RatingBarChange that = ((RatingBarChange) o);

            // Ratings are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
            // which keeps equals consistent with hashCode.
            return this.view.equals(that.getBar())
                    && Float.floatToIntBits(this.rating) == Float.floatToIntBits(that.getRating())
                    && this.fromUser == that.isFromUser();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, and the boolean uses
        // 1231 and 1237 as Boolean.hashCode does, so objects that are equal get equal hashes.
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(rating);
        h$ *= 1000003;
        h$ ^= fromUser ? 1231 : 1237;
        return h$;
    }
}
