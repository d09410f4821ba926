/*
 * Callback contract that receives byte arrays through onBytes and a completion signal through
 * onComplete.
 */
package unnamed;

public interface ByteListener {
    void onComplete();

    void onBytes(byte[] bytes);
}
