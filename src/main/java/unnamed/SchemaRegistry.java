package unnamed;

import java.util.HashMap;

/** The infoc table schemas (kfmt.dat) by table name. */
public class SchemaRegistry<K, V> extends HashMap<K, V> {
}
