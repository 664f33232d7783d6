// Stand-in for the shrunk image-loading library: a key that identifies a cached resource.
package c.d.a.m;

public interface g_2 {
}
