/*
 * Collects key/value debug entries into three lists. A collector built with a parent forwards
 * every add up the chain, so only the root collector (the one with a null parent) owns and fills
 * the lists. Subclasses supply getKey and collect, and may override getSuffix to tag what they
 * store. readStaticPair reads a version code and name from a named class by reflection.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class ParamCollector {
     /**
      * These lists are created only on the root collector. A child's lists stay null, so entries
      * must be read from the root.
      */
     public List<DebugItem> primaryEntries;
     public List<DebugItem> secondaryEntries;
     public List<DebugItem> tertiaryEntries;
    private final ParamCollector parent;

    public ParamCollector(ParamCollector parent) {
        this.parent = parent;
        if (parent == null) {
            primaryEntries = new ArrayList<>();
            secondaryEntries = new ArrayList<>();
            tertiaryEntries = new ArrayList<>();
        }
    }

    public String getSuffix() {
        return "";
    }

    /**
     * When getSuffix is non-empty, it is appended to the decoded value. Otherwise the decoded
     * value alone is stored under the given key.
     */
    public void addPrimaryWithSuffix(String key) {
        if (TextUtils.isEmpty(getSuffix())) {
            addPrimaryEntry(key, StringDecoder.decode(""));
        } else {
            addPrimaryEntry(key, StringDecoder.decode("") + getSuffix());
        }
    }

    /**
     * Null or empty values are dropped. Other values are stored under getKey(), with a decoded
     * separator and the suffix appended when the suffix is non-empty.
     */
    public void addSecondaryWithSuffix(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (TextUtils.isEmpty(getSuffix())) {
            addSecondaryEntry(getKey(), value);
        } else {
            addSecondaryEntry(getKey(), value + StringDecoder.decode("") + getSuffix());
        }
    }

    public abstract String getKey();

    public abstract void collect(Context context);

    /**
     * The default answer is false for every context.
     */
    public boolean shouldCollect(Context context) {
        return false;
    }

    public String getKeyPrefix() {
        return "";
    }

    /**
     * Recurses to the topmost ancestor, so every collector in a chain appends to the one root
     * list, in call order.
     */
    public void addSecondaryEntry(String key, String value) {
        if (parent == null) {
            DebugItem entry = new DebugItem();
            entry.key = key;
            entry.value = value;
            this.secondaryEntries.add(entry);
        } else {
            parent.addSecondaryEntry(key, value);
        }
    }

    public void addTertiaryEntry(String key, String value) {
        if (parent == null) {
            DebugItem entry = new DebugItem();
            entry.key = key;
            entry.value = value;
            this.tertiaryEntries.add(entry);
        } else {
            parent.addTertiaryEntry(key, value);
        }
    }

    public void addPrimaryEntry(String key, String value) {
        if (parent == null) {
            DebugItem entry = new DebugItem();
            entry.key = key;
            entry.value = value;
            this.primaryEntries.add(entry);
        } else {
            parent.addPrimaryEntry(key, value);
        }
    }

    /**
     * Works like addTertiaryEntry, but also records the index on the entry.
     */
    public void addTertiaryEntryWithIndex(String key, int index, String value) {
        if (parent == null) {
            DebugItem entry = new DebugItem();
            entry.key = key;
            entry.index = index;
            entry.value = value;
            this.tertiaryEntries.add(entry);
        } else {
            parent.addTertiaryEntryWithIndex(key, index, value);
        }
    }

    /**
     * Loads the named class, then reads two static fields with decoded names and casts them to
     * Integer and String. A missing class or field, or a failed cast, returns null instead of
     * throwing.
     */
    public AppVersionHelper.ConfigEntry readStaticPair(String className)  {
        AppVersionHelper.ConfigEntry pair = new AppVersionHelper.ConfigEntry();
        try {
            Class<?> buildConfigClass = Class.forName(className);
            Field staticCodeVer = buildConfigClass.getDeclaredField(StringDecoder.decode(""));
            Field staticNameVer = buildConfigClass.getDeclaredField(StringDecoder.decode(""));
            staticCodeVer.setAccessible(true);
            staticNameVer.setAccessible(true);
            Object oCode = staticCodeVer.get(null);
            Object oName = staticNameVer.get(null);
            pair.code = (Integer) oCode;
            pair.name = (String) oName;
            return pair;
        } catch (Exception e) {
            return null;
        }
    }
}
