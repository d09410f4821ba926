/*
 * A mutable 3D vector of doubles. Instance methods change the vector in place, and the static
 * helpers write their results into an output vector the caller supplies, so none of them
 * allocates.
 */
package unnamed;

public class Vector3 {
    public double xCoord;
    public double yCoord;
    public double zCoord;

    public void set(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    /**
     * A zero-length vector is left unchanged instead of being divided by zero.
     */
    public void normalize() {
        double len = this.length();
        if (len != 0.0D) {
            this.scale(1.0D / len);
        }

    }

    public void copyFrom(Vector3 that) {
        this.xCoord = that.xCoord;
        this.yCoord = that.yCoord;
        this.zCoord = that.zCoord;
    }

    public void setZero() {
        this.zCoord = 0.0D;
        this.yCoord = 0.0D;
        this.xCoord = 0.0D;
    }

    /**
     * Any axis other than 0 or 1 writes z, so 2 and out-of-range values alike set z.
     */
    public void setComponent(int axis, double val) {
        if (axis == 0) {
            this.xCoord = val;
        } else if (axis == 1) {
            this.yCoord = val;
        } else {
            this.zCoord = val;
        }

    }

    public void scale(double s) {
        this.xCoord *= s;
        this.yCoord *= s;
        this.zCoord *= s;
    }

    public double length() {
        return Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
    }

    @Override
    public String toString() {
        return "{ " + Double.toString(this.xCoord) + ", " + Double.toString(this.yCoord) + ", " + Double.toString(this.zCoord) + " }";
    }

    /**
     * Starts from a unit axis chosen from the input's largest component, crosses the input with
     * it, and normalizes the result. For example, input (0,0,5) has largest axis 2; minus 1 gives
     * axis 1, so output starts as (0,1,0). The cross product is (0*0-5*1, 5*0-0*0, 0*1-0*0) =
     * (-5,0,0), which normalizes to (-1,0,0).
     */
    public static void computePerpendicular(Vector3 input, Vector3 output) {
        // Index 0 wraps to 2, so inputs whose largest component is x use the z axis.
        int smallestAxis = maxAbsAxisIndex(input) - 1;
        if (smallestAxis < 0) {
            smallestAxis = 2;
        }

        output.setZero();
        output.setComponent(smallestAxis, 1.0D);
        // output may also be the right operand here, because all three components are computed as
        // arguments before set writes any of them.
        cross(input, output, output);
        output.normalize();
    }

    public static void cross(Vector3 left, Vector3 right, Vector3 output) {
        output.set(left.yCoord * right.zCoord - left.zCoord * right.yCoord, left.zCoord * right.xCoord - left.xCoord * right.zCoord, left.xCoord * right.yCoord - left.yCoord * right.xCoord);
    }

    public static int maxAbsAxisIndex(Vector3 input) {
        double x = Math.abs(input.xCoord);
        double y = Math.abs(input.yCoord);
        double z = Math.abs(input.zCoord);
        // Ties go to the later axis. Equal x and y go to the y/z branch, and a tie with z returns
        // 2.
        if (x > y) {
            return x > z ? 0 : 2;
        } else {
            return y > z ? 1 : 2;
        }
    }

    public static void subtract(Vector3 vecA, Vector3 vecB, Vector3 output) {
        output.set(vecA.xCoord - vecB.xCoord, vecA.yCoord - vecB.yCoord, vecA.zCoord - vecB.zCoord);
    }

    public static double dot(Vector3 vec1, Vector3 vec2) {
        return vec1.xCoord * vec2.xCoord + vec1.yCoord * vec2.yCoord + vec1.zCoord * vec2.zCoord;
    }

    public static void add(Vector3 vecA, Vector3 vecB, Vector3 output) {
        output.set(vecA.xCoord + vecB.xCoord, vecA.yCoord + vecB.yCoord, vecA.zCoord + vecB.zCoord);
    }
}
