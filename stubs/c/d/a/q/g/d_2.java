// Stand-in for the shrunk image-loading library: base target that shows a drawable in an ImageView.
package c.d.a.q.g;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class d_2 {
    protected final ImageView view;

    protected d_2(ImageView view) {
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.view = view;
    }

    /** Sets the drawable into the ImageView. */
    public void c(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
