/*
 * Maps an ad loader to an AdSourceType using a two-level table built once in the static
 * initializer. The outer key is the string returned by the loader's source getSourceType(), and
 * the inner key is the loader's integer ad type. Each brace block creates one inner map, registers
 * it under a decoded source key, and then fills it. Filling after the put still works because the
 * outer map holds that same map object. resolveSourceType reads the table and falls back to OTHER
 * whenever any step of the lookup finds nothing.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and one static method; the table is public and a plain HashMap, so
 * anything put into it from elsewhere changes later lookups for every caller.
 */
public class AdSourceTypeMapper {

    // 广告源 -> (广告类型 -> 广告源类型)
    public static final Map<String, Map<Integer, AdSourceType>> adSourceTypeMap = new HashMap<>();
    static {
        {
            // The same integer can mean different things for different sources: here 6 maps to
            // REWARD_VIDEO, while in the next block 6 maps to INTERACTION, so the ad type alone
            // never decides the result.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            // The outer key is decoded when the class loads; if two blocks decoded to the same
            // string, HashMap.put would replace the earlier inner map with the later one.
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            // Several ad types can share one AdSourceType: 3, 5 and 7 all resolve to FEED for this
            // source.
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.FEED);
            sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(7, AdSourceType.FEED);
            sourceTypeMap.put(8, AdSourceType.SPLASH);
            sourceTypeMap.put(9, AdSourceType.INTERACTION);
            sourceTypeMap.put(10, AdSourceType.BANNER);
            sourceTypeMap.put(11, AdSourceType.INTERACTION);
            sourceTypeMap.put(12, AdSourceType.FULL_VIDEO);
        }

        {
            // Keys need not be contiguous; an ad type absent from this block, such as 3, makes
            // resolveSourceType return OTHER for this source.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.INTERACTION);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.FULL_VIDEO);
            sourceTypeMap.put(6, AdSourceType.INTERACTION);
            sourceTypeMap.put(7, AdSourceType.SPLASH);
            sourceTypeMap.put(8, AdSourceType.FEED);
            sourceTypeMap.put(12, AdSourceType.INTERACTION);
            sourceTypeMap.put(15, AdSourceType.INTERACTION);
            sourceTypeMap.put(16, AdSourceType.FEED);
            sourceTypeMap.put(17, AdSourceType.FEED);
            sourceTypeMap.put(20, AdSourceType.BANNER);
            sourceTypeMap.put(21, AdSourceType.BANNER);
            sourceTypeMap.put(23, AdSourceType.BANNER);
        }

        {
            // Insertion order has no effect on lookups: 9 is put between 3 and 4, and HashMap
            // finds entries by key alone.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(2, AdSourceType.SPLASH);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(9, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.FEED);
            sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(7, AdSourceType.BANNER);
            sourceTypeMap.put(8, AdSourceType.INTERACTION);
            sourceTypeMap.put(10, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.FEED);
            sourceTypeMap.put(3, AdSourceType.INTERACTION);
            sourceTypeMap.put(4, AdSourceType.BANNER);
            sourceTypeMap.put(5, AdSourceType.FULL_VIDEO);
            sourceTypeMap.put(6, AdSourceType.SPLASH);
            sourceTypeMap.put(7, AdSourceType.INTERACTION);
        }

        {
            // A single-entry map: only ad type 1 resolves (to FEED), and any other type under this
            // source yields OTHER.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.INTERACTION);
        }

        {
            // Types 1 and 2 resolve to BANNER and FEED; every other type under this source yields
            // OTHER.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.BANNER);
            sourceTypeMap.put(2, AdSourceType.FEED);
        }

        {
            // OTHER is stored explicitly for type 2, which gives the same result as a missing
            // entry, so callers cannot tell the two cases apart.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.OTHER);
            sourceTypeMap.put(3, AdSourceType.FEED);
        }

