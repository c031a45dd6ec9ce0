/*
 * Sends the image at activity.imagePath to a single messaging app, after checking it is installed.
 * It builds the same ACTION_ATTACH_DATA intent as the set-as handler, with the MIME type from the
 * file extension, but limited to that app's package.
 */
package com.selnedex.horrorfacemaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

class WhatsAppShareListener implements View.OnClickListener {
    final MainActivity activity;
    WhatsAppShareListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The installed check runs first; when it fails, no intent is built and only the toast is
        // shown.
        if (activity.isWhatsAppInstalled()) {
            try {
                String path = activity.imagePath;
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                String extension = path.substring(path.lastIndexOf('.') + 1);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String type = mime.getMimeTypeFromExtension(extension);
                intent.setDataAndType(Uri.parse("file:///" + activity.imagePath), type);
                intent.putExtra("mimeType", type);
                // setPackage restricts which apps can handle the intent, so the chooser lists only
                // activities from that package.
                intent.setPackage("com.whatsapp");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Set As"));
            } catch (Exception e) {
                // Any failure while building or starting the intent is reported with the same
                // toast as a missing app.
                e.printStackTrace();
                Toast.makeText(activity.getApplicationContext(), "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
