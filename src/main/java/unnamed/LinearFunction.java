package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.concurrent.LazyInit;

/**
 * A linear function: a line {@code y = slope * x + intercept}, a vertical line, or the NaN function.
 * For any such function, {@code function.inverse().inverse() == function}.
 */
@Beta
@GwtIncompatible
public abstract class LinearFunction {
  /** Creates a function representing a horizontal line at {@code y = value}. */
  public static LinearFunction horizontal(double value) {
    Preconditions.checkArgument(Double.isFinite(value));
    return new SlopeInterceptFunction(0.0, value);
  }

  /** Creates a function representing a vertical line at {@code x = value}. */
  public static LinearFunction vertical(double value) {
    Preconditions.checkArgument(Double.isFinite(value));
    return new VerticalFunction(value);
  }

  /**
   * Returns a {@code LineBuilder} that can construct a {@code LinearFunction} representing a line
   * passing through the points ({@code x1}, {@code y1}) and ({@code x2}, {@code y2}).
   */
  public static LineBuilder through(double x1, double y1) {
    Preconditions.checkArgument(Double.isFinite(x1) && Double.isFinite(y1));
    return new LineBuilder(x1, y1);
  }

  /** Returns a function that maps every input to NaN. */
  public static LinearFunction forNaN() {
    return NotANumber.INSTANCE;
  }

  /** Returns the inverse of this function. */
  public abstract LinearFunction inverse();

  public abstract double slope();

  public abstract double transform(double val);

  public abstract boolean isVertical();

  public abstract boolean isHorizontal();

  public static final class LineBuilder {

    public LinearFunction withSlope(double slope) {
      Preconditions.checkArgument(!Double.isNaN(slope));
      if (Double.isFinite(slope)) {
        double yIntercept = y - slope * x;
        return new SlopeInterceptFunction(slope, yIntercept);
      } else {
        return new VerticalFunction(x);
      }
    }

    public LinearFunction through(double x2, double y2) {
      Preconditions.checkArgument(Double.isFinite(x2) && Double.isFinite(y2));
      if (x2 == x) {
        Preconditions.checkArgument(y2 != y);
        return new VerticalFunction(x);
      } else {
        return withSlope((y2 - y) / (x2 - x));
      }
    }

    private LineBuilder(double x, double y) {
      this.x = x;
      this.y = y;
    }

    private final double x;
    private final double y;
  }

  public static final class NotANumber extends LinearFunction {
    private NotANumber() {}

    @Override
    public boolean isHorizontal() {
      return false;
    }

    @Override
    public boolean isVertical() {
      return false;
    }

    @Override
    public double slope() {
      return Double.NaN;
    }

    @Override
    public double transform(double val) {
      return Double.NaN;
    }

    @Override
    public LinearFunction inverse() {
      return this;
    }

    @Override
    public String toString() {
      return "NaN";
    }

    public static final NotANumber INSTANCE = new NotANumber();
  }

  public static final class VerticalFunction extends LinearFunction {
    public VerticalFunction(double x) {
      this.x = x;
      this.inverse = null;
    }

    @Override
    public boolean isVertical() {
      return true;
    }

    @Override
    public boolean isHorizontal() {
      return false;
    }

    /** The x value of all points (x, y) on this vertical line. */
    public final double x;

    /** The inverse of a vertical line is horizontal with a slope of 0. */
    @LazyInit public LinearFunction inverse;

    @Override
    public double slope() {
      throw new IllegalStateException();
    }

    @Override
    public double transform(double x) {
      throw new IllegalStateException();
    }

    @Override
    public LinearFunction inverse() {
      LinearFunction result = inverse;
      return (result == null) ? inverse = computeInverse() : result;
    }

    @Override
    public String toString() {
      return String.format("x = %g", x);
    }

    private LinearFunction computeInverse() {
      return new SlopeInterceptFunction(0.0, x, this);
    }

    public VerticalFunction(double x, LinearFunction inverse) {
      this.x = x;
      this.inverse = inverse;
    }
  }

  public static final class SlopeInterceptFunction extends LinearFunction {
    @Override
    public boolean isHorizontal() {
      return slope == 0.0;
    }

    @Override
    public boolean isVertical() {
      return false;
    }

    @Override
    public double slope() {
      return slope;
    }

    @LazyInit public LinearFunction inverse;

    @Override
    public double transform(double x) {
      return x * slope + intercept;
    }

    @Override
    public LinearFunction inverse() {
      LinearFunction result = inverse;
      return (result == null) ? inverse = computeInverse() : result;
    }

    @Override
    public String toString() {
      return String.format("y = %g * x + %g", slope, intercept);
    }

    private LinearFunction computeInverse() {
      if (slope != 0.0) {
        return new SlopeInterceptFunction(1.0 / slope, intercept * -1.0 / slope, this);
      } else {
        return new VerticalFunction(intercept, this);
      }
    }

    public SlopeInterceptFunction(double slope, double intercept) {
      this.slope = slope;
      this.intercept = intercept;
      this.inverse = null;
    }

    public SlopeInterceptFunction(double slope, double intercept, LinearFunction inverse) {
      this.slope = slope;
      this.intercept = intercept;
      this.inverse = inverse;
    }

    public final double slope;
    public final double intercept;
  }
}
