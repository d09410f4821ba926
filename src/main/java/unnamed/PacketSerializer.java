/*
 * Turns a schema and a ContentValues row into bytes by writing one prefixed string after another.
 * No field names are written, so a reader must know the schema's tag order.
 */
package unnamed;

import android.content.ContentValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Writes an infoc table row: each field of the schema, in the schema's order, as a length-prefixed UTF-8 string. */
public final class PacketSerializer {
    /**
     * A null string is written as an empty one. The prefix is the UTF-8 byte count cast to short:
     * "ab" writes 2 and then its two bytes, while more than 32767 bytes would wrap the cast.
     */
    public static void writeString(OutputStream out, String s) throws IOException {
        byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        out.write(ByteEncoder.encodeShort((short) b.length));
        out.write(b);
    }

    /**
     * A null tag list gives an empty array. Null values, or a field missing from them, write an
     * empty string, so every tag still takes a slot.
     */
    public static byte[] serialize(ListItemData schema, ContentValues values) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (schema.tags != null) {
            for (String field : schema.tags) {
                writeString(out, values == null ? null : values.getAsString(field));
            }
        }
        return out.toByteArray();
    }

    public static byte[] serializeEmpty() {
        return new byte[0];
    }
}
