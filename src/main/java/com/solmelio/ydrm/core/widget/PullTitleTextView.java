/*
 * A text view with a drop-down arrow that opens one of two popups on tap: a titled list
 * (TitlePopup) or a channel list (ChannelTabPopup). Which one opens depends on isChannel, which
 * only the two-argument setTitles sets. Both popups are built lazily from the current lists on the
 * first tap, and dropped whenever the lists change. The arrow points up while a popup is shown and
 * back down on dismissal. Picks are reported through two separate listeners.
 */
package com.solmelio.ydrm.core.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.dao.model.work.ChildrenListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PullTitleTextView<T> extends AppCompatTextView implements View.OnClickListener {
    private List<T> titles = new ArrayList<>();
    private TitlePopup clueTitlePopup;
    /**
     * Index last reported to itemClickListener. It starts at 0 to match the first row that
     * TitlePopup checks initially.
     */
    private int selected = 0;
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    private ChannelTabPopup channelPopup;
    /**
     * Only the two-argument setTitles changes this, so the one-argument form leaves the mode as it
     * was.
     */
    private boolean isChannel = false;
    private List<String> tabs = new ArrayList<>();
    private List<ChildrenListBean> channelTabs = new ArrayList<>();
    /**
     * In each pair, second is the label written into this view when picked.
     */
    List<Pair<String, String>> mTabs = new ArrayList<>();
    private ChannelTabPopup.OnTabItemClickListener listener;

    public PullTitleTextView(Context context) {
        super(context);
        initText();
    }

    public PullTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public PullTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    private void initText() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
        setOnClickListener(this);
    }

    /**
     * The elements are stored in tabs as Strings, and the title popup is built from that list.
     * Dropping the popup forces the next tap to build one from the new titles. Resetting selected
     * to 0 keeps it matched with the new popup's first checked row.
     */
    public void setTitles(List<T> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        this.tabs.clear();
        this.tabs.addAll((Collection<? extends String>) titles);
        if (clueTitlePopup != null && clueTitlePopup.isShowing()) {
            clueTitlePopup.dismiss();
        }
        clueTitlePopup = null;
        selected = 0;
    }

    /**
     * Replaces the channel pairs and discards any channel popup so the next tap rebuilds it.
     */
    public void setTitles(List<Pair<String, String>> channelTabs, boolean isChannel) {
        this.isChannel = isChannel;
        this.mTabs.clear();
        this.mTabs.addAll(channelTabs);
        if (channelPopup != null && channelPopup.isShowing()) {
            channelPopup.dismiss();
        }
        channelPopup = null;
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setListener(ChannelTabPopup.OnTabItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Empty lists make the tap do nothing.
     */
    @Override
    public void onClick(View v) {
        if (isChannel) {
            if (!mTabs.isEmpty()) {
                showChannle();
            }
        } else {
            if (tabs != null && tabs.size() > 0) {
                showPup();
            }
        }

    }

    /**
     * Acts as a toggle: a tap while the popup shows closes it and resets the arrow.
     */
    private void showPup() {
        if (clueTitlePopup != null && clueTitlePopup.isShowing()) {
            clueTitlePopup.dismiss();
            setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
            return;
        }
        // The popup is built from the tabs at that moment. TitlePopup copies them, so setTitles
        // drops an existing popup and the next tap builds a new one.
        if (clueTitlePopup == null) {
            clueTitlePopup = new TitlePopup(getContext(), tabs, (position, item) -> {
                // The check mark moves to the tapped row before the comparison, so the highlight
                // follows the tap even when nothing is reported.
                clueTitlePopup.updateItem(position);
                if (selected == position) {//选择了同一项不触发
                    clueTitlePopup.dismiss();
                    return;
                }
                // For example, with selected at 0 and row 2 tapped, selected becomes 2 and
                // itemClick(2, title of row 2) is sent.
                selected = position;
                if (itemClickListener != null)
                    itemClickListener.itemClick(position, ((TitlePopup.TitleInfo) item).getTitle());
                clueTitlePopup.dismiss();
            });
        }
        // The listener is set again on every show, so the arrow returns down however the popup
        // closes.
        clueTitlePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
            }
        });

        clueTitlePopup.setBackground(ContextCompat.getColor(getContext(), android.R.color.transparent));
        clueTitlePopup.showPopupWindow(this);
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_up), null);
    }
    /**
     * Same toggle as showPup(). A pick sets the text to the pair's label and dismisses before
     * forwarding. There is no check for the same item here, so repeated picks are all forwarded.
     */
    private void showChannle() {
        if (channelPopup != null && channelPopup.isShowing()) {
            channelPopup.dismiss();
            setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
            return;
        }
        if (channelPopup == null) {
            channelPopup = new ChannelTabPopup(getContext(), mTabs, (info, index) -> {
                setText(info.second);
                invalidate();
                channelPopup.dismiss();
                if (listener != null) {
                    listener.itemClick(info, index);
                }
            });
        }
        channelPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
            }
        });

        channelPopup.setBackground(ContextCompat.getColor(getContext(), android.R.color.transparent));
        channelPopup.showPopupWindow(this);
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_up), null);}
}
