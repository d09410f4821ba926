package unnamed;

import com.google.auto.common.MoreTypes;
import com.google.common.base.Equivalence;
import javax.lang.model.type.TypeMirror;

/** Equivalence (equality and hash) of type mirrors: auto-common's. */
public final class HashProvider {
    private HashProvider() {
    }

    public static Equivalence<TypeMirror> getHasher() {
        return MoreTypes.equivalence();
    }
}
