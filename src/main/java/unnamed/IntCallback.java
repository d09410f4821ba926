package unnamed;

/**
 * Callback taking an int value.
 */
public interface IntCallback
{
  /**
   * Receives the value.
   * @param value the value.
   */
  void onResult(int value);
}
