/*
 * Builds JavaPoet specs for the generated-code marker annotation that auto-common's
 * GeneratedAnnotations finds for the current compilation. Each spec records the source class's
 * canonical name as "value" and can add a "comments" member. The public methods call one of two
 * private factories: one chooses the annotation by SourceVersion, the other is a legacy form that
 * ignores it. When no such annotation type is available, the Optional is empty and no spec is
 * built.
 */
package unnamed;

import com.google.auto.common.GeneratedAnnotations;
import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.util.Elements;

public final class AnnotationBuilders {

    private AnnotationBuilders() {
    }

    /**
     * The comment is emitted as a string literal through $S, so JavaPoet handles its quoting. An
     * empty lookup result passes straight through as an empty Optional.
     */
    public static Optional<AnnotationSpec> buildAnnotationWithComments(Elements elements, SourceVersion version, Class<?> source, String comment) {
        return createAnnotationBuilder(elements, version, source)
                .map(builder -> builder.addMember("comments", "$S", comment).build());
    }

    private static Optional<AnnotationSpec.Builder> createAnnotationBuilder(Elements elements, SourceVersion version, Class<?> source) {
        // The builder exists only when an annotation type for this source version is found.
        // Callers add "comments" or build it as is.
        return GeneratedAnnotations.generatedAnnotation(elements, version)
                .map(element -> AnnotationSpec.builder(ClassName.get(element))
                        .addMember("value", "$S", source.getCanonicalName()));
    }

    /**
     * 不区分 SourceVersion 的旧形式
     */
    @Deprecated
    public static Optional<AnnotationSpec> buildLegacyAnnotationWithComments(Elements elements, Class<?> source, String comment) {
        return createLegacyAnnotationBuilder(elements, source)
                .map(builder -> builder.addMember("comments", "$S", comment).build());
    }

    private static Optional<AnnotationSpec.Builder> createLegacyAnnotationBuilder(Elements elements, Class<?> source) {
        // Same lookup as the versioned factory, but it uses the single-argument form, which takes
        // no SourceVersion.
        return GeneratedAnnotations.generatedAnnotation(elements)
                .map(element -> AnnotationSpec.builder(ClassName.get(element))
                        .addMember("value", "$S", source.getCanonicalName()));
    }

    @Deprecated
    public static Optional<AnnotationSpec> buildAnnotation(Elements elements, Class<?> source) {
        // Legacy variant without a "comments" member.
        return createLegacyAnnotationBuilder(elements, source).map(AnnotationSpec.Builder::build);
    }

    public static Optional<AnnotationSpec> buildAnnotationForVersion(Elements elements, SourceVersion version, Class<?> source) {
        return createAnnotationBuilder(elements, version, source).map(AnnotationSpec.Builder::build);
    }
}
