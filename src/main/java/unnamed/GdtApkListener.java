package unnamed;

import com.obraren.sceneadsdk.gdtcore.apk.GdtApkType;

/**
 * 广点通联盟下载Apk类型各种类型的回调处理
 *
 */
public interface GdtApkListener {

    /**
     * 选中
     */
    void onTypeSelected(GdtApkType.Type type);

    /**
     * 拒绝
     */
    void onTypeRejected(GdtApkType.Type type);
}
