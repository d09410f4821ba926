package unnamed;

/** A MiPush message tied to a geofence: its id, the geofence id, content, action and deadline. */
public class GeoMessage {
    private String messageId;
    private String geoId;
    private byte[] content;
    private int action;
    private long deadline;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getGeoId() {
        return geoId;
    }

    public void setGeoId(String geoId) {
        this.geoId = geoId;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }
}
