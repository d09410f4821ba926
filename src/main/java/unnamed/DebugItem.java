/*
 * Mutable holder with public fields and no validation; the strings start null and index starts at
 * zero.
 */
package unnamed;

/** SDK 接入检查的一条结果：键、值、序号 */
public class DebugItem {

    public String key;

    public String value;

    public int index;
}
