// Stand-in for the shrunk image-loading library: ImageView target for drawable requests.
package c.d.a.q.g;

import android.widget.ImageView;

public class c_2 extends d_2 {
    public c_2(ImageView view) {
        super(view);
    }
}
