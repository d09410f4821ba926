/*
 * When run through oo0o0000, this task calls o00o0OoO on the value XMPushService.oO0O0 gives for
 * the held service, if that value is non-null, and then passes null to XMPushService.oOOo0Oo.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class DisconnectPushTask extends XMPushService.oOo00O00 {

	public final XMPushService service;

	public DisconnectPushTask(XMPushService service, int i) {
		super(i);
		this.service = service;
	}

	@Override
	public void oo0o0000() {
		if (XMPushService.oO0O0(service) != null) {
			XMPushService.oO0O0(service).o00o0OoO();
			XMPushService.oOOo0Oo(service, null);
		}
	}

	@Override
	public String ooO0OO0() {
		return "disconnect for disable push";
	}

}
