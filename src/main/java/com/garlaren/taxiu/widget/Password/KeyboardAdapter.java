/*
 * Feeds a RecyclerView number pad from a list of key labels, one item per label. Each holder gets
 * its number and delete listeners once, when it is created, and they forward taps to the
 * KeyboardClickListener set by the caller. Binding writes the label on each key, restyles position
 * 9 and turns position 11 into the delete key. The item count is the list's size, so those two
 * positions exist only when the list has at least 10 and 12 entries.
 */
package com.garlaren.taxiu.widget.Password;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlaren.taxiu.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyViewHolder> {

    private List<String> data;
    private Context context;
    /**
     * Package-private so that NumberKeyClickListener and DeleteKeyClickListener can read it at
     * click time. It may be null, in which case taps are only tracked.
     */
    KeyboardClickListener keyListener;

    public KeyboardAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty keyboard instead of a crash.
        return data == null ? 0 : data.size();
    }

    public interface KeyboardClickListener {
        void onNumberClick(View view, RecyclerView.ViewHolder holder, int position);

        void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnKeyboardClickListener(KeyboardClickListener listener) {
        keyListener = listener;
    }

    class KeyViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        public TextView numberText;
        public RelativeLayout deleteLayout;

        public KeyViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            numberText = (TextView) rootView.findViewById(R.id.tv_key);
            deleteLayout = (RelativeLayout) rootView.findViewById(R.id.rl_del);
        }
    }

    /**
     * The listeners keep the holder rather than a fixed position, so a recycled holder reports
     * whatever position it has when tapped.
     */
    private void bindClickListeners(final KeyViewHolder holder) {
        holder.numberText.setOnClickListener(new NumberKeyClickListener(this, holder));
        holder.deleteLayout.setOnClickListener(new DeleteKeyClickListener(this, holder));
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View keyLayout = LayoutInflater.from(context).inflate(R.layout.item_key_board, parent, false);
        KeyViewHolder holder = new KeyViewHolder(keyLayout);
        bindClickListeners(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, int position) {
        // position 9 gets its own background, position 11 shows the delete key
        if (position == 9) {
            holder.numberText.setText(data.get(position));
            holder.numberText.setBackgroundResource(R.drawable.selector_item_del);
        } else if (position == 11) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.numberText.setVisibility(View.GONE);
        } else {
            holder.numberText.setText(data.get(position));
        }
    }

}
