/*
 * Holds a list of names next to a list of string-keyed value maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordHolder {
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> records = new ArrayList<>();
}
