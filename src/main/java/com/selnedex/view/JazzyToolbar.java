/*
 * Builds a horizontal bar entirely in code, with no inflated layout: a white "Back" label on the
 * left and a padded white title to its right. The label forwards taps to the listener, which is
 * read only when a tap happens, so it can be set before or after the bar is laid out.
 */
package com.selnedex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnedex.horrorfacemaker.R;

/**
 * The screens' title bar: a back button, which tells the JazzyBarListener, and a title.
 */
public class JazzyToolbar extends LinearLayout {
    public final TextView backButton;
    public final TextView titleView;
    /**
     * Public and may stay null; a tap with no listener set does nothing.
     */
    public JazzyBarListener listener;

    public JazzyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new TextView(context);
        backButton.setText("Back");
        backButton.setTextColor(Color.WHITE);
        backButton.setGravity(Gravity.CENTER);
        backButton.setBackgroundResource(R.drawable.button_states);
        backButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.click();
            }
        });
        // The back label fills the bar's height so its pressed-state background covers the whole
        // strip; the title is added after it, so it sits to its right.
        addView(backButton, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(20, 0, 20, 0);
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setJazzyBarListener(JazzyBarListener listener) {
        this.listener = listener;
    }

    /** What the back button does. */
    public interface JazzyBarListener {
        void click();
    }
}
