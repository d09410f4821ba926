/*
 * Turns a weather type string into drawable resource ids or decoded display strings for several
 * screens, plus one icon lookup keyed by an integer comfort level. Each string-keyed method works
 * in two passes: a switch on the string's hashCode, confirmed with equals against a value from
 * StringDecoder.decode, picks a local index, and a second switch turns that index into the result.
 * The methods share no state and each redoes the match itself. The index numbering differs between
 * method families, so an index from one method means nothing in another. Unmatched non-null input
 * falls through to the method's default result rather than failing.
 */
package unnamed;

import android.text.TextUtils;

import com.quavafen.template.R;

/**
 * Static-only holder: nothing is created or stored, so every call is independent and the order of
 * calls does not matter.
 */
public class WeatherResUtil {
    /**
     * The private constructor keeps the class from being instantiated; callers use the static
     * methods directly.
     */
    private WeatherResUtil() {
    }

    /**
     * Returns the full-screen background drawable for a type string. The type must be non-null:
     * there is no isEmpty guard as in getRealtimeBgRes, so null throws NullPointerException at
     * hashCode. An empty string hashes to 0, matches no case and gets the sunny-day background.
     */
    public static int getWeatherBgRes(String type) {
        // Map the weather type code to its index
        int typeIndex = -1;
        // The hash switch only narrows the search to one case; the equals check inside each case
        // confirms the match, so a different string that shares the hash leaves typeIndex at -1.
        // These hash-to-index assignments are the same as in getWeatherDescription,
        // getWeatherLabel and getItemBgRes, so a change to one table means changing all four.
        switch (type.hashCode()) {
            // Example: a type whose hashCode is 69790 and that equals the decoded value gets index
            // 12, which the second switch groups with 9 to 13 and maps to the foggy background.
            case 69790:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 2110130:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2537604:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 2664456:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 305717133:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306014525:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 306057004:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 675785344:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 899112444:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 914632608:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914930000:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 914972479:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 1516967530:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 1665578809:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 1821341542:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1842989692:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843287084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1843329563:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 1990778084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            default:
                break;
        }
        // This default covers both -1 (no match) and indices 0 to 6, which have no case below.
        // Seven matched types therefore share the sunny-day background with unknown input.
        int bgRes = R.drawable.fake_wic_sunny_day_bg;
        // Example trace: a type hitting hash case 1821341542 passes equals, gets index 7 and lands
        // on the night background. One hitting case 1516967530 gets index 0, has no case here and
        // keeps the day background.
        switch (typeIndex) {
            case 7:
            case 8:
                bgRes = R.drawable.fake_wic_sunny_night_bg;
                break;
            // Indices 9 to 13 come from hash cases 305717133, 914632608, 1842989692, 69790 and
            // 2664456 in the table above.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                bgRes = R.drawable.fake_wic_foggy_bg;
                break;
            // Indices 14 to 17 come from hash cases 306014525, 914930000, 1843287084 and
            // 1665536330.
            case 14:
            case 15:
            case 16:
            case 17:
                bgRes = R.drawable.fake_wic_rainy_light_bg;
                break;
            // Indices 18 and 19 come from hash cases 2110130 and 2537604.
            case 18:
            case 19:
                bgRes = R.drawable.fake_wic_sand_bg;
                break;
            default:
                break;
        }
        // Every path returns a drawable constant from this module's R class; there is no sentinel
        // such as -1 for callers to check.
        return bgRes;
    }

