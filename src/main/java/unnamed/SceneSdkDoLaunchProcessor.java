package unnamed;

import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

/**
 * The @SceneSdkDoLaunch step of SceneSdkAnnotationProcessor: LaunchAnnotationProcessor's work (gather the
 * annotated classes, find their base class, write one launch class) in BaseProcessor form. The launch class's
 * text is hidden as in LaunchAnnotationProcessor.
 */
public class SceneSdkDoLaunchProcessor extends BaseProcessor {

    public SceneSdkDoLaunchProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> found = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch.class);
        if (found.isEmpty()) {
            return false;
        }
        List<String> names = new ArrayList<>();
        String packageName = "";
        String superName = "";
        for (Element element : found) {
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decode(""), SceneSdkDoLaunch.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            if (packageName.equals("")) {
                TypeElement superElement = typeElement;
                while (superElement.getSuperclass() != null) {
                    superElement = (TypeElement) types.asElement(superElement.getSuperclass());
                    if (StringDecoder.decode("").equals(superElement.getQualifiedName().toString())) {
                        break;
                    }
                }
                packageName = elements.getPackageOf(superElement).toString();
                superName = superElement.getSimpleName().toString();
            }
            names.add(typeElement.getQualifiedName().toString());
        }

        String className = StringDecoder.decode("");
        StringBuilder content = new StringBuilder();
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        content.append(String.format(StringDecoder.decode(""), packageName, superName));
        content.append(String.format(StringDecoder.decode(""), className));
        content.append(String.format(StringDecoder.decode(""), superName));
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));
        content.append(String.format(StringDecoder.decode(""), names.get(0)));
        content.append(String.format(StringDecoder.decode(""), superName));
        content.append(String.format(StringDecoder.decode(""), superName));
        for (int i = 1; i < names.size(); i++) {
            content.append(String.format(StringDecoder.decode(""), names.get(i)));
            content.append(StringDecoder.decode(""));
            content.append(StringDecoder.decode(""));
        }
        content.append(StringDecoder.decode(""));
        content.append(StringDecoder.decode(""));

        try {
            JavaFileObject source = filer.createSourceFile(StringDecoder.decode("") + className);
            Writer writer = source.openWriter();
            writer.write(content.toString());
            writer.flush();
            writer.close();
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
        return true;
    }
}
