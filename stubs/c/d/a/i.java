// Stand-in for the shrunk image-loading library: request manager holding the library object and its context.
package c.d.a;

import android.content.Context;

public class i {
    public final c_2 a_4;
    public final Context b_4;

    public i(c_2 library, Context context) {
        this.a_4 = library;
        this.b_4 = context;
    }
}
