/*
 * Callback for push traffic: one method gets message packets, the other gets commands.
 */
package unnamed;

public interface PushEventListener {
    void onReceiveMessage(PushPacket pushPacket);
    void onReceiveCommand(PushCommand command);
}
