/*
 * Shows the category names as a RecyclerView list of plain TextViews built in code, with no layout
 * file. onCreateViewHolder styles each view, and onBindViewHolder sets its text and tap handler.
 * FrameSelectListener receives the tapped index as it stands.
 */
package app.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.horror.editor.FrameSelectListener;

import java.util.List;

/**
 * The editor's category list: one tappable name per category, in list order; a tap hands its
 * position to the listener.
 */
public final class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.CategoryHolder> {
    public final List<String> categories;
    public final FrameSelectListener listener;

    public FrameAdapter(List<String> categories, FrameSelectListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, so cells look smaller on denser screens.
        view.setPadding(30, 20, 30, 20);
        // ARGB 0xFFFFFFFF is opaque white.
        view.setTextColor(0xFFFFFFFF);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        ((TextView) holder.itemView).setText(categories.get(position));
        // The position is read when the view is tapped, not when it is bound, so it follows the
        // holder if the list shifts after binding.
        holder.itemView.setOnClickListener(v -> listener.onFrameSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public CategoryHolder(TextView view) {
            super(view);
        }
    }
}
