/*
 * Left-hand list of parent categories on the category screen. One row is selected at a time (the
 * first at the start); tapping another row selects it and tells itemCheckedListener its position.
 */
package com.garlaren.taxiu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.bean.ProductCategoryParentBean;

import java.util.List;

public class ParentCategoryAdapter extends RecyclerView.Adapter<ParentCategoryAdapter.ViewHolder> {

    public interface ParentSelectListener {
        void onParentSelected(int position);
    }

    private final Context context;
    private final List<ProductCategoryParentBean> items;
    /**
     * Starts at 0, so the first row is selected before any tap.
     */
    private int selectedPosition = 0;
    /**
     * The listener can be set either through this public field or through the setter.
     */
    public ParentSelectListener itemCheckedListener;

    public ParentCategoryAdapter(Context context, List<ProductCategoryParentBean> items) {
        this.context = context;
        this.items = items;
    }

    public ParentSelectListener getItemCheckedListener() {
        return itemCheckedListener;
    }

    public void setItemCheckedListener(ParentSelectListener listener) {
        itemCheckedListener = listener;
    }

    /** TYPE_ID of the selected parent, "0" when there is none. */
    public String getSelectedId() {
        // A null list, or a position past the end (for example in an empty list), gives "0".
        if (items == null || selectedPosition >= items.size()) return "0";
        return String.valueOf(items.get(selectedPosition).TYPE_ID);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_parent_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView name = holder.itemView.findViewById(R.id.tv_parent_category);
        name.setText(items.get(position).TYPE_NAME);
        // The selected state of the row view marks the one chosen parent.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row again does nothing, and the listener is not called.
                if (position == selectedPosition) return;
                int old = selectedPosition;
                selectedPosition = position;
                // Only the old row and the new row are redrawn, so the marker moves without
                // rebinding the whole list.
                notifyItemChanged(old);
                notifyItemChanged(position);
                // The listener hears about a parent only when the selection actually changed.
                if (itemCheckedListener != null) itemCheckedListener.onParentSelected(position);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
