/*
 * Defines when two annotation values count as equal and how to hash them. A visitor dispatches on
 * the kind of the first value, and a nested visitor checks that the second value is of the same
 * kind. Nested annotations defer to AnnotationMirrors.equivalence, types to MoreTypes.equivalence,
 * arrays recurse element by element, and all other constants compare by equals. The hash follows
 * the same split, so equivalent values hash alike.
 */
package unnamed;

import com.google.auto.common.AnnotationMirrors;
import com.google.auto.common.MoreTypes;
import com.google.common.base.Equivalence;

import java.util.List;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.SimpleAnnotationValueVisitor6;

/**
 * An {@link com.google.common.base.Equivalence} for {@link AnnotationValue}s.
 */
public final class AnnotationValueEquivalence {
    /**
     * Single shared instance. Guava's Equivalence handles identical references and nulls before
     * doEquivalent or doHash run, so both see only non-null values.
     */
    private static final Equivalence<AnnotationValue> EQUIVALENCE = new Equivalence<AnnotationValue>() {
        @Override
        public boolean doEquivalent(AnnotationValue a,
                               AnnotationValue b) {
            // The outer visitor is applied to a and receives b as its parameter. Each override
            // then visits b with a's unwrapped value as the parameter, so inside the nested
            // visitors v is a's content and the visited argument is b's.
            return a.accept(new SimpleAnnotationValueVisitor6<Boolean, AnnotationValue>() {
                @Override
                public Boolean visitAnnotation(final AnnotationMirror a, AnnotationValue v) {
                    return v.accept(new SimpleAnnotationValueVisitor6<Boolean, AnnotationMirror>() {
                        @Override
                        public Boolean visitAnnotation(AnnotationMirror b, AnnotationMirror v) {
                            return AnnotationMirrors.equivalence().equivalent(v, b);
                        }

                        @Override
                        public Boolean defaultAction(Object e, AnnotationMirror v) {
                            return false;
                        }
                    }, a);
                }

                @Override
                public Boolean visitType(TypeMirror a, AnnotationValue v) {
                    return v.accept(new SimpleAnnotationValueVisitor6<Boolean, TypeMirror>() {
                        @Override
                        public Boolean visitType(TypeMirror b, TypeMirror v) {
                            return  MoreTypes.equivalence().equivalent(v, b);
                        }

                        @Override
                        public Boolean defaultAction(Object e, TypeMirror v) {
                            return false;
                        }
                    }, a);

                }

                @Override
                public Boolean visitArray(List<? extends AnnotationValue> a, AnnotationValue v) {
                    return v.accept(new SimpleAnnotationValueVisitor6<Boolean, List<? extends AnnotationValue>>() {
                        @Override
                        public Boolean visitArray(List<? extends AnnotationValue> b,
                                                  List<? extends AnnotationValue> v) {
                            // Recursing through this same equivalence makes arrays equal only when
                            // they have the same length and equivalent elements in the same order,
                            // so {1, 2} differs from {2, 1}.
                            return getEquivalence().pairwise().equivalent((List<AnnotationValue>) v, (List<AnnotationValue>) b);

                        }

                        @Override
                        public Boolean defaultAction(Object e, List<? extends AnnotationValue> list) {
                            return false;
                        }
                    }, a);
                }

                @Override
                public Boolean defaultAction(Object a, AnnotationValue v) {
                    // Primitives, strings and enum constants land here. b is unwrapped to its raw
                    // value and compared with equals, so an Integer 1 and a Long 1 differ, and a b
                    // of another kind, such as an array, yields a list that does not equal a's
                    // constant.
                    return a.equals(v.accept(new SimpleAnnotationValueVisitor6<Object, Void>() {
                        @Override
                        public Object defaultAction(Object o, Void ignore) {
                            return o;
                        }
                    }, null));
                }
            }, b);
        }

        @Override
        public int doHash(AnnotationValue value) {
            // Each branch uses the hash of the equivalence that the matching branch of
            // doEquivalent uses, which keeps equivalent values hashing alike.
            return value.accept(new SimpleAnnotationValueVisitor6<Integer, Void>() {
                @Override
                public Integer visitType(TypeMirror t, Void p) {
                    return MoreTypes.equivalence().hash(t);
                }

                @Override
                public Integer visitArray(List<? extends AnnotationValue> vals,
                                          Void p) {
                    return getEquivalence()
                            .pairwise()
                            .hash((List<AnnotationValue>) vals);
                }

                @Override
                public Integer visitAnnotation(AnnotationMirror a, Void p) {
                    return AnnotationMirrors.equivalence()
                            .hash(a);
                }

                @Override
                public Integer defaultAction(Object o, Void p) {
                    return o.hashCode();
                }
            }, null);
        }
    };

    private AnnotationValueEquivalence() {
    }

    public static Equivalence<AnnotationValue> getEquivalence() {
        return EQUIVALENCE;
    }
}
