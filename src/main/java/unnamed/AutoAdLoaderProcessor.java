/*
 * Turns every class marked with the AutoAdLoader annotation into one generated Java source file.
 * In each round, process checks that each marked element is a class and records its qualified
 * name. It also groups the class's simple name by the annotation's adSource and then by its
 * adType. Next it builds the source text in a StringBuilder from formatted fragments and writes it
 * through the filer inherited from BaseProcessor. All state is local to a single call.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;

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

/**
 * 用于处理 @AutoAdLoader 注解
 */
public class AutoAdLoaderProcessor extends BaseProcessor {

    /**
     * Hands the four annotation-processing utilities to BaseProcessor; process later relies on its
     * messager and filer.
     */
    public AutoAdLoaderProcessor(Types typesUtil, Filer filer, Elements elementsUtil, Messager messager) {
        super(typesUtil, filer, elementsUtil, messager);
    }


    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(AutoAdLoader.class);

        // Returning false in a round with no marked elements means no source file is created or
        // overwritten for that round.
        if (elements.isEmpty()) {
            return false;
        }

        Map<String, Map<Integer, String>> map = new HashMap<>();
        Set<String> allClassName = new HashSet<>();

        for (Element element : elements) {

            // Anything that is not a class gets an error diagnostic and is skipped, so it never
            // reaches either collection.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR
                        , String.format(StringDecoder.decode("")
                                , AutoAdLoader.class.getSimpleName()));
                continue;
            }

            TypeElement typeElement = (TypeElement) element;
            // Qualified names go into a set, so a class is listed once in the import-style
            // fragments emitted further down.
            allClassName.add(typeElement.getQualifiedName().toString());

            AutoAdLoader autoAdLoader = element.getAnnotation(AutoAdLoader.class);

            String key = autoAdLoader.adSource();
            int value = autoAdLoader.adType();

            // The inner map for an ad source is created on first use, giving a two-level lookup of
            // source, then type, then simple class name.
            Map<Integer, String> map2 = map.get(key);
            if (map2 == null) {
                map2 = new HashMap<Integer, String>();
                map.put(key, map2);
            }
            // Each source and type pair may name only one class; if two classes both declare the
            // same source with type 1, the second throws and ends processing.
            if (map2.containsKey(value)) {
                throw new IllegalArgumentException(String.format(StringDecoder.decode("")
                        , AutoAdLoader.class.getSimpleName(), key, value));
            } else {
                map2.put(value, typeElement.getSimpleName().toString());
            }
        }

        // This name is used twice: inside the generated text and when naming the source file
        // created below.
        String proxyClassName = StringDecoder.decode("");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));

        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));

        stringBuilder.append(StringDecoder.decode(""));


        // Emits one formatted fragment per collected qualified name, in HashSet iteration order.
        for (String element : allClassName) {
            stringBuilder.append(String.format(StringDecoder.decode(""), element));
        }

        stringBuilder.append(String.format(StringDecoder.decode(""), proxyClassName));
        stringBuilder.append(StringDecoder.decode(""));

        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));


        // For each ad source, emits a note and then a block; the inner loop adds fragments for
        // each type and its simple class name.
        Set<Map.Entry<String, Map<Integer, String>>> set2 = map.entrySet();
        for (Map.Entry<String, Map<Integer, String>> entry : set2) {
            String key = entry.getKey();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode("") + key);
            stringBuilder.append(String.format(StringDecoder.decode(""), key));
            stringBuilder.append(StringDecoder.decode(""));
            Set<Map.Entry<Integer, String>> set3 = entry.getValue().entrySet();
            for (Map.Entry<Integer, String> entry2 : set3) {
                int type = entry2.getKey();
                String adClassName = entry2.getValue();

                stringBuilder.append(String.format(StringDecoder.decode(""), type));
                stringBuilder.append(String.format(StringDecoder.decode(""), adClassName));
                stringBuilder.append(StringDecoder.decode(""));
                stringBuilder.append(StringDecoder.decode(""));
            }
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(StringDecoder.decode(""));
        }

        // These closing fragments follow all per-source blocks, so they are appended once even
        // when the map has several sources.
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));

        // Any exception while creating or writing the file is reported as an error and makes
        // process return false.
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
            Writer writer = filer.createSourceFile(StringDecoder.decode("") + proxyClassName)
                    .openWriter();
            writer.write(stringBuilder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
    }
}
