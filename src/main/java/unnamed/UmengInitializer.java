/*
 * Records the push-setup status as ParamCollector entries. If a class looked up by reflection is
 * missing, it adds only a suffixed primary key and stops. Otherwise it records a static pair's
 * name and a secondary entry, then checks the SceneAdParams app key and secret and whether a
 * second class exists. Any problems found are built into a message: none gives a tertiary entry
 * with index 100, otherwise index -1 with the message.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/**
 * 友盟推送初始化信息获取类
 */
public final class UmengInitializer extends ParamCollector {
    /**
     * 构造方法
     */
    public UmengInitializer(ParamCollector targetCollector) {
        super(targetCollector);
    }

    @Override
    public String getKeyPrefix() {
        return StringDecoder.decode("");
    }

    @Override
    public void collect(Context applicationContext) {
        try {
            // Only the class's presence is tested; the loaded class is not used.
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException ignore) {
            addPrimaryWithSuffix(getKey());
            return;
        }

        // readStaticPair may return null, in which case no primary entry is added.
        AppVersionHelper.ConfigEntry entry = readStaticPair(StringDecoder.decode(""));
        if (entry != null) {
            addPrimaryEntry(getKey(), entry.name);
        }


        addSecondaryWithSuffix(getKeyPrefix());

        SceneAdParams parms = SceneAdSdk.getAdParams();

        // Missing params count as an empty key and secret.
        String appId = parms == null ? "" : parms.getUmAppKey();
        String appSecret = parms == null ? "" : parms.getUmAppSecret();

        boolean AppIdEmpty = TextUtils.isEmpty(appId);
        boolean AppSecretEmpty = TextUtils.isEmpty(appSecret);

        boolean etXiaoMi;
        try {
            // The flag is true only when this class cannot be found.
            Class.forName(StringDecoder.decode(""));
            etXiaoMi = false;
        } catch (ClassNotFoundException ignore) {
            etXiaoMi = true;
        }

        String prefix = StringDecoder.decode("");
        String msg = null;
        if (AppIdEmpty || AppSecretEmpty) {
            msg = prefix + StringDecoder.decode("");
        }

        if (etXiaoMi) {
            // An existing message gets the second part appended; otherwise a new message starts
            // with the prefix.
            msg = TextUtils.isEmpty(msg) ? prefix + StringDecoder.decode("") : msg + StringDecoder.decode("");
        }

        // Index 100 is used when no message was built, and -1 goes with the message.
        if (TextUtils.isEmpty(msg)) {
            addTertiaryEntryWithIndex(StringDecoder.decode(""), 100, StringDecoder.decode(""));
        } else {
            addTertiaryEntryWithIndex(StringDecoder.decode(""), -1, msg);
        }
    }

    @Override
    public String getKey() {
        return StringDecoder.decode("");
    }
}
