package app.image;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.horror.editor.ImageSaveListener;
import app.horror.editor.StickerEditorFragment;

import com.selnedex.horrorfacemaker.ContentActivity;

import java.io.File;
import java.io.FileOutputStream;

// Runs on a thread-pool task: renders contentView to a bitmap, trims its
// transparent borders and writes it as a PNG file, then triggers a media scan
// and opens ContentActivity with the resulting path.
public final class SaveImageTask extends AsyncTask {
    public AppSettings settings;
    public String filePath;
    public SaveCallback callback;
    public FrameLayout contentView;
    public Context context;

    public SaveImageTask(AppCompatActivity activity, FrameLayout contentView, ImageSaveListener callback) {
        settings =  AppSettings.getInstance();

        this.context = activity;
        this.contentView = contentView;
        this.callback = callback;

        // The task starts itself on the thread pool, so creating one always begins a save.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public final Object doInBackground(Object[] paramsArr) {
        try {
            // The path is fixed before rendering, so onPostExecute reads the same name the file
            // was written to.
            filePath = AppSettings.getOutputPath(false);

            Bitmap tempBitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempBitmap);
            contentView.draw(canvas);

            try {
                int height = tempBitmap.getHeight();
                int width  = tempBitmap.getWidth();

                // Counts of transparent columns or rows between each edge and the nearest
                // non-transparent pixel.
                int left  = width;
                int right = width;
                int top   = height;
                int bottom = height;

                // Only pixels equal to 0 count as empty, so any other color, however faint, is
                // kept as content.
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        if (tempBitmap.getPixel(x, y) != 0) {
                            if (x < left) { left = x; }
                            if (width - x <= right) { right = width - x - 1; }
                            if (y < top) { top = y; }
                            if (height - y <= bottom) { bottom = height - y - 1; }
                        }
                    }
                }
                // A fully transparent bitmap leaves left at width, so the crop width is negative;
                // createBitmap throws, the catch logs it and the uncropped bitmap is saved.
                tempBitmap = Bitmap.createBitmap(tempBitmap, left, top, width - (right + left), height - (bottom + top));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The stream is closed however the write ends.
            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
            // Only a written file reaches onPostExecute as its path.
            return filePath;
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // A failure is logged and gives null, so onPostExecute opens nothing.
        return null;
    }

    // Adds the saved file to the media store, closes the host's dialog and
    // opens ContentActivity with the file path; a failed save (null) only
    // closes the dialog and says so.
    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        if (obj != null) {
            try {
                // Both the broadcast and scanFile are sent so the media store picks up the new file.
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(new File(filePath)));
                context.sendBroadcast(scanIntent);
                MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScanListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The callback must be an ImageSaveListener; any other SaveCallback throws
        // ClassCastException here.
        StickerEditorFragment fragment = ((ImageSaveListener) callback).fragment;
        Dialog dialog = fragment.loadingDialog;
        if (dialog.isShowing()) {
            try {
                // Dismiss errors are only logged so the navigation below still runs.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obj == null) {
            Toast.makeText(context, "Save failed!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Marks the session as past saving before ContentActivity opens.
        fragment.settings.stage = AppSettings.SESSION_STAGE_SAVE;
        Intent intent = new Intent(fragment.getHostActivity(), ContentActivity.class);
        // P carries the saved file path; H is always true.
        intent.putExtra("P", filePath);
        intent.putExtra("H", true);
        fragment.startActivity(intent);
    }

    // Marker for the object notified when saving finishes.
    public interface SaveCallback {
    }
}
