/*
 * Shows a fixed set of labels as tappable chips in a FlowLayout, where at most one chip is
 * selected at a time. onCreateView inflates the layout and passes the labels from getOneList to
 * setFlowData, which adds one TextView per label with a click handler that moves the selection.
 */
package com.solmelio.ydrm.core.channel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelio.ydrm.common.widget.FlowLayout;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.work.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  单选模式
 */

public class SingleFragment extends Fragment {

    private ChannelBean mPage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a ChannelBean under "args_page" in the arguments; without them this throws
        // during creation.
        mPage = getArguments().getParcelable("args_page");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single, container, false);
        FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        setFlowData(getOneList(),flowLayout);
        return view;
    }


    private void setFlowData(List<String> datas, final FlowLayout flowLayout) {
        try {

            for (int i = 0; i < datas.size(); i++) {
                final int position = i;
                // Each chip is inflated with the FlowLayout as parent for layout params but not
                // attached, then added explicitly below.
                final TextView inflate = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_flowlayout, flowLayout, false);
                inflate.setText(datas.get(i));
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Selection is matched by child index, so the tapped chip's position lines
                        // up only while the FlowLayout holds just these chips in list order.
                        for (int j = 0; j < flowLayout.getChildCount(); j++) {
                            if (position == j) {
                                flowLayout.getChildAt(j).setSelected(true);
                            } else {
                                flowLayout.getChildAt(j).setSelected(false);
                            }

                        }

                    }
                });

                flowLayout.addView(inflate);


            }

        } catch (Exception e) {
            // Any exception while building chips is only printed; chips added before it remain in
            // the layout.
            e.printStackTrace();
        }


    }


    /**
     * Builds a new list on each call, so the labels are fixed in code rather than taken from the
     * channel data.
     */
    private List<String> getOneList() {
        List<String> mList = new ArrayList<>();
        mList.add("首页");
        mList.add("发现");
        mList.add("社区");
        mList.add("试听");
        mList.add("图文");
        mList.add("媒体号");
        mList.add("亚瑟");
        mList.add("诸葛亮");
        return mList;

    }
}
