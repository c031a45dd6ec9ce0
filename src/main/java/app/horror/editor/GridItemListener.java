package app.horror.editor;

import android.content.Intent;

import com.selnedex.horrorfacemaker.ContentActivity;

import adapters.SavedAdapter;
import app.image.AppSettings;
import models.SavedEffect;

/**
 * Item callback for the saved grid; it keeps the fragment it belongs to and opens the result for
 * the tapped file, with no "H", so the result screen shows no back button.
 */
public final class GridItemListener implements SavedAdapter.Listener {
    public final SavedFragment host;

    public GridItemListener(SavedFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(SavedEffect savedEffect) {
        host.settings.stage = AppSettings.SESSION_STAGE_SAVE;
        Intent intent = new Intent(host.getHostActivity(), ContentActivity.class);
        intent.putExtra("P", savedEffect.path);
        host.startActivity(intent);
    }
}
