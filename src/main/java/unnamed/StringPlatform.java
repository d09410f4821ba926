/*
 * Collects static helpers: enum lookup by constant name, null and empty string conversions,
 * nanosecond time, fixed-locale number formatting and regex compilation. Compilation goes through
 * one ConfigSource created when the class loads, a JdkPatternCompiler that wraps java.util.regex
 * patterns as RegexPattern objects.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Enums;
import com.google.common.base.JdkPattern;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

@GwtCompatible(emulated = true)
public final class StringPlatform {
    private static final Logger LOGGER = Logger.getLogger(StringPlatform.class.getName());
    /**
     * Built once during class initialisation, so every compilePattern call shares the same
     * compiler.
     */
    private static final ConfigSource patternCompiler = createDefaultPatternCompiler();

    private StringPlatform() {
    }

    public static <T extends Enum<T>> Optional<T> getEnumIfPresent(Class<T> enumClass, String value) {
        // Looks the name up in a map of constant names to weak references, and a missing name
        // gives absent.
        WeakReference<? extends Enum<?>> ref = Enums.getEnumConstants(enumClass).get(value);
        return ref == null ? Optional.<T>absent() : Optional.of(enumClass.cast(ref.get()));
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static long nanoTime() {
        return System.nanoTime();
    }

    public static ValueWrapper unwrapValue(ValueWrapper value) {
        return value.unwrap();
    }

    /**
     * Logs the configuration error at WARNING level together with its stack trace.
     */
    private static void logRegexFallback(ServiceConfigurationError t) {
        LOGGER.log(Level.WARNING, "Error loading regex compiler, falling back to next option", t);
    }

    public static boolean isPatternCompilerAvailable() {
        return patternCompiler.isReady();
    }

    public static String nullIfEmpty(String string) {
        // Only null and "" become null; a string of spaces is returned as it is.
        return isNullOrEmpty(string) ? null : string;
    }

    private static ConfigSource createDefaultPatternCompiler() {
        return new JdkPatternCompiler();
    }

    public static RegexPattern compilePattern(String regex) {
        // A null regex throws NullPointerException before compiling, while bad syntax gets
        // PatternSyntaxException from Pattern.compile.
        Preconditions.checkNotNull(regex);
        return patternCompiler.getConfig(regex);
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    public static String formatDouble(double value) {
        // Uses four significant digits with Locale.ROOT, so the decimal point is always '.'; for
        // example 3.14159 gives "3.142".
        return String.format(Locale.ROOT, "%.4g", value);
    }

    public static final class JdkPatternCompiler implements ConfigSource {
        @Override
        public RegexPattern getConfig(String pat) {
            return new JdkPattern(Pattern.compile(pat));
        }

        /**
         * The private constructor leaves creation to StringPlatform itself.
         */
        private JdkPatternCompiler() {
        }

        @Override
        public boolean isReady() {
            // The JDK regex engine needs no setup, so this always reports ready and
            // isPatternCompilerAvailable returns true.
            return true;
        }
    }
}
