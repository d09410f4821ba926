package unnamed;

/** Hidden-string decoder: the callers carry blank text; it gives back what it is given. */
public class MyContent {

    public static String decode(String s) {
        return s;
    }
}