    /**
     * Returns a decoded string for the type's group. It uses the same hash table and the same
     * grouping of indices as getWeatherBgRes, so a type's text and its background always come from
     * the same group. Null input throws at hashCode.
     */
    public static String getWeatherDescription(String type) {
        // Map the weather type code to its index
        int typeIndex = -1;
        // This table is identical to the one in getWeatherBgRes. Keep the two in step when adding
        // a type, or that type's text and background would fall into different groups.
        switch (type.hashCode()) {
            case 69790:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 2110130:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2537604:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 2664456:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 305717133:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306014525:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 306057004:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 675785344:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 899112444:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 914632608:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914930000:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 914972479:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 1516967530:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 1665578809:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 1821341542:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1842989692:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843287084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1843329563:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 1990778084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            default:
                break;
        }
        // label is assigned on every branch, including default, so it needs no initial value and
        // the return below is definitely assigned.
        String label;
        switch (typeIndex) {
            // Indices 0 to 6 share one string here, whereas getWeatherBgRes leaves those same
            // indices on its default background.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                label = StringDecoder.decode("");
                break;
            case 7:
            case 8:
                label = StringDecoder.decode("");
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                label = StringDecoder.decode("");
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                label = StringDecoder.decode("");
                break;
            case 18:
            case 19:
                label = StringDecoder.decode("");
                break;
            // Default handles -1, so every non-null input, matched or not, gets a value from this
            // switch.
            default:
                label = StringDecoder.decode("");
                break;
        }
        return label;
    }

    /**
     * Structured exactly like getWeatherDescription, with the same hash table and the same five
     * groups plus default. As there, null input throws at hashCode and an empty string reaches the
     * default branch.
     */
    public static String getWeatherLabel(String type) {
        // Map the weather type code to its index
        int typeIndex = -1;
        // The hash cases and indices here must match the other full-table methods. For example,
        // case 1843329563 gives index 5 here and in getWeatherBgRes, so both place that type in
        // the 0 to 6 group.
        switch (type.hashCode()) {
            case 69790:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 2110130:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2537604:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 2664456:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 305717133:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306014525:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 306057004:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 675785344:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 899112444:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 914632608:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914930000:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 914972479:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 1516967530:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 1665578809:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 1821341542:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1842989692:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843287084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1843329563:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 1990778084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            default:
                break;
        }
        String label;
        // There are five groups: 0 to 6, 7 to 8, 9 to 13, 14 to 17 and 18 to 19. Each matched
        // index falls into exactly one of them, and only -1 goes to default.
        switch (typeIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                label = StringDecoder.decode("");
                break;
            case 7:
            case 8:
                label = StringDecoder.decode("");
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                label = StringDecoder.decode("");
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                label = StringDecoder.decode("");
                break;
            case 18:
            case 19:
                label = StringDecoder.decode("");
                break;
            default:
                label = StringDecoder.decode("");
                break;
        }
        return label;
    }

    /**
     * Returns the background for the realtime panel. Its hash table numbers the same cases
     * differently from the methods above, so indices here cannot be compared with those in
     * getWeatherBgRes.
     */
    public static int getRealtimeBgRes(String type) {
        // This starting value doubles as the result for every index the second switch does not
        // name: 14 to 17 and -1.
        int bgRes = R.drawable.cl_great_weather_realtime_holder_layout_bg_fake_wic_na;

        // The guard has to run before hashCode. TextUtils.isEmpty is true for null as well as for
        // a zero-length string, and both return the not-available background early.
        if (TextUtils.isEmpty(type)) {
            return R.drawable.cl_great_weather_realtime_holder_layout_bg_fake_wic_na;
        }

        // Map the weather type code to its index
        int typeIndex = -1;
        // Example of the different numbering: case 69790 gives index 13 here but 12 in
        // getWeatherBgRes, and case 2664456 gives 2 here but 13 there.
        switch (type.hashCode()) {
            case 69790:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 2110130:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2537604:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 2664456:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 305717133:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 306014525:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306057004:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 675785344:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 899112444:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 914632608:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 914930000:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914972479:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1516967530:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 1665578809:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 1821341542:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 1842989692:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 1843287084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843329563:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1990778084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            default:
                break;
        }

        // Trace: hash case 1821341542 gives index 3 and the night background. Case 1843329563
        // gives index 16, which no case lists, so that type keeps the not-available background
        // even though getWeatherBgRes gives it the sunny-day one.
        switch (typeIndex) {
            case 0:
            case 1:
            case 2:
                bgRes = R.drawable.cl_great_weather_realtime_holder_layout_bg_sun;
                break;
            case 3:
            case 4:
                bgRes = R.drawable.cl_great_weather_realtime_holder_layout_bg_sunny_night;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                bgRes = R.drawable.cl_great_weather_realtime_holder_layout_bg_overcast;
                break;
            // Indices 18 and 19 come from cases 2110130 and 2537604. Those are the same two cases
            // that reach the sand background in getWeatherBgRes, so the two methods agree on those
            // types.
            case 18:
            case 19:
                bgRes = R.drawable.cl_great_weather_realtime_holder_layout_bg_sand;
                break;
            default:
                break;
        }

        return bgRes;
    }

