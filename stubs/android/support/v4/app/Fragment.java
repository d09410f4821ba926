package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment. arouter-compiler 1.5.2 looks this type up by
 * name while it reads @Route classes; the app itself uses androidx.fragment.app.Fragment. As Jetifier
 * maps this name to androidx's Fragment in an Android build, the stand-in is androidx's Fragment under
 * the old name: a routed fragment's base extends it, so the compiler takes the route as a fragment and
 * ARouter's navigation hands the fragment its arguments.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
