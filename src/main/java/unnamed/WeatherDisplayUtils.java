/*
 * Maps weather condition codes, air-quality readings and level labels to drawables, colors, text
 * and Lottie animations, and applies the results to Android views. Most string lookups run in two
 * stages. A switch on String.hashCode, confirmed by equals against a StringDecoder.decode
 * constant, yields a small index, and a second switch turns that index into a result. The
 * hash-to-index tables differ between methods, so one input can land in different groups in
 * different lookups. The set* and populate* helpers skip a null view, call the matching get*
 * method and push its result onto the view. Day or night comes from DateUtils.isNightTime or from
 * the per-city AdCounter.nightStates map, and getWwpBackgroundRes also reads two AdGate flags.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obraren.weather.R;
import com.obraren.weather.view.shadow.ShadowRelativeLayout;

/**
 * Stateless holder of static helpers with no fields, so calls may be made in any order. Each
 * result depends only on the arguments and on the static lookups each method makes.
 */
public class WeatherDisplayUtils {

    /**
     * Private constructor so the class is reached only through its static methods and is never
     * instantiated.
     */
    private WeatherDisplayUtils() {
    }

    /**
     * Buckets an AQI reading with inclusive upper bounds 0, 50, 100, 150 and 200 and returns the
     * decoded text for that bucket. For example, 120 fails the 0, 50 and 100 tests and stops at
     * the 150 branch. Any reading above 200 reaches the final else.
     */
    public static String getAqiLevelText(int aqi) {
        String tag = "";
        // Zero and negative readings get their own bucket here, while getAqiIconRes,
        // getAqiCapsuleRes and getAirBackgroundRes put them in their lowest band together with 1
        // to 50.
        if (aqi <= 0) {
            tag = "";
        } else if (aqi <= 50) {
            tag = "";
        } else if (aqi <= 100) {
            tag = "";
        } else if (aqi <= 150) {
            tag = "";
        } else if (aqi <= 200) {
            tag = "";
        } else {
            tag = "";
        }
        // Decoding happens once, after the branch has chosen its constant, so only the selected
        // string is decoded.
        return StringDecoder.decode(tag);
    }

