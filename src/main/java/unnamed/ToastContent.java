/*
 * Mutable holder pairing a toast title with its message; both stay null until set, and the setters
 * accept any value, null included.
 */
package unnamed;

public class ToastContent {

    private String title;
    private String message;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
