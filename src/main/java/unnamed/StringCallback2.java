/*
 * Single-method callback that receives one string, through a parameter named processName.
 */
package unnamed;

public interface StringCallback2 {
  void onString(String processName);
}
