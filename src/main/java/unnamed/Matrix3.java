/*
 * Stores the nine values in one array at index 3*row+col, so the rotation helpers can fill and
 * combine matrices in place.
 */
package unnamed;

/** A 3x3 matrix of doubles, row-major, for the rotation helpers. */
public class Matrix3 {
    private final double[] m = new double[9];

    public double get(int row, int col) {
        return m[3 * row + col];
    }

    public void set(int row, int col, double value) {
        m[3 * row + col] = value;
    }

    public void setElement(int row, int col, double value) {
        set(row, col, value);
    }

    public void setRow(int row, Vector3 v) {
        m[3 * row] = v.xCoord;
        m[3 * row + 1] = v.yCoord;
        m[3 * row + 2] = v.zCoord;
    }

    public void setIdentity() {
        for (int i = 0; i < 9; i++) {
            // In 0..8, only indices 0, 4 and 8 are divisible by 4, and these are the diagonal.
            m[i] = i % 4 == 0 ? 1.0 : 0.0;
        }
    }

    public void transpose() {
        for (int r = 0; r < 3; r++) {
            // c starts above the diagonal so each pair is swapped once; starting at 0 would swap
            // every pair twice and undo the transpose.
            for (int c = r + 1; c < 3; c++) {
                double t = m[3 * r + c];
                m[3 * r + c] = m[3 * c + r];
                m[3 * c + r] = t;
            }
        }
    }

    public static void multiply(Matrix3 a, Matrix3 b, Matrix3 result) {
        // The product is built in a temporary array, so result may be a or b without overwriting
        // inputs mid-product.
        double[] out = new double[9];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                out[3 * r + c] = a.m[3 * r] * b.m[c] + a.m[3 * r + 1] * b.m[3 + c] + a.m[3 * r + 2] * b.m[6 + c];
            }
        }
        System.arraycopy(out, 0, result.m, 0, 9);
    }
}