    /**
     * Returns a small weather icon from this module's drawables. Its hash table and index grouping
     * are shared with the later icon method that reads another package's R class, so both methods
     * place any type in the same group.
     */
    public static int getWeatherIconRes(String type) {
        // The initial value is the fallback for -1. Empty or null input returns the same icon
        // early.
        int iconRes = R.drawable.g_ic_type0;

        // This early return protects the hashCode call below from null.
        if (TextUtils.isEmpty(type)) {
            return R.drawable.g_ic_type0;
        }

        // Map the weather type code to its index
        int typeIndex = -1;
        // The numbering matches the later icon method case for case. For example, case 1516967530
        // gives 0 in both and maps here to g_ic_type8 and there to the sunny-day icon, so the two
        // tables must be changed together.
        switch (type.hashCode()) {
            case 69790:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 2110130:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 306057004:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 914972479:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1665578809:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 1843329563:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }

        // Finer-grained than the background maps. Indices 0 to 4, 8, 9 and 19 each get their own
        // icon, while 5 to 7 with 12, 10 to 11, 13 to 16 and 17 to 18 each share one. Example:
        // case 1843287084 gives index 10 and g_ic_type3.
        switch (typeIndex) {
            case 0:
                iconRes = R.drawable.g_ic_type8;
                break;
            case 1:
                iconRes = R.drawable.g_ic_type7;
                break;
            case 2:
                iconRes = R.drawable.g_ic_type5;
                break;
            case 3:
                iconRes = R.drawable.g_ic_type4;
                break;
            case 4:
                iconRes = R.drawable.g_ic_type13;
                break;
            // Index 12 joins 5 to 7 out of sequence. It comes from case 69790, which the
            // background tables also put in their foggy group.
            case 5:
            case 6:
            case 7:
            case 12:
                iconRes = R.drawable.g_ic_type10;
                break;
            case 8:
                iconRes = R.drawable.g_ic_type11;
                break;
            case 9:
                iconRes = R.drawable.g_ic_type14;
                break;
            case 10:
            case 11:
                iconRes = R.drawable.g_ic_type3;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                iconRes = R.drawable.g_ic_type12;
                break;
            case 17:
            case 18:
                iconRes = R.drawable.g_ic_type9;
                break;
            case 19:
                iconRes = R.drawable.g_ic_type2;
                break;
            // Only -1 reaches this branch, since every index from 0 to 19 set above has a case; it
            // keeps g_ic_type0.
            default:
                break;
        }

        return iconRes;
    }

    /**
     * Returns the background for a list item. Its hash table and grouping mirror getWeatherBgRes
     * exactly; only the drawables are the item variants. There is no empty check, so null throws
     * at hashCode and an empty string gets the sunny-day item background.
     */
    public static int getItemBgRes(String type) {
        // Map the weather type code to its index
        int typeIndex = -1;
        // Keep this table in step with getWeatherBgRes. For example, case 899112444 gives index 8
        // in both, so that type's full-screen and item backgrounds are both night variants.
        switch (type.hashCode()) {
            case 69790:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 2110130:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2537604:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 2664456:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 305717133:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306014525:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 306057004:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 675785344:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 899112444:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 914632608:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914930000:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 914972479:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 1516967530:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 1665578809:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 1821341542:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1842989692:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843287084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1843329563:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 1990778084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            default:
                break;
        }
        // As in getWeatherBgRes, indices 0 to 6 and -1 all keep this default.
        int bgRes = R.drawable.fake_wic_sunny_day_item_bg;
        switch (typeIndex) {
            case 7:
            case 8:
                bgRes = R.drawable.fake_wic_sunny_night_item_bg;
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                bgRes = R.drawable.fake_wic_foggy_item_bg;
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                bgRes = R.drawable.fake_wic_rainy_light_item_bg;
                break;
            case 18:
            case 19:
                bgRes = R.drawable.fake_wic_sand_item_bg;
                break;
            default:
                break;
        }
        return bgRes;
    }

