// Stand-in for the shrunk image-loading library: a signature key holding an app version string.
package c.d.a.r;

import c.d.a.m.g_2;

public final class c_2 implements g_2 {
    private final String version;

    public c_2(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).version.equals(version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }
}
