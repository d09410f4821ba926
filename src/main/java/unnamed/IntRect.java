/*
 * Stores four public int edges (left, top, right, bottom) with field-by-field equality, in-place
 * negate and offset, and construction either from four values or by copying another rect.
 */
package unnamed;

/**
 * 4个整型数
 */
public class IntRect {
    public int left, top, right, bottom;

    public IntRect() {
    }

    public void set(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; a subclass instance equals
        // a rect with the same four fields.
        if (o instanceof IntRect) {
            IntRect rect = (IntRect) o;
            return (left == rect.left && top == rect.top &&
                  right == rect.right && bottom == rect.bottom);
        }

        return false;
    }

    /**
     * Flips every sign, so (1, 2, 3, 4) becomes (-1, -2, -3, -4); edges are not swapped, so left
     * can end up greater than right.
     */
    public final void negate() {
        left = -left;
        top = -top;
        right = -right;
        bottom = -bottom;
    }

    /**
     * Same test as equals, but against four loose values.
     */
    public final boolean matches(int l, int t, int r, int b) {
        return left == l && top == t && right == r && bottom == b;
    }

    /**
     * Shifts both horizontal edges by x and both vertical edges by y, keeping width and height;
     * int addition wraps on overflow.
     */
    public final void offset(int x, int y) {
        left += x;
        top += y;
        right += x;
        bottom += y;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + left + StringDecoder.decode("") + top + right + StringDecoder.decode("")
              + bottom + StringDecoder.decode("");
    }

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies the four values, so later changes to either rect leave the other alone; rect2 must
     * not be null.
     */
    public IntRect(IntRect rect2) {
        left = rect2.left;
        top = rect2.top;
        right = rect2.right;
        bottom = rect2.bottom;
    }

}
