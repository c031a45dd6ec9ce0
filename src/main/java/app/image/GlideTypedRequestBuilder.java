/*
 * Narrows each step of the i_2 builder to GlideTypedRequestBuilder by delegating and casting, so
 * chained calls keep this type. GlideRequestManager.i creates one per resource class, and its
 * asDrawable asks for Drawable. Some steps map to other super methods: a goes to w_3, c_4 and
 * clone go to y_3, and C and D route through E. h alone skips super and sets B directly.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import j2.n_2;

import q2.l_2;

// Request builder whose methods return this type.
public final class GlideTypedRequestBuilder<TranscodeType> extends i_2 {

    /**
     * transcodeClass is the resource class passed to GlideRequestManager.i, for example
     * Drawable.class from asDrawable.
     */
    public GlideTypedRequestBuilder(com.bumptech.glide.c_2 glide, j_2 requestManager,
                                    Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final i_2 C(g2.a_2 resourceKey) {
        // C and D both pass their argument to the same E method, so a key and a path follow one
        // route.
        return (GlideTypedRequestBuilder) E(resourceKey);
    }

    @Override
    public final i_2 D(String resourcePath) {
        return (GlideTypedRequestBuilder) E(resourcePath);
    }

    @Override
    public final GlideTypedRequestBuilder B(ResourceReadyCallback listener) {
        return (GlideTypedRequestBuilder) super.B(listener);
    }

    @Override
    public final z2.a_2 a(z2.a_2 other) {
        // Calls super.w_3 directly, which bypasses this class's own w_3 override below; both apply
        // the same cast.
        return (GlideTypedRequestBuilder) super.w_3(other);
    }

    @Override
    public final z2.a_2 c_4() {
        // Both c_4 and clone resolve to super.y_3, so they give the same kind of copy.
        return (GlideTypedRequestBuilder) super.y_3();
    }

    // Same as c_4().
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideTypedRequestBuilder) super.y_3();
    }

    @Override public final z2.a_2 d(Class c)    { return (GlideTypedRequestBuilder) super.d(c); }
    @Override public final z2.a_2 e(n_2 s)  { return (GlideTypedRequestBuilder) super.e(s); }
    @Override public final z2.a_2 f(l_2 t)     { return (GlideTypedRequestBuilder) super.f(t); }
    /**
     * Sets B on this builder and returns it without calling super.
     */
    @Override public final z2.a_2 h()                         { B = true; return this; }
    @Override public final z2.a_2 i()                         { return (GlideTypedRequestBuilder) super.i(); }
    @Override public final z2.a_2 j()                        { return (GlideTypedRequestBuilder) super.j(); }
    @Override public final z2.a_2 k()                          { return (GlideTypedRequestBuilder) super.k(); }
    @Override public final z2.a_2 m(int w, int h)    { return (GlideTypedRequestBuilder) super.m(w, h); }
    @Override public final z2.a_2 n()                           { return (GlideTypedRequestBuilder) super.n(); }
    @Override public final z2.a_2 p(h2.g_2 k, Object v) { return (GlideTypedRequestBuilder) super.p(k, v); }
    @Override public final z2.a_2 q(c3.b_2 t)     { return (GlideTypedRequestBuilder) super.q(t); }
    @Override public final z2.a_2 r()                            { return (GlideTypedRequestBuilder) super.r(); }
    @Override public final z2.a_2 u()                           { return (GlideTypedRequestBuilder) super.u(); }

    @Override
    public final i_2 v(z2.f_2 requestListener) {
        return (GlideTypedRequestBuilder) super.v(requestListener);
    }

    @Override public final i_2 w_3(z2.a_2 options) {
        return (GlideTypedRequestBuilder) super.w_3(options);
    }

    @Override public final i_2 y_3() {
        return (GlideTypedRequestBuilder) super.y_3();
    }
}
