/*
 * Strips characters from the end of a string while they belong to a given set, scanning backward
 * from the last character. containsChar performs a linear membership test for each character.
 */
package unnamed;

public class StringTrimUtils
{
    private static boolean containsChar(char c, char[] arr)
    {
        boolean contains = false;
        for (char i : arr)
        {
            if (c == i)
            {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public static String trimTrailing(String origin, char[] charArr)
    {
        // The cut is kept up to the last character outside the set. For example, "ab--" with {'-'}
        // gives "ab". An empty string, or one made only of listed characters, returns "".
        for (int i = origin.length() - 1; i >= 0; i--)
        {
            if (!containsChar(origin.charAt(i), charArr))
            {
                return origin.substring(0, i+1);
            }
        }
        return "";
    }
}
