/*
 * An InfocEvent subclass whose only job is to fix the name string passed to its superclass.
 */
package unnamed;

public class H5GameErrorMessages extends InfocEvent
{
    public H5GameErrorMessages(){super("gamemoneysdk_sdk_business_h5game_errmsg");}
}
