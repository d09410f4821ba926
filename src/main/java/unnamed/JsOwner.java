package unnamed;

/** Holds the tracking script that WebViewJsRunner runs in a web page. */
public class JsOwner {
    public String jsScript;
}