        {
            // This source maps two types to OTHER (2 and 5) and two to REWARD_VIDEO (1 and 6).
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.OTHER);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(5, AdSourceType.OTHER);
            sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.FEED);
            sourceTypeMap.put(2, AdSourceType.INTERACTION);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.SPLASH);
            sourceTypeMap.put(5, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(6, AdSourceType.FULL_VIDEO);
        }

        {
            // Type 7 is put before 6; because every key within a block is distinct, the order of
            // puts does not change the contents.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.FEED);
            sourceTypeMap.put(3, AdSourceType.INTERACTION);
            sourceTypeMap.put(4, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(5, AdSourceType.FEED);
            sourceTypeMap.put(7, AdSourceType.BANNER);
            sourceTypeMap.put(6, AdSourceType.SPLASH);
        }

        {
            // Types 3, 4 and 5 collapse to FEED, while 6 is explicitly OTHER.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.FULL_VIDEO);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.FEED);
            sourceTypeMap.put(6, AdSourceType.OTHER);
            sourceTypeMap.put(7, AdSourceType.SPLASH);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.INTERACTION);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.BANNER);
            sourceTypeMap.put(2, AdSourceType.SPLASH);
            sourceTypeMap.put(3, AdSourceType.INTERACTION);
            sourceTypeMap.put(4, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(6, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(3, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(3, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.FEED);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(3, AdSourceType.INTERACTION);
            sourceTypeMap.put(4, AdSourceType.SPLASH);
        }

        {
            // This source and the next each resolve exactly one ad type, 1, to REWARD_VIDEO and
            // SPLASH respectively.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.SPLASH);
        }

        {
            // Both 4 and 7 resolve to INTERACTION, so the mapping is many-to-one and cannot be
            // turned back into a single ad type.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(3, AdSourceType.FULL_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(5, AdSourceType.BANNER);
            sourceTypeMap.put(6, AdSourceType.FEED);
            sourceTypeMap.put(7, AdSourceType.INTERACTION);
        }

        {
            // Only types 1, 6 and 8 resolve; types 2 through 5 and 7 fall through to OTHER.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(8, AdSourceType.FEED);
            sourceTypeMap.put(6, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(5, AdSourceType.BANNER);
            sourceTypeMap.put(8, AdSourceType.FEED);
        }

        {
            // Types 8 and 9 both give FEED, and 4 and 12 both give INTERACTION.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(8, AdSourceType.FEED);
            sourceTypeMap.put(9, AdSourceType.FEED);
            sourceTypeMap.put(12, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(1, AdSourceType.SPLASH);
        }

        {
            // Registers an empty inner map, so this source key is known but every ad type under it
            // falls through to OTHER, just as for an unregistered source.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            adSourceTypeMap.put(StringDecoder.decode(""), sourceTypeMap);
        }
    }


    /**
     * 根据广告加载器解析出广告源类型
     * @return 匹配的广告源类型，未匹配时为OTHER
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {

        // Starts as null so that each failed step below leaves it unset and the single check after
        // the block supplies OTHER.
        AdSourceType sourceType = null;
        // adLoader must be non-null; a null argument throws NullPointerException here.
        AdSource source = adLoader.getSource();

        // A missing source, or one that is a NonCacheableAdSource, skips the table entirely and
        // ends as OTHER.
        if (source != null && !(source instanceof NonCacheableAdSource)) {
            // HashMap.get returns null for a source type string with no registered map, and the
            // null check below turns that into OTHER.
            Map<Integer, AdSourceType> schedulesSourceTypeMap = adSourceTypeMap.get(adLoader.getSource().getSourceType());
            if (schedulesSourceTypeMap != null) {
                // Worked example: if the source type matches the first block's key and getAdType()
                // is 12, this yields FULL_VIDEO; if it is 4, get returns null and the fallback
                // turns it into OTHER.
                sourceType = schedulesSourceTypeMap.get(adLoader.getAdType());
            }
        }

        // Because of this fallback the method never returns null, so callers need no null check.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        return sourceType;
    }
}
