/*
 * Gives each constant of a_2 a fixed case number from 1 to 10, so switch statements can branch on
 * the array value instead of the raw ordinal.
 */
package unnamed;

/**
 * Ordinal lookup table for switches over {@link com.xiaomi.xmpush.thrift.a_2}.
 */
public class MessageTypeSwitchMap {
    /**
     * The array is sized by the constant count at run time, and any entry not assigned below stays
     * 0.
     */
    public static final int[] $SwitchMap$com$xiaomi$xmpush$thrift$a_2 = new int[com.xiaomi.xmpush.thrift.a_2.values().length];

    static {
        // Each assignment has its own guard: if a named constant is absent at run time,
        // NoSuchFieldError is swallowed and only that slot stays 0, so the class still loads.
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.Registration.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.UnRegistration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.Subscription.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.UnSubscription.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.SendMessage.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.AckMessage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.SetConfig.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.ReportFeedback.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.Notification.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$xmpush$thrift$a_2[com.xiaomi.xmpush.thrift.a_2.Command.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