    /**
     * Turns a level label into one of four 15-corner gradient drawables. A null or empty label
     * gets the same drawable as index 0. A non-empty label matching none of the four constants
     * returns 0, which is not a usable resource id, so callers must handle that value before
     * giving it to a view.
     */
    public static int getCornerGradientRes(String label) {
        // TextUtils.isEmpty treats null and the empty string alike, so the hashCode call below
        // never runs on null.
        if (TextUtils.isEmpty(label)) {
            return R.drawable.corner_15_gradient_ff0690ff_ff0fa6ff;
        }
        // resolve the level label to its index, checking the hash first
        int index = -1;
        switch (label.hashCode()) {
            case 877369:
                // Distinct strings can share a hash, so each case still confirms with equals. A
                // hash hit whose text differs leaves index at -1 and ends in the default of the
                // second switch.
                if (label.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1038352:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 1087797:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1293358:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        // Starting at 0 means an index of -1 passes through the default branch untouched, and the
        // method returns 0.
        int iconRes = 0;
        switch (index) {
            case 0:
                iconRes = R.drawable.corner_15_gradient_ff0690ff_ff0fa6ff;
                break;
            case 1:
                iconRes = R.drawable.corner_15_gradient_ffffdb1c_ffffc800;
                break;
            case 2:
                iconRes = R.drawable.corner_15_gradient_ffffb71d_fffe9c05;
                break;
            case 3:
                iconRes = R.drawable.corner_15_gradient_ffff5500_fffe3b0d;
                break;
            default:
                break;
        }
        return iconRes;
    }

    /**
     * Maps a condition code to a packed ARGB color produced by Color.parseColor. Twenty hash cases
     * collapse into seven color groups, and both the empty input and an unmatched code use decoded
     * fallbacks. applyCardShadow passes its code here to get its shadow color.
     */
    public static int getWeatherColor(String label) {
        if (TextUtils.isEmpty(label)) {
            // Color.parseColor throws IllegalArgumentException when the text is not a color string
            // it accepts, so each decoded constant used in this method has to be a valid color
            // literal or the call fails at runtime.
            return Color.parseColor(StringDecoder.decode(""));
        }
        // The index is local to this method. The same hash maps to other indexes elsewhere: 69790
        // gives 8 here but 12 in getFakeWeatherIconRes, and 2110130 gives 18 here but 17 there.
        // Check each table separately when adding a code.
        int index = -1;
        switch (label.hashCode()) {
            case 69790:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 2110130:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2537604:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 2664456:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 305717133:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 306057004:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 675785344:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 914972479:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1516967530:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 1665578809:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 1821341542:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 1843329563:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1990778084:
                if (label.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Despite its name, this variable holds a color value, not a resource id. Use it with
        // setColor-style calls, not with setBackgroundResource or getDrawable.
        int colorResId;
        switch (index) {
            case 0:
                colorResId = Color.parseColor(StringDecoder.decode(""));
                break;
            case 1:
                colorResId = Color.parseColor(StringDecoder.decode(""));
                break;
            // Fall-through groups share one color each: 2 to 4, 5 to 8, 9 to 12, 13 to 17 and 18
            // to 19. Moving a code between groups only means moving its case label.
            case 2:
            case 3:
            case 4:
                colorResId = Color.parseColor(StringDecoder.decode(""));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                colorResId = Color.parseColor(StringDecoder.decode(""));
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                colorResId = Color.parseColor(StringDecoder.decode(""));
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                colorResId = Color.parseColor(StringDecoder.decode(""));
                break;
            case 18:
            case 19:
                colorResId = Color.parseColor(StringDecoder.decode(""));
                break;
            // Reached when index stays -1, that is, when a non-empty code matched none of the
            // twenty constants.
            default:
                colorResId = Color.parseColor(StringDecoder.decode(""));
                break;
        }
        return colorResId;
    }

    /**
     * Reads the last two characters of a four-character code and returns one of four decoded
     * labels. Any other length, or a pair matching none of the four constants, returns null. A
     * null argument throws NullPointerException at the length check, because no empty test comes
     * before it.
     */
    public static String getSuffixLabel(String condCode) {
        if (condCode.length() == 4) {
            // substring(2, 4) takes the characters at positions 2 and 3, so for a code written
            // abcd the pair examined is cd. The first two characters are read by getPrefixText
            // instead.
            String caic = condCode.substring(2, 4);
            int index = -1;
            switch (caic.hashCode()) {
                case 1537:
                    if (caic.equals(StringDecoder.decode(""))) {
                        index = 0;
                    }
                    break;
                case 1538:
                    if (caic.equals(StringDecoder.decode(""))) {
                        index = 1;
                    }
                    break;
                case 1539:
                    if (caic.equals(StringDecoder.decode(""))) {
                        index = 2;
                    }
                    break;
                case 1540:
                    if (caic.equals(StringDecoder.decode(""))) {
                        index = 3;
                    }
                    break;
                default:
                    break;
            }
            // Sequential ifs stand in for a second switch. Index -1 fails all four tests and falls
            // out of the if block to the null return.
            if (index == 0) {
                return StringDecoder.decode("");
            }
            if (index == 1) {
                return StringDecoder.decode("");
            }
            if (index == 2) {
                return StringDecoder.decode("");
            }
            if (index == 3) {
                return StringDecoder.decode("");
            }
        }
        // Callers receive null here, while getPrefixText returns an empty string in the matching
        // situations, so the two results need different handling.
        return null;
    }

    /**
     * Sets the AQI band background on a view. The theme flag is forwarded as the isNight argument
     * of getAqiIconRes, so true selects the aqic drawables and false selects the 8-corner solid
     * shapes. A null view is ignored without error.
     */
    public static void setAqiBackground(View view, int aqiVal, boolean theme) {
        if (view == null) {
            return;
        }

        // The band boundaries come from getAqiIconRes, so a reading of 0 or below still gets the
        // first band's background.
        int aqiBgResId = WeatherDisplayUtils.getAqiIconRes(aqiVal, theme);
        view.setBackgroundResource(aqiBgResId);
    }

    /**
     * Uses the same hash-to-index table and the same index grouping as getWicIconRes, but returns
     * the fake_wic drawables, so the two stay parallel only if both are edited together. An empty
     * input and an unmatched code both return fake_wic_na.
     */
    public static int getFakeWeatherIconRes(String condCode) {
        if (TextUtils.isEmpty(condCode)) {
            return R.drawable.fake_wic_na;
        }
        // Index order here matches getWicIconRes case by case. For example, 1516967530 gives 0 and
        // 2664456 gives 19 in both.
        int index = -1;
        switch (condCode.hashCode()) {
            case 69790:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 2110130:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 2537604:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2664456:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 305717133:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 306057004:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 675785344:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 914972479:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1516967530:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 1665578809:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1821341542:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 1843329563:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1990778084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        int iconRes;
        switch (index) {
            case 0:
                iconRes = R.drawable.fake_wic_sunny_day;
                break;
            case 1:
                iconRes = R.drawable.fake_wic_sunny_night;
                break;
            case 2:
                iconRes = R.drawable.fake_wic_cloudy_day;
                break;
            case 3:
                iconRes = R.drawable.fake_wic_cloudy_night;
                break;
            case 4:
                iconRes = R.drawable.fake_wic_overcast;
                break;
            // Indexes 5 to 7 and index 12 share fake_wic_foggy, even though 12 sits apart from
            // them in the index order.
            case 5:
            case 6:
            case 7:
                iconRes = R.drawable.fake_wic_foggy;
                break;
            case 8:
                iconRes = R.drawable.fake_wic_rainy_light;
                break;
            case 9:
                iconRes = R.drawable.fake_wic_rainy_moderate;
                break;
            case 10:
            case 11:
                iconRes = R.drawable.fake_wic_rainy_heavy;
                break;
            case 12:
                iconRes = R.drawable.fake_wic_foggy;
                break;
            // Indexes 13 to 16 all use the day snow drawable; no night variant is chosen in this
            // method.
            case 13:
            case 14:
            case 15:
            case 16:
                iconRes = R.drawable.fake_wic_snow_day;
                break;
            case 17:
            case 18:
                iconRes = R.drawable.fake_wic_sand;
                break;
            case 19:
                iconRes = R.drawable.fake_wic_wind;
                break;
            default:
                iconRes = R.drawable.fake_wic_na;
                break;
        }
        return iconRes;
    }

    /**
     * Loads a font from the app assets and applies it to the TextView. Typeface.createFromAsset
     * builds a new Typeface on every call, so binding many views repeats the load, and a missing
     * asset makes it throw a RuntimeException. A null context or view returns before any load.
     */
    public static void setMainTypeface(Context context, TextView textView) {
        if (textView == null || context == null) {
            return;
        }
        textView.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), StringDecoder.decode("")));
    }

    /**
     * Returns early for a null view or an empty code. An empty code therefore leaves the previous
     * background in place rather than showing the bic_sun default that getWeatherIconRes would
     * return.
     */
    public static void setWeatherBackground(View view, String condCode, int factor) {
        if (view == null || TextUtils.isEmpty(condCode)) {
            return;
        }

        // The chosen icon is applied as the view background, not as an image source, through
        // setBackgroundResource.
        int wbResId = WeatherDisplayUtils.getWeatherIconRes(condCode, factor);
        view.setBackgroundResource(wbResId);
    }

    /**
     * Picks a main page background for a condition code from three families: review_ drawables
     * when openReview is set and the page is today, wwp_ drawables for today otherwise, and plain
     * R.color values for other days. The result can be a drawable id or a color id, so it suits
     * calls such as View.setBackgroundResource that resolve either kind of resource.
     */
    public static int getWwpBackgroundRes(String condCode, boolean isToday) {
        // Either AdGate flag enables the review_ family. Both are read on every call, so a change
        // in their state shows up on the next lookup.
        boolean openReview = AdGate.isReviewMode() || AdGate.isReviewChannel();
        // Read before the empty check because the empty-code branch needs it too when isToday is
        // false.
        boolean isNight = DateUtils.isNightTime();
        // Empty or null code: today gets a clear-day drawable, chosen by openReview, and other
        // days get a clear color chosen by isNight.
        if (TextUtils.isEmpty(condCode)) {
            if (openReview && isToday) {
                return R.drawable.review_wwp_clear_day;
            }
            if (isToday) {
                return R.drawable.wwp_clear_day;
            }
            return isNight ? R.color.wwp_clear_night : R.color.wwp_clear_day;
        }

        // Same hash-to-index table as getCardBackgroundRes, getWwpIconRes and getWeatherLabel; for
        // example, 69790 gives 8 in all four.
        int index = -1;
        switch (condCode.hashCode()) {
            case 69790:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 2110130:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 2537604:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2664456:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 305717133:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 306057004:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 675785344:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 914972479:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1516967530:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 1665578809:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1821341542:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 1843329563:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1990778084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        int wwpResId;
        switch (index) {
            case 0:
                // Index 0 ignores isNight for other days and always gives wwp_clear_day, while
                // index 1 always gives wwp_clear_night. For these two, the matched code alone
                // decides the color.
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_clear_day;
                } else if (isToday) {
                    wwpResId = R.drawable.wwp_clear_day;
                } else {
                    wwpResId = R.color.wwp_clear_day;
                }
                break;
            case 1:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_clear_day;
                } else {
                    wwpResId = isToday ? R.drawable.wwp_clear_day : R.color.wwp_clear_night;
                }
                break;
            // Indexes 2 and 3 also fix their colors, wwp_cloudy_day and wwp_cloudy_night,
            // regardless of isNight.
            case 2:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_partly_cloudy_day;
                } else {
                    wwpResId = isToday ? R.drawable.wwp_partly_cloudy_day : R.color.wwp_cloudy_day;
                }
                break;
            case 3:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_partly_cloudy_day;
                } else {
                    wwpResId = isToday ? R.drawable.wwp_partly_cloudy_day : R.color.wwp_cloudy_night;
                }
                break;
            // From index 4 on, other days choose the color by isNight. For example, index 4 on a
            // non-today page at night returns R.color.wwp_overcast_night, and by day
            // R.color.wwp_overcast_day.
            case 4:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_cloudy_day;
                } else {
                    if (isToday) {
                        wwpResId = R.drawable.wwp_cloudy_day;
                    } else {
                        wwpResId = isNight ? R.color.wwp_overcast_night : R.color.wwp_overcast_day;
                    }
                }
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_foggy_day;
                } else {
                    if (isToday) {
                        wwpResId = R.drawable.wwp_foggy_day;
                    } else {
                        wwpResId = isNight ? R.color.wwp_foggy_night : R.color.wwp_foggy_day;
                    }
                }
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_rain_day;
                } else {
                    if (isToday) {
                        wwpResId = R.drawable.wwp_rain_day;
                    } else {
                        wwpResId = isNight ? R.color.wwp_rain_night : R.color.wwp_rain_day;
                    }
                }
                break;
            case 13:
            case 14:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_snow_day;
                } else {
                    if (isToday) {
                        wwpResId = R.drawable.wwp_snow_day;
                    } else {
                        wwpResId = isNight ? R.color.wwp_snow_night : R.color.wwp_snow_day;
                    }
                }
                break;
            case 15:
            case 16:
                // Indexes 15 and 16 have their own drawables for today but reuse the snow colors
                // of indexes 13 and 14 for other days.
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_heavy_snow_day;
                } else {
                    wwpResId = isToday ? R.drawable.wwp_heavy_snow_day : (isNight ? R.color.wwp_snow_night : R.color.wwp_snow_day);
                }
                break;
            // Sand indexes 17 and 18 reuse the cloudy drawables for today but have their own sand
            // colors for other days.
            case 17:
            case 18:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_cloudy_day;
                } else {
                    wwpResId = isToday ? R.drawable.wwp_cloudy_day : (isNight ? R.color.wwp_sand_night : R.color.wwp_sand_day);
                }
                break;
            case 19:
                // Unlike the other groups, index 19 with openReview set and isToday true returns a
                // color resource, wwp_wind_night, rather than a drawable.
                if (openReview && isToday) {
                    wwpResId = R.color.wwp_wind_night;
                } else {
                    wwpResId = isToday ? R.drawable.wwp_wind_day : (isNight ? R.color.wwp_wind_night : R.color.wwp_wind_day);
                }
                break;
            // Unmatched non-empty codes get the cloudy drawables for today but clear colors for
            // other days. The empty-code branch above uses the clear-day drawable for today
            // instead.
            default:
                if (openReview && isToday) {
                    wwpResId = R.drawable.review_wwp_cloudy_day;
                } else {
                    wwpResId = isToday ? R.drawable.wwp_cloudy_day : (isNight ? R.color.wwp_clear_night : R.color.wwp_clear_day);
                }
                break;
        }

        return wwpResId;
    }

    /**
     * Maps a type number from 1 to 5 to its drawable. The switch has no default, so 0, 6, a
     * negative number or any other value keeps the initial life_comfort_normal.
     */
    public static int getLifeIndexIconRes(int type, String codeDay) {
        int bgResId = R.drawable.life_comfort_normal;
        switch (type) {
            case 1:
                bgResId = R.drawable.life_dressing_warm;
                break;
            case 2:
                bgResId = R.drawable.life_cold_easy;
                break;
            case 3:
                bgResId = R.drawable.life_ic_uv;
                break;
            case 4:
                bgResId = R.drawable.life_car_suit;
                break;
            case 5:
                bgResId = R.drawable.life_comfort_hot;
                break;
        }
        return bgResId;
    }

    /**
     * Configures the container's shadow in one chain ending with commit(). It sets a dy of 5, zero
     * spread, full alpha, a radius from DimenUtils and a color from getWeatherColor, so the shadow
     * color follows the condition code. An empty code gets that method's fallback color. A null
     * container is ignored.
     */
    public static void applyCardShadow(ShadowRelativeLayout container, String codeDay) {
        if (container == null) {
            return;
        }

        float corner = DimenUtils.getDimension(R.dimen.cpt_96dp, 12.0F);
        // The setters are chained, and commit() is the last call, after every value has been set.
        container.getShadowConfig().setDy(5.0F).setSpread(0.0F).setAlpha(1.0F).setRadius(corner)
                .setShadowColor(WeatherDisplayUtils.getWeatherColor(codeDay))
                .commit();
    }

    /**
     * Works like setMainTypeface but with a different decoded asset path. The same per-call font
     * load and missing-asset RuntimeException apply.
     */
    public static void setAltTypeface(Context context, TextView textView) {
        if (textView == null || context == null) {
            return;
        }
        textView.setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), StringDecoder.decode("")));
    }

    /**
     * Maps a warning type string to one of sixteen icon_warning_type drawables by index order, so
     * index n gives type number n+1. An empty type gets icon_warning_type_02, the same icon as
     * index 1. An unmatched non-empty type returns 0.
     */
    public static int getWarningIconRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return R.drawable.icon_warning_type_02;
        }
        int index = -1;
        // Hash cases are listed in ascending numeric order, not index order; for example, the case
        // producing index 0 is the third one.
        switch (type.hashCode()) {
            case 38718:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 686921:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 705246:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 746167:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 746631:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            case 757212:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 775615:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 853684:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 853686:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1220127:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 1228062:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 1257041:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 27473909:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 826651548:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1136633401:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 1189204760:
                if (type.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            default:
                break;
        }
        // Starts at 0, so an index of -1 survives the default branch and 0 is returned.
        int iconRes = 0;
        switch (index) {
            case 0:
                iconRes = R.drawable.icon_warning_type_01;
                break;
            case 1:
                iconRes = R.drawable.icon_warning_type_02;
                break;
            case 2:
                iconRes = R.drawable.icon_warning_type_03;
                break;
            case 3:
                iconRes = R.drawable.icon_warning_type_04;
                break;
            case 4:
                iconRes = R.drawable.icon_warning_type_05;
                break;
            case 5:
                iconRes = R.drawable.icon_warning_type_06;
                break;
            case 6:
                iconRes = R.drawable.icon_warning_type_07;
                break;
            case 7:
                iconRes = R.drawable.icon_warning_type_08;
                break;
            case 8:
                iconRes = R.drawable.icon_warning_type_09;
                break;
            case 9:
                iconRes = R.drawable.icon_warning_type_10;
                break;
            case 10:
                iconRes = R.drawable.icon_warning_type_11;
                break;
            case 11:
                iconRes = R.drawable.icon_warning_type_12;
                break;
            case 12:
                iconRes = R.drawable.icon_warning_type_13;
                break;
            case 13:
                iconRes = R.drawable.icon_warning_type_14;
                break;
            case 14:
                iconRes = R.drawable.icon_warning_type_15;
                break;
            case 15:
                iconRes = R.drawable.icon_warning_type_16;
                break;
            default:
                break;
        }
        return iconRes;
    }

    /**
     * Five AQI bands with inclusive upper bounds 50, 100, 150 and 200. For example, 150 returns
     * aqic_03 or corners_8_solid_ffae03, and 151 moves to the next band. The flag only chooses
     * between the two drawable sets. Zero and negative readings land in the first band.
     */
    public static int getAqiIconRes(int aqiVal, boolean isNight) {
        if (aqiVal <= 50) {
            return isNight ? R.drawable.aqic_01 : R.drawable.corners_8_solid_51d698;
        } else if (aqiVal <= 100) {
            return isNight ? R.drawable.aqic_02 : R.drawable.corners_8_solid_f5d00e;
        } else if (aqiVal <= 150) {
            return isNight ? R.drawable.aqic_03 : R.drawable.corners_8_solid_ffae03;
        } else if (aqiVal <= 200) {
            return isNight ? R.drawable.aqic_04 : R.drawable.corners_8_solid_ff7b00;
        } else {
            return isNight ? R.drawable.aqic_05 : R.drawable.corners_8_solid_d23b08;
        }
    }

    /**
     * Loads a drawable resource into an ImageView through Glide as a bitmap. It skips both the
     * memory cache and the disk cache, so each call decodes the resource again. winfo_bg shows
     * until the load finishes, and dontAnimate removes the transition. A null view or context
     * returns before Glide is touched.
     */
    public static void loadImageBitmap(Context context, ImageView bg, int bgResId) {
        if (bg == null || context == null) {
            return;
        }

        // Passing an Integer to load makes Glide treat the value as an Android resource id rather
        // than as a URL, file or other model.
        Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .placeholder(R.drawable.winfo_bg)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(Integer.valueOf(bgResId))
                .into(bg);
    }

    /**
     * Maps a condition code to a card background. Empty and unmatched codes both give
     * bg_card_clear_day. Index 3 reuses bg_card_clear_night and index 4 reuses bg_card_cloudy, and
     * index 19 shares the cloudy-wind-snow card with indexes 13 to 16.
     */
    public static int getCardBackgroundRes(String condCode) {
        if (TextUtils.isEmpty(condCode)) {
            return R.drawable.bg_card_clear_day;
        }
        int index = -1;
        switch (condCode.hashCode()) {
            case 69790:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 2110130:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 2537604:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2664456:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 305717133:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 306057004:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 675785344:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 914972479:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1516967530:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 1665578809:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1821341542:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 1843329563:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1990778084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Every branch, including default, assigns a value, so the method never returns an unset
        // or zero id.
        int cardBgResId;
        switch (index) {
            case 0:
                cardBgResId = R.drawable.bg_card_clear_day;
                break;
            case 1:
                cardBgResId = R.drawable.bg_card_clear_night;
                break;
            case 2:
                cardBgResId = R.drawable.bg_card_cloudy;
                break;
            case 3:
                cardBgResId = R.drawable.bg_card_clear_night;
                break;
            case 4:
                cardBgResId = R.drawable.bg_card_cloudy;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                cardBgResId = R.drawable.bg_card_haze;
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                cardBgResId = R.drawable.bg_card_rain;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                cardBgResId = R.drawable.bg_card_cloudy_wind_snow;
                break;
            case 17:
            case 18:
                cardBgResId = R.drawable.bg_card_dust;
                break;
            case 19:
                cardBgResId = R.drawable.bg_card_cloudy_wind_snow;
                break;
            default:
                cardBgResId = R.drawable.bg_card_clear_day;
                break;
        }
        return cardBgResId;
    }

    /**
     * Uses the same bands as getAqiIconRes but returns 4-corner solid shapes. The same reading
     * gives the same color suffix in both: 80 yields corners_4_solid_f5d00e here and
     * corners_8_solid_f5d00e there when the flag is false.
     */
    public static int getAqiCapsuleRes(int aqiVal) {
        if (aqiVal <= 50) {
            return R.drawable.corners_4_solid_51d698;
        } else if (aqiVal <= 100) {
            return R.drawable.corners_4_solid_f5d00e;
        } else if (aqiVal <= 150) {
            return R.drawable.corners_4_solid_ffae03;
        } else if (aqiVal <= 200) {
            return R.drawable.corners_4_solid_ff7b00;
        } else {
            return R.drawable.corners_4_solid_d23b08;
        }
    }

    /**
     * Sets an ImageView's image from getLifeIndexIconRes, so types outside 1 to 5 show
     * life_comfort_normal. A null view is ignored.
     */
    public static void setLifeIcon(ImageView weatherIcon, int type, String codeDay) {
        if (weatherIcon == null) {
            return;
        }
        int bgResId = WeatherDisplayUtils.getLifeIndexIconRes(type, codeDay);
        weatherIcon.setImageResource(bgResId);
    }

    /**
     * Uses the same four-label table as getCornerGradientRes, with the same hash cases and
     * indexes, but returns 14-corner gradients. An empty label gives the index 0 drawable, and an
     * unmatched non-empty label returns 0.
     */
    public static int getSmallGradientRes(String condCode) {
        if (TextUtils.isEmpty(condCode)) {
            return R.drawable.corner_14_gradient_ff0690ff_ff0fa6ff;
        }
        int index = -1;
        switch (condCode.hashCode()) {
            case 877369:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1038352:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 1087797:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1293358:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        int iconRes = 0;
        switch (index) {
            case 0:
                iconRes = R.drawable.corner_14_gradient_ff0690ff_ff0fa6ff;
                break;
            case 1:
                iconRes = R.drawable.corner_14_gradient_ffffdb1c_ffffc800;
                break;
            case 2:
                iconRes = R.drawable.corner_14_gradient_ffffb71d_fffe9c05;
                break;
            case 3:
                iconRes = R.drawable.corner_14_gradient_ffff5500_fffe3b0d;
                break;
            default:
                break;
        }
        return iconRes;
    }

    /**
     * Collapses condition codes into five small icons: sun or star for indexes 0 to 2, cloud for 3
     * to 11, water drop for 12 to 15 and snow for 16 to 19. A non-empty code that matches nothing
     * gets bic_coin. An empty code returns bic_sun without consulting the clock, unlike the
     * matched sun cases.
     */
    public static int getWeatherIconRes(String condCode, int factor) {
        if (TextUtils.isEmpty(condCode)) {
            return R.drawable.bic_sun;
        }
        // This table orders indexes differently from the others. For example, 2664456 maps to 0
        // here but to 19 in getWicIconRes, and 69790 maps to 9 here but to 12 there.
        int index = -1;
        switch (condCode.hashCode()) {
            case 69790:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 2110130:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 2537604:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 2664456:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 305717133:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 306014525:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 306057004:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 675785344:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 899112444:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            case 914632608:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 914930000:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 914972479:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 1516967530:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1665536330:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1665578809:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 1821341542:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1842989692:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 1843287084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1843329563:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 1990778084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        int iconRes;
        switch (index) {
            case 0:
            case 1:
            case 2:
                // Only this group checks DateUtils.isNightTime; every other icon in this method is
                // the same by day and night.
                iconRes = DateUtils.isNightTime() ? R.drawable.bic_star : R.drawable.bic_sun;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                iconRes = R.drawable.bic_cloud;
                break;
            case 12:
            case 13:
            case 14:
            case 15:
                iconRes = R.drawable.bic_waterdrop;
                break;
            case 16:
            case 17:
            case 18:
            case 19:
                iconRes = R.drawable.bic_snow;
                break;
            default:
                iconRes = R.drawable.bic_coin;
                break;
        }
        return iconRes;
    }

    /**
     * Goes through getWicIconRes, so a null or empty code shows wic_na rather than leaving the old
     * image in place. Only a null view is skipped.
     */
    public static void setWeatherIcon(ImageView weatherIcon, String condCode) {
        if (weatherIcon == null) {
            return;
        }
        int bgResId = getWicIconRes(condCode);
        weatherIcon.setImageResource(bgResId);
    }

    /**
     * Takes the first two characters of a four-character code and returns one of sixteen decoded
     * strings. A different length, or a pair that matches nothing, returns an empty string. Null
     * input throws NullPointerException at the length check.
     */
    public static String getPrefixText(String cond) {
        if (cond.length() == 4) {
            String ciic = cond.substring(0, 2);
            int index = -1;
            // The sixteen hash cases form two runs, 1537 to 1545 and 1567 to 1573. Each case still
            // confirms the pair with equals before setting the index.
            switch (ciic.hashCode()) {
                case 1537:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 0;
                    }
                    break;
                case 1538:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 1;
                    }
                    break;
                case 1539:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 2;
                    }
                    break;
                case 1540:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 3;
                    }
                    break;
                case 1541:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 4;
                    }
                    break;
                case 1542:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 5;
                    }
                    break;
                case 1543:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 6;
                    }
                    break;
                case 1544:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 7;
                    }
                    break;
                case 1545:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 8;
                    }
                    break;
                case 1567:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 9;
                    }
                    break;
                case 1568:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 10;
                    }
                    break;
                case 1569:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 11;
                    }
                    break;
                case 1570:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 12;
                    }
                    break;
                case 1571:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 13;
                    }
                    break;
                case 1572:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 14;
                    }
                    break;
                case 1573:
                    if (ciic.equals(StringDecoder.decode(""))) {
                        index = 15;
                    }
                    break;
                default:
                    break;
            }
            // Each index returns at once, so only index -1 reaches the default, leaves the if
            // block and falls through to the empty string.
            switch (index) {
                case 0:
                    return StringDecoder.decode("");
                case 1:
                    return StringDecoder.decode("");
                case 2:
                    return StringDecoder.decode("");
                case 3:
                    return StringDecoder.decode("");
                case 4:
                    return StringDecoder.decode("");
                case 5:
                    return StringDecoder.decode("");
                case 6:
                    return StringDecoder.decode("");
                case 7:
                    return StringDecoder.decode("");
                case 8:
                    return StringDecoder.decode("");
                case 9:
                    return StringDecoder.decode("");
                case 10:
                    return StringDecoder.decode("");
                case 11:
                    return StringDecoder.decode("");
                case 12:
                    return StringDecoder.decode("");
                case 13:
                    return StringDecoder.decode("");
                case 14:
                    return StringDecoder.decode("");
                case 15:
                    return StringDecoder.decode("");
                default:
                    break;
            }
        }
        // Returns an empty string rather than null, so the result can go straight into a TextView.
        // getSuffixLabel returns null instead.
        return "";
    }

    /**
     * Builds a LottieAnimationView that loops forever and starts playing at once. The animation
     * name comes from formatting a decoded pattern with anim. The caller owns the returned view
     * and must attach it to a parent, as populateWarningViews does.
     */
    public static LottieAnimationView createLottieView(Context context, String anim) {
        LottieAnimationView animationView = new LottieAnimationView(context);
        // With this listener set, a load error is printed instead of reaching Lottie's default
        // failure listener, which throws. A bad animation name then leaves an empty view rather
        // than crashing the screen.
        animationView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                result.printStackTrace();
            }
        });
        animationView.setAdjustViewBounds(true);
        // FIT_XY stretches the frames to the view bounds without keeping their aspect ratio.
        // setAdjustViewBounds lets a wrap_content height follow the drawable's size.
        animationView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Set before playAnimation so the first run already repeats without end.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.setAnimation(String.format(StringDecoder.decode(""), anim));
        animationView.playAnimation();
        return animationView;
    }

    /**
     * Uses the same five AQI bands as getAqiIconRes, mapped to bg_air gradients. The initial value
     * equals the first band and is only a placeholder, because every branch of the if chain
     * assigns a value.
     */
    public static int getAirBackgroundRes(int aqiVal) {
        int ambResId = R.drawable.bg_air_ff89d674_ff48c852;
        if (aqiVal <= 50) {
            ambResId = R.drawable.bg_air_ff89d674_ff48c852;
        } else if (aqiVal <= 100) {
            ambResId = R.drawable.bg_air_ffffcb5a_ffffc836;
        } else if (aqiVal <= 150) {
            ambResId = R.drawable.bg_air_ffffc546_ffffb823;
        } else if (aqiVal <= 200) {
            ambResId = R.drawable.bg_air_ffff9b36_ffff8b14;
        } else {
            ambResId = R.drawable.bg_air_ffff8536_ffff652d;
        }
        return ambResId;
    }

    /**
     * Fills a container with one looping Lottie animation for the condition code, or hides it.
     * Existing children are removed and the group is made visible before the lookup, so an
     * unmatched code leaves it hidden and empty. Repeated calls never stack a second animation.
     */
    public static void populateWarningViews(ViewGroup warningEffect, String condCode) {
        if (warningEffect == null) {
            return;
        }
        // An empty code hides the group but keeps its current children, unlike the unmatched-code
        // path below, which removes them first.
        if (TextUtils.isEmpty(condCode)) {
            warningEffect.setVisibility(View.GONE);
            return;
        }

        // Taken from the group itself so the new Lottie views share the container's context and
        // theme.
        Context context = warningEffect.getContext();
        warningEffect.removeAllViews();
        warningEffect.setVisibility(View.VISIBLE);

        int index = -1;
        switch (condCode.hashCode()) {
            case 69790:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 2110130:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2537604:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 2664456:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 305717133:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 306057004:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 675785344:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 899112444:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 914632608:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 914972479:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1516967530:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 1665536330:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 1665578809:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1821341542:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 1842989692:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1843329563:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1990778084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        // Five animation groups, 0 to 3, 4, 5 to 8, 9 and 10, and 11 and 12, each choose between
        // two decoded names by DateUtils.isNightTime. Indexes 13 to 19 have no animation and take
        // the default branch.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                // LayoutParams(-1, -2) means MATCH_PARENT width and WRAP_CONTENT height, so the
                // animation spans the container and its height follows the drawable bounds.
                warningEffect.addView(WeatherDisplayUtils.createLottieView(context, StringDecoder.decode(DateUtils.isNightTime() ? "" : "")), new ViewGroup.LayoutParams(-1, -2));
                break;
            case 4:
                warningEffect.addView(WeatherDisplayUtils.createLottieView(context, StringDecoder.decode(DateUtils.isNightTime() ? "" : "")), new ViewGroup.LayoutParams(-1, -2));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                warningEffect.addView(WeatherDisplayUtils.createLottieView(context, StringDecoder.decode(DateUtils.isNightTime() ? "" : "")), new ViewGroup.LayoutParams(-1, -2));
                break;
            case 9:
            case 10:
                warningEffect.addView(WeatherDisplayUtils.createLottieView(context, StringDecoder.decode(DateUtils.isNightTime() ? "" : "")), new ViewGroup.LayoutParams(-1, -2));
                break;
            case 11:
            case 12:
                warningEffect.addView(WeatherDisplayUtils.createLottieView(context, StringDecoder.decode(DateUtils.isNightTime() ? "" : "")), new ViewGroup.LayoutParams(-1, -2));
                break;
            default:
                // Hides the group after removeAllViews has already run, so no stale animation
                // stays attached to it.
                warningEffect.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Tells whether type belongs to the same group as code. For indexes 0 to 5, type must equal
     * code exactly. For the three four-member groups and the two-member group, type must equal one
     * of that group's decoded constants. Null or empty arguments and unmatched codes return false.
     */
    public static boolean matchesWeatherGroup(String code, String type) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        int index = -1;
        switch (code.hashCode()) {
            case 69790:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 2110130:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2537604:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 2664456:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 305717133:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 306014525:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 306057004:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 675785344:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 899112444:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            case 914632608:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 914930000:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 914972479:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1516967530:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1665536330:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 1665578809:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 1821341542:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1842989692:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 1843287084:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 1843329563:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1990778084:
                if (code.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // An exact match only: for these six indexes no other string counts as the same
                // group.
                return type.equals(code);
            case 6:
            case 7:
            case 8:
            case 9:
                // Once the group is known, code is no longer looked at; only type is compared
                // against this group's four constants.
                return type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode(""));
            case 10:
            case 11:
            case 12:
            case 13:
                return type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode(""));
            case 14:
            case 15:
            case 16:
            case 17:
                return type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode(""));
            case 18:
            case 19:
                // The last group has two members, so only two comparisons are made.
                return type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode(""));
            default:
                return false;
        }
    }

    /**
     * Splits a value on a decoded separator and shows one part by time of day. With two or more
     * parts, the second shows at night and the first by day, and any later parts are ignored. A
     * single part is shown as it is. String.split takes a regular expression and drops trailing
     * empty parts, so a value made only of separators gives no parts and clears the text.
     */
    public static void setSplitText(TextView maxDegree, String max) {
        // A null view or an empty value returns before the text is touched, so an empty value
        // leaves whatever the view showed before.
        if (maxDegree == null || TextUtils.isEmpty(max)) {
            return;
        }
        String[] maxTemp = max.split(StringDecoder.decode(""));
        if (maxTemp.length >= 2) {
            if (DateUtils.isNightTime()) {
                maxDegree.setText(maxTemp[1]);
            } else {
                maxDegree.setText(maxTemp[0]);
            }
        } else if (maxTemp.length == 1) {
            maxDegree.setText(maxTemp[0]);
        } else {
            maxDegree.setText("");
        }
    }

    /**
     * Picks a day or night wwp drawable for a condition code from the per-city flag in
     * AdCounter.nightStates, not from the clock; a missing entry counts as day. Codes at index 17
     * or 18 and unmatched codes return 0. A null condCode throws NullPointerException at hashCode,
     * since no empty check comes first.
     */
    public static int getWwpIconRes(String condCode, String cityId) {
        // Held as a Boolean because the map may have no entry for cityId. The null check below
        // keeps the later ternaries from unboxing null and throwing.
        Boolean isNight = AdCounter.nightStates.get(cityId);
        if (isNight == null) {
            isNight = false;
        }

        int index = -1;
        switch (condCode.hashCode()) {
            case 69790:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 2110130:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 2537604:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2664456:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 305717133:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 306057004:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 675785344:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 914972479:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1516967530:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 1665578809:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1821341542:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 1843329563:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1990778084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        // Starts at 0, so indexes 17 and 18, which have no case, and index -1 all return 0 through
        // the empty default.
        int iconRes = 0;
        switch (index) {
            case 0:
            case 1:
                iconRes = isNight ? R.drawable.wwp_clear_day_night : R.drawable.wwp_clear_day;
                break;
            case 2:
            case 3:
                iconRes = isNight ? R.drawable.wwp_partly_cloudy_night : R.drawable.wwp_partly_cloudy_day;
                break;
            case 4:
                iconRes = isNight ? R.drawable.wwp_cloudy_night : R.drawable.wwp_cloudy_day_json;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                iconRes = isNight ? R.drawable.wwp_fog_night : R.drawable.wwp_fog_day;
                break;
            case 9:
                iconRes = isNight ? R.drawable.wwp_rain_night : R.drawable.wwp_rain_day_json;
                break;
            case 10:
                iconRes = isNight ? R.drawable.wwp_rain_night : R.drawable.wwp_rain_day_json;
                break;
            case 11:
                iconRes = isNight ? R.drawable.wwp_heavy_rain_night : R.drawable.wwp_heavy_rain_day_json;
                break;
            case 12:
                iconRes = isNight ? R.drawable.wwp_storm_rain_night : R.drawable.wwp_storm_rain_json;
                break;
            case 13:
            case 14:
                iconRes = isNight ? R.drawable.wwp_snow_night : R.drawable.wwp_snow_day;
                break;
            case 15:
            case 16:
                iconRes = isNight ? R.drawable.wwp_snow_heavy_night : R.drawable.wwp_snow_heavy_day;
                break;
            case 19:
                iconRes = isNight ? R.drawable.wwp_wind_night : R.drawable.wwp_wind_day;
                break;
            default:
                break;
        }

        return iconRes;
    }

    /**
     * Maps a condition code to its wic icon and backs setWeatherIcon. Separate day and night
     * drawables appear only for indexes 0 to 3, chosen by which code matched rather than by the
     * clock. Empty input and unmatched codes return wic_na.
     */
    public static int getWicIconRes(String condCode) {
        if (TextUtils.isEmpty(condCode)) {
            return R.drawable.wic_na;
        }

        int index = -1;
        switch (condCode.hashCode()) {
            case 69790:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 2110130:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 2537604:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2664456:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 305717133:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 306057004:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 675785344:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 914972479:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1516967530:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 1665578809:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1821341542:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 1843329563:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1990778084:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        int iconRes;
        switch (index) {
            case 0:
                iconRes = R.drawable.wic_sunny_day;
                break;
            case 1:
                iconRes = R.drawable.wic_sunny_night;
                break;
            case 2:
                iconRes = R.drawable.wic_cloudy_day;
                break;
            case 3:
                iconRes = R.drawable.wic_cloudy_night;
                break;
            case 4:
                iconRes = R.drawable.wic_overcast;
                break;
            case 5:
            case 6:
            case 7:
                iconRes = R.drawable.wic_foggy;
                break;
            case 8:
                iconRes = R.drawable.wic_rainy_light;
                break;
            case 9:
                iconRes = R.drawable.wic_rainy_moderate;
                break;
            case 10:
            case 11:
                iconRes = R.drawable.wic_rainy_heavy;
                break;
            case 12:
                iconRes = R.drawable.wic_foggy;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                iconRes = R.drawable.wic_snow_day;
                break;
            case 17:
            case 18:
                iconRes = R.drawable.wic_sand;
                break;
            case 19:
                iconRes = R.drawable.wic_wind;
                break;
            default:
                iconRes = R.drawable.wic_na;
                break;
        }

        return iconRes;
    }

    /**
     * Uses the same four-label table as getCornerGradientRes, with the same hash cases and
     * indexes, but returns solid circle drawables. An empty label gives the index 0 circle, and an
     * unmatched non-empty label returns 0.
     */
    public static int getCircleBackgroundRes(String condCode) {
        if (TextUtils.isEmpty(condCode)) {
            return R.drawable.cicle_solid_ff0690ff;
        }
        int index = -1;
        switch (condCode.hashCode()) {
            case 877369:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1038352:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 1087797:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1293358:
                if (condCode.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        int cycleResId = 0;
        switch (index) {
            case 0:
                cycleResId = R.drawable.cicle_solid_ff0690ff;
                break;
            case 1:
                cycleResId = R.drawable.cicle_solid_ffffc800;
                break;
            case 2:
                cycleResId = R.drawable.cicle_solid_ffff7b00;
                break;
            case 3:
                cycleResId = R.drawable.cicle_solid_fffe360f;
                break;
            default:
                break;
        }
        return cycleResId;
    }

    /**
     * A null container is skipped. The code itself is not checked here because
     * getCardBackgroundRes already maps null or empty input to bg_card_clear_day.
     */
    public static void setCardBackground(LinearLayout container, String condCode) {
        if (container == null) {
            return;
        }
        int cardBgResId = WeatherDisplayUtils.getCardBackgroundRes(condCode);
        container.setBackgroundResource(cardBgResId);
    }

    /**
     * Returns a decoded label for a condition code, choosing the night or day string from
     * AdCounter.nightStates for cityId, with a missing entry treated as day. Indexes 17 and 18 and
     * unmatched codes leave the result null, so callers must handle null. A null codeDay throws at
     * hashCode.
     */
    public static String getWeatherLabel(String codeDay, String cityId) {
        Boolean isNight = AdCounter.nightStates.get(cityId);
        if (isNight == null) {
            isNight = false;
        }
        // Stays null unless one of the cases below assigns it; there is no fallback string.
        String wic = null;

        int index = -1;
        switch (codeDay.hashCode()) {
            case 69790:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case 2110130:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 17;
                }
                break;
            case 2537604:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 18;
                }
                break;
            case 2664456:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 19;
                }
                break;
            case 305717133:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case 306057004:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 13;
                }
                break;
            case 675785344:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case 914972479:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 14;
                }
                break;
            case 1516967530:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 12;
                }
                break;
            case 1665578809:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 16;
                }
                break;
            case 1821341542:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 11;
                }
                break;
            case 1843329563:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 15;
                }
                break;
            case 1990778084:
                if (codeDay.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
            case 1:
                // Each branch chooses between two decoded constants by the night flag and decodes
                // only the chosen one.
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 2:
            case 3:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 4:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 9:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 10:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 11:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 12:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 13:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 14:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 15:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 16:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            case 19:
                wic = StringDecoder.decode(isNight ? "" : "");
                break;
            default:
                break;
        }
        return wic;
    }
}
