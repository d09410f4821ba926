package unnamed;

/** The name of MobGuard's logger. */
public class GuardKeyProvider {
    public static String getGuardKey() {
        return "MOBGUARD";
    }
}
