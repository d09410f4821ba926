/*
 * Throws the exceptions that numeric code raises when an argument or result breaks a rule, so
 * callers can state each rule in one line. The range checks return their argument unchanged, and
 * @CanIgnoreReturnValue lets callers drop that value. The overflow and rounding checks take a
 * condition the caller has already computed, and they build a message only when it is false.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Preconditions for math utilities.
 */
@GwtCompatible
@CanIgnoreReturnValue
public final class MathChecks {
  /**
   * Static-only holder; the private constructor blocks instances.
   */
  private MathChecks() {
  }

  /**
   * The caller runs its own overflow test and passes the outcome here. For example, a failed add
   * with methodName "add" on Integer.MAX_VALUE and 1 gives the message overflow: add(2147483647,
   * 1).
   */
  public static void checkNoOverflow(boolean condition, String methodName, int a, int b) {
    if (!condition) {
      throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
    }
  }

  public static void checkNoOverflow(boolean condition, String methodName, long a, long b) {
    if (!condition) {
      throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
    }
  }

  public static int checkNonNegative(String role, int x) {
    if (x < 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
    }
    return x;
  }

  public static long checkNonNegative(String role, long x) {
    if (x < 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
    }
    return x;
  }

  /**
   * Uses signum because BigInteger has no < operator; zero passes.
   */
  public static BigInteger checkNonNegative(String role, BigInteger x) {
    if (x.signum() < 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
    }
    return x;
  }

  /**
   * Negative zero passes because -0.0 >= 0 is true, while positive and negative infinity go to
   * their natural sides.
   */
  public static double checkNonNegative(String role, double x) {
    if (!(x >= 0)) { // not x < 0, to work with NaN.
      throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
    }
    return x;
  }

  /**
   * Zero is rejected here, unlike in checkNonNegative.
   */
  public static int checkPositive(String role, int x) {
    if (x <= 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
    }
    return x;
  }

  public static long checkPositive(String role, long x) {
    if (x <= 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
    }
    return x;
  }

  public static BigInteger checkPositive(String role, BigInteger x) {
    if (x.signum() <= 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
    }
    return x;
  }

  /**
   * Carries no values, so the message is the same for every failing caller.
   */
  public static void checkRoundingUnnecessary(boolean condition) {
    if (!condition) {
      throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
  }

  /**
   * The input and mode only go into the message; the range test itself is done by the caller.
   */
  public static void checkInRangeForRounding(
      boolean condition, double input, RoundingMode roundingMode) {
    if (!condition) {
      throw new ArithmeticException(
          "rounded value is out of range for input " + input + " and rounding mode " + roundingMode);
    }
  }
}
