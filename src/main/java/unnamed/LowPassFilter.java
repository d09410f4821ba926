package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Applies a low-pass filter to a stream of vectors.
 */
public class LowPassFilter {

  //纳秒转换成秒
  private static final double secondsPerNano = 1.0 / TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);

  // 时间常数(秒), 由截止频率换算
  private final double timeConstant;

  // 最后更新的时间戳(纳秒单位)
  private long lastTimestamp;

  // 一共输入了多少次数据?比如调用了几次updateWeighted()方法
  private int updateCount;

  // 滤波的输出数据
  private final Vector3 output = new Vector3();

  //用了一个临时存放变量
  private final Vector3 scaledInput = new Vector3();


  /**
   * Initializes a new low-pass filter with the given cutoff frequency.
   */
  public LowPassFilter(double cutoffFrequency) {
    this.timeConstant = 1.0 / (cutoffFrequency * 2 * Math.PI);
  }

  /**
   * Returns the current filtered output.
   */
  public Vector3 getOutput() {
    return output;
  }

  /**
   * Updates the low-pass filter with the given input and timestamp.
   * Output is computed as: output = output * timeConstant / (dt + timeConstant)
   * + input * dt/(dt + timeConstant).
   */
  public void update(Vector3 input, long timestamp) {
    updateWeighted(input, timestamp, 1);
  }

  public int getUpdateCount() {
    return updateCount;
  }

  /**
   * Updates the low-pass filter with the given input and timestamp with input weighting.
   * Output is computed as: output = output * timeConstant / (dt + timeConstant)
   * + input * dt/(dt + timeConstant) with dt into account inputWeighting.
   */
  public void updateWeighted(Vector3 input, long timestamp, double inputWeighting) {
    // 更新次数+1
    updateCount++;

    //如果是第一次更新, 那么只要把新的数据给出即可
    if (updateCount == 1) {
      output.copyFrom(input);
    } else {
      //不是第一次更新,那么就需要进行滤波了
      //计算两次数据之间的dt
      double dt = inputWeighting * (timestamp - lastTimestamp) * secondsPerNano;
      double alpha = dt / (timeConstant + dt);
      // output = output * timeConstant / (dt + timeConstant)
      output.scale(1 - alpha);
      // scaledInput = input * dt/(dt + timeConstant)
      scaledInput.copyFrom(input);
      scaledInput.scale(alpha);
      Vector3.add(scaledInput, output, output);
    }
    this.lastTimestamp = timestamp;
  }
}
