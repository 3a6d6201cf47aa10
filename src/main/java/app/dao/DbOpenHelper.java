package app.dao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app database. A database of an older schema gets the tables it lacks; existing rows stay.
 */
public class DbOpenHelper extends GreenDaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name, null);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        GreenDaoMaster.createAllTables(db, true);
    }
}
