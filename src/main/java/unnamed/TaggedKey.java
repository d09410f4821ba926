/*
 * Holds a type code and a key; equality compares only keys and rejects a null or empty other key.
 */
package unnamed;

import android.text.TextUtils;

public class TaggedKey {
    public int typeCode = 0;
    public String key = "";

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof TaggedKey) {
            TaggedKey tk = (TaggedKey) o;
            return (!TextUtils.isEmpty(tk.key) && tk.key.equals(key));
        } else {
            return false;
        }
    }
}
