package unnamed;

import com.google.auto.common.AnnotationMirrors;
import com.google.common.base.Equivalence;
import javax.lang.model.element.AnnotationMirror;

/** Equivalence of annotation mirrors: auto-common's. */
public final class AnnotationMirrorEquivalence {
    private AnnotationMirrorEquivalence() {
    }

    public static Equivalence<AnnotationMirror> getEquivalence() {
        return AnnotationMirrors.equivalence();
    }
}
