// Stand-in for the shrunk image-loading library: the center-crop transformation (a marker only).
package c.d.a.m.p.b;

public class g_2 implements Transformation {
}
