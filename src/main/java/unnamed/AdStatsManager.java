/*
 * Keeps per-day and lifetime counts of ad loads, keyed by position type, by source type and by
 * free-form string key, in one shared instance. Counts are loaded from SceneCacheStore the first
 * time they are needed and written back after each update. recordLoad and recordKey increment the
 * counts, and the getters read them back, returning 0 for anything not yet counted. Each getter
 * and recorder goes through a private accessor. That accessor resets the daily maps once the
 * stored creation time falls on a different day than now.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class AdStatsManager {
   /**
    * Holds the daily per-type map, the daily map that skips one source type, and the lifetime
    * per-type map; only the two daily maps are reset at rollover.
    */
   private SceneCacheStore.ShowCounts positionStats;
   /**
    * Daily counts per source type, plus a running-total entry under a fixed decoded key; cached
    * after the first load.
    */
   private SceneCacheStore.TodaySourcesCounts sourceStats;
   /**
    * Daily counts per string key passed to recordKey; null until getKeyStats first loads it.
    */
   private SceneCacheStore.AdPositionCounts keyStats = null;

   /**
    * Returns the single instance created eagerly by InstanceHolder's static initializer.
    */
   public static AdStatsManager getInstance() {
      return AdStatsManager.InstanceHolder.getInstance();
   }

   /**
    * Lazily loads the source counts, then checks for a day change: if the stored creation time is
    * not today, it stamps now and replaces the map with an empty one. The new empty map is only
    * persisted on the next save.
    */
   private SceneCacheStore.TodaySourcesCounts getSourceStats() {
      if (this.sourceStats == null) {
         this.sourceStats = SceneCacheStore.getTodaySourcesCounts();
      }

      long creationTime = this.sourceStats.creationTime;
      if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
         this.sourceStats.creationTime = System.currentTimeMillis();
         this.sourceStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
         LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
      }

      return this.sourceStats;
   }

   /**
    * Like getSourceStats but returns the map itself, and also replaces a null map with an empty
    * one, so callers never get null.
    */
   @NonNull
   private ConcurrentHashMap<String, Integer> getKeyStats() {
      if (this.keyStats == null) {
         this.keyStats = SceneCacheStore.getAdPositionCounts();
      }

      long creationTime = this.keyStats.creationTime;
      if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
         this.keyStats.creationTime = System.currentTimeMillis();
         this.keyStats.adPositionShowCountMap = new ConcurrentHashMap<>();
         LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
      }

      if (this.keyStats.adPositionShowCountMap == null) {
         this.keyStats.adPositionShowCountMap = new ConcurrentHashMap<>();
      }

      return this.keyStats.adPositionShowCountMap;
   }

   /**
    * Rolls over both daily per-type maps together but leaves totalTypeShowCountMap untouched, so
    * lifetime totals survive day changes.
    */
   private SceneCacheStore.ShowCounts getPositionStats() {
      if (this.positionStats == null) {
         this.positionStats = SceneCacheStore.getShowCounts();
      }

      long creationTime = this.positionStats.creationTime;
      if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
         this.positionStats.creationTime = System.currentTimeMillis();
         this.positionStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
         this.positionStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
         LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
      }

      return this.positionStats;
   }

   /**
    * Increments up to three per-type counters for the loader's position type, saves them, then
    * increments per-source counters if the loader has a source. Each counter follows the same
    * rule: absent or null becomes 1, otherwise the value plus one.
    */
   public void recordLoad(AdLoader adLoader) {
      int sdkType = adLoader.getPositionType();
      SceneCacheStore.ShowCounts stats = this.getPositionStats();
      ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = stats.todayTypeShowCountMap;
      ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcluded = stats.todayTypeShowCountMapExcludeBingomobi;
      int todayCount;
      // Example: with {3: 4} and type 3 the new count is 5; with type 7 absent it is 1.
      if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(sdkType)) {
         Integer count = todayTypeShowCountMap.get(sdkType);
         if (count == null) {
            todayCount = 1;
         } else {
            todayCount = count + 1;
         }
      } else {
         todayCount = 1;
      }

      todayTypeShowCountMap.put(sdkType, todayCount);
      // Per-type count that leaves out one source type
      if (adLoader.getSource() == null || !StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
         int todayCountExcluded;
         if (!todayTypeShowCountMapExcluded.isEmpty() && todayTypeShowCountMapExcluded.containsKey(sdkType)) {
            Integer countExcluded = todayTypeShowCountMapExcluded.get(sdkType);
            if (countExcluded == null) {
               todayCountExcluded = 1;
            } else {
               todayCountExcluded = countExcluded + 1;
            }
         } else {
            todayCountExcluded = 1;
         }

         todayTypeShowCountMapExcluded.put(sdkType, todayCountExcluded);
      }

      // The lifetime map is never cleared here or in getPositionStats, so this count keeps growing
      // across days.
      int totalCount;
      ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = stats.totalTypeShowCountMap;
      if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(sdkType)) {
         Integer count = totalTypeShowCountMap.get(sdkType);
         if (count == null) {
            totalCount = 1;
         } else {
            totalCount = count + 1;
         }
      } else {
         totalCount = 1;
      }

      totalTypeShowCountMap.put(sdkType, totalCount);
      LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + sdkType + StringDecoder.decode("") + todayCount);
      LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + sdkType + StringDecoder.decode("") + totalCount);
      // Saved before the source counts are touched, so the per-type counts are persisted even if
      // the source branch fails.
      SceneCacheStore.saveShowCounts(stats);
      // Loads with no source still count toward the per-type maps but not toward any source count.
      AdSource adSource = adLoader.getSource();
      if (adSource != null) {
         String sourceType = adSource.getSourceType();
         SceneCacheStore.TodaySourcesCounts todaySourcesCounts = getSourceStats();
         ConcurrentHashMap<String, Integer> todaySourcesMap = todaySourcesCounts.todaySourcesShowCountMap;
         int todayTotalCount;
         int todaySourceCount;
         // On an empty map both the running total and this source's count start at 1. Example:
         // after three loads from two sources the total entry holds 3.
         if (!todaySourcesMap.isEmpty()) {
            if (todaySourcesMap.containsKey(sourceType)) {
               Integer sourceCount = todaySourcesMap.get(sourceType);
               if (sourceCount == null) {
                  todaySourceCount = 1;
               } else {
                  todaySourceCount = sourceCount + 1;
               }
            } else {
               todaySourceCount = 1;
            }

            if (todaySourcesMap.containsKey(StringDecoder.decode(""))) {
               Integer sourceCount = todaySourcesMap.get(StringDecoder.decode(""));
               if (sourceCount == null) {
                  todayTotalCount = 1;
               } else {
                  todayTotalCount = sourceCount + 1;
               }
            } else {
               todayTotalCount = 1;
            }
         } else {
            todayTotalCount = 1;
            todaySourceCount = 1;
         }

         // The running total is written before the source's own entry.
         todaySourcesMap.put(StringDecoder.decode(""), todayTotalCount);
         todaySourcesMap.put(sourceType, todaySourceCount);
         LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + todayTotalCount);
         LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + sourceType + StringDecoder.decode("") + todaySourceCount);
         SceneCacheStore.saveTodaySourcesCounts(todaySourcesCounts);
      }

   }

   /**
    * Returns today's count for a source type, or 0 if it is absent or stored as null; reading may
    * trigger the daily reset.
    */
   public int getSourceCount(String sourceType) {
      SceneCacheStore.TodaySourcesCounts todaySourcesCounts = getSourceStats();
      ConcurrentHashMap<String, Integer> todaySourcesMap = todaySourcesCounts.todaySourcesShowCountMap;
      if (!todaySourcesMap.isEmpty() && todaySourcesMap.containsKey(sourceType)) {
         Integer count = todaySourcesMap.get(sourceType);
         if (count != null) {
            return count;
         }
      }

      return 0;
   }

   /**
    * Reads the lifetime count for a position type, not today's.
    */
   public int getPositionTotalCount(int adPos) {
      SceneCacheStore.ShowCounts stats = this.getPositionStats();
      ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = stats.totalTypeShowCountMap;
      if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(adPos)) {
         Integer count = totalTypeShowCountMap.get(adPos);
         if (count != null) {
            return count;
         }
      }

      return 0;
   }

   /**
    * Reads the entry under the key that StringDecoder.decode returns for this call, which is the
    * same call recordLoad uses for its running total.
    */
   public int getDefaultSourceCount() {
      return getSourceCount(StringDecoder.decode(""));
   }

   /**
    * Today's count for the position type, including loads from every source type.
    */
   public int getPositionLoadCount(int adPos) {
      SceneCacheStore.ShowCounts stats = this.getPositionStats();
      ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = stats.todayTypeShowCountMap;
      if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(adPos)) {
         Integer count = todayTypeShowCountMap.get(adPos);
         if (count != null) {
            return count;
         }
      }

      return 0;
   }

   /**
    * Today's count for a key recorded by recordKey, or 0.
    */
   public int getKeyCount(String key) {
      ConcurrentHashMap<String, Integer> map = this.getKeyStats();
      if (!map.isEmpty() && map.containsKey(key)) {
         Integer count = map.get(key);
         if (count != null) {
            return count;
         }
      }

      return 0;
   }

   /**
    * Today's count for the position type from the map that recordLoad skips for one source type.
    */
   public int getPositionSourceCount(int adPos) {
      SceneCacheStore.ShowCounts stats = this.getPositionStats();
      ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcluded = stats.todayTypeShowCountMapExcludeBingomobi;
      if (!todayTypeShowCountMapExcluded.isEmpty() && todayTypeShowCountMapExcluded.containsKey(adPos)) {
         Integer count = todayTypeShowCountMapExcluded.get(adPos);
         if (count != null) {
            return count;
         }
      }

      return 0;
   }

   /**
    * Null keys are ignored without counting or saving.
    */
   public void recordKey(String key) {
      if (key != null) {
         ConcurrentHashMap<String, Integer> map = this.getKeyStats();
         int todayCount;
         if (!map.isEmpty() && map.containsKey(key)) {
            Integer count = map.get(key);
            if (count == null) {
               todayCount = 1;
            } else {
               todayCount = count + 1;
            }
         } else {
            todayCount = 1;
         }

         map.put(key, todayCount);
         LogUtils.logi(StringDecoder.decode(""), key + StringDecoder.decode("") + todayCount);
         // Saves the whole keyStats object, which getKeyStats has already loaded, so the field is
         // non-null here.
         SceneCacheStore.saveAdPositionCounts(this.keyStats);
      }

   }

   /**
    * Builds text with one key, a decoded separator and its count per entry, each followed by two
    * newlines, in the map's iteration order.
    */
   public String dump() {
      StringBuilder sb = new StringBuilder();
      ConcurrentHashMap<String, Integer> map = this.getKeyStats();
      Iterator<String> iterator = ((AbstractMap<String, Integer>) map).keySet().iterator();

      while(iterator.hasNext()) {
         String key = iterator.next();
         Integer value = map.get(key);
         // A null check guards against an entry removed between reading the key and reading its
         // value.
         if (value != null) {
            sb.append(key);
            sb.append(StringDecoder.decode(""));
            sb.append(value);
            sb.append("\n");
            sb.append("\n");
         }
      }

      return sb.toString();
   }

   private AdStatsManager() {
   }

   /**
    * Holder whose class initialization creates the one instance used by getInstance.
    */
   public static class InstanceHolder {
      private static final AdStatsManager instance = new AdStatsManager();

      private InstanceHolder() {
      }

      public static AdStatsManager getInstance() {
         return instance;
      }
   }
}
