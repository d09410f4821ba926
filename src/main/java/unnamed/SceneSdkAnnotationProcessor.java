/*
 * Annotation processor that claims three annotations and, on each round, passes the same round
 * data to three sub-processors in a fixed order. init must run first, because it stores the
 * environment's type, element, filer and messager utilities that each sub-processor is built with.
 * New sub-processor instances are created every round, so none of them carries state from one
 * round to the next.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class SceneSdkAnnotationProcessor extends AbstractProcessor {

    private Types typeUtils;
    private Elements elementUtils;
    private Filer filer;
    private Messager messager;

    /**
     * Returning true claims the supported annotations, so later processors do not receive them.
     */
    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        SceneSdkDoLaunchProcessor sceneSdkDoLauncherProcessor = new SceneSdkDoLaunchProcessor(typeUtils, filer, elementUtils, messager);
        sceneSdkDoLauncherProcessor.process(set, roundEnvironment);

        AutoAdLoaderProcessor processor = new AutoAdLoaderProcessor(typeUtils, filer, elementUtils, messager);
        processor.process(set, roundEnvironment);

        AdLoaderProcessor adLoaderProcessor = new AdLoaderProcessor(typeUtils, filer, elementUtils, messager);
        adLoaderProcessor.process(set, roundEnvironment);
        return true;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Accepts whatever source level the running compiler supports.
        return SourceVersion.latestSupported();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Uses canonical class names, the form the processing tool matches supported annotation
        // types against.
        Set<String> annotations = new HashSet<>();
        annotations.add(SceneSdkDoLaunch.class.getCanonicalName());
        annotations.add(AutoAdLoader.class.getCanonicalName());
        annotations.add(AutoComponentAdLoader.class.getCanonicalName());
        return annotations;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        // super.init sets processingEnv, which the next lines read.
        super.init(processingEnvironment);
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }
}
