/*
 * Groups constants into nested interfaces: four int values and three sets of strings whose values
 * come from StringDecoder.decode at run time. Interface fields are implicitly public, static and
 * final, so each one is read as Constants3.GroupName.field.
 */
package unnamed;

public interface Constants3 {

    /**
     * These are compile-time constants, so their values are copied into the code that reads them
     * and changing one requires rebuilding every user. Declaration order has no effect.
     */
    interface IntConstants {
        int VALUE_4 = 4;
        int VALUE_2 = 2;
        int VALUE_1 = 1;
        int VALUE_3 = 3;
    }

    /**
     * Each value comes from a method call, so these are not compile-time constants: all 25 are
     * decoded together when this interface is first initialized, which happens on the first access
     * to any of them.
     */
    interface PrimaryStrings {
        String primaryString01 = StringDecoder.decode("");
        String primaryString02 = StringDecoder.decode("");
        String primaryString03 = StringDecoder.decode("");
        String primaryString04 = StringDecoder.decode("");
        String primaryString05 = StringDecoder.decode("");
        String primaryString06 = StringDecoder.decode("");
        String primaryString07 = StringDecoder.decode("");
        String primaryString08 = StringDecoder.decode("");
        String primaryString09 = StringDecoder.decode("");
        String primaryString10 = StringDecoder.decode("");
        String primaryString11 = StringDecoder.decode("");
        String primaryString12 = StringDecoder.decode("");
        String primaryString13 = StringDecoder.decode("");
        String primaryString14 = StringDecoder.decode("");
        String primaryString15 = StringDecoder.decode("");
        String primaryString16 = StringDecoder.decode("");
        String primaryString17 = StringDecoder.decode("");
        String primaryString18 = StringDecoder.decode("");
        String primaryString19 = StringDecoder.decode("");
        String primaryString20 = StringDecoder.decode("");
        String primaryString21 = StringDecoder.decode("");
        String primaryString22 = StringDecoder.decode("");
        String primaryString23 = StringDecoder.decode("");
        String primaryString24 = StringDecoder.decode("");
        String primaryString25 = StringDecoder.decode("");
    }

    /**
     * Same run-time decoding as the primary group, for 10 values.
     */
    interface SecondaryStrings {
        String secondaryString01 = StringDecoder.decode("");
        String secondaryString02 = StringDecoder.decode("");
        String secondaryString03 = StringDecoder.decode("");
        String secondaryString04 = StringDecoder.decode("");
        String secondaryString05 = StringDecoder.decode("");
        String secondaryString06 = StringDecoder.decode("");
        String secondaryString07 = StringDecoder.decode("");
        String secondaryString08 = StringDecoder.decode("");
        String secondaryString09 = StringDecoder.decode("");
        String secondaryString10 = StringDecoder.decode("");
    }

    /**
     * Three further decoded values; this nested interface is initialized independently of the
     * other groups.
     */
    interface TertiaryStrings {
        String tertiaryString01 = StringDecoder.decode("");
        String tertiaryString02 = StringDecoder.decode("");
        String tertiaryString03 = StringDecoder.decode("");
    }
}
