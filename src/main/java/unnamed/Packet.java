/*
 * Base for push-connection packets. It holds the id, addresses, channel and error, and can be
 * rebuilt from a Bundle and written back with toBundle. Both directions use the same "ext_" keys,
 * so a round trip keeps every field that was set. Subclasses supply the XML form.
 */
package unnamed;

import android.os.Bundle;

/** A push-connection packet: its id, addresses, channel and error, as XML and as a Bundle. */
public abstract class Packet {
    private String packetId;
    private String to;
    private String from;
    private String channelId;
    private PacketError error;

    /**
     * Leaves every field null.
     */
    public Packet() {
    }

    /**
     * Keys missing from the bundle leave their fields null. An error is built only when the
     * "ext_ERROR" key is present, and its string becomes the condition.
     */
    public Packet(Bundle bundle) {
        packetId = bundle.getString("ext_pkt_id");
        to = bundle.getString("ext_to");
        from = bundle.getString("ext_from");
        channelId = bundle.getString("ext_chid");
        if (bundle.containsKey("ext_ERROR")) {
            error = new PacketError(bundle.getString("ext_ERROR"));
        }
    }

    public String getPacketId() {
        return packetId;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public String getChannelId() {
        return channelId;
    }

    public PacketError getError() {
        return error;
    }

    /** The XML of the packet's extension elements (none are kept). */
    public String getExtensionsXml() {
        return "";
    }

    public abstract String toXml();

    /**
     * Null fields are left out rather than written as null, so rebuilding from this Bundle
     * restores the same values. The error is stored only as its condition string.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (packetId != null) bundle.putString("ext_pkt_id", packetId);
        if (to != null) bundle.putString("ext_to", to);
        if (from != null) bundle.putString("ext_from", from);
        if (channelId != null) bundle.putString("ext_chid", channelId);
        if (error != null) bundle.putString("ext_ERROR", error.condition);
        return bundle;
    }
}
