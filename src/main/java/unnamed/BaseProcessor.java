/*
 * Holds the four tools of an annotation-processing environment (type utilities, file writer,
 * element utilities and message reporter) so that a subclass can use them when it handles one
 * round in process.
 */
package unnamed;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/** 一个注解的处理步骤：SceneSdkAnnotationProcessor 把处理环境的工具交给它，再让它处理一轮 */
public abstract class BaseProcessor {
    /**
     * The tools are final, so each subclass keeps the set it was given at construction for its
     * whole life.
     */
    protected final Types types;
    protected final Filer filer;
    protected final Elements elements;
    protected final Messager messager;

    public BaseProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        this.types = types;
        this.filer = filer;
        this.elements = elements;
        this.messager = messager;
    }

    /**
     * Gets the annotations and environment of the current round; what the returned boolean means
     * is left to the caller.
     */
    public abstract boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv);
}
