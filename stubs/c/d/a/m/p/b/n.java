// Stand-in for the shrunk image-loading library: the fit-center transformation (a marker only).
package c.d.a.m.p.b;

public class n implements Transformation {
}
