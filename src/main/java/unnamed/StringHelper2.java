/*
 * Returns whatever StringLookup maps the given input to.
 */
package unnamed;

public class StringHelper2 {
    public static String convert(String input){
        return StringLookup.lookup(input);
    }

}
