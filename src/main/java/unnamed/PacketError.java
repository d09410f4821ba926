package unnamed;

/** The error of a push-connection packet: its condition. */
public class PacketError {
    final String condition;

    public PacketError(String condition) {
        this.condition = condition;
    }

    public String toXml() {
        return "<error type=\"cancel\"><" + StringUtils.escapeXml(condition) + "/></error>";
    }
}
