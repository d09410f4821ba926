/*
 * Routes push messages inside the app and converts push SDK data. The code checks whether the
 * manifest declares PushServiceReceiver for the receive action and caches that answer in a static
 * state field. Command and internal messages go straight to a new PushServiceReceiver's onReceive
 * on the caller's thread, with no system broadcast. The two builder methods copy thrift and
 * command fields into MiPushMessage and MiPushCommandMessage objects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushServiceReceiver;
import com.xiaomi.xmpush.thrift.an;

import java.util.List;

public class PushMessageHelper
{
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";
    public static final String KEY_MESSAGE_TYPE = "message_type";
    public static final int TYPE_ALIAS = 1;
    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_COMMAND = 3;
    public static final int TYPE_INTERNAL = 4;
    
    /**
     * 0 means not checked yet. getReceiverState replaces it with STATE_ENABLED (1) or
     * STATE_DISABLED (2) on first use and never checks again.
     */
    private static int sReceiverState=0;
  public static final int STATE_ENABLED = 1;
  public static final int STATE_DISABLED = 2;
  
  // 查询失败时视为已注册
  private static boolean isReceiverRegistered(Context context, Intent intent)
  {
    PackageManager packageManager = context.getPackageManager();
    boolean registered = true;
    try
    {
      List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 32);
      // A non-empty list returns true, and a null or empty list returns false. Only an exception
      // leaves the default true.
      if (receivers != null && !receivers.isEmpty()) {
        return registered;
      }
      registered = false;
    }
    catch (Exception exception) {}
    return registered;
  }
  
  public static boolean isPushServiceAvailable(Context context)
  {
    Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
    // setClassName targets this exact receiver class in the app's own package, so a matching
    // receiver in another app does not count.
    intent.setClassName(context.getPackageName(), "com.xiaomi.mipush.sdk.PushServiceReceiver");
    if (isReceiverRegistered(context, intent)) {
      return true;
    }
    return false;
  }
  
  public static int getReceiverState(Context context)
  {
    if (sReceiverState == 0) {
      setReceiverState(isPushServiceAvailable(context) ? 1 : 2);
    }
    return sReceiverState;
  }
  
  public static void sendCommandMessage(Context context, MiPushCommandMessage command)
  {
    Intent message = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
    message.setPackage(context.getPackageName());
    message.putExtra("message_type", 3);
    message.putExtra("key_command", command);
    
    // onReceive runs synchronously on the current thread. The literals match KEY_MESSAGE_TYPE,
    // TYPE_COMMAND and KEY_COMMAND.
    new PushServiceReceiver().onReceive(context, message);
  }
  
  public static void broadcastInternalMessage(Context context)
  {
    Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
    intent.setPackage(context.getPackageName());
    // Type 4 matches TYPE_INTERNAL, and no payload is attached.
    intent.putExtra("message_type", 4);

    new PushServiceReceiver().onReceive(context, intent);
  }
  
  private static void setReceiverState(int state)
  {
    sReceiverState = state;
  }

  public static MiPushMessage buildMiPushMessage(an msg, com.xiaomi.xmpush.thrift.u onMessageClicked, boolean bool)
  {
    MiPushMessage m = new MiPushMessage();
    m.setMessageId(msg.c());
    // The first non-empty field wins: alias gives type 1, topic 2, user account 3, otherwise 0. A
    // message with both alias and topic gets type 1 and no topic from msg, so the topic can still
    // be filled from onMessageClicked below.
    if (!TextUtils.isEmpty(msg.j()))
    {
      m.setMessageType(1);
      m.setAlias(msg.j());
    }
    else if (!TextUtils.isEmpty(msg.h()))
    {
      m.setMessageType(2);
      m.setTopic(msg.h());
    }
    else if (!TextUtils.isEmpty(msg.r()))
    {
      m.setMessageType(3);
      m.setUserAccount(msg.r());
    }
    else
    {
      m.setMessageType(0);
    }
    m.setCategory(msg.p());
    if (msg.l() != null) {
      m.setContent(msg.l().f());
    }
    if (onMessageClicked != null)
    {
      // Message id and topic are taken from onMessageClicked only when still empty. The
      // description, title, notify fields, pass-through flag and extras are always overwritten
      // from it.
      if (TextUtils.isEmpty(m.getMessageId())) {
        m.setMessageId(onMessageClicked.b());
      }
      if (TextUtils.isEmpty(m.getTopic())) {
        m.setTopic(onMessageClicked.f());
      }
      m.setDescription(onMessageClicked.j());
      m.setTitle(onMessageClicked.h());
      m.setNotifyType(onMessageClicked.l());
      m.setNotifyId(onMessageClicked.q());
      m.setPassThrough(onMessageClicked.o());
      m.setExtra(onMessageClicked.s());
    }
    m.setNotified(bool);
    
    return m;
  }
  
  public static MiPushCommandMessage buildCommandMessage(String command, List<String> arguments, long resultCode, String reason, String category)
  {
    MiPushCommandMessage cmd = new MiPushCommandMessage();
    cmd.setCommand(command);
    cmd.setCommandArguments(arguments);
    cmd.setResultCode(resultCode);
    cmd.setReason(reason);
    cmd.setCategory(category);
    
    return cmd;
  }
}
