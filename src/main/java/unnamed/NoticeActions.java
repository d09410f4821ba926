package unnamed;

/** What a keep-alive notification click hands to the app. */
public class NoticeActions {

    /** Gets the jump address of a notification whose jump the app handles itself. */
    public interface JumpCallback {
        void onJump(String url);
    }
}
