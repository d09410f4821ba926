/*
 * Opens an SQLite database holding one msg table, keyed by workId and storing an integer
 * expireTime, created at version 1.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @description: 数据库帮助实现类
 */
public class MsgDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "elp_msg.db"; // 数据库的名字
    private static final int DATABASE_VERSION = 1; // 数据库的版本

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public MsgDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With workId as primary key, a plain insert of a second row with the same id is rejected.
        String sql = "CREATE TABLE msg (workId TEXT PRIMARY KEY,expireTime INTEGER )";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The empty body replaces SQLiteOpenHelper's default, which throws on a downgrade, so opening
     * an older database version keeps the existing schema.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
