package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.textfield.m;

import app.horror.editor.ResultFragment;

// Listener fed to Glide; hides the result screen's loading view when called back.
public final class ResourceReadyCallback implements z2.f_2<Drawable> {
    public final GlideHolder.HolderCallback holder;

    /**
     * The m passed in is kept as a HolderCallback and cast back to m when the resource arrives.
     */
    public ResourceReadyCallback(m callback) {
        this.holder = callback;
    }

    /**
     * The resource is ignored; only the loading view is hidden.
     */
    @Override
    public final void a(Object resource) {
        Drawable drawable = (Drawable) resource;
        ((ResultFragment) ((m) holder).a).binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void b() {
    }
}
