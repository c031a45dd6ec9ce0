/*
 * Lists the files of the app's output directory in a two-column grid, or shows an empty message
 * when there are none. Files are sorted by pathname and then reversed before display. A tap on an
 * item goes through GridItemListener, which opens the result screen for that file's path.
 */
package app.horror.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selnedex.horrorfacemaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import adapters.SavedAdapter;
import base.BaseFragment;
import bindings.DownloadGridBinding;
import models.SavedEffect;

public class SavedFragment extends BaseFragment {
    public DownloadGridBinding binding;
    /**
     * Holds one SavedEffect per file, built from its absolute path in onViewCreated.
     */
    public ArrayList<SavedEffect> savedEffects = new ArrayList<SavedEffect>();
    /**
     * Column count, passed both to the grid layout manager and to SavedAdapter.
     */
    public int spanCount = 2;

    public static final int noMode = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle("Saved Effect");
        binding.toolbar.setJazzyBarListener(new SavedBackListener(this));
        setBackButtonVisible(false);
        setupToolbar(binding.toolbarLayout);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), spanCount));
        try {
            String path = settings.getOutputPath(true);
            File targetDir = new File(path);
            if (targetDir.isDirectory()) {
                // listFiles returns null on an I/O error. The sort then throws, and the catch
                // below skips the rest, leaving both views as the layout set them.
                File[] files = targetDir.listFiles();
                // File ordering is by pathname, which within one directory is file-name order.
                Arrays.sort(files);
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        savedEffects.add(new SavedEffect(files[i].getAbsolutePath()));
                    }
                }
            }
            if (savedEffects.size() > 0) {
                // Newest files first
                Collections.reverse(savedEffects);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.GONE);
                binding.recyclerView.setAdapter(new SavedAdapter(getHostActivity(), savedEffects, spanCount, new GridItemListener(this)));
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                // The empty message's text size is set only when the message is shown.
                settings.applyTextSize(binding.emptyText, 35);
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = DataBindingUtil.inflate(inflater, R.layout.download_grid, container, false);
        return binding.getRoot();
    }
}
