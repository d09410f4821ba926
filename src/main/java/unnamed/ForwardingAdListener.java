/*
 * Wraps another AdListener and passes each of its four callbacks straight through unchanged; when
 * the delegate is null every callback is silently dropped instead of failing.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 将回调转发给被包装的监听器
 */
public class ForwardingAdListener implements AdListener {
	private final AdListener delegate;

	public ForwardingAdListener(AdListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onAdLoaded(HdAdData adBean) {
		if (delegate != null) {
			delegate.onAdLoaded(adBean);
		}
	}

	@Override
	public void onFail(String message) {
		if (delegate != null) {
			delegate.onFail(message);
		}
	}

	@Override
	public void onClose() {
		if (delegate != null) {
			delegate.onClose();
		}
	}

	@Override
	public void onAdClick() {
		if (delegate != null) {
			delegate.onAdClick();
		}
	}
}
