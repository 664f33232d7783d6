// Stand-in for the shrunk in-app billing library: the parsed fields of a purchase.
package c.c.a.a.a;

public class f_2 {

    public final String c_4;

    public f_2(String productId) {
        this.c_4 = productId;
    }
}
