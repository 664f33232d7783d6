// Stand-in for the shrunk image-loading library: request options (flags, signature, transformation).
package c.d.a.q;

import c.d.a.m.g_2;
import c.d.a.m.p.b.Transformation;
import c.d.a.m.p.b.j;

public class d_2 implements Cloneable {
    private static final int SIGNATURE = 1024;
    private static final int TRANSFORMATION = 2048;

    /** Flags of the options that were set. */
    public int a;
    /** Whether a transformation may be applied. */
    public boolean n = true;
    public boolean z;

    /** Sets the signature key. */
    public d_2 l(g_2 key) {
        if (key == null) {
            throw new NullPointerException("Argument must not be null");
        }
        a |= SIGNATURE;
        return this;
    }

    /** Whether the flag is set in the flags. */
    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** Marks a transformation as set; this stand-in shows the drawable as it is. */
    public d_2 g(j strategy, Transformation transform) {
        a |= TRANSFORMATION;
        return this;
    }

    @Override
    public d_2 clone() {
        try {
            return (d_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
