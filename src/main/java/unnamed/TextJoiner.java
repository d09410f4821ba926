/*
 * Joins the items of a list into one string, placing CRLF after every item, including the last.
 */
package unnamed;

import java.util.List;

public class TextJoiner {

    /**
     * For example, ["a", "b"] gives "a\r\nb\r\n", and an empty list gives "".
     */
    public static String joinLines(List<String> dataList) {
        StringBuilder sb = new StringBuilder();

        //换行拼接
        for (String text : dataList) {
            sb.append(text);
            sb.append("\r\n");
        }

        return sb.toString();
    }

    public static <T> String joinLines(List<T> dataList, Formatter<T> formatter) {
        // A null formatter yields null rather than an empty string.
        if (formatter == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        for (T data : dataList) {
            sb.append(formatter.format(data));
            sb.append("\r\n");
        }

        return sb.toString();
    }

    public interface Formatter<T> {

        String format(T data);
    }
}
