// Stand-in for the shrunk image-loading library: the center-inside transformation (a marker only).
package c.d.a.m.p.b;

public class h_2 implements Transformation {
}
