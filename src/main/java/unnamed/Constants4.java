/*
 * Holds one public static string field that is not final and starts empty.
 */
package unnamed;

/**
 * 常量
 */
public class Constants4 {

    public static String empty = "";
}
