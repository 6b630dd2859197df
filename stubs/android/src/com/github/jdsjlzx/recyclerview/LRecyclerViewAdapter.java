/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): wraps the list's own
   adapter and puts the refresh header row before its items and the load-more footer row after them
   (LRecyclerView hands both over in setAdapter). The inner adapter's change notices are passed on
   with positions moved past the header; header and footer rows span a whole grid row. */
package com.github.jdsjlzx.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Handles only the refresh header and a single load-more footer, unlike the library's wrapper,
 * which also takes header and footer views added by the app and item click and long-click
 * listeners.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter innerAdapter;
    private View refreshHeader;
    private View footer;
    private boolean footerRemoved;
    private boolean innerObserved;

    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int count = clampChanged(positionStart, itemCount);
            if (count > 0) notifyItemRangeChanged(positionStart + getHeaderCount(), count);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int count = clampChanged(positionStart, itemCount);
            if (count > 0) notifyItemRangeChanged(positionStart + getHeaderCount(), count, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i + getHeaderCount(), toPosition + i + getHeaderCount());
            }
        }
    };

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    /** Changed ranges are kept inside the inner items, so a too-long range never reaches the footer. */
    private int clampChanged(int positionStart, int itemCount) {
        return Math.min(itemCount, innerAdapter.getItemCount() - positionStart);
    }

    /** Called by LRecyclerView when it is given this adapter or a new header. */
    void setRefreshHeader(View header) {
        if (refreshHeader != header) {
            refreshHeader = header;
            notifyDataSetChanged();
        }
    }

    /** Called by LRecyclerView when it is given this adapter; a removed footer stays removed. */
    void setLoadMoreFooter(View footerView) {
        if (!footerRemoved && footer != footerView) {
            footer = footerView;
            notifyDataSetChanged();
        }
    }

    boolean hasFooter() {
        return footer != null;
    }

    int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    /** Takes the load-more footer row out of the list; the list then never shows loading rows. */
    public void removeFooterView() {
        footerRemoved = true;
        if (footer != null) {
            footer = null;
            notifyDataSetChanged();
        }
    }

    private int getHeaderCount() {
        return refreshHeader == null ? 0 : 1;
    }

    boolean isRefreshHeader(int position) {
        return refreshHeader != null && position == 0;
    }

    boolean isFooter(int position) {
        return footer != null && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + innerAdapter.getItemCount() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) return TYPE_REFRESH_HEADER;
        if (isFooter(position)) return TYPE_FOOTER;
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public long getItemId(int position) {
        if (isRefreshHeader(position) || isFooter(position)) return RecyclerView.NO_ID;
        return innerAdapter.getItemId(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_REFRESH_HEADER ? refreshHeader : footer;
            // The one header/footer view moves into each new row box, so it never has two parents.
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                box.addView(view);
            }
            return new RecyclerView.ViewHolder(box) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isRefreshHeader(position) || isFooter(position)) {
            View view = isRefreshHeader(position) ? refreshHeader : footer;
            ViewGroup box = (ViewGroup) holder.itemView;
            if (view != null && view.getParent() != box) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                box.addView(view);
            }
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty() || isRefreshHeader(position) || isFooter(position)) {
            onBindViewHolder(holder, position);
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
    }

    private boolean isOwnRow(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        return type == TYPE_REFRESH_HEADER || type == TYPE_FOOTER;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isOwnRow(holder)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        innerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnRow(holder)) innerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnRow(holder)) innerAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return isOwnRow(holder) || innerAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        applySpanSizes(recyclerView.getLayoutManager());
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /** In a grid the header and footer rows take the whole row; other rows keep the grid's own sizes. */
    void applySpanSizes(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) layoutManager;
        final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
        if (own instanceof WrappedSpanSizeLookup) return;
        grid.setSpanSizeLookup(new WrappedSpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isRefreshHeader(position) || isFooter(position)) return grid.getSpanCount();
                return own == null ? 1 : own.getSpanSize(position - getHeaderCount());
            }
        });
    }

    private abstract static class WrappedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    }

    /** The inner adapter is watched while this adapter has watchers of its own. */
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        if (!innerObserved) {
            innerAdapter.registerAdapterDataObserver(innerObserver);
            innerObserved = true;
        }
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        if (innerObserved && !hasObservers()) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
            innerObserved = false;
        }
    }
}
