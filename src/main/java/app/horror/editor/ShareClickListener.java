/*
 * Share button handler for ResultFragment. It sends the result image as a PNG stream, together
 * with a store link for this package, through a chooser.
 */
package app.horror.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final ResultFragment host;

    public ShareClickListener(ResultFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + host.getHostActivity().getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + host.imagePath));
        // host.imagePath is read at click time, so the share uses the path ResultFragment loaded
        // from its "P" extra.
        host.startActivity(Intent.createChooser(shareIntent, "Share by..."));
    }
}