    /**
     * Returns an icon from another package's R class instead of this module's. Its hash table and
     * its grouping of indices both match getWeatherIconRes, so a type falls into the same group in
     * both methods.
     */
    public static int getOppoWeatherIcon(String type) {
        // Fallback for -1 and for empty or null input.
        int iconRes = com.oppo.news.R.drawable.fake_wic_na;

        // This check must come before hashCode, which would throw on null.
        if (TextUtils.isEmpty(type)) {
            return com.oppo.news.R.drawable.fake_wic_na;
        }

        // Map the weather type code to its index
        int typeIndex = -1;
        switch (type.hashCode()) {
            case 69790:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 2110130:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 306057004:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 914972479:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1665578809:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 1843329563:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (type.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }

        // Trace: case 1821341542 gives index 1 and the night icon here, the same index that picks
        // g_ic_type7 in getWeatherIconRes. Case 2664456 gives index 19, which has an icon of its
        // own.
        switch (typeIndex) {
            case 0:
                iconRes = com.oppo.news.R.drawable.fake_wic_sunny_day;
                break;
            case 1:
                iconRes = com.oppo.news.R.drawable.fake_wic_sunny_night;
                break;
            case 2:
                iconRes = com.oppo.news.R.drawable.fake_wic_cloudy_day;
                break;
            case 3:
                iconRes = com.oppo.news.R.drawable.fake_wic_cloudy_night;
                break;
            case 4:
                iconRes = com.oppo.news.R.drawable.fake_wic_overcast;
                break;
            case 5:
            case 6:
            case 7:
            case 12:
                iconRes = com.oppo.news.R.drawable.fake_wic_foggy;
                break;
            case 8:
                iconRes = com.oppo.news.R.drawable.fake_wic_rainy_light;
                break;
            case 9:
                iconRes = com.oppo.news.R.drawable.fake_wic_rainy_moderate;
                break;
            case 10:
            case 11:
                iconRes = com.oppo.news.R.drawable.fake_wic_rainy_heavy;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                iconRes = com.oppo.news.R.drawable.fake_wic_snow_day;
                break;
            case 17:
            case 18:
                iconRes = com.oppo.news.R.drawable.fake_wic_sand;
                break;
            case 19:
                iconRes = com.oppo.news.R.drawable.fake_wic_wind;
                break;
            // Only -1 reaches this branch, since all twenty indices have cases.
            default:
                break;
        }
        return iconRes;
    }

    /**
     * Maps an integer comfort level straight to a drawable, with no string matching. Values 1 to 5
     * each return an icon from this module. Every other value, including 0, negatives and anything
     * above 5, returns an icon from another package's R class.
     */
    public static int getLifeComfortIcon(int comfort) {
        // Each case returns directly, so there is no fall-through and no local result variable.
        switch (comfort) {
            case 1: {
                return R.drawable.g_life_dressing_warm;
            }
            case 2: {
                return R.drawable.g_life_cold_easy;
            }
            case 3: {
                return R.drawable.g_life_ic_uv;
            }
            case 4: {
                return R.drawable.g_life_car_suit;
            }
            case 5: {
                return R.drawable.g_life_comfort_comfort;
            }
            // Reached for any comfort value outside 1 to 5, so callers get a drawable for every
            // int they pass.
            default: {
                return com.lorvaria.notification.R.drawable.life_comfort_normal;
            }
        }
    }
}
