package unnamed;

import android.content.Context;

/**
 * One link of the launch chain: handles the scheme content it knows, else hands it to the next handler.
 */
public abstract class ActionHandler implements LaunchHandler {
    private LaunchHandler nextLaunchHandle;

    @Override
    public LaunchHandler getNextLaunchHandle() {
        return nextLaunchHandle;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandler handler) {
        nextLaunchHandle = handler;
    }

    @Override
    public boolean doLaunch(Context context, String schemeContent) {
        if (handle(context, schemeContent)) {
            return true;
        }
        return nextLaunchHandle != null && nextLaunchHandle.doLaunch(context, schemeContent);
    }

    public abstract boolean handle(Context context, String content);
}
