/*
 * Treats the incoming url as JSON text. When its name field matches the expected action, it parses
 * an embedded package JSON into CommonAdDownloadInfo and then acts on it. An installed app is
 * launched and the event is reported. If isJumpMarket is set, the handler opens a view intent for
 * the package and falls back to downloading if that fails. Otherwise handleDownload either shows
 * ConfirmDownloadActivity or starts ZhikeDownloadManager directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import org.json.JSONObject;

public class AppDownloadHandler extends AbstractUrlHandler {

    private void handleDownload(Context context, CommonAdDownloadInfo downloadInfo){
        // Asks for confirmation only when the file is not yet downloaded and notification is
        // wanted. It does nothing if that task is already running. An already-downloaded file or a
        // no-notify request goes straight to the download manager.
        if(!DownloadNotifier.isDownloaded(downloadInfo.getDownloadUrl()) && downloadInfo.isNeedNotify()){
            if(!DownloadNotifier.isTaskRunning(downloadInfo.getDownloadUrl())){
                Intent downloadDialog = new Intent();
                downloadDialog.setClass(context, ConfirmDownloadActivity.class);
                downloadDialog.putExtra(StringDecoder.decode(""), downloadInfo);
                // NEW_TASK lets the activity start from a non-activity context.
                downloadDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(context, downloadDialog);
            }
        } else {
            ZhikeDownloadManager.getInstance(context)
                    .startDownloadTask(downloadInfo.getDownloadUrl(), downloadInfo.getAppName(),
                    downloadInfo.getPackageName(), downloadInfo.isNeedNotify());
        }
    }


    @Override
    public boolean handleUrl(Context context, String url) {
        try {
            // Non-JSON input throws here and ends in the outer catch, which returns false.
            JSONObject jsonObject = new JSONObject(url);
            String name = jsonObject.optString(StringDecoder.decode(""));
            if(!TextUtils.isEmpty(name)){
                if(name.equals(StringDecoder.decode(""))){
                    String packageJson = jsonObject.optString(StringDecoder.decode(""));
                    CommonAdDownloadInfo downloadInfo = JSON.parseObject(packageJson, CommonAdDownloadInfo.class);
                    if(downloadInfo != null){
                        if(AppUtils.isAppInstall(context, downloadInfo.getPackageName())){
                            //安装
                            AppUtils.launchApp(context, downloadInfo.getPackageName());
                            // Reports the launch of an already-installed package to the download
                            // manager.
                            ZhikeDownloadManager.getInstance(context)
                                    .onDownloadEvent(StringDecoder.decode(""), downloadInfo.getPackageName());
                        } else {

                            if(downloadInfo.isJumpMarket()){
                                //直接跳转应用商店  根据包名跳转
                                try {
                                    Uri downloadUri = Uri.parse(StringDecoder.decode("") + downloadInfo.getPackageName());
                                    Intent intent = new Intent(StringDecoder.decode(""), downloadUri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (Exception e){
                                    e.printStackTrace();
                                    handleDownload(context, downloadInfo);
                                }

                            }else {
                                //下载
                                handleDownload(context, downloadInfo);
                            }
                        }
                    }
                    // Returns true for a matching name even when the package JSON parsed to null
                    // and nothing was done.
                    return true;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Reached for an empty or unmatched name, or after any exception.
        return false;
    }
}
