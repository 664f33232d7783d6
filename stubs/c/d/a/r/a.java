// Stand-in for the shrunk image-loading library: cache of signature keys by package name.
package c.d.a.r;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import c.d.a.m.g_2;

public final class a {
    public static final ConcurrentMap<String, g_2> a = new ConcurrentHashMap<>();

    private a() {
    }
}
