package unnamed;

/** A node that writes itself as XML text. */
public interface XmlNode {
    String toXml();
}
