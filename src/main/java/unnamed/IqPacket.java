/*
 * Models an IQ packet that can be carried as an Android Bundle or written as an XML iq element.
 * The type is one of five fixed Type2 instances compared by identity; it defaults to GET, travels
 * through the Bundle under ext_iq_type and becomes the type attribute. String pairs added through
 * addExtensions turn into further attributes. The packet id, addressing, channel, extension XML
 * and error come from the Packet base class.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IqPacket extends Packet {
    private Type2 type = Type2.GET;
    private final Map<String, String> extras = new HashMap<>();

    /**
     * A closed set of IQ types: the constructor is private, so only the five constants exist and
     * they can be compared with ==.
     */
    public static class Type2 {

        private String value;

        public static final Type2 GET = new Type2("get");
        public static final Type2 SET = new Type2("set");
        public static final Type2 ERROR = new Type2("error");
        public static final Type2 RESULT = new Type2("result");
        public static final Type2 COMMAND = new Type2("command");

        private Type2(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Matching ignores case, so "RESULT" gives RESULT; null or any unknown text gives null
         * rather than a default.
         */
        public static Type2 fromString(String type) {
            if (type == null) {
                return null;
            }

            type = type.toLowerCase();
            if (GET.toString().equals(type)) {
                return GET;
            } else if (SET.toString().equals(type)) {
                return SET;
            } else if (ERROR.toString().equals(type)) {
                return ERROR;
            } else if (RESULT.toString().equals(type)) {
                return RESULT;
            } else if (COMMAND.toString().equals(type)) {
                return COMMAND;
            } else {
                return null;
            }
        }
    }

    public IqPacket() {
    }

    public IqPacket(Bundle bundle) {
        super(bundle);
        // An unknown ext_iq_type string leaves the type null, which toXml writes as get and
        // toBundle omits; a missing key keeps GET.
        if (bundle.containsKey("ext_iq_type")) {
            this.type = Type2.fromString(bundle.getString("ext_iq_type"));
        }
    }

    public Type2 getType() {
        return this.type;
    }

    /**
     * Null falls back to GET, so setType never makes the type null; only the Bundle constructor
     * can.
     */
    public void setType(Type2 type) {
        if (type == null) {
            type = Type2.GET;
        }
        this.type = type;
    }

    /**
     * Returns null here, so no child element is written unless an overriding subclass supplies
     * one.
     */
    public String getChildElementXml() {
        return null;
    }

    @Override
    public String toXml() {
        StringBuilder buf = new StringBuilder();
        buf.append("<iq ");
        if (getPacketId() != null) {
            buf.append("id=\"" + getPacketId()).append("\" ");
        }
        if (getTo() != null) {
            buf.append("to=\"").append(StringUtils.escapeXml(getTo())).append("\" ");
        }
        if (getFrom() != null) {
            buf.append("from=\"").append(StringUtils.escapeXml(getFrom())).append("\" ");
        }
        if (getChannelId() != null) {
            buf.append("chid=\"").append(StringUtils.escapeXml(getChannelId())).append("\" ");
        }

        // The extras come from a HashMap, so their attribute order is not fixed; keys and values
        // are both escaped.
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            buf.append(StringUtils.escapeXml(entry.getKey())).append("=\"");
            buf.append(StringUtils.escapeXml(entry.getValue())).append("\" ");
        }
        if (type == null) {
            buf.append("type=\"get\">");
        } else {
            buf.append("type=\"").append(getType()).append("\">");
        }
        // The body order is fixed: child element, then extension XML, then the error element.
        // Example: id a1, to x and type SET give <iq id="a1" to="x" type="set">, followed by the
        // extension XML and </iq>.
        String queryXml = getChildElementXml();
        if (queryXml != null) {
            buf.append(queryXml);
        }

        buf.append(getExtensionsXml());
        PacketError error = getError();
        if (error != null) {
            buf.append(error.toXml());
        }
        buf.append("</iq>");
        return buf.toString();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        if (type != null) {
            bundle.putString("ext_iq_type", type.toString());
        }
        return bundle;
    }

    /**
     * Later keys overwrite earlier ones with the same name; the call is synchronized on this
     * packet.
     */
    public synchronized void addExtensions(Map<String, String> ext) {
        extras.putAll(ext);
    }
}
