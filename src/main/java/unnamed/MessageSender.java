/*
 * Declares a sender that has a name and sends a packet with a message type and a user value.
 */
package unnamed;

public interface MessageSender {
    String getName();

    void send(com.xiaomi.xmpush.thrift.ai clcfPacket, com.xiaomi.xmpush.thrift.a_2 miMessageType, com.xiaomi.xmpush.thrift.u user);
}
