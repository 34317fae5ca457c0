// Stands in for the support library's RecyclerView: a small replacement written for this project.
// It creates and binds a holder for every item (no recycling, no scrolling of its own) and lays
// the items out in rows of equal-width cells, one column per span of its layout manager.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Rebinds later, as the real one does on its next layout pass, not before the caller returns. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.post(view::rebuild);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int columns() {
            return 1;
        }
    }

    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null && !adapter.attached.contains(this)) {
            adapter.attached.add(this);
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    // Every item is always laid out, so the size hint changes nothing.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Drops every item view, then creates, binds and places a fresh holder for each item. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int columns = layoutManager == null ? 1 : layoutManager.columns();
        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        int count = items.getItemCount();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            ViewHolder holder = items.onCreateViewHolder(this, 0);
            holder.position = i;
            items.onBindViewHolder(holder, i);
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(columns);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, cellParams(holder.itemView.getLayoutParams()));
        }
    }

    private static LayoutParams cellParams(ViewGroup.LayoutParams from) {
        int height = from == null ? LayoutParams.WRAP_CONTENT : from.height;
        LayoutParams cell = new LayoutParams(0, height, 1f);
        if (from instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) from;
            cell.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return cell;
    }
}
