package unnamed;

import org.joda.time.convert.Converter;

public class ConverterSet {

    private final Converter[] converters;

    public ConverterSet without(Converter converter, Converter[] oldConverterReceiver) {
        Converter[] converters = this.converters;
        for (int i = 0, length = converters.length; i < length; i++) {
            if (converter.equals(converters[i])) {
                return withoutIndex(i, oldConverterReceiver);
            }
        }
        if (oldConverterReceiver != null) {
            oldConverterReceiver[0] = null;
        }
        return this;
    }

    /** The number of converters in this set. */
    public int size() {
        return converters.length;
    }

    /**
     * Bulk copy this set's converters to the {@code receiver} array. The receiver array must be
     * large enough to hold the converters (see {@link #size}).
     */
    public void copyConverters(Converter[] receiver) {
        int length = converters.length;
        System.arraycopy(converters, 0, receiver, 0, length);

    }

    public static class ConverterEntry {
        public final Class<?> type;
        public final Converter converter;

        public ConverterEntry(Class<?> type, Converter converter) {
            this.type = type;
            this.converter = converter;
        }
    }

    private ConverterEntry[] buckets;

    public ConverterSet(Converter[] converters) {
        this.converters = converters;
        this.buckets = new ConverterEntry[16];
    }

    public Converter getConverter(Class<?> type) throws IllegalStateException {
        ConverterEntry[] buckets = this.buckets;
        int length = buckets.length;
        int index = type == null ? 0 : type.hashCode() & (length - 1);

        ConverterEntry entry;
        // Probe linearly, wrapping around, until an empty bucket is found.
        while ((entry = buckets[index]) != null) {
            // The bucket contains the type we're looking for, return it!
            if (entry.type == type) {
                return entry.converter;
            }
            if (++index >= length) {
                index = 0;
            }
        }

        Converter converter = findBestConverter(this, type);
        entry = new ConverterEntry(type, converter);
        ConverterEntry[] tmpBuckets = buckets.clone();
        tmpBuckets[index] = entry;
        boolean needLoad = true;
        for (ConverterEntry bucket : tmpBuckets) {  // Look for a free bucket
            if (bucket == null) {
                this.buckets = tmpBuckets;
                needLoad = false;
                break;
            }
        }
        // No free bucket left: rehash into a table twice as large
        if (needLoad) {
            int len = length << 1;
            ConverterEntry[] newBuckets = new ConverterEntry[len];
            for (ConverterEntry bucket : tmpBuckets) {
                Class<?> t = bucket.type;
                index = t == null ? 0 : t.hashCode() & (len - 1);
                while (newBuckets[index] != null) {
                    if (++index >= len) {
                        index = 0;
                    }
                }
                newBuckets[index] = bucket;
            }

            this.buckets = newBuckets;
        }

        return converter;
    }

    private static Converter findBestConverter(ConverterSet converterSet, Class<?> type) {
        Converter[] converters = converterSet.converters;
        int converterCount = converters.length;
        int remaining = converterCount;
        // Scan backwards, dropping converters whose supported type cannot handle the requested type.
        while (--converterCount >= 0) {
            Converter converter = converters[converterCount];
            Class<?> converterType = converter.getSupportedType();
            if (converterType == type) { // Exact matches are always first priority.
                return converter;
            }
            if (converterType != null && (type == null || converterType.isAssignableFrom(type))) {
                continue;
            }
            // Remove this item from the converter set.
            converterSet = converterSet.withoutIndex(converterCount, null);
            converters = converterSet.converters;
            remaining = converters.length;
        }

        if (type == null || remaining == 0) {
            return null;
        }
        if (remaining == 1) {
            return converters[0];
        }

        // Drop converters whose supported type is a supertype of another remaining one.
        int current = remaining;
        int count = remaining;
        while (--current >= 0) {
            Class<?> converterType = converters[current].getSupportedType();
            int newCount = count;
            while (--count >= 0) {
                if (count != current && converters[count].getSupportedType().isAssignableFrom(converterType)) {
                    // Remove this item from the converter set.
                    converterSet = converterSet.withoutIndex(count, null);
                    converters = converterSet.converters;
                    newCount = converters.length;
                    current = newCount - 1;
                }
            }
            count = newCount;
        }

        if (count == 1) { // Found a single most specific converter, use it!
            return converters[0];
        }

        StringBuilder str = new StringBuilder("Unable to find best converter for type \"");
        str.append(type.getName()).append("\" from remaining set: ");
        for (int i = 0; i < count; i++) {
            Converter converter = converters[i];
            Class<?> converterType = converter.getSupportedType();
            str.append(converter.getClass().getName()).append('[')
                    .append(converterType == null ? null : converterType.getName()).append("], ");
        }
        throw new IllegalStateException(str.toString());
    }

    /**
     * Create a new converter set that adds the {@code added} converter. If the converter is
     * already in this converter set, this set is returned. If a converter already exists
     * with the same supported type then it is replaced with the new converter and the old converter is
     * returned in {@code oldConverterReceiver}, a one element array.
     */
    public ConverterSet with(Converter added, Converter[] oldConverterReceiver) {
        Converter[] converters = this.converters;
        for (int i = 0, length = converters.length; i < length; i++) {
            Converter converter = converters[i];
            if (added.equals(converter)) {
                // The converter is already in the set. Nothing to do!
                if (oldConverterReceiver != null) {
                    oldConverterReceiver[0] = null;
                }
                return this;
            }
            if (added.getSupportedType() == converter.getSupportedType()) {
                // A converter with the same supported type is in the set. Replace it.
                Converter[] newConverters = new Converter[length];
                for (int j = 0; j < length; j++) {
                    if (j != i) {
                        newConverters[j] = converters[j];
                    } else {
                        newConverters[j] = added;  // Replace the converter.
                    }
                }
                if (oldConverterReceiver != null) {
                    oldConverterReceiver[0] = converter;
                }
                return new ConverterSet(newConverters);
            }
        }
        // Not found: add it to the end of the set.
        int length = converters.length;
        Converter[] newConverters = new Converter[length + 1];
        System.arraycopy(converters, 0, newConverters, 0, length);
        newConverters[length] = added;
        if (oldConverterReceiver != null) {
            oldConverterReceiver[0] = null;
        }
        return new ConverterSet(newConverters);
    }

    /**
     * Create a new converter set that removes the converter at {@code index}. If the index is
     * too large an IndexOutOfBoundsException is thrown. The removed converter is returned in the first
     * element of {@code oldConverterReceiver}.
     */
    public ConverterSet withoutIndex(int index, Converter[] oldConverterReceiver) {
        Converter[] converters = this.converters;
        int length = converters.length;
        if (index >= length) {
            throw new IndexOutOfBoundsException();
        }
        if (oldConverterReceiver != null) {
            oldConverterReceiver[0] = converters[index];
        }
        Converter[] newConverters = new Converter[length - 1];
        for (int i = 0, j = 0; i < length; i++) {
            if (i != index) {
                newConverters[j++] = converters[i];
            }
        }
        return new ConverterSet(newConverters);
    }
}
