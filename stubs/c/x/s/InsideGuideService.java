package c.x.s;

/**
 * Stand-in for the inside-guide SDK's service (c.x.s.InsideGuideService, an outside SDK that is not served): it
 * guides the user to install and open promoted apps. Only its log tag is used by the app's code in the build.
 */
public final class InsideGuideService {

    public static final String TAG = "InsideGuide";
}
