/*
 * Stand-in for KeepLive's KeepLiveService callback (com.fanjun.keeplive, not served) under the name the callers use:
 * told when the keep-alive work runs and when it stops.
 */
package unnamed;

public interface KeepLiveListener {

    void onRun();

    void onStop();
}
