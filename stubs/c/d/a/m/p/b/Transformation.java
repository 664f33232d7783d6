// Stand-in for the shrunk image-loading library: shared type of the scale transformations.
package c.d.a.m.p.b;

public interface Transformation {
}
