/*
 * Works out the distribution channel name of the installed app. Both public lookups first ask
 * ChannelLookup. When that gives nothing, they open the APK at ApplicationInfo.sourceDir as a zip,
 * take the last entry whose name starts with a decoded prefix, and use the text after the first
 * decoded separator. Results live in static fields: a stored non-empty channel is returned without
 * further work, and each scan runs only while its entry field is still null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {

    private static final String entryMarker = StringDecoder.decode("");
    private static final String channelPrefix = StringDecoder.decode("");
    /**
     * Set by findChannelEntry, whose finally block never leaves it null, so a scan is not repeated
     * even after an IOException.
     */
    private static String apkEntryName;
    private static int channelIndex = -1;

    private static String channelName;
    /**
     * This is read once when the class initializes, so ServiceRouter must be ready before any
     * member of this class is first used.
     */
    private static String defaultChannel = ServiceRouter.getInstance().getToolConfigService().getDefaultChannel();
    /**
     * Filled by scanApkEntries and kept apart from apkEntryName, so each public lookup scans the
     * APK at most once on its own.
     */
    private static String apkEntryNameCache;

    private static String cachedChannel;

    public static String findChannelEntry(Context applicationContext) {
        String packageCodePath = applicationContext.getApplicationInfo().sourceDir;
        String channelPrefix = StringDecoder.decode("");

        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(packageCodePath);
            Enumeration<? extends ZipEntry> entries = apkZip.entries();
            while (entries.hasMoreElements()) {

                ZipEntry ze = entries.nextElement();
                String entryName = ze.getName();
                // Each matching entry overwrites the previous one, so when several match, the last
                // one in the zip's enumeration order wins.
                if (entryName.startsWith(channelPrefix)) {
                    apkEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (apkEntryName == null) {
                apkEntryName = "";
            }
        }
        return apkEntryName;
    }

    public static String resolveChannel(Context context) {
        // Only a non-empty result is served from the cache; an empty result repeats the lookup on
        // the next call.
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        cachedChannel = ChannelLookup.readString(context, StringDecoder.decode(""));
        if (TextUtils.isEmpty(cachedChannel)) {

            if(apkEntryName == null){
                findChannelEntry(context);
            }

            try {
                // A limit of 2 splits at the first separator only. For example, an entry A,
                // separator, B, separator, C yields B, separator, C as the channel.
                String[] channelName = apkEntryName.split(StringDecoder.decode(""), 2);
                // With no separator, the array has one element and cachedChannel keeps the value
                // ChannelLookup returned.
                if (channelName.length >= 2) {
                    cachedChannel = channelName[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                cachedChannel = StringDecoder.decode("");
            }
        }
        return cachedChannel;
    }

    public static String getChannelName(Context context) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        // When the flag is on, a non-empty cached channel is returned without being stored in
        // channelName, so that store is consulted again on every call.
        if (NetworkFlags.isEnabled()) {
            String channel = CachedChannelStore.getCachedChannel();
            if (!TextUtils.isEmpty(channel)) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + channelName);
                return channel;
            }
        }
        channelName = ChannelLookup.getChannel(context);
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + channelName);

        if (TextUtils.isEmpty(channelName)) {

            if (apkEntryNameCache == null) {
                scanApkEntries(context);
            }

            String[] split = apkEntryNameCache.split(StringDecoder.decode(""), 2);
            if (split.length >= 2) {
                channelName = split[1];
            }
            // The ServiceRouter default is the last resort, used when neither ChannelLookup nor
            // the APK entry yields a name.
            if (TextUtils.isEmpty(channelName)) {
                channelName = defaultChannel;
            }
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + channelName);
        }

        return channelName;
    }

    /**
     * The method is synchronized on the class, so two callers cannot scan the zip at the same
     * time.
     */
    private static synchronized void scanApkEntries(Context context) {
        String packageCodePath = context.getApplicationInfo().sourceDir;
        String channelPrefix = StringDecoder.decode("");

        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(packageCodePath);
            Enumeration<? extends ZipEntry> entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = entries.nextElement();
                String entryName = ze.getName();
                if (entryName.startsWith(channelPrefix)) {
                    apkEntryNameCache = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (apkEntryNameCache == null) {
                apkEntryNameCache = "";
            }
        }
    }
}
