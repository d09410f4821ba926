/*
 * Builds a lookup table from the ordinals of the ap.c_2 constants to the case numbers 1 to 3 used
 * by a switch over them, leaving every unlisted ordinal at 0. Each assignment has its own try
 * block, so a missing constant skips only its own entry.
 */
package unnamed;

import com.xiaomi.push.service.ap;

public class ApStateSwitchMap
{
    // Maps the ordinal of each ap.c_2 state to its switch case number
    public static final int[] STATE_SWITCH_MAP = new int[ap.c_2.values().length];

    static
    {
        try
        {
            STATE_SWITCH_MAP[ap.c_2.unbind.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            STATE_SWITCH_MAP[ap.c_2.binding.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            STATE_SWITCH_MAP[ap.c_2.binded.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
