/*
 * Builds a sticker editor over a photo whose Uri comes from the host activity's intent, and saves
 * the result through SaveImageTask. onCreateView creates the binding, then onViewCreated sizes the
 * controls from the design dimensions, builds the close, scale and flip icons, fits the editor
 * frame to the photo's aspect ratio and fills the category list. FrameListAdapter shows one int[]
 * of drawable IDs as thumbnails and hands each tap to StickerThumbnailClickListener. The static
 * addSticker places a drawable on the StickerView and attaches the three icons, so binding and the
 * icons must already be set by the two lifecycle methods before it runs.
 */
package app.horror.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.adapter.FrameAdapter;
import base.BaseFragment;
import app.binding.EditorLayoutBinding;
import app.delete.DeleteEvent;
import app.flip.FlipEvent;
import app.image.SaveImageTask;
import app.sticker.AddStickerTask;
import app.sticker.DrawableSticker;
import app.sticker.StickerIcon;

import com.selnedex.horrorfacemaker.StickerIconListener;
import com.selnedex.horrorfacemaker.StickerThumbnailClickListener;
import com.selnedex.sticker.ScaleEvent;
import com.selnedex.sticker.StickerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The sticker arrays and the categories list are plain instance fields, so each fragment instance
 * holds its own copies, and all state here lives only as long as the fragment.
 */
