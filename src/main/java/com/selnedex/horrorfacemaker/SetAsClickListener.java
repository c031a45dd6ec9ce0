/*
 * Opens the system chooser for an ACTION_ATTACH_DATA intent on the image at activity.imagePath,
 * with a read-permission flag and a MIME type taken from the file extension; any exception, such
 * as one from a null path, is only printed.
 */
package com.selnedex.horrorfacemaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

class SetAsClickListener implements View.OnClickListener {
    final MainActivity activity;
    SetAsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {

            String path = activity.imagePath;
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            // The extension is the text after the last dot, e.g. "/x/face.png" gives "png"; a path
            // with no dot yields the whole path, and an unknown extension gives a null type.
            String extension = path.substring(path.lastIndexOf('.') + 1);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = mime.getMimeTypeFromExtension(extension);
            intent.setDataAndType(Uri.parse("file:///" + activity.imagePath), type);
            intent.putExtra("mimeType", type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Set As"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
