package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment. arouter-compiler 1.5.2 looks this type up by
 * name while it reads @Route classes; the app itself uses androidx.fragment.app.Fragment.
 */
public class Fragment {
}
