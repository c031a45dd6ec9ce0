/*
 * Hosts one fragment picked by the stage stored in settings: 302 adds MainFragment, 303
 * StickerEditorFragment, 305 SavedFragment and AppSettings.SESSION_STAGE_SAVE ResultFragment. The
 * first match wins, and any other stage adds none. In stage 302 the back key opens a rate dialog;
 * in other stages back works as usual.
 */
package com.selnedex.horrorfacemaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.horror.editor.MainFragment;
import app.horror.editor.ResultFragment;
import app.horror.editor.SavedFragment;
import app.horror.editor.StickerEditorFragment;
import app.image.AppSettings;

import bindings.ActivityFragBinding;

import com.selnedex.base.BaseActivity;

public class ContentActivity extends BaseActivity
{

    public static final int INITIAL_MODE = 0;
    public int mode;
    public ActivityFragBinding binding;

    public ContentActivity()
    {
        // Default until onCreate replaces it with settings.stage.
        mode = 302;
    }


    @Override
    public final void onBackPressed()
    {
        if (mode == 302)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage("Enjoy my app?\nThen please give 5 star rating and support me.\n\n- Dana Whitfield");
            builder.setPositiveButton("Rate", new RateClickListener(this));
            builder.setNegativeButton("Later", new DismissDialogListener(this));
            builder.setNeutralButton("Exit", new ExitConfirmListener(this));

            AlertDialog alertDialog = builder.create();
            // The typefaces below need show to run first, since show creates the message view and
            // the buttons; before it they would be null.
            alertDialog.show();
            ((TextView) alertDialog.findViewById(android.R.id.message)).setTypeface(settings.typeface);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(settings.typeface);
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(settings.typeface);
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTypeface(settings.typeface);
        } else
        {
            super.onBackPressed();
        }
    }

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frag);

        // The stage comes from the previous screen. For example, SplashActivity stores 302 before
        // starting this activity, so MainFragment is added.
        mode = settings.stage;
        // A recreated activity gets its fragment back from the saved state, so none is added.
        if (bundle != null)
        {
            return;
        }
        // Each branch adds its fragment into the binding's container, which exists only because
        // setContentView ran above.
        if (mode == 302)
        {
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(), new MainFragment()).commit();
            return;
        }
        if (mode == 303)
        {
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(), new StickerEditorFragment()).commit();
            return;
        }
        if (mode == 305)
        {
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(), new SavedFragment()).commit();
            return;
        }
        // Checked last, so if this constant equals 302, 303 or 305 the earlier branch wins.
        if (mode == AppSettings.SESSION_STAGE_SAVE)
        {
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(), new ResultFragment()).commit();
        }
    }
}
