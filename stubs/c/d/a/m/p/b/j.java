// Stand-in for the shrunk image-loading library: downsample strategies.
package c.d.a.m.p.b;

public class j {
    public static final j a = new j();
    public static final j b = new j();
    public static final j c_4 = new j();

    private j() {
    }
}
