/*
 * Generic popup that lists items of type T in a vertical RecyclerView and reports a tap as a
 * single int through OnItemClickListener. The inner adapter shares the listener passed to the
 * constructor. For PopItemBean items the int is the bean's type and for every other item it is the
 * row position, so callers must know which kind of list they built. The popup grows from its
 * top-right corner while fading in, then shrinks back to that corner while fading out.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;
import com.solmelio.ydrm.common.utils.DisplayUtil;
import com.solmelio.ydrm.dao.model.work.PopItemBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ListPopView<T> extends BasePopupWindow {

    private RecyclerView recyclerView;
    private OnItemClickListener mlistener;
    private RecyclerviewAdapter mAdapter;

    public ListPopView(Context context, List<T> data, OnItemClickListener listener) {
        // Wrap-content in both directions, so the popup's size follows the longest label and the
        // number of rows.
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mlistener = listener;
        mAdapter = new RecyclerviewAdapter(context, data, mlistener);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        setAlignBackground(false);
        setBackground(0);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_list);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Passing true makes the set's DecelerateInterpolator apply to both the scale child and
        // the alpha child.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // A pivot of (1, 0) relative to the popup itself is its top-right corner, so the popup
        // scales out from that corner.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Mirrors the show animation, scaling from full size back to zero about the same corner.
        set.addAnimation(getScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation(false));
        return set;
    }

    /**
     * Adapter that binds each element of the list it was given to a row with a name and a line
     * view, sending taps to the shared listener.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<ListPopView<T>.RecyclerviewAdapter.ViewHolder> {

        private List<T> data;
        private Context context;
        private OnItemClickListener listener;


        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name;
            private View line;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_name);
                line = itemView.findViewById(R.id.v_line);
            }
        }


        public RecyclerviewAdapter(Context context, List<T> data, OnItemClickListener listener) {
            this.context = context;
            this.data = data;
            this.listener = listener;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_list, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Holders are recycled, so the line must be set both ways. Without the else branch, a
            // holder reused from row 0 would keep its line hidden.
            if (position == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // Only PopItemBean and String elements get a label. Any other type keeps the text from
            // the inflated layout or from whatever row the recycled holder last showed.
            if (data.get(position) instanceof PopItemBean) {
                holder.name.setText(((PopItemBean) data.get(position)).getName());
            } else if (data.get(position) instanceof String) {
                holder.name.setText((CharSequence) data.get(position));
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, a PopItemBean of type 7 at position 2 reports 7, while a String
                    // at position 2 reports 2.
                    if (data.get(position) instanceof PopItemBean){
                        listener.onItemClick(((PopItemBean)data.get(position)).getType());}
                    else {
                        listener.onItemClick(position);}
                }
            });

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

    }


    @Override
    public void showPopupWindow(View v) {
        // Applies offsets of -50 dp horizontally and -20 dp vertically to the anchor-based
        // placement.
        setOffsetX(-DisplayUtil.dip2px(50));
        setOffsetY(-DisplayUtil.dip2px(20));
        super.showPopupWindow(v);
    }

    /**
     * The int is either a PopItemBean type or a row position, depending on the element tapped.
     */
    public interface OnItemClickListener{

        void onItemClick(int pos);
    }

}
