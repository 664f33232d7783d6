/*
 * Holds one shared connection to the bundled phrase database and the names of the tables to query.
 * getInstance creates the object lazily. openDatabase must run before db, tableName or
 * notificationTableName are read, because it picks the Russian or English tables from the device
 * locale and then opens the database.
 */
package phrase.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * Fields are public, and callers read db and tableName straight from the instance.
 */
public class PhraseDatabase {

    public SQLiteOpenHelper helper;
    public static PhraseDatabase instance;
    public SQLiteDatabase db;
    public String notificationTableName;
    public String tableName;

    public PhraseDatabase(Context context) {
        helper = new PhraseDbHelper(context);
    }



    public void openDatabase(){
        String locale = Locale.getDefault().getLanguage();
        if (locale.equals("ru")) {
            // если локаль - русский язык, берём русские таблицы
            notificationTableName = "notification";
            tableName = "tab1";
        } else {
            // если локаль - любой другой язык, берём английские таблицы
            notificationTableName = "notification_en";
            tableName = "tab1_en";
        }

        // Asking the helper for a database again after db was closed elsewhere gives a usable
        // connection, so callers reopen by calling this method.
        db = helper.getWritableDatabase();
    }

    public static PhraseDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, so the cached instance does not keep the calling
            // activity alive.
            instance = new PhraseDatabase(context.getApplicationContext());
        }
        return instance;
    }

    }
