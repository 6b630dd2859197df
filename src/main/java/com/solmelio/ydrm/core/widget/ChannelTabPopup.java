/*
 * Shows a popup of channel tabs in a flow layout and reports which tab was tapped. The constructor
 * adds a leading "全部" tab, then one tab per (tag, label) pair. Each tab's click handler resets
 * selection across all children and passes the chosen pair and index to the listener.
 */
package com.solmelio.ydrm.core.widget;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.common.widget.FlowLayout;
import com.solmelio.ydrm.core.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChannelTabPopup extends BasePopupWindow {

    private OnTabItemClickListener listener;

    private final FlowLayout flowLayout;

    public ChannelTabPopup(Context context, List<Pair<String, String>> chanNels, OnTabItemClickListener onItemClickListener) {
        super(context);
        this.listener = onItemClickListener;
        // The content view from onCreateContentView exists once super returns, so the flow layout
        // can be looked up here.
        flowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        setFlowData(chanNels);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.fragment_single);
    }

    private void setFlowData(List<Pair<String, String>> list) {
        try {
            // 第一项为“全部”，其后依次为各频道
            for (int i = 0; i <= list.size(); i++) {
                final int position = i;
                TextView tabView = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_flowlayout, flowLayout, false);
                if (i == 0) {
                    tabView.setText("全部");
                    // An empty tag marks the all tab, which starts selected.
                    tabView.setTag("");
                    tabView.setSelected(true);
                } else {
                    tabView.setTag(list.get(i - 1).first);
                    tabView.setText(list.get(i - 1).second);
                }
                // Selection goes by the captured position, not by the clicked view; tapping the
                // third tab reports index 2 and the list's second pair.
                tabView.setOnClickListener((view) -> {
                    TextView child;
                    for (int j = 0; j < flowLayout.getChildCount(); j++) {
                        child = (TextView) flowLayout.getChildAt(j);
                        if (position == j) {
                            child.setSelected(true);
                            Pair<String, String> pair = new Pair<>(child.getTag().toString(), child.getText().toString());
                            listener.itemClick(pair, j);
                        } else {
                            child.setSelected(false);
                        }
                    }
                });
                flowLayout.addView(tabView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnTabItemClickListener {
        void itemClick(Pair<String, String> pair, int i);
    }
}
