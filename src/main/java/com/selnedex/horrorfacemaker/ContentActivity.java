package com.selnedex.horrorfacemaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.horror.editor.MainFragment;
import app.horror.editor.ResultFragment;
import app.horror.editor.SavedFragment;
import app.horror.editor.StickerEditorFragment;

import bindings.ActivityFragBinding;

import com.selnedex.base.BaseActivity;

import listeners.ExitClickListener;
import listeners.LaterClickListener;
import listeners.RateClickListener;

/**
 * Hosts one fragment chosen by settings.stage: 302 main, 303 sticker editor, 304 result, 305
 * saved.
 */
public class ContentActivity extends BaseActivity
{

    public static final int INITIAL_MODE;
    public int mode;
    public ActivityFragBinding binding;

    public ContentActivity()
    {
        // Starts in main mode until onCreate reads the stage.
        mode = 302;
    }


    @Override
    public final void onBackPressed()
    {
        int mode = this.mode;

        // Only the main screen intercepts back, with a rate/later/exit dialog; other modes use
        // default back handling.
        if (mode == 302)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage("Enjoy my app?\nThen please give 5 star rating and support me.\n\n- Dana Whitfield");
            builder.setPositiveButton("Rate", new RateClickListener(this));
            builder.setNegativeButton("Later", new LaterClickListener());
            builder.setNeutralButton("Exit", new ExitClickListener(this));

            AlertDialog alertDialog = builder.create();
            // Typefaces are applied after show because the message view and buttons are only
            // available once the dialog is shown.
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
        androidx.databinding.DataBinderMapperImpl mapper = DataBindingUtil.a;
        setContentView(R.layout.activity_frag);
        android.view.Window window = getWindow();
        View view = window.getDecorView();
        view = view.findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) view;
        binding = (ActivityFragBinding) DataBindingUtil.a(viewGroup, 0, R.layout.activity_frag);

        // A stage other than 302 to 305 adds no fragment, leaving the container empty.
        mode = settings.stage;
        if (mode == 302)
        {
            FragmentManager manager = p();
            BackStackRecord transaction1 = new BackStackRecord(manager);
            MainFragment f = new MainFragment();
            // Each mode adds a single untagged fragment into the binding's container; each branch
            // returns, so only one runs.
            transaction1.doAddOp(binding.container.getId(), f, null, 1);
            transaction1.d();
            return;
        }
        if (mode == 303)
        {
            FragmentManager manager = p();
            BackStackRecord transaction1 = new BackStackRecord(manager);
            StickerEditorFragment f = new StickerEditorFragment();
            transaction1.doAddOp(binding.container.getId(), f, null, 1);
            transaction1.d();
            return;
        }
        if (mode == 305)
        {
            FragmentManager manager = p();
            BackStackRecord transaction1 = new BackStackRecord(manager);
            SavedFragment f = new SavedFragment();
            transaction1.doAddOp(binding.container.getId(), f, null, 1);
            transaction1.d();
            return;
        }
        if (mode == 304)
        {
            FragmentManager manager = p();
            BackStackRecord transaction1 = new BackStackRecord(manager);
            ResultFragment f = new ResultFragment();
            transaction1.doAddOp(binding.container.getId(), f, null, 1);
            transaction1.d();
        }
    }

    static
    {
        INITIAL_MODE = 0;
    }
}
