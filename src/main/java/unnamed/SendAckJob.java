/*
 * A job for XMPushService that stores a service, an af and four flags. oo0o0000 builds an af
 * through MessageBuilder.createAckMessage and sends it with PacketSender.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.xmpush.thrift.af;

public final class SendAckJob extends XMPushService.oOo00O00 {

	public final boolean encrypted;

	public final boolean needAck;

	public final boolean useLocation;

	public final boolean sendPermission;

	public final af message;

	public final XMPushService service;

	public SendAckJob(int type, XMPushService service, af message, boolean encrypted, boolean needAck, boolean useLocation, boolean sendPermission) {
		super(type);
		this.service = service;

		this.message = message;

		this.encrypted = encrypted;
		this.needAck = needAck;
		this.useLocation = useLocation;

		this.sendPermission = sendPermission;
	}

	@Override
	public String ooO0OO0() {
		return "send wrong message ack for message.";
	}

	@Override
	public void oo0o0000() {
		try {
			af message = MessageBuilder.createAckMessage(service, this.message, encrypted, needAck, useLocation);

			// When sendPermission is set, PermissionStatus.locationPermission is passed to m().a
			// under the permission_to_location key before sending.
			if (sendPermission) {
				message.m().a("permission_to_location", PermissionStatus.locationPermission);
			}

			PacketSender.sendPacket(service, message);
		} catch (com.xiaomi.smack.l e) {
			// A com.xiaomi.smack.l thrown while building or sending is logged, then passed to the
			// service's o00Ooo0o with code 10.
			MiPushLog.log(e);
			
			service.o00Ooo0o(10, e);
		}
	}

}
