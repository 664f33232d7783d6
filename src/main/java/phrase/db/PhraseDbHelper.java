package phrase.db;

import android.content.Context;

public class PhraseDbHelper extends c.h.a.a {
    public PhraseDbHelper(Context context) {
        super(context, "phrase30.db", null, 1);
    }
    

 
}
