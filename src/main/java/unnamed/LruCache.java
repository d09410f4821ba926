/*
 * Size-weighted least-recently-used cache: a linked list keeps the newest or most recently read
 * entry at the front and evicts from the back while the summed sizes exceed maxSize. Each entry
 * carries a caller-given size and a timestamp, which lets trimToAge drop entries older than a
 * given time. An optional listener is told of every entry removed by eviction. A maxSize of 0 or
 * less disables the cache, so puts fail and gets return null.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class LruCache<K, V> {
   /**
    * Ordered from most recent at index 0 to least recent at the tail.
    */
   private LinkedList<LruCache<K, V>.Entry<K, V>> entries;
   /**
    * Sum of the sizes of the entries in the list; kept in step with each add and remove.
    */
   private int totalSize;
   private int maxSize;
   private EvictionListener<K, V> listener;

   public LruCache(int maxSize) {
      this.maxSize = maxSize;
      this.entries = new LinkedList<>();
   }

   /**
    * Adds at the front without removing an earlier entry with the same key, so duplicates can
    * coexist; get finds the front-most one. Returns false if the cache is disabled or if an
    * exception was reported.
    */
   public synchronized boolean put(K key, V value, int size) {
      if (this.entries != null && this.maxSize > 0) {
         try {
            Entry<K, V> e = new Entry<>();
            e.key = key;
            e.value = value;
            LruCache.Entry.setTimestamp(e, System.currentTimeMillis());
            LruCache.Entry.setSize(e, size);
            this.entries.add(0, e);
            this.totalSize += size;

            // Example: maxSize 10 with sizes 4 and 4, then putting size 5 gives 13, so the oldest
            // entry (4) is evicted and the total drops to 9. An entry larger than maxSize evicts
            // everything, itself included.
            while(this.totalSize > this.maxSize) {
               e = this.entries.removeLast();
               if (e != null) {
                  this.totalSize -= LruCache.Entry.getSize(e);
                  if (this.listener != null) {
                     this.listener.onEvict(e.key, e.value);
                  }
               }
            }

            return true;
         } catch (Throwable throwable) {
            ErrorReporter.getInstance().report(throwable);
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Removes every entry whose timestamp is earlier than age, an absolute time in milliseconds
    * comparable with System.currentTimeMillis, then trims by size.
    */
   public synchronized void trimToAge(long age) {
      Entry<K, V> e;
      if (this.entries != null && this.maxSize > 0) {
         // Walks from the tail down so that removing index i does not shift indices still to be
         // visited.
         for(int i = this.entries.size() - 1; i >= 0; --i) {
            if (LruCache.Entry.getTimestamp(this.entries.get(i)) < age) {
               e = this.entries.remove(i);
               if (e != null) {
                  this.totalSize -= LruCache.Entry.getSize(e);
                  if (this.listener != null) {
                     this.listener.onEvict(e.key, e.value);
                  }
               }
            }
         }

         while(this.totalSize > this.maxSize) {
            e = this.entries.removeLast();
            if (e != null) {
               this.totalSize -= LruCache.Entry.getSize(e);
               if (this.listener != null) {
                  this.listener.onEvict(e.key, e.value);
               }
            }
         }
      }

   }

   public synchronized int size() {
      return this.totalSize;
   }

   /**
    * Trims oversize first, then scans linearly; null keys match entries with null keys. A miss and
    * a stored null value both return null.
    */
   public synchronized V get(K key) {
      if (this.entries != null && this.maxSize > 0) {
         try {
            while(this.totalSize > this.maxSize) {
               Entry<K, V> e = this.entries.removeLast();
               if (e != null) {
                  this.totalSize -= LruCache.Entry.getSize(e);
                  if (this.listener != null) {
                     this.listener.onEvict(e.key, e.value);
                  }
               }
            }

            Entry<K, V> e = null;
            Iterator<Entry<K, V>> iterator = this.entries.iterator();

            while(iterator.hasNext()) {
               Entry<K, V> k = iterator.next();
               // Skips null entries and any entry whose key differs, using equals for non-null
               // keys and identity with null otherwise.
               if (k == null || ((key != null || k.key == null) && (key == null || !key.equals(k.key)))) {
                  continue;
               }

               e = k;
               break;
            }

            if (e != null) {
               // Move the hit to the front as the most recently used entry
               this.entries.remove(e);
               this.entries.add(0, e);
               // Refreshing the timestamp keeps a recently read entry from being dropped by
               // trimToAge.
               LruCache.Entry.setTimestamp(e, System.currentTimeMillis());
               return e.value;
            }
         } catch (Throwable throwable) {
            ErrorReporter.getInstance().report(throwable);
         }

         return null;
      } else {
         return null;
      }
   }

   /**
    * Not synchronized; the listener applies to evictions that happen after it is set.
    */
   public void setListener(LruCache.EvictionListener<K, V> listener) {
      this.listener = listener;
   }

   /**
    * Without a listener the list is cleared directly; with one, entries are removed from the tail
    * so that each entry is reported.
    */
   public synchronized void evictAll() {
      if (this.entries != null && this.maxSize > 0) {
         if (this.listener == null) {
            this.entries.clear();
         } else {
            while(this.entries.size() > 0) {
               Entry<K, V> e = this.entries.removeLast();
               if (e != null) {
                  this.totalSize -= LruCache.Entry.getSize(e);
                  if (this.listener != null) {
                     this.listener.onEvict(e.key, e.value);
                  }
               }
            }
         }

         // Reset unconditionally so the size matches the now-empty list, including after the clear
         // path.
         this.totalSize = 0;
      }

   }

   /**
    * Puts with size 1, so maxSize then acts as a limit on the number of entries.
    */
   public synchronized boolean putOne(K key, V value) {
      return this.put(key, value, 1);
   }

   public interface EvictionListener<K, V> {
      void onEvict(K key, V value);
   }

   /**
    * Node holding a key, a value, the size counted toward totalSize and the time of the last put
    * or hit; the static accessors give the cache access to the private fields.
    */
   public class Entry<K, V> {
      private long timestamp;
      public V value;
      public K key;
      private int size;

      private Entry() {
      }

      public static int setSize(LruCache.Entry entry, int size) {
         entry.size = size;
         return size;
      }

      public static long setTimestamp(LruCache.Entry entry, long timestamp) {
         entry.timestamp = timestamp;
         return timestamp;
      }

      public static long getTimestamp(LruCache.Entry entry) {
         return entry.timestamp;
      }

      public static int getSize(LruCache.Entry entry) {
         return entry.size;
      }

   }
}
