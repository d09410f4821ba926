/*
 * Callback that receives a state code, with three predefined state values 1, 2 and 3.
 */
package unnamed;

public interface StatusCallback {

    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;

    // 状态回调
    void onStateChanged(int state);
}
