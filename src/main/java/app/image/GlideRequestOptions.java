/*
 * Narrows each z2.g_2 option call so the result comes back as GlideRequestOptions and chained
 * calls keep this type. Every override except h delegates to super and casts the result; h sets B
 * itself. GlideRequestManager.m calls a() on a new instance to turn options of any other type into
 * this one.
 */
package app.image;

import j2.n_2;

import q2.l_2;

// Request options whose methods return this type.
public final class GlideRequestOptions extends z2.g_2 {

    @Override
    public final z2.a_2 b() {
        // The cast holds only while super returns an object of this class, such as this object
        // itself; any other type throws ClassCastException.
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final z2.a_2 c_4() {
        return (GlideRequestOptions) super.c_4();
    }

    // Same as c_4().
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public final z2.a_2 d(Class resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public final z2.a_2 e(n_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public final z2.a_2 f(l_2 transformation) {
        return (GlideRequestOptions) super.f(transformation);
    }

    @Override
    public final z2.a_2 h() {
        // Sets the flag directly instead of calling super.
        B = true;
        // Returning this keeps the chain on the same object.
        return this;
    }

    @Override
    public final z2.a_2 i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    public final z2.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final z2.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final z2.a_2 m(int width, int height) {
        return (GlideRequestOptions) super.m(width, height);
    }

    @Override
    public final z2.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final z2.a_2 p(h2.g_2 key, Object value) {
        return (GlideRequestOptions) super.p(key, value);
    }

    @Override
    public final z2.a_2 q(c3.b_2 key) {
        return (GlideRequestOptions) super.q(key);
    }

    @Override
    public final z2.a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public final z2.a_2 u() {
        return (GlideRequestOptions) super.u();
    }

    /**
     * GlideRequestManager.m calls this on a fresh instance with the caller's options, so the
     * result passed to super.m is always a GlideRequestOptions.
     */
    @Override
    public final GlideRequestOptions a(z2.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }
}
