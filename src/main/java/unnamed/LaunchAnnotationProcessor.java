/*
 * Annotation processor for SceneSdkDoLaunch2. process gathers the qualified names of every
 * annotated class and reports non-class targets as errors. It finds a base class by walking the
 * first class's superclass chain, then writes one generated source from format strings filled with
 * that base's package, its simple name and the gathered names.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class LaunchAnnotationProcessor extends AbstractProcessor {

	private Types typeUtils;
	private Elements elementUtils;
	private Filer filer;
	private Messager messager;

	/**
	 * Must run before process, which relies on all four cached utilities.
	 */
	@Override
	public synchronized void init(ProcessingEnvironment processingEnv) {
		super.init(processingEnv);
		typeUtils = processingEnv.getTypeUtils();
		elementUtils = processingEnv.getElementUtils();
		filer = processingEnv.getFiler();
		messager = processingEnv.getMessager();
	}

	@Override
	public Set<String> getSupportedAnnotationTypes() {
		Set<String> set = new HashSet<>();
		set.add(SceneSdkDoLaunch2.class.getCanonicalName());
		return set;
	}

	@Override
	public SourceVersion getSupportedSourceVersion(){
		return SourceVersion.latestSupported();
	}

	@Override
	public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch2.class);
		// Returning false leaves the annotation unclaimed, which also covers later rounds that
		// bring no annotated elements.
		if (elements.size() <= 0) {
			return false;
		}

		List<String> names = new ArrayList<>();
		TypeElement typeElement;
		String packageName = "";
		String superName = "";
		TypeElement superTypeElement;

		for (Element element : elements) {
			if (element.getKind() != ElementKind.CLASS) {
				messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decode(""), SceneSdkDoLaunch2.class.getSimpleName()));
				continue;
			}
			typeElement = (TypeElement) element;
			// The base lookup runs only for the first class reached, while packageName is still
			// empty; later classes reuse its package and superName.
			if (packageName == null || packageName.equals("")) {
				// Walk up the superclass chain until the expected base class is reached
				superTypeElement = typeElement;
				// Each step moves to the direct superclass element, stopping at the first type
				// whose qualified name equals the decoded target.
				while (superTypeElement.getSuperclass() != null) {
					superTypeElement = (TypeElement) typeUtils.asElement(superTypeElement.getSuperclass());
					if (StringDecoder.decode("").equals(superTypeElement.getQualifiedName().toString())) {
						break;
					}
				}
				packageName = elementUtils.getPackageOf(superTypeElement).toString();
				superName = superTypeElement.getSimpleName().toString();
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
		// The first gathered name is placed apart from the rest and followed by two pieces built
		// from superName.
		content.append(String.format(StringDecoder.decode(""), names.get(0)));
		content.append(String.format(StringDecoder.decode(""), superName));
		content.append(String.format(StringDecoder.decode(""), superName));
		// Each further name gets the same three pieces, the first filled with that name.
		for (int i = 1; i < names.size(); i++) {
			content.append(String.format(StringDecoder.decode(""), names.get(i)));
			content.append(StringDecoder.decode(""));
			content.append(StringDecoder.decode(""));
		}
		content.append(StringDecoder.decode(""));
		content.append(StringDecoder.decode(""));

		try {
			messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
			// Filer refuses to create a file name twice in one compilation; that exception lands
			// in the catch, which reports an ERROR and returns false.
			JavaFileObject source = filer.createSourceFile(StringDecoder.decode("") + className);
			Writer writer = source.openWriter();
			writer.write(content.toString());
			writer.flush();
			writer.close();
			messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
		} catch (Exception e) {
			messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
			return false;
		}
		// Returning true claims the annotation, so other processors are not asked about it.
		return true;
	}
}
