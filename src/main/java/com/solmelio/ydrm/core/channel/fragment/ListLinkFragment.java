/*
 * Shows a channel tree as up to three side-by-side lists, where tapping an item in one level fills
 * the next level with that item's children. The ChannelBean from the "args_page" argument supplies
 * the top list and its level count; a level of 3 or more adds the third list. Each tap on an
 * enabled item records its pair in channel, so getSelectedChannel returns the deepest item last
 * tapped, not necessarily a leaf. Items flagged disabled are refused with a toast.
 */
package com.solmelio.ydrm.core.channel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.luck.picture.lib.tools.ToastManage;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.adapter.FristAdapter;
import com.solmelio.ydrm.core.channel.adapter.SecondAdapter;
import com.solmelio.ydrm.core.channel.adapter.ThirdAdapter;
import com.solmelio.ydrm.dao.model.work.ChannelBean;
import com.solmelio.ydrm.dao.model.work.ChildrenListBean;

import java.util.List;

/**
 * 链表列表
 */

public class ListLinkFragment extends Fragment {
    private ListView mList1;
    private ListView mList2;
    private ListView mList3;
    private View mLine2;
    private View mLine3;

    private ChannelBean mPage;
    private FristAdapter adapter1;
    private SecondAdapter adapter2;
    private ThirdAdapter adapter3;


    /**
     * Index of the tapped top-level item, -1 until one is chosen; getThreeList reads children from
     * this entry.
     */
    private int firstPosition = -1;
    /**
     * Key pair of the most recently tapped enabled item at any level; null until the first such
     * tap.
     */
    Pair<String, String> channel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding a ChannelBean under "args_page"; without them this throws
        // before any view is built.
        mPage = getArguments().getParcelable("args_page");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        mList1 = (ListView) view.findViewById(R.id.frist_list);
        /* 第二层*/
        mList2 = (ListView) view.findViewById(R.id.second_list);
        /*第三层*/
        mList3 = (ListView) view.findViewById(R.id.third_list);
        /*分割线*/
        mLine2 = view.findViewById(R.id.line_view2);
        mLine3 = view.findViewById(R.id.line_view1);


        // With an empty top list no adapters or listeners are set, so the lists stay blank and
        // channel stays null.
        if (mPage.getChannelList().isEmpty()) {
            HToast.showShort("频道列表为空");
        } else {
            // Levels below 3 get only the first two lists; adapter3 stays null, which the
            // second-level click uses to keep the third list hidden.
            if (mPage.getLevel() < 3) {//两级
                showListNum();
            } else {//三级
                showListNum();
                // The third adapter starts with no data; it is filled only when a second-level
                // item is tapped.
                adapter3 = new ThirdAdapter(getActivity(), null);
                mList3.setAdapter(adapter3);
                mList3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        //需要判断是否配置了可见性
                        boolean chkDisabled = adapter3.getDataList().get(i).isChkDisabled();
                        if (!chkDisabled) {
                            adapter3.setCurrentItem(i);
                            adapter3.notifyDataSetChanged();
                            channel = adapter3.getSelectedChannel();
                        } else {
                            ToastManage.s(getActivity(), "没有权限");
                        }
                    }
                });
            }
        }

        return view;

    }

    public Pair<String, String> getSelectedChannel() {
        return channel;
    }

    /*2级数据*/
    private List<ChildrenListBean> getTwoList(int index) {
        return mPage.getChannelList().get(index).getChildren();
    }

    /*三级数据*/
    public List<ChildrenListBean> getThreeList(int index) {

        if (mPage.getChannelList().get(firstPosition).getChildren() != null &&
                mPage.getChannelList().get(firstPosition).getChildren().size() > 0) {
            return mPage.getChannelList().get(firstPosition).getChildren().get(index).getChildren();
        } else {
            return null;
        }
    }

    /**
     * Hides every list but the first, binds the top-level data and an empty second adapter, and
     * wires the first two click handlers.
     */
    private void showListNum() {
        mLine3.setVisibility(View.GONE);
        mLine2.setVisibility(View.GONE);
        mList2.setVisibility(View.GONE);
        mList3.setVisibility(View.GONE);
        adapter1 = new FristAdapter(getActivity(), mPage.getChannelList());
        adapter2 = new SecondAdapter(getActivity(), null);
        mList1.setAdapter(adapter1);
        mList2.setAdapter(adapter2);
        mList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ///需要判断是否配置了可见性
                boolean chkDisabled = adapter1.getDataList().get(i).isChkDisabled();
                if (!chkDisabled) {
                    adapter1.setCurrentItem(i);
                    adapter1.notifyDataSetChanged();
                    // Remembered so a later second-level tap can find this item's children.
                    firstPosition = i;
                    channel = adapter1.getSelectedChannel();
                    // Example: with level 2 the second list shows the children of top item i; with
                    // level 1 it stays hidden.
                    if (mPage.getLevel() >= 2 && adapter2 != null) {
                        mLine2.setVisibility(View.VISIBLE);
                        mList2.setVisibility(View.VISIBLE);
                        adapter2.updateData(getTwoList(i));
                        adapter2.notifyDataSetChanged();
                    } else {
                        mLine2.setVisibility(View.GONE);
                        mList2.setVisibility(View.GONE);
                    }


                    // Changing the top item clears the third list so it never shows grandchildren
                    // of a previously chosen branch; its visibility is left unchanged.
                    if (adapter3 != null) {
                        adapter3.updateData(null);
                        adapter3.notifyDataSetChanged();
                    }
                } else {
                    ToastManage.s(getActivity(), "没有权限");
                }


            }
        });
        mList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ///需要判断是否配置了可见性
                boolean chkDisabled = adapter2.getDataList().get(i).isChkDisabled();
                if (!chkDisabled) {
                    adapter2.setCurrentItem(i);
                    adapter2.notifyDataSetChanged();
                    channel = adapter2.getSelectedChannel();
                    // Only the three-level layout reveals the third list, filled through
                    // getThreeList from the firstPosition branch.
                    if (mPage.getLevel() >= 3 && adapter3 != null) {
                        mLine3.setVisibility(View.VISIBLE);
                        mList3.setVisibility(View.VISIBLE);
                        adapter3.updateData(getThreeList(i));
                        adapter3.notifyDataSetChanged();
                    } else {
                        mLine3.setVisibility(View.GONE);
                        mList3.setVisibility(View.GONE);
                    }

                } else {
                    ToastManage.s(getActivity(), "没有权限");
                }
            }
        });
    }
}
