/*
 * Shows a loader layout in a dialog with no title and a transparent window. The dialog can't be
 * cancelled. Both loader views are sized as fractions of the shared design width from AppSettings.
 */
package app.horror.editor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selnedex.horrorfacemaker.R;

import bindings.LoaderBinding;
import app.image.AppSettings;

public final class LoaderDialog extends Dialog {
    public Context context;
    public AppSettings settings = AppSettings.getInstance();
    public LoaderBinding binding;

    public LoaderDialog(AppCompatActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loader, null, false);
        setContentView(binding.getRoot());
        // Neither back nor a tap outside closes it, so only an explicit dismiss call does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The outer loader is 270/720 of designWidth, so at designWidth 1080 it is 1080*270/720 =
        // 405 px square.
        int size = settings.designWidth * 270 / 720;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        binding.outerLoader.setLayoutParams(params);
        // The inner loader is 80/720 of designWidth, 120 px at 1080; integer division truncates
        // any fraction.
        size = settings.designWidth * 80 / 720;
        params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        binding.innerLoader.setLayoutParams(params);
    }
}
