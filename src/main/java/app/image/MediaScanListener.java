/*
 * SaveImageTask passes a new one to MediaScannerConnection.scanFile after each successful save,
 * and the path and URI it receives are discarded.
 */
package app.image;

import android.media.MediaScannerConnection;
import android.net.Uri;

// Scan callback that does nothing.
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
