package unnamed;

import com.google.auto.common.GeneratedAnnotations;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;

/** Finds the @Generated annotation type the compiler offers (auto-common's GeneratedAnnotations). */
public final class ElementLookup {
    private ElementLookup() {
    }

    public static Optional<TypeElement> findGeneratedAnnotation(Elements elements, SourceVersion version) {
        return GeneratedAnnotations.generatedAnnotation(elements, version);
    }

    public static Optional<TypeElement> findLegacyGeneratedAnnotation(Elements elements) {
        return GeneratedAnnotations.generatedAnnotation(elements);
    }
}
