/*
 * Opens the packaged SQLite file phrase30.db at schema version 1 through SQLiteAssetHelper, which
 * copies it from the app's assets.
 */
package phrase.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class PhraseDbHelper extends SQLiteAssetHelper {
    public PhraseDbHelper(Context context) {
        super(context, "phrase30.db", null, 1);
    }
    

 
}
