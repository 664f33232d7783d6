// Stand-in for the shrunk in-app billing library: the details of a purchase,
// made from a stored purchase.
package c.c.a.a.a;

public class g_2 {

    public final e_2 purchase;

    public g_2(e_2 purchase) {
        this.purchase = purchase;
    }
}
