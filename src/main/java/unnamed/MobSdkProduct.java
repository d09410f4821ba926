package unnamed;

/** MobTech product marker for the shared Mob SDK core (listed by SdkRegistry). */
public class MobSdkProduct {
}
