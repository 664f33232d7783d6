// Stand-in for the shrunk image-loading library: request builder that shows a drawable resource in a target.
package c.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import c.d.a.q.d_2;

public class h_2 {
    /** The model to load; here a drawable resource id. */
    public Object h;
    /** Whether the model has been set. */
    public boolean i;
    /** The request options. */
    public d_2 f = new d_2();
    /** The resource class asked for. */
    public Class<?> c_4;

    private final Context context;

    public h_2(c_2 library, i requests, Class<?> resourceClass, Context context) {
        this.c_4 = resourceClass;
        this.context = context;
    }

    /** Takes the given options as this builder's options. */
    public h_2 a(d_2 options) {
        f = options;
        return this;
    }

    /** Loads the model into the target: the resource id becomes a drawable set on its ImageView. */
    public c.d.a.q.g.d_2 c(c.d.a.q.g.d_2 target, Object listener, d_2 options) {
        if (target == null) {
            throw new NullPointerException("Target must not be null");
        }
        if (!i) {
            throw new IllegalArgumentException("No model set before loading into a target");
        }
        if (!(h instanceof Integer)) {
            throw new IllegalArgumentException("Unsupported model: " + h);
        }
        Drawable drawable = context.getDrawable((Integer) h);
        target.c(drawable);
        return target;
    }
}
