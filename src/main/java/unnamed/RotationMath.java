/*
 * Builds and decomposes 3x3 rotation matrices: rotationBetween relates two direction vectors, and
 * matrixToAxisAngle turns a matrix into an axis vector whose length is the angle. Every call
 * writes into the same scratch fields instead of allocating.
 */
package unnamed;

public class RotationMath {
    private Vector3 vecA = new Vector3();
    private Vector3 vecB = new Vector3();
    private Vector3 vecC = new Vector3();
    private Vector3 vecD = new Vector3();
    private Vector3 vecE = new Vector3();
    private Matrix3 matA = new Matrix3();
    private Matrix3 matB = new Matrix3();
    private Vector3 vecF = new Vector3();
    private Vector3 vecG = new Vector3();

    /**
     * Each diagonal entry is 1 minus k times the other two squared components; each off-diagonal
     * pair shares the k-weighted product and adds or subtracts angle times the third component, so
     * angle sets the skew part and k the symmetric part.
     */
    private static void fillRotationMatrix(Vector3 axis, double angle, double k, Matrix3 result) {
        double axis_x_axis = axis.xCoord * axis.xCoord;
        double axis_y_axis = axis.yCoord * axis.yCoord;
        double axis_z_axis = axis.zCoord * axis.zCoord;
        result.set(0, 0, 1.0D - (axis_y_axis + axis_z_axis) * k);
        result.set(1, 1, 1.0D - (axis_z_axis + axis_x_axis) * k);
        result.set(2, 2, 1.0D - (axis_x_axis + axis_y_axis) * k);
        double tmp_a = axis.zCoord * angle;
        double tmp_b = axis.xCoord * axis.yCoord * k;
        result.set(0, 1, tmp_b - tmp_a);
        result.set(1, 0, tmp_b + tmp_a);
        tmp_a = axis.yCoord * angle;
        tmp_b = axis.xCoord * axis.zCoord * k;
        result.set(0, 2, tmp_b + tmp_a);
        result.set(2, 0, tmp_b - tmp_a);
        tmp_a = axis.xCoord * angle;
        tmp_b = axis.yCoord * axis.zCoord * k;
        result.set(1, 2, tmp_b - tmp_a);
        result.set(2, 1, tmp_b + tmp_a);
    }

    private void computeRotationFromVector(Vector3 vec, Matrix3 result) {
        this.vecG.copyFrom(vec);
        // vecG is rescaled to length theta, and with rad zero only the symmetric k terms remain; a
        // zero-length input divides by zero.
        double theta = 3.141592653589793D;
        double len = this.vecG.length();
        this.vecG.scale(theta / len);
        double rad = 0.0D;
        double k = 0.20264236728467558D;
        fillRotationMatrix(this.vecG, rad, k, result);
    }

    public void rotationBetween(Vector3 vec_a, Vector3 vec_b, Matrix3 result) {
        Vector3.cross(vec_a, vec_b, this.vecB);//A叉乘B
        double sine = this.vecB.length();//A叉乘B（向量AB的法向量）的模
        double cosine;
        // A zero cross product means parallel inputs. Otherwise each matrix holds a frame as rows:
        // unit input, shared unit normal, normal crossed with that input. Combining one frame with
        // the other's transpose keeps the normal fixed.
        if (sine != 0.0D) {
            this.vecC.copyFrom(vec_a);
            this.vecD.copyFrom(vec_b);
            this.vecB.normalize();
            this.vecC.normalize();
            this.vecD.normalize();
            Matrix3 m = this.matA;
            m.setRow(0, this.vecC);//矩阵A第一行输入向量A
            m.setRow(1, this.vecB);//矩阵A第二行输入AB的法向量
            Vector3.cross(this.vecB, this.vecC, this.vecA);
            m.setRow(2, this.vecA);//矩阵A第三行输入AB的法向量与A的叉积
            m = this.matB;
            m.setRow(0, this.vecD);//矩阵B的第一行输入向量B
            m.setRow(1, this.vecB);//矩阵B的第二行输入AB的法向量
            Vector3.cross(this.vecB, this.vecD, this.vecA);
            m.setRow(2, this.vecA);//矩阵B的第三行输入AB的法向量与B的叉积
            this.matA.transpose();//矩阵A的转置矩阵
            Matrix3.multiply(this.matB, this.matA, result);
        } else {
            // A non-negative dot product means the same direction, giving identity; opposite
            // vectors use a perpendicular of vec_a.
            cosine = Vector3.dot(vec_a, vec_b);
            if (cosine >= 0.0D) {
                result.setIdentity();
            } else {
                Vector3.computePerpendicular(vec_a, this.vecE);
                this.computeRotationFromVector(this.vecE, result);
            }
        }

    }

    public void matrixToAxisAngle(Matrix3 mat, Vector3 jcvc) {
        //旋转角度的cos值
        double cos_theta = (mat.get(0, 0) + mat.get(1, 1) + mat.get(2, 2) - 1.0D) * 0.5D;
        jcvc.set((mat.get(2, 1) - mat.get(1, 2)) / 2.0D,
                (mat.get(0, 2) - mat.get(2, 0)) / 2.0D,
                (mat.get(1, 0) - mat.get(0, 1)) / 2.0D); //旋转轴*sin=jcvc
        // For the identity the skew vector is zero, so sin_theta is 0 and jcvc stays zero.
        double sin_theta = jcvc.length(); //sin 角度
        double theta;
        // Near zero angle asin stays accurate; the sin_theta check avoids dividing by zero.
        if (cos_theta > 0.7071067811865476D) {
            if (sin_theta > 0.0D) {
                theta = Math.asin(sin_theta);
                jcvc.scale(theta / sin_theta);
            }
        } else if (cos_theta > -0.7071067811865476D) {
            theta = Math.acos(cos_theta);
            jcvc.scale(theta / sin_theta);
        } else {
            // Near a half turn the skew part fades, so the axis comes from the symmetric part,
            // where diagonal minus cos is proportional to each squared component.
            theta = 3.141592653589793D - Math.asin(sin_theta);//180°-角度
            double h_x = mat.get(0, 0) - cos_theta;//矩阵X-tha
            double h_y = mat.get(1, 1) - cos_theta;//矩阵Y-tha
            double h_z = mat.get(2, 2) - cos_theta;//矩阵Z-tha
            Vector3 v = this.vecF;
            //x的平方最大
            if (h_x * h_x > h_y * h_y && h_x * h_x > h_z * h_z) {
                v.set(h_x, (mat.get(1, 0) + mat.get(0, 1)) / 2.0D,
                        (mat.get(0, 2) + mat.get(2, 0)) / 2.0D);
            } else if (h_y * h_y > h_z * h_z) {
                v.set((mat.get(1, 0) + mat.get(0, 1)) / 2.0D, h_y,
                        (mat.get(2, 1) + mat.get(1, 2)) / 2.0D);
            } else {
                v.set((mat.get(0, 2) + mat.get(2, 0)) / 2.0D,
                        (mat.get(2, 1) + mat.get(1, 2)) / 2.0D, h_z);
            }
            // That axis is known only up to sign, so it is flipped to match jcvc.
            if (Vector3.dot(v, jcvc) < 0.0D) {
                v.scale(-1.0D);
            }

            v.normalize();
            v.scale(theta);
            jcvc.copyFrom(v);
        }

    }
}
