/*
 * Stand-in for the compiler's access marker that MiPush's MiPushNetworkReceiver constructor takes (MiPush SDK,
 * not served): it carries nothing.
 */
package unnamed;

public final class ReceiverRegistryAccess {
    private ReceiverRegistryAccess() {
    }
}
