/*
 * Checks the installed ad SDK versions against each CheckAdType's minimum and records which SDK
 * configs are present. shouldCollect warns with toasts and later throws when a version is too old.
 * collect adds one primary entry per type, then a tertiary entry summarising the missing ones.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.debug.check.CheckAdType;
import com.obraren.sceneadsdk.debug.check.VersionAccessError;

import java.util.Arrays;
import java.util.List;

/**
 * 广告 SDK 版本检测
 */
public class AdVersionChecker extends ParamCollector {


    /**
     * Covers every CheckAdType in enum declaration order, which sets both the check order and the
     * order of collected entries.
     */
    private final List<CheckAdType> adTypes = Arrays.asList(CheckAdType.values());

    public AdVersionChecker(ParamCollector collector) {
        super(collector);
    }

    @Override
    public boolean shouldCollect(Context context) {

        for (CheckAdType adType : adTypes) {
            AppVersionHelper.ConfigEntry entry = readStaticPair(adType.getFileName());
            // A type with no config entry is skipped here; only a present entry whose code is
            // below the minimum counts as outdated.
            if (entry != null && entry.code < adType.getMinVersionCode()) {

                //低于最小版本，则抛出异常
                String msg = StringDecoder.decode("") + adType.getName() + StringDecoder.decode("") + adType.getVersion();

                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

                // The error is thrown on the UI thread 10000 ms later, so the toasts are shown
                // before the thrown error ends the current flow.
                ThreadUtils.runInUIThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        throwVersionError(msg);
                    }
                }, 10000);

                // Stops at the first outdated type, so later types are not checked.
                return true;
            }
        }

        return false;
    }

    @Override
    public void collect(Context context) {
        StringBuilder emptyBuilder = new StringBuilder();

        for (CheckAdType adType : adTypes) {
            AppVersionHelper.ConfigEntry entry = readStaticPair(adType.getFileName());

            String adPkgRealName = adType.getName() + StringDecoder.decode("");
            // A missing config still gets a primary entry, through the suffix form, and its name
            // is added to the comma-ended missing list.
            if (entry == null) {
                addPrimaryWithSuffix(adPkgRealName);

                emptyBuilder.append(StringDecoder.decode(""));
                emptyBuilder.append(adPkgRealName);
                emptyBuilder.append(',');

                continue;
            } else {
                addPrimaryEntry(adPkgRealName, entry.name);
            }
        }

        // Index 100 marks that every config was found; -1 goes with the list of missing names.
        if (TextUtils.isEmpty(emptyBuilder)) {
            addTertiaryEntryWithIndex(StringDecoder.decode(""), 100, StringDecoder.decode(""));
        } else {
            // Drops the trailing comma: after two missing types the builder ends "…X,…Y," and one
            // character is cut.
            addTertiaryEntryWithIndex(StringDecoder.decode(""), -1, emptyBuilder.substring(0, emptyBuilder.length() - 1));
        }
    }

    public static void throwVersionError(String msg) {
        throw new VersionAccessError(msg);
    }

    @Override
    public String getKey() {
        return null;
    }
}
