package unnamed;

import android.content.ContentValues;

/**
 * One infoc record: a business table row (type 1, or 4 to be sent at once) named by tableName, or an SDK
 * event (type 6 error, 7 activity time) named by its numeric tableId.
 */
public class InfocRecord {
    public int type;
    public String tableId;
    public String tableName;
    public ContentValues values;
}
