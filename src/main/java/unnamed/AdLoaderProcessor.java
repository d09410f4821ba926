/*
 * Annotation processor step that collects classes marked with AutoComponentAdLoader and generates
 * one Java source file per distinct adSource value. process reads each annotated class, records
 * its qualified name in one shared set, and files its simple name under adSource and adType in a
 * nested map. It then calls writeSource once per adSource. writeSource builds the file text from
 * decoded fragments, the whole loader set and that source's adType-to-name map, and writes it
 * through the Filer. The set is not split by source, so every generated file gets a formatted line
 * for every annotated class.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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

public class AdLoaderProcessor extends BaseProcessor {

    public AdLoaderProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    /**
     * 写入文件
     * @param adSource 广告来源
     * @param map 广告的各个类型
     * @return 是否成功
     */
    private boolean writeSource(String adSource, Map<Integer, String> map, Set<String> set) {
        // The generated class name is adSource wrapped between two decoded fragments, so distinct
        // adSource strings give distinct class names.
        String className = StringDecoder.decode("") + adSource + StringDecoder.decode("");
        StringBuilder builder = new StringBuilder();

        // The package uses the lower-cased adSource, so sources differing only in letter case
        // share one package but still get different class names.
        String loaderPackageName = StringDecoder.decode("")+adSource.toLowerCase()+StringDecoder.decode("");

        builder.append(StringDecoder.decode("")).append(loaderPackageName).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        // One formatted line per qualified loader name; HashSet order is not fixed, so these lines
        // may come out in any order.
        for (String adLoader : set) {
            builder.append(String.format(StringDecoder.decode(""), adLoader));
        }
        builder.append(String.format(StringDecoder.decode(""), className)).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""));

        messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode("") + adSource);
        builder.append(String.format(StringDecoder.decode(""), adSource)).append(StringDecoder.decode(""));
        // One entry per adType for this source, in HashMap order; process guarantees each adType
        // appears at most once here.
        for (Map.Entry<Integer, String> integerStringEntry : map.entrySet()) {
            int adType = integerStringEntry.getKey();
            String name = integerStringEntry.getValue();
            builder.append(String.format(StringDecoder.decode(""), adType)).append(String.format(StringDecoder.decode(""), name)).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        }
        builder.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode("") + className + StringDecoder.decode(""));
            // The Filer creates the file in the given package with the given class name; any
            // failure from here to close is caught below, reported as an ERROR diagnostic, and
            // makes the method return false.
            JavaFileObject sourceFile = filer.createSourceFile(loaderPackageName + StringDecoder.decode("") + className);

            Writer openWriter = sourceFile.openWriter();
            openWriter.write(builder.toString());
            openWriter.flush();
            openWriter.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode("") + className + StringDecoder.decode(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
        }

        return false;
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {

        // 获取使用注解的节点
        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(AutoComponentAdLoader.class);
        // Returning false when no element carries the annotation leaves the round's annotations
        // unclaimed.
        if (elements.isEmpty()) {
            return false;
        }
        boolean hasSource = false;

        Map<String, Map<Integer, String>> sourceMap = new HashMap<>();

        Set<String> adLoaderSet = new HashSet<>();

        for (Element element : elements) {
            // 1. 先判断注解是用在类上面吗，只能用在类上面
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decode(""), AutoComponentAdLoader.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            // The qualified name is added before the duplicate check, so it is already in the set
            // even if the check below throws.
            adLoaderSet.add(typeElement.getQualifiedName().toString());

            // 将注解保存下来
            AutoComponentAdLoader autoComponent = element.getAnnotation(AutoComponentAdLoader.class);
            String adSource = autoComponent.adSource();
            int adType = autoComponent.adType();
            Map<Integer, String> map = sourceMap.get(adSource);
            // The inner map for a source is created on first sight of that adSource and reused for
            // later classes with the same source.
            if (map == null) {
                map = new HashMap<>();
                sourceMap.put(adSource, map);
            }
            // A second class with the same adSource and adType, for example two classes both
            // marked source "A" and type 1, throws and aborts processing instead of silently
            // replacing the first.
            if (map.containsKey(adType)) {
                throw new IllegalArgumentException(String.format(StringDecoder.decode(""),
                        AutoComponentAdLoader.class.getSimpleName(), adSource, adType));
            } else {
                map.put(adType, typeElement.getSimpleName().toString());
            }


        }
        // 保存下来了，写入文件
        for (Map.Entry<String, Map<Integer, String>> stringMapEntry : sourceMap.entrySet()) {
            // The non-short-circuit |= still writes every source after an earlier failure; the
            // result is true if at least one file was written.
            hasSource |= writeSource(stringMapEntry.getKey(), stringMapEntry.getValue(), adLoaderSet);
        }
        return hasSource;
    }

}
