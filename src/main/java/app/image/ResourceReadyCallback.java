package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.horror.editor.ResultFragment;

// Listener fed to Glide; hides the result screen's loading view when called back.
public final class ResourceReadyCallback implements RequestListener<Drawable> {
    public final GlideHolder.HolderCallback holder;

    /**
     * The fragment passed in is kept as a HolderCallback and cast back when the resource arrives.
     */
    public ResourceReadyCallback(GlideHolder.HolderCallback callback) {
        this.holder = callback;
    }

    /**
     * The resource is ignored; only the loading view is hidden.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ((ResultFragment) holder).binding.loadingView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