public class StickerEditorFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built in onViewCreated and reused for every sticker by addSticker; until onViewCreated runs,
     * all three icon fields are null.
     */
    public StickerIcon closeIcon;
    public StickerIcon scaleIcon;
    public StickerIcon flipIcon;
    /**
     * Assigned in onCreateView; every other method here reaches views through it, so none of them
     * may run before the view is created.
     */
    public EditorLayoutBinding binding;
    /**
     * Minus one means no option is selected; setOptionsVisible(false) resets it to this value.
     */
    public int selectedIndex = -1;
    /**
     * Created in onViewCreated and shown by the save button; it is never shown before the view
     * exists.
     */
    public LoaderDialog loadingDialog;
    /**
     * Filled once in onViewCreated(); the add order there is the order the category list shows.
     */
    public ArrayList<String> categories = new ArrayList<>();

    /**
     * Drawable resource IDs for one thumbnail set, 41 entries. FrameListAdapter shows frames[i] at
     * position i, so the order of entries here is the order of the thumbnails.
     */
    public int[] eyeFrames = {
            com.selnedex.horrorfacemaker.R.drawable.e1,
            com.selnedex.horrorfacemaker.R.drawable.e2,
            com.selnedex.horrorfacemaker.R.drawable.e3,
            com.selnedex.horrorfacemaker.R.drawable.e4,
            com.selnedex.horrorfacemaker.R.drawable.e5,
            com.selnedex.horrorfacemaker.R.drawable.e6,
            com.selnedex.horrorfacemaker.R.drawable.e7,
            com.selnedex.horrorfacemaker.R.drawable.e8,
            com.selnedex.horrorfacemaker.R.drawable.e9,
            com.selnedex.horrorfacemaker.R.drawable.e10,
            com.selnedex.horrorfacemaker.R.drawable.e11,
            com.selnedex.horrorfacemaker.R.drawable.e12,
            com.selnedex.horrorfacemaker.R.drawable.e13,
            com.selnedex.horrorfacemaker.R.drawable.e14,
            com.selnedex.horrorfacemaker.R.drawable.e15,
            com.selnedex.horrorfacemaker.R.drawable.e16,
            com.selnedex.horrorfacemaker.R.drawable.e17,
            com.selnedex.horrorfacemaker.R.drawable.e18,
            com.selnedex.horrorfacemaker.R.drawable.e19,
            com.selnedex.horrorfacemaker.R.drawable.e20,
            com.selnedex.horrorfacemaker.R.drawable.e21,
            com.selnedex.horrorfacemaker.R.drawable.e22,
            com.selnedex.horrorfacemaker.R.drawable.e23,
            com.selnedex.horrorfacemaker.R.drawable.e24,
            com.selnedex.horrorfacemaker.R.drawable.e25,
            com.selnedex.horrorfacemaker.R.drawable.e26,
            com.selnedex.horrorfacemaker.R.drawable.e27,
            com.selnedex.horrorfacemaker.R.drawable.e28,
            com.selnedex.horrorfacemaker.R.drawable.e29,
            com.selnedex.horrorfacemaker.R.drawable.e30,
            com.selnedex.horrorfacemaker.R.drawable.e31,
            com.selnedex.horrorfacemaker.R.drawable.e32,
            com.selnedex.horrorfacemaker.R.drawable.e33,
            com.selnedex.horrorfacemaker.R.drawable.e34,
            com.selnedex.horrorfacemaker.R.drawable.e35,
            com.selnedex.horrorfacemaker.R.drawable.e36,
            com.selnedex.horrorfacemaker.R.drawable.e37,
            com.selnedex.horrorfacemaker.R.drawable.e38,
            com.selnedex.horrorfacemaker.R.drawable.e39,
            com.selnedex.horrorfacemaker.R.drawable.e40,
            com.selnedex.horrorfacemaker.R.drawable.e41
    };
    /**
     * 15 drawable IDs, shown in this order when this set is given to FrameListAdapter.
     */
    public int[] headFrames = {
            com.selnedex.horrorfacemaker.R.drawable.h1,
            com.selnedex.horrorfacemaker.R.drawable.h2,
            com.selnedex.horrorfacemaker.R.drawable.h3,
            com.selnedex.horrorfacemaker.R.drawable.h4,
            com.selnedex.horrorfacemaker.R.drawable.h5,
            com.selnedex.horrorfacemaker.R.drawable.h6,
            com.selnedex.horrorfacemaker.R.drawable.h7,
            com.selnedex.horrorfacemaker.R.drawable.h8,
            com.selnedex.horrorfacemaker.R.drawable.h9,
            com.selnedex.horrorfacemaker.R.drawable.h10,
            com.selnedex.horrorfacemaker.R.drawable.h11,
            com.selnedex.horrorfacemaker.R.drawable.h12,
            com.selnedex.horrorfacemaker.R.drawable.h13,
            com.selnedex.horrorfacemaker.R.drawable.h14,
            com.selnedex.horrorfacemaker.R.drawable.h15
    };
    /**
     * 24 drawable IDs, shown in this order when this set is given to FrameListAdapter.
     */
    public int[] hatFrames = {
            com.selnedex.horrorfacemaker.R.drawable.he1,
            com.selnedex.horrorfacemaker.R.drawable.he2,
            com.selnedex.horrorfacemaker.R.drawable.he3,
            com.selnedex.horrorfacemaker.R.drawable.he4,
            com.selnedex.horrorfacemaker.R.drawable.he5,
            com.selnedex.horrorfacemaker.R.drawable.he6,
            com.selnedex.horrorfacemaker.R.drawable.he7,
            com.selnedex.horrorfacemaker.R.drawable.he8,
            com.selnedex.horrorfacemaker.R.drawable.he9,
            com.selnedex.horrorfacemaker.R.drawable.he10,
            com.selnedex.horrorfacemaker.R.drawable.he11,
            com.selnedex.horrorfacemaker.R.drawable.he12,
            com.selnedex.horrorfacemaker.R.drawable.he13,
            com.selnedex.horrorfacemaker.R.drawable.he14,
            com.selnedex.horrorfacemaker.R.drawable.he15,
            com.selnedex.horrorfacemaker.R.drawable.he16,
            com.selnedex.horrorfacemaker.R.drawable.he17,
            com.selnedex.horrorfacemaker.R.drawable.he18,
            com.selnedex.horrorfacemaker.R.drawable.he19,
            com.selnedex.horrorfacemaker.R.drawable.he20,
            com.selnedex.horrorfacemaker.R.drawable.he21,
            com.selnedex.horrorfacemaker.R.drawable.he22,
            com.selnedex.horrorfacemaker.R.drawable.he23,
            com.selnedex.horrorfacemaker.R.drawable.he24
    };

    /**
     * 41 drawable IDs; the same position-to-thumbnail rule as the other arrays applies.
     */
    public int[] mouthFrames = {
            com.selnedex.horrorfacemaker.R.drawable.m1,
            com.selnedex.horrorfacemaker.R.drawable.m2,
            com.selnedex.horrorfacemaker.R.drawable.m3,
            com.selnedex.horrorfacemaker.R.drawable.m4,
            com.selnedex.horrorfacemaker.R.drawable.m5,
            com.selnedex.horrorfacemaker.R.drawable.m6,
            com.selnedex.horrorfacemaker.R.drawable.m7,
            com.selnedex.horrorfacemaker.R.drawable.m8,
            com.selnedex.horrorfacemaker.R.drawable.m9,
            com.selnedex.horrorfacemaker.R.drawable.m10,
            com.selnedex.horrorfacemaker.R.drawable.m11,
            com.selnedex.horrorfacemaker.R.drawable.m12,
            com.selnedex.horrorfacemaker.R.drawable.m13,
            com.selnedex.horrorfacemaker.R.drawable.m14,
            com.selnedex.horrorfacemaker.R.drawable.m15,
            com.selnedex.horrorfacemaker.R.drawable.m16,
            com.selnedex.horrorfacemaker.R.drawable.m17,
            com.selnedex.horrorfacemaker.R.drawable.m18,
            com.selnedex.horrorfacemaker.R.drawable.m19,
            com.selnedex.horrorfacemaker.R.drawable.m20,
            com.selnedex.horrorfacemaker.R.drawable.m21,
            com.selnedex.horrorfacemaker.R.drawable.m22,
            com.selnedex.horrorfacemaker.R.drawable.m23,
            com.selnedex.horrorfacemaker.R.drawable.m24,
            com.selnedex.horrorfacemaker.R.drawable.m25,
            com.selnedex.horrorfacemaker.R.drawable.m26,
            com.selnedex.horrorfacemaker.R.drawable.m27,
            com.selnedex.horrorfacemaker.R.drawable.m28,
            com.selnedex.horrorfacemaker.R.drawable.m29,
            com.selnedex.horrorfacemaker.R.drawable.m30,
            com.selnedex.horrorfacemaker.R.drawable.m31,
            com.selnedex.horrorfacemaker.R.drawable.m32,
            com.selnedex.horrorfacemaker.R.drawable.m33,
            com.selnedex.horrorfacemaker.R.drawable.m34,
            com.selnedex.horrorfacemaker.R.drawable.m35,
            com.selnedex.horrorfacemaker.R.drawable.m36,
            com.selnedex.horrorfacemaker.R.drawable.m37,
            com.selnedex.horrorfacemaker.R.drawable.m38,
            com.selnedex.horrorfacemaker.R.drawable.m39,
            com.selnedex.horrorfacemaker.R.drawable.m40,
            com.selnedex.horrorfacemaker.R.drawable.m41
    };

    /**
     * 13 drawable IDs, shown in this order by FrameListAdapter.
     */
    public int[] knifeFrames = {
            com.selnedex.horrorfacemaker.R.drawable.k1,
            com.selnedex.horrorfacemaker.R.drawable.k2,
            com.selnedex.horrorfacemaker.R.drawable.k3,
            com.selnedex.horrorfacemaker.R.drawable.k4,
            com.selnedex.horrorfacemaker.R.drawable.k5,
            com.selnedex.horrorfacemaker.R.drawable.k6,
            com.selnedex.horrorfacemaker.R.drawable.k7,
            com.selnedex.horrorfacemaker.R.drawable.k8,
            com.selnedex.horrorfacemaker.R.drawable.k9,
            com.selnedex.horrorfacemaker.R.drawable.k10,
            com.selnedex.horrorfacemaker.R.drawable.k11,
            com.selnedex.horrorfacemaker.R.drawable.k12,
            com.selnedex.horrorfacemaker.R.drawable.k13
    };

    /**
     * 21 drawable IDs, shown in this order by FrameListAdapter.
     */
    public int[] otherFrames = {
            com.selnedex.horrorfacemaker.R.drawable.o1,
            com.selnedex.horrorfacemaker.R.drawable.o2,
            com.selnedex.horrorfacemaker.R.drawable.o3,
            com.selnedex.horrorfacemaker.R.drawable.o4,
            com.selnedex.horrorfacemaker.R.drawable.o5,
            com.selnedex.horrorfacemaker.R.drawable.o6,
            com.selnedex.horrorfacemaker.R.drawable.o7,
            com.selnedex.horrorfacemaker.R.drawable.o8,
            com.selnedex.horrorfacemaker.R.drawable.o9,
            com.selnedex.horrorfacemaker.R.drawable.o10,
            com.selnedex.horrorfacemaker.R.drawable.o11,
            com.selnedex.horrorfacemaker.R.drawable.o12,
            com.selnedex.horrorfacemaker.R.drawable.o13,
            com.selnedex.horrorfacemaker.R.drawable.o14,
            com.selnedex.horrorfacemaker.R.drawable.o15,
            com.selnedex.horrorfacemaker.R.drawable.o16,
            com.selnedex.horrorfacemaker.R.drawable.o17,
            com.selnedex.horrorfacemaker.R.drawable.o18,
            com.selnedex.horrorfacemaker.R.drawable.o19,
            com.selnedex.horrorfacemaker.R.drawable.o20,
            com.selnedex.horrorfacemaker.R.drawable.o21
    };

    /**
     * 25 drawable IDs, shown in this order by FrameListAdapter.
     */
    public int[] textFrames = {
            com.selnedex.horrorfacemaker.R.drawable.t1,
            com.selnedex.horrorfacemaker.R.drawable.t2,
            com.selnedex.horrorfacemaker.R.drawable.t3,
            com.selnedex.horrorfacemaker.R.drawable.t4,
            com.selnedex.horrorfacemaker.R.drawable.t5,
            com.selnedex.horrorfacemaker.R.drawable.t6,
            com.selnedex.horrorfacemaker.R.drawable.t7,
            com.selnedex.horrorfacemaker.R.drawable.t8,
            com.selnedex.horrorfacemaker.R.drawable.t9,
            com.selnedex.horrorfacemaker.R.drawable.t10,
            com.selnedex.horrorfacemaker.R.drawable.t11,
            com.selnedex.horrorfacemaker.R.drawable.t12,
            com.selnedex.horrorfacemaker.R.drawable.t13,
            com.selnedex.horrorfacemaker.R.drawable.t14,
            com.selnedex.horrorfacemaker.R.drawable.t15,
            com.selnedex.horrorfacemaker.R.drawable.t16,
            com.selnedex.horrorfacemaker.R.drawable.t17,
            com.selnedex.horrorfacemaker.R.drawable.t18,
            com.selnedex.horrorfacemaker.R.drawable.t19,
            com.selnedex.horrorfacemaker.R.drawable.t20,
            com.selnedex.horrorfacemaker.R.drawable.t21,
            com.selnedex.horrorfacemaker.R.drawable.t22,
            com.selnedex.horrorfacemaker.R.drawable.t23,
            com.selnedex.horrorfacemaker.R.drawable.t24,
            com.selnedex.horrorfacemaker.R.drawable.t25
    };

    /**
     * 20 drawable IDs, shown in this order by FrameListAdapter.
     */
    public int[] faceFrames = {
            com.selnedex.horrorfacemaker.R.drawable.s1,
            com.selnedex.horrorfacemaker.R.drawable.s2,
            com.selnedex.horrorfacemaker.R.drawable.s3,
            com.selnedex.horrorfacemaker.R.drawable.s4,
            com.selnedex.horrorfacemaker.R.drawable.s5,
            com.selnedex.horrorfacemaker.R.drawable.s6,
            com.selnedex.horrorfacemaker.R.drawable.s7,
            com.selnedex.horrorfacemaker.R.drawable.s8,
            com.selnedex.horrorfacemaker.R.drawable.s9,
            com.selnedex.horrorfacemaker.R.drawable.s10,
            com.selnedex.horrorfacemaker.R.drawable.s11,
            com.selnedex.horrorfacemaker.R.drawable.s12,
            com.selnedex.horrorfacemaker.R.drawable.s13,
            com.selnedex.horrorfacemaker.R.drawable.s14,
            com.selnedex.horrorfacemaker.R.drawable.s15,
            com.selnedex.horrorfacemaker.R.drawable.s16,
            com.selnedex.horrorfacemaker.R.drawable.s17,
            com.selnedex.horrorfacemaker.R.drawable.s18,
            com.selnedex.horrorfacemaker.R.drawable.s19,
            com.selnedex.horrorfacemaker.R.drawable.s20
    };
    /**
     * 20 drawable IDs, shown in this order by FrameListAdapter.
     */
    public int[] accessoryFrames = {
            com.selnedex.horrorfacemaker.R.drawable.ss1,
            com.selnedex.horrorfacemaker.R.drawable.ss2,
            com.selnedex.horrorfacemaker.R.drawable.ss3,
            com.selnedex.horrorfacemaker.R.drawable.ss4,
            com.selnedex.horrorfacemaker.R.drawable.ss5,
            com.selnedex.horrorfacemaker.R.drawable.ss6,
            com.selnedex.horrorfacemaker.R.drawable.ss7,
            com.selnedex.horrorfacemaker.R.drawable.ss8,
            com.selnedex.horrorfacemaker.R.drawable.ss9,
            com.selnedex.horrorfacemaker.R.drawable.ss10,
            com.selnedex.horrorfacemaker.R.drawable.ss11,
            com.selnedex.horrorfacemaker.R.drawable.ss12,
            com.selnedex.horrorfacemaker.R.drawable.ss13,
            com.selnedex.horrorfacemaker.R.drawable.ss14,
            com.selnedex.horrorfacemaker.R.drawable.ss15,
            com.selnedex.horrorfacemaker.R.drawable.ss16,
            com.selnedex.horrorfacemaker.R.drawable.ss17,
            com.selnedex.horrorfacemaker.R.drawable.ss18,
            com.selnedex.horrorfacemaker.R.drawable.ss19,
            com.selnedex.horrorfacemaker.R.drawable.ss20
    };


    /**
     * Inflates the layout through data binding and keeps the binding, which onViewCreated and all
     * later methods depend on.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, com.selnedex.horrorfacemaker.R.layout.activity_main, container, false);
        return binding.getRoot();
    }

    /**
     * Sets up the whole editor once the view exists. The steps run in this order: sizes, icons,
     * options hidden, editor frame fitted to the photo, photo shown, then categories listed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(getHostActivity().getResources().getString(com.selnedex.horrorfacemaker.R.string.app_name));
        binding.toolbar.setJazzyBarListener(new ToolbarListener(this));
        // setupContainer is given the container layout before any sizing is done below.
        setupContainer(binding.containerLayout);

        // The dialog needs the host activity, so it is created here rather than as a field
        // initializer.
        loadingDialog = new LoaderDialog(getHostActivity());

        // Sizes are scaled from a 720x1280 design
        int s = settings.designHeight * 60 / 1280;
        // With designHeight 1920, s = 1920*60/1280 = 90, so the save button is a 90x90 square
        // pinned to the right edge and centred vertically.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(s, s, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Integer division truncates: with designWidth 1080, 1080*5/720 = 7.5 becomes 7.
        lp.rightMargin = settings.designWidth * 5 / 720;

        binding.saveButton.setLayoutParams(lp);

        // With designWidth 1080 the loading view is 1080*120/720 = 180 pixels square.
        int loaderSize = settings.designWidth * 120 / 720;
        lp = new FrameLayout.LayoutParams(loaderSize, loaderSize, Gravity.CENTER);
        binding.loadingView.setLayoutParams(lp);

        ((FrameLayout.LayoutParams) binding.optionsLayout.getLayoutParams()).bottomMargin = settings.designHeight * 15 / 1280 * 2 + s;


        // Both views share onButtonClick, which tells them apart by identity.
        binding.saveButton.setOnClickListener(this::onButtonClick);
        binding.photoView.setOnClickListener(this::onButtonClick);

        Drawable d = AppCompatResources.getDrawable(getHostActivity(), com.selnedex.horrorfacemaker.R.drawable.sticker_ic_close_white_18dp);
        // Each icon pairs a drawable with a distinct int and an event object. The same three
        // instances are attached again each time addSticker runs.
        closeIcon = new StickerIcon(d, 0);
        closeIcon.iconEvent = new DeleteEvent(0);

        d = AppCompatResources.getDrawable(getHostActivity(), com.selnedex.horrorfacemaker.R.drawable.sticker_ic_scale_white_18dp);
        scaleIcon = new StickerIcon(d, 3);
        scaleIcon.iconEvent = new ScaleEvent();

        d = AppCompatResources.getDrawable(getHostActivity(), com.selnedex.horrorfacemaker.R.drawable.sticker_ic_flip_white_18dp);
        flipIcon = new StickerIcon(d, 1);
        flipIcon.iconEvent = new FlipEvent();

        // The sticker view reports its sticker and icon callbacks to this fragment through
        // StickerIconListener.
        binding.stickerView.stickerListener = new StickerIconListener(this);

        // The options layout starts hidden, which also leaves selectedIndex at minus one.
        setOptionsVisible(false);
        Intent intent = getHostActivity().getIntent();
        // The photo Uri is taken from the intent data and is used twice: for sizing the frame
        // below, and for photoView.
        Uri uri = intent.getData();
        // Fit the editor frame to the picked image's aspect ratio
        try (InputStream i_s = getHostActivity().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(i_s);
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();
            // This is the height a portrait photo gets: with designHeight 1920, 1920*950/1280 =
            // 1425.
            int h_larger = settings.designHeight * 950 / 1280;

            // Portrait photos get height h_larger and a proportional width. For a 600x800 photo at
            // h_larger 1425, the width is 600*1425/800 = 1068 (truncated).
            if (w < h) {
                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(w * h_larger / h, h_larger, Gravity.CENTER_HORIZONTAL);
                lp1.topMargin = settings.designHeight * 5 / 1280;
                binding.editorFrame.setLayoutParams(lp1);
            } else {
                // Landscape and square photos (w >= h) get the full design width and a
                // proportional height. For 800x600 at designWidth 1080, the height is 600*1080/800
                // = 810.
                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(settings.designWidth, h * settings.designWidth / w, Gravity.CENTER_HORIZONTAL);
                lp1.topMargin = settings.designHeight * 5 / 1280;
                binding.editorFrame.setLayoutParams(lp1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
            lp1.topMargin = settings.designHeight * 5 / 1280;
            binding.editorFrame.setLayoutParams(lp1);
        }

        // The loading view is hidden once the frame size is settled, whichever branch ran.
        binding.loadingView.setVisibility(View.GONE);
        binding.photoView.setImageURI(uri);

        // There are eight names; the category list shows them in this order.
        categories.add("EYE");
        categories.add("MOUTH");
        categories.add("HEAD");
        categories.add("FACE");
        categories.add("KNIFE");
        categories.add("HAT");
        categories.add("TEXT");
        categories.add("OTHER");


        // Category taps go to FrameSelectListener, which receives this fragment.
        binding.categoryList.setAdapter(new FrameAdapter(categories, new FrameSelectListener(this)));
    }

    /**
     * Handles taps on the save button and the photo; a view that is neither does nothing.
     */
    public final void onButtonClick(View view) {
        if (view == binding.saveButton) {
            // Hides and drops the control icons and requests a redraw before the editor frame is
            // passed to SaveImageTask. In this class setIcons runs only in addSticker, so the
            // icons stay gone until the next sticker is added.
            binding.stickerView.iconsVisible = false;
            binding.stickerView.icons.clear();
            binding.stickerView.invalidate();
            try {
                // The isShowing check avoids a second show on a repeated tap. Any exception from
                // show is printed, and the save still starts.
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The task receives the editor frame view and reports back through ImageSaveListener,
            // which holds this fragment. The return keeps the photo branch from running.
            new SaveImageTask(getHostActivity(), binding.editorFrame, new ImageSaveListener(this));
            return;
        }
        // Tapping the photo only clears the sticker icons, in the same way as the first three
        // steps of saving.
        if (view == binding.photoView) {
            binding.stickerView.iconsVisible = false;
            binding.stickerView.icons.clear();
            binding.stickerView.invalidate();
            return;
        }
    }

    /**
     * Shows or hides the options layout. Only hiding resets selectedIndex to minus one, so showing
     * keeps whatever index was set before.
     */
    public final void setOptionsVisible(boolean visible) {
        if (visible)
            binding.optionsLayout.setVisibility(View.VISIBLE);
        else {
            binding.optionsLayout.setVisibility(View.GONE);
            selectedIndex = -1;
        }
    }


    /**
     * Adapter that shows one array of drawable IDs as square thumbnails; it is an inner class so
     * it can reach settings and the fragment's inflater.
     */
    public final class FrameListAdapter extends BaseAdapter {
        /**
         * A private copy of the array given to the constructor, so later writes to the source
         * array do not change what the adapter shows.
         */
        public int[] frames;
        public boolean isSticker = false;
        /**
         * Gives the click listener, which receives the adapter, a way back to the fragment.
         */
        public StickerEditorFragment fragment = StickerEditorFragment.this;

        public FrameListAdapter(int[] list, boolean isSticker) {
            // clone makes a shallow copy, which is enough for an int[]. Passing null would throw
            // here.
            frames = list.clone();
            this.isSticker = isSticker;
        }

        @Override
        public final int getCount() {
            return frames.length;
        }

        /**
         * Returns the position itself, boxed, rather than the drawable ID at that position.
         */
        @Override
        public final Object getItem(int i) {
            return Integer.valueOf(i);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        /**
         * Uses the view-holder pattern. Inflation, lookups and sizing happen only for a new row,
         * while the image and click listener are rebound on every call because a recycled row may
         * now stand for a different position.
         */
        @Override
        public final View getView(int i, View view, ViewGroup vg) {
            FrameViewHolder holder;
            if (view == null) {
                LayoutInflater inflater = getLayoutInflater();
                view = inflater.inflate(com.selnedex.horrorfacemaker.R.layout.frame_list_item, vg, false);
                holder = new FrameViewHolder();
                holder.frameLayout = view.findViewById(com.selnedex.horrorfacemaker.R.id.frame);
                holder.imageView = view.findViewById(com.selnedex.horrorfacemaker.R.id.image);
                // The cast truncates: with designWidth 1080, 1080/3.5 = 308.57 becomes 308. The
                // same LayoutParams object is given to both the frame and the image.
                int s = (int) (settings.designWidth / 3.5);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(s, s, Gravity.CENTER);
                holder.frameLayout.setLayoutParams(lp);
                holder.imageView.setLayoutParams(lp);
                // The holder is stored as the tag so that a recycled view can get it back in the
                // else branch.
                view.setTag(holder);
            } else
                holder = (FrameViewHolder) view.getTag();

            // A position outside 0..frames.length-1 would throw here; getCount keeps the list
            // inside that range.
            holder.imageView.setImageResource(frames[i]);
            // A new listener is created on each bind so that it carries the current position and
            // holder.
            view.setOnClickListener(new StickerThumbnailClickListener(this, i, holder));
            return view;
        }

        public final class FrameViewHolder {
            public FrameLayout frameLayout;
            public ImageView imageView;
        }
    }

    /**
     * Wraps a drawable in a DrawableSticker, adds it to the fragment's sticker view, then attaches
     * the close, scale and flip icons. The icons must already be built by onViewCreated.
     */
    public static void addSticker(StickerEditorFragment s, Drawable frame) {
        DrawableSticker ds = new DrawableSticker(frame);

        StickerView sv = s.binding.stickerView;

        // Before the sticker view's first layout, the add is posted as an AddStickerTask, which
        // runs on the view's queue; once laid out, it is added at once with the same int argument.
        if (ViewCompat.isLaidOut(sv))
            sv.addSticker(ds, 1);
        else
            sv.post(new AddStickerTask(sv, ds));

        // The icons are set again on every call, which restores them after a save or a photo tap
        // has cleared them. The list order is close, scale, flip.
        s.binding.stickerView.setIcons(Arrays.asList(s.closeIcon, s.scaleIcon, s.flipIcon));
    }

}
