/*
 * Opens Statistics.db at version 1 and creates its table from the statement that StatisticsSql
 * supplies.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatisticsDbHelper extends SQLiteOpenHelper {

    public StatisticsDbHelper(Context context) {
        this(context, "Statistics.db", null, 1);
    }

    public StatisticsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String createTableSql = StatisticsSql.getCreateTableSql();
        sqLiteDatabase.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        String dropTableSql = StatisticsSql.getDropTableSql();
        sqLiteDatabase.execSQL(dropTableSql);
        onCreate(sqLiteDatabase);
    }
}
