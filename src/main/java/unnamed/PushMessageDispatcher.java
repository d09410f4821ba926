package unnamed;

import android.content.Context;

/**
 * The default dispatch of a push message: the launch chain of action handlers, each taking the content it knows
 * and handing the rest to the next.
 */
public class PushMessageDispatcher {

    public static void dispatch(Context context, String msg) {
        LaunchHandler[] handlers = {new WebUrlHandler(), new ContentSchemeHandler(), new SceneJsonHandler(),
                new JumpCommandHandler(), new WithdrawHandler(), new WebActionHandler()};
        for (int i = 0; i < handlers.length - 1; i++) {
            handlers[i].setNextLaunchHandle(handlers[i + 1]);
        }
        handlers[0].doLaunch(context, msg);
    }
}
