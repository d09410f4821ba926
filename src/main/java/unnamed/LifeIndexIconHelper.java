/*
 * Picks a drawable for a life-index entry from its category number and a level string, and can set
 * it on an ImageView. Each category compares the level with strings from StringDecoder, grouping
 * them into two or three icons. Unmatched levels and unknown categories keep the default comfort
 * icon.
 */
package unnamed;

import android.widget.ImageView;

import com.obraren.weather.R;

public class LifeIndexIconHelper {
    public static void setLifeIndexIcon(ImageView isLiIcon, int index, String lifeIndex) {
        // A null view returns at once, without resolving any icon.
        if (isLiIcon == null) {
            return;
        }

        int iconRes = getLifeIndexIconRes(index, lifeIndex);
        isLiIcon.setImageResource(iconRes);
    }

    public static int getLifeIndexIconRes(int index, String lifeIndex) {
        // Default for any category outside 1 to 5 and for any level that no branch matches.
        int resId = R.drawable.life_comfort_normal;
        switch (index) {
            case 1:
                // lifeIndex must be non-null for categories 1, 2, 4 and 5 because equals is called
                // on it; categories 3 and unknown ones never read it. Here four, two and three
                // decoded codes select the hot, warm and cold icons, checked in that order.
                if (lifeIndex.equals(StringDecoder.decode("AQ=="))
                        || lifeIndex.equals(StringDecoder.decode("AA=="))
                        || lifeIndex.equals(StringDecoder.decode("Aw=="))
                        || lifeIndex.equals(StringDecoder.decode("Ag=="))) {
                    resId = R.drawable.dressing_hot;
                } else if (lifeIndex.equals(StringDecoder.decode("BQ=="))
                        || lifeIndex.equals(StringDecoder.decode("BA=="))) {
                    resId = R.drawable.dressing_warm;
                } else if (lifeIndex.equals(StringDecoder.decode("Bw=="))
                        || lifeIndex.equals(StringDecoder.decode("Bg=="))
                        || lifeIndex.equals(StringDecoder.decode("CQ=="))) {
                    resId = R.drawable.dressing_cold;
                }
                break;
            case 2:
                // Two decoded codes select the easy icon and two others the not-easy icon.
                if (lifeIndex.equals(StringDecoder.decode("Aw=="))
                        || lifeIndex.equals(StringDecoder.decode("Ag=="))) {
                    resId = R.drawable.cold_easy;
                } else if (lifeIndex.equals(StringDecoder.decode("AQ=="))
                        || lifeIndex.equals(StringDecoder.decode("AA=="))) {
                    resId = R.drawable.cold_not_easy;
                }
                break;
            case 3:
                // This category shows one icon whatever the level.
                resId = R.drawable.ic_uv;
                break;
            case 4:
                // Two decoded codes select the no-wash icon and two others the wash icon.
                if (lifeIndex.equals(StringDecoder.decode("Aw=="))
                        || lifeIndex.equals(StringDecoder.decode("Ag=="))) {
                    resId = R.drawable.no_wash_car;
                } else if (lifeIndex.equals(StringDecoder.decode("AQ=="))
                        || lifeIndex.equals(StringDecoder.decode("AA=="))) {
                    resId = R.drawable.wash_car;
                }
                break;
            case 5:
                // Nine decoded codes select uncomfortable, two select comfortable and three select
                // normal.
                if (lifeIndex.equals(StringDecoder.decode("AQ=="))
                        || lifeIndex.equals(StringDecoder.decode("AA=="))
                        || lifeIndex.equals(StringDecoder.decode("Aw=="))
                        || lifeIndex.equals(StringDecoder.decode("CQ=="))
                        || lifeIndex.equals(StringDecoder.decode("CA=="))
                        || lifeIndex.equals(StringDecoder.decode("AAg="))
                        || lifeIndex.equals(StringDecoder.decode("AAk="))
                        || lifeIndex.equals(StringDecoder.decode("AAo="))
                        || lifeIndex.equals(StringDecoder.decode("AAs="))) {
                    resId = R.drawable.uncomfortable;
                } else if (lifeIndex.equals(StringDecoder.decode("BQ=="))
                        || lifeIndex.equals(StringDecoder.decode("BA=="))) {
                    resId = R.drawable.comfortable;
                } else if (lifeIndex.equals(StringDecoder.decode("Ag=="))
                        || lifeIndex.equals(StringDecoder.decode("Bw=="))
                        || lifeIndex.equals(StringDecoder.decode("Bg=="))) {
                    resId = R.drawable.normal;
                }
                break;
        }
        return resId;
    }
}
