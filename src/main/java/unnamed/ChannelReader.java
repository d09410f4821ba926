/*
 * Resolves two channel strings for the installed app: it checks a static cache first, then
 * ChannelLookup, then scans the APK's zip entries for a name with a given prefix and takes the
 * text after the first separator. Results stay in static fields, so later calls return without
 * repeating the work, but an empty result is retried on the next call. findChannelEntry fills
 * channelEntry for getChannelName, and loadChannelEntry fills channelEntryFallback for getChannel.
 * When NetworkFlags is enabled, getChannel can return a network value without storing it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    /**
     * Cached result of getChannelName, returned as is once non-empty.
     */
    private static String channelName;
    /**
     * Last matching entry name from findChannelEntry; null means no scan yet, and "" means the
     * scan found nothing or failed.
     */
    private static String channelEntry;
    /**
     * Same role as channelEntry, but filled by loadChannelEntry and read only by getChannel.
     */
    private static String channelEntryFallback;
    private static String channel;
    private static final String reservedKey = StringDecoder.decode("");
    private static final String reservedValue = StringDecoder.decode("");

    /**
     * Last resort in getChannel when neither ChannelLookup nor the APK entry gives a value.
     */
    private static String defaultChannel = StringDecoder.decode("");
    private static int channelIndex = -1;

    // Scans the APK entries and keeps the last one whose name starts with the prefix.
    public static String findChannelEntry(Context context) {
        // sourceDir is the path of the installed APK file, which is a zip archive.
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);

            // Every entry is checked, so a later match overwrites an earlier one.
            for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(prefix)) {
                    channelEntry = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // After an IOException or with no match this becomes "", so the split in
            // getChannelName never sees null and no rescan happens.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
        return channelEntry;
    }

    public static String getChannelName(Context context) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }

        channelName = ChannelLookup.readString(context, StringDecoder.decode(""));
        if (TextUtils.isEmpty(channelName)) {
            // The scan runs at most once per process, because findChannelEntry leaves channelEntry
            // non-null.
            if (channelEntry == null) {
                findChannelEntry(context);
            }
            try {
                // With limit 2, a name holding the separator several times gives two parts, and
                // the second keeps the later separators; with no separator there is one part and
                // channelName is left unchanged.
                String[] parts = channelEntry.split(StringDecoder.decode(""), 2);
                if (parts.length >= 2) {
                    channelName = parts[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                channelName = StringDecoder.decode("");
            }
        }
        return channelName;
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        // The network value is returned without being assigned to channel, so it is looked up
        // again on each call.
        if (NetworkFlags.isEnabled()) {
            String fromNetwork = CachedChannelStore.getCachedChannel();
            if (!TextUtils.isEmpty(fromNetwork)) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + channel);
                return fromNetwork;
            }
        }

        channel = ChannelLookup.getChannel(context);
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + channel);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntryFallback == null) {
                loadChannelEntry(context);
            }
            // After loadChannelEntry the field is at least "", which splits into one part and so
            // falls through to defaultChannel.
            String[] parts = channelEntryFallback.split(StringDecoder.decode(""), 2);
            if (parts.length >= 2) {
                channel = parts[1];
            }
            if (TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + channel);
        }
        return channel;
    }

    /**
     * Synchronized on the class, so two scans cannot run at the same time, though the null check
     * before the call is made outside the lock.
     */
    private synchronized static void loadChannelEntry(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);

            for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(prefix)) {
                    channelEntryFallback = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelEntryFallback == null) {
                channelEntryFallback = "";
            }
        }
    }
}
