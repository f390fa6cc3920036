/*
 * Stand-in for AndroidX RecyclerView (not served here): a vertical scrolling list that asks its
 * Adapter for one ViewHolder per position, binds each one, and binds them again when the adapter
 * reports its data changed. Rows are kept, not recycled.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    public Adapter adapter;

    public abstract static class ViewHolder {
        public final View itemView;
        public int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    /** The lists an adapter is shown in; notifyChanged() tells them its data changed. */
    public static class AdapterDataObservable {
        public final ArrayList<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(this.views)) view.bindAll();
        }
    }

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rows = new LinearLayout(context);
        this.rows.setOrientation(LinearLayout.VERTICAL);
        addView(this.rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.mObservable.views.remove(this);
        this.adapter = adapter;
        this.rows.removeAllViews();
        this.holders.clear();
        if (adapter != null) {
            adapter.mObservable.views.add(this);
            bindAll();
        }
    }

    /** Makes a holder for each position whose view type changed or that has none, then binds all. */
    public void bindAll() {
        int count = this.adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = this.adapter.getItemViewType(i);
            ViewHolder holder = i < this.holders.size() ? this.holders.get(i) : null;
            if (holder == null || holder.itemViewType != type) {
                holder = this.adapter.onCreateViewHolder(this.rows, type);
                holder.itemViewType = type;
                if (i < this.holders.size()) {
                    this.holders.set(i, holder);
                    this.rows.removeViewAt(i);
                } else {
                    this.holders.add(holder);
                }
                this.rows.addView(holder.itemView, i);
            }
            this.adapter.onBindViewHolder(holder, i);
        }
        while (this.holders.size() > count) {
            this.holders.remove(this.holders.size() - 1);
            this.rows.removeViewAt(this.rows.getChildCount() - 1);
        }
    }

    /** Scrolls so the row at position starts at the top (as far as the list can scroll). */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < this.rows.getChildCount()) {
            scrollTo(0, this.rows.getChildAt(position).getTop());
        }
    }
}
