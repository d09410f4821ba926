/*
 * Opens a debug panel after asking for a permission. PermissionUtils requests it and re-shows the
 * request whenever a rationale is offered. On grant, a DebugManager is built with five entries:
 * three that open debug pages and two ready-made models. The manager is kept in a field and shown.
 * On any denial, only a toast appears.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.debug.ADLogPageDebug;
import com.obraren.sceneadsdk.debug.AdShowDebug;
import com.obraren.sceneadsdk.debug.CheckShowDebug;
import com.obraren.sceneadsdk.debug.InformationDisplay;
import com.obraren.sceneadsdk.debug.InformationEdit;

import java.util.List;

/**
 * 显示调试面板
 **/
public class DebugPanelLauncher {

	private final Activity activity;
	/**
	 * Stays null until onGranted runs, and each later grant replaces it with a new manager.
	 */
	private DebugManager manager;


	public DebugPanelLauncher(Activity activity) {
		this.activity = activity;
	}

	public void showDebugTools() {
		// The rationale callback always calls again(true), so the system request is shown again
		// rather than stopping at the rationale. The permission screen is made full-screen through
		// the theme hook.
		PermissionUtils.permission(StringDecoder.decode(""))
				.rationale((activity, shouldRequest) -> shouldRequest.again(true))
				.callback(new PermissionUtils.FullCallback() {
					@Override
					public void onGranted(@NonNull List<String> permissionsGranted) {
						DebugModel logDebug = InformationDisplay.getModel(activity);
						DebugModel checkDebug = InformationEdit.getModel(activity);

						// The order of the add calls sets the panel order: log page, display
						// model, edit model, ad-show page, check page.
						manager = DebugBuilder.create(SceneAdSdk.getSafeApplication())
								.add(DebugModel.newDebugModel(activity, StringDecoder.decode(""), DebugPanelLauncher.this::showLogDebugPage))
								.add(logDebug)
								.add(checkDebug)
								.add(DebugModel.newDebugModel(activity, StringDecoder.decode(""), DebugPanelLauncher.this::showAdShowDebug))
								.add(DebugModel.newDebugModel(activity, StringDecoder.decode(""), DebugPanelLauncher.this::showCheckDebug));

						manager.show();
					}

					@Override
					public void onDenied(@NonNull List<String> permissionsDeniedForever,
										 @NonNull List<String> permissionsDenied) {
						// Both permanent and one-time denials end here, and no manager is built.
						ToastUtils.showSingleToast(activity, StringDecoder.decode(""));
					}
				})
				.theme(ScreenUtils::setFullScreen)
				.request();
	}

	/**
	 * Each tap builds a new page bound to the launching activity rather than reusing an earlier
	 * one.
	 */
	private void showLogDebugPage() {
		ADLogPageDebug adLogPageDebug = new ADLogPageDebug(activity);
		adLogPageDebug.show();
	}

	private void showCheckDebug() {
		CheckShowDebug checkShowDebug = new CheckShowDebug(activity);
		checkShowDebug.show();
	}

	private void showAdShowDebug() {
		AdShowDebug adShowDebug = new AdShowDebug(activity);
		adShowDebug.show();
	}
}
