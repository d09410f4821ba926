/*
 * Three int constants for load states: idle 0, ready 1 and loading 2.
 */
package unnamed;

public interface LoadState {
    int STATE_IDLE=0;
    int STATE_READY=1;
    int STATE_LOADING=2;

}
