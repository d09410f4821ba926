/*
 * Builds a 3x3 rotation matrix from an axis-angle vector whose length is the angle θ in radians.
 * It uses R = I + a·K + b·K², where K is the cross-product matrix of the vector, a = sinθ/θ and b
 * = (1−cosθ)/θ². axisAngleToMatrix picks a and b, using series forms at small θ to avoid dividing
 * by a near-zero angle. fillRotationMatrix then writes all nine elements.
 */
package unnamed;

public class RotationMatrixUtil
{
  private static Vector3 scratchVectorA = new Vector3();
  private static Vector3 scratchVectorB = new Vector3();
  private static Vector3 scratchVectorC = new Vector3();
  private static Vector3 scratchVectorD = new Vector3();
  private static Vector3 scratchVectorE = new Vector3();
  // 两个矩阵
  private static Matrix3 scratchMatrixA = new Matrix3();
  private static Matrix3 scratchMatrixB = new Matrix3();
  private static Vector3 scratchVectorF = new Vector3();
  private static Vector3 scratchVectorG = new Vector3();

  /**
   * 传入旋转轴和任意角来构建3*3的旋转矩阵
   * @param axisAngle 旋转向量，axisAngle.x,axisAngle.y,axisAngle.z分别是x，y，z旋转方向值，长度为弧度。
   * @param outputMatrix  是一个3*3的旋转Matrix3矩阵
   */
  public static void axisAngleToMatrix(Vector3 axisAngle, Matrix3 outputMatrix)
  {
    // 弧度的平方
    double angleSquared = Vector3.dot(axisAngle, axisAngle);
    double angle = Math.sqrt(angleSquared);
    // This variable holds b, not a cosine. 0.5 is the limit of (1−cosθ)/θ² as θ approaches 0 and
    // is kept in the smallest-angle branch.
    double costheta = 0.5;
    double taylorTerm;
    double sintheta;
    // 小角度时用泰勒展开近似
    if (angleSquared < 1e-08)
    {
      taylorTerm = angleSquared * 0.1666666716337204;
      sintheta = 1.0 - taylorTerm;
    }
    else if (!(angleSquared < 1e-06))
    {
      // For θ² ≥ 1e-6, the exact trigonometric forms are used. For example, θ = π/2 gives a = 2/π
      // ≈ 0.6366 and b = 4/π² ≈ 0.4053.
      double inverseAngle = 1.0 / angle;
      sintheta = Math.sin(angle) * inverseAngle;
      costheta = inverseAngle * inverseAngle * (1.0 - Math.cos(angle));
    }
    else
    {
      // Between 1e-8 and 1e-6, b uses 1/2 − θ²/24, with the constant being 1/24 in float
      // precision, and a uses a θ² series.
      costheta = 0.5 - 0.0416666679084301 * angleSquared;
      double sixth = angleSquared * 0.1666666716337204;
      taylorTerm = sixth * (1.0 - sixth);
      sintheta = 1.0 - taylorTerm;
    }

      fillRotationMatrix(axisAngle,sintheta,costheta,outputMatrix);
  }


  /**
   * Example for the vector (0, 0, π/2) with a ≈ 0.6366 and b ≈ 0.4053. m00 = 1 − 2.467·0.4053 ≈ 0,
   * m01 ≈ −1, m10 ≈ +1 and m22 = 1, which is a quarter turn about z.
   */
  private static void fillRotationMatrix(Vector3 axisAngle, double sintheta, double costheta, Matrix3 outputMatrix) {
    double xx = (axisAngle.xCoord * axisAngle.xCoord);
    double yy = (axisAngle.yCoord * axisAngle.yCoord);
    double zz = (axisAngle.zCoord * axisAngle.zCoord);

    // Diagonal terms come from I + b·K², where K² contributes −(sum of the other two squared
    // components).
    outputMatrix.setElement(0, 0, 1.0 - ((yy + zz) * costheta));
    outputMatrix.setElement(1, 1, 1.0 - ((zz + xx) * costheta));
    outputMatrix.setElement(2, 2, 1.0 - ((xx + yy) * costheta));

    double sin_z = (axisAngle.zCoord * sintheta);
    double t_xy = ((axisAngle.xCoord * axisAngle.yCoord) * costheta);
    // Each off-diagonal pair shares the symmetric b term, and the a term enters with opposite
    // signs to form the skew part.
    outputMatrix.setElement(0, 1, (t_xy - sin_z)); // m01_m10
    outputMatrix.setElement(1, 0, (t_xy + sin_z));

    double sin_y = (axisAngle.yCoord * sintheta);
    double t_xz = ((axisAngle.xCoord * axisAngle.zCoord) * costheta);
    outputMatrix.setElement(0, 2, (t_xz + sin_y)); // m02_m20
    outputMatrix.setElement(2, 0, (t_xz - sin_y));

    double sin_x = (axisAngle.xCoord * sintheta);
    double t_yz = ((axisAngle.yCoord * axisAngle.zCoord) * costheta);
    outputMatrix.setElement(1, 2, (t_yz - sin_x)); // m12_m21
    outputMatrix.setElement(2, 1, (t_yz + sin_x));

  }
}
