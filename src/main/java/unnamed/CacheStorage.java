/*
 * Saves and loads one HashMap through Java serialisation. The file is plugin_counts in the app's
 * files folder, found through ContextProvider, so that context must be set first.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/** Keeps CacheStore's map in a file in the app's files folder. */
public final class CacheStorage {
    private CacheStorage() {
    }

    private static File file() {
        return new File(ContextProvider.getContext().getFilesDir(), "plugin_counts");
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> read() throws Exception {
        File file = file();
        if (!file.exists()) {
            // With no file yet the result is null, not an empty map, so callers must handle null.
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Unchecked cast; any I/O or deserialisation error reaches the caller.
            return (HashMap<String, Object>) in.readObject();
        }
    }

    public static void write(HashMap<String, Object> map) throws Exception {
        // Each write replaces the whole file; every value must be Serializable or writeObject
        // throws.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(map);
        }
    }
}
