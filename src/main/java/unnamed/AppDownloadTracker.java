/*
 * Listens to app-download callbacks and, the first time a download reports progress, passes the
 * ad's placement, resource id, source, type and the downloaded file name to InstallReminderManager
 * for scanning. A started flag makes that hand-off happen once per download attempt, and a failure
 * or a finish clears it so the next attempt hands off again. Without an AdLoader no install data
 * is built, so no scan happens.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class AppDownloadTracker implements TTAppDownloadListener {

	private boolean downloadStarted = false;
	private InstallAppData installData;

	public AppDownloadTracker(AdLoader adLoader) {
		if (adLoader != null) {
			installData = new InstallAppData();
			installData.setAdPlacement(adLoader.getSceneAdId());
			installData.setAdResourceId(adLoader.getPositionId());
			if (adLoader.getSource() != null) {
				installData.setAdSource(adLoader.getSource().getSourceType());
			}
			installData.setAdType(String.valueOf(adLoader.getAdType()));
		}
	}

	@Override
	public void onIdle() {

	}

	@Override
	public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
		// Active progress arrives many times during one download; the flag limits the scan to the
		// first report.
		if (!downloadStarted) {
			downloadStarted = true;
			onFileReady(fileName, appName);

			if (installData != null) {
				installData.setFilePath(fileName);
				InstallReminderManager.getInstance().scan(installData);
			}
		}
	}

	@Override
	public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
	}

	@Override
	public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
		downloadStarted = false;
	}

	@Override
	public void onDownloadFinished(long totalBytes, String fileName, String appName) {
		onFileReady(fileName, appName);
		downloadStarted = false;
	}

	@Override
	public void onInstalled(String fileName, String appName) {
		LogUtils.loge(StringDecoder.decode(""), fileName + StringDecoder.decode("") + appName);
	}

	private void onFileReady(String fileName, String appName) {

	}

}
