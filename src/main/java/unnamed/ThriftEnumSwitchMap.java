/*
 * Ordinal lookup tables for switch statements over the types i and h. For i, INT, LONG, STRING and
 * BOOLEAN map to 1 through 4. For h, MISC_CONFIG and PLUGIN_CONFIG map to 1 and 2. Every other
 * ordinal stays 0.
 */
package unnamed;

public class ThriftEnumSwitchMap
{
    /**
     * Sized by values().length, so every ordinal of i is a valid index.
     */
    public static final int[] $SwitchMap$com$xiaomi$xmpush$thrift$i = new int[com.xiaomi.xmpush.thrift.i.values().length];
    public static final int[] $SwitchMap$com$xiaomi$xmpush$thrift$h;

    static
    {
        // Each store has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only its slot at 0 and does not fail class initialization.
        try
        {
            $SwitchMap$com$xiaomi$xmpush$thrift$i[com.xiaomi.xmpush.thrift.i.INT.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$xiaomi$xmpush$thrift$i[com.xiaomi.xmpush.thrift.i.LONG.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$xiaomi$xmpush$thrift$i[com.xiaomi.xmpush.thrift.i.STRING.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$xiaomi$xmpush$thrift$i[com.xiaomi.xmpush.thrift.i.BOOLEAN.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) { }
        $SwitchMap$com$xiaomi$xmpush$thrift$h = new int[com.xiaomi.xmpush.thrift.h.values().length];
        try
        {
            $SwitchMap$com$xiaomi$xmpush$thrift$h[com.xiaomi.xmpush.thrift.h.MISC_CONFIG.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$xiaomi$xmpush$thrift$h[com.xiaomi.xmpush.thrift.h.PLUGIN_CONFIG.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
