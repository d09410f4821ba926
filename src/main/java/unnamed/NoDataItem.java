/*
 * IQ packet that contributes no child element: getChildElementXml returns null.
 */
package unnamed;

public final class NoDataItem extends IqPacket {

    @Override
    public String getChildElementXml() {
        return null;
    }
}
