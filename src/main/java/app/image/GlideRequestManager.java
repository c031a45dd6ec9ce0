package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import w2.m;

// Request manager that hands out GlideTypedRequestBuilder instances and
// keeps its options as GlideRequestOptions.
public final class GlideRequestManager extends j_2 {

    public GlideRequestManager(com.bumptech.glide.c_2 glide, w2.h_2 lifecycle,
                               m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final i_2 i(Class resourceClass) {
        // Every builder gets this manager's inherited i and j in the glide and context positions.
        return new GlideTypedRequestBuilder<>(i, this, resourceClass, j);
    }

    @Override
    public final i_2 j() {
        return (GlideTypedRequestBuilder) super.j();
    }

    @Override
    public final void m(z2.g_2 requestOptions) {
        // Options of any other type are copied into a GlideRequestOptions.
        if (requestOptions instanceof GlideRequestOptions) {
            super.m(requestOptions);
        } else {
            super.m(new GlideRequestOptions().a(requestOptions));
        }
    }

    public final i_2 asDrawable() {
        // The cast holds because i() above always returns a GlideTypedRequestBuilder.
        return (GlideTypedRequestBuilder) i(Drawable.class);
    }
}
