/*
 * An IqPacket with no child element, since its child XML is always null.
 */
package unnamed;

public final class EmptyIqPacket extends IqPacket {

    @Override
    public String getChildElementXml() {
        return null;
    }
}
