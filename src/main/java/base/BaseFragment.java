/*
 * Base for the fragments. Each gets the shared settings, a cast accessor for its AppCompat host,
 * and toolbar wiring. setupToolbar must run after the view exists, because it finds the toolbar
 * inside the layout it is given. backButtonVisible stores a choice made before that point, and
 * setupToolbar applies it.
 */
package base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.image.AppSettings;

import com.selnedex.horrorfacemaker.R;
import com.selnedex.view.JazzyToolbar;

/**
 * What the screens hosted by ContentActivity share: the settings, the host activity and the title
 * bar, sized from the design height, whose back button goes back.
 */
public class BaseFragment extends Fragment {
    public AppSettings settings = AppSettings.getInstance();
    public JazzyToolbar toolbar;
    public boolean backButtonVisible = true;

    public AppCompatActivity getHostActivity() {
        return (AppCompatActivity) getActivity();
    }

    /** Sizes the bar holding the toolbar; a toolbar with no listener of its own goes back. */
    public void setupToolbar(View toolbarLayout) {
        // The bar is 90/1280 of designHeight: a 1280-pixel design gives a 90-pixel bar, and a
        // 1920-pixel design gives 135.
        toolbarLayout.getLayoutParams().height = settings.designHeight * 90 / 1280;
        toolbar = toolbarLayout.findViewById(R.id.toolbar);
        // This only fills a gap: a listener set earlier, such as the editor's, is kept.
        if (toolbar.listener == null) {
            toolbar.setJazzyBarListener(this::navigateBack);
        }
        setBackButtonVisible(backButtonVisible);
    }

    /** The editor's bar holds its toolbar and buttons in one container. */
    public void setupContainer(View containerLayout) {
        setupToolbar(containerLayout);
    }

    /** May be called before or after setupToolbar. */
    public void setBackButtonVisible(boolean visible) {
        backButtonVisible = visible;
        // Before setupToolbar runs, the choice is only stored.
        if (toolbar != null) {
            toolbar.backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void navigateBack() {
        // Back is delegated to the activity, so it behaves like the system back key.
        getHostActivity().onBackPressed();
    }
}
