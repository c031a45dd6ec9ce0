/*
 * Feeds a RecyclerView grid with the saved images, one cell per entry of savedEffects, in list
 * order. onCreateViewHolder inflates each cell through data binding and sets its height once.
 * onBindViewHolder loads the entry's path into the cell image and wires the tap. The constructor
 * keeps the caller's list itself, not a copy, so a caller that changes that list must notify the
 * adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnedex.horrorfacemaker.R;

import java.util.ArrayList;

import app.image.AppSettings;
import bindings.EffectListItemBinding;
import models.SavedEffect;

/**
 * Grid cells of the saved screen: square cells, design width over the span count, each image
 * loaded by Glide; a tap hands the item to the listener.
 */
public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.Holder> {
    public final Context context;
    public final ArrayList<SavedEffect> savedEffects;
    public final int spanCount;
    public final Listener listener;

    public interface Listener {
        void onItemClick(SavedEffect savedEffect);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final EffectListItemBinding binding;

        public Holder(EffectListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SavedAdapter(Context context, ArrayList<SavedEffect> savedEffects, int spanCount, Listener listener) {
        this.context = context;
        this.savedEffects = savedEffects;
        this.spanCount = spanCount;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        EffectListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.effect_list_item, parent, false);
        // Worked number: a designWidth of 720 with spanCount 3 gives 240-pixel-high cells; the
        // width comes from the layout, and recycled cells keep this height.
        binding.getRoot().getLayoutParams().height = AppSettings.getInstance().designWidth / spanCount;
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SavedEffect savedEffect = savedEffects.get(position);
        Glide.with(context).load(savedEffect.path).into(holder.binding.image);
        // The lambda captures this entry, so a tap reports the item most recently bound to this
        // holder.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(savedEffect));
    }

    @Override
    public int getItemCount() {
        return savedEffects.size();
    }
}
