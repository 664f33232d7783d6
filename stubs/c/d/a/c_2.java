// Stand-in for the shrunk image-loading library: entry point that hands out a request manager for a context.
package c.d.a;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    /** Returns a request manager bound to the given context. */
    public static i d(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        return new i(INSTANCE, context);
    }
}
