// Stand-in for the shrunk image-loading library: ImageView target for bitmap requests.
package c.d.a.q.g;

import android.widget.ImageView;

public class b_2 extends d_2 {
    public b_2(ImageView view) {
        super(view);
    }
}
