package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * A compiled representation of a regular expression.
 */
@GwtCompatible
public abstract class RegexPattern {

  /**
   * Returns a {@link RegexMatcher} which matches {@code this} pattern on {@code input}.
   */
  public abstract RegexMatcher matcher(CharSequence input);

  /**
   * Returns the regular expression from which this pattern was compiled.
   */
  public abstract String pattern();

  /**
   * Returns the string representation of this pattern.
   */
  @Override
  public abstract String toString();

  /**
   * Returns this pattern's flags.
   */
  public abstract int flags();

  /**
   * Compiles the given {@code regex} into a RegexPattern object.
   */
  public static RegexPattern compile(String regex) {
    return StringPlatform.compilePattern(regex);
  }

  public static boolean isPcreLike() {
    return StringPlatform.isPatternCompilerAvailable();
  }
}
