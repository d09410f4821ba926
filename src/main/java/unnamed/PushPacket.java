/*
 * Serialises a packet as a message element: only non-null attributes are written, in the order id,
 * to, from, chid, followed by the extension XML, any error element and the closing tag.
 */
package unnamed;

/** A MiPush message packet. */
public class PushPacket extends Packet {
    @Override
    public String toXml() {
        StringBuilder buf = new StringBuilder("<message");
        if (getPacketId() != null) buf.append(" id=\"").append(getPacketId()).append('"');
        // For example, with only to "u1" set the result is <message to="u1">, then the extensions,
        // then </message>; to, from and chid go through escapeXml.
        if (getTo() != null) buf.append(" to=\"").append(StringUtils.escapeXml(getTo())).append('"');
        if (getFrom() != null) buf.append(" from=\"").append(StringUtils.escapeXml(getFrom())).append('"');
        if (getChannelId() != null) buf.append(" chid=\"").append(StringUtils.escapeXml(getChannelId())).append('"');
        buf.append('>').append(getExtensionsXml());
        if (getError() != null) buf.append(getError().toXml());
        return buf.append("</message>").toString();
    }
}
