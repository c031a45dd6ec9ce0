/*
 * Shows a result image. It reads the file path from the activity's "P" extra and loads it with
 * Glide into the result view, with a ResourceReadyCallback listening. A share button sends that
 * path through ShareClickListener. The back button appears only when the "H" extra is true.
 */
package app.horror.editor;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import com.selnedex.horrorfacemaker.R;

import base.BaseFragment;
import bindings.PagerBinding;
import app.image.GlideHolder;
import app.image.ResourceReadyCallback;

public class ResultFragment extends BaseFragment implements GlideHolder.HolderCallback {
    public PagerBinding binding;
    public String imagePath = "";

    public static final int noMode = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle("Result");
        binding.toolbar.setJazzyBarListener(new ResultBackListener(this));
        setupToolbar(binding.toolbarLayout);
        // The share button is a 60/1280 square, 90 px at designHeight 1920. It is pinned right,
        // centred vertically, with a right margin of 5/720 of designWidth.
        int size = settings.designHeight * 60 / 1280;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        params.rightMargin = settings.designWidth * 5 / 720;
        binding.shareButton.setLayoutParams(params);
        imagePath = getHostActivity().getIntent().getExtras().getString("P");
        // A missing "H" defaults to false, so a launch from the saved grid shows no back button.
        if (getHostActivity().getIntent().getExtras().getBoolean("H", false)) {
            setBackButtonVisible(true);
        } else {
            setBackButtonVisible(false);
        }
        // The loading view is shown before the load starts.
        binding.loadingView.setVisibility(View.VISIBLE);
        // The shared GlideHolder is created on first use and reused afterwards.
        if (GlideHolder.instance == null) {
            GlideHolder.instance = new GlideHolder();
        }
        // The path string is passed to Glide as is; the listener gets this fragment as its
        // callback.
        Glide.with(getHostActivity()).load(imagePath)
                .listener(new ResourceReadyCallback(this))
                .into(binding.resultImage);
        binding.shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pager_screen, container, false);
        return binding.getRoot();
    }
}
