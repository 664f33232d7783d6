// Stand-in for the shrunk image-loading library: main-thread check.
package c.d.a.s;

import android.os.Looper;

public final class h_2 {
    private h_2() {
    }

    /** Throws if not called on the main thread. */
    public static void a() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
