/*
 * A popup listing titles with exactly one row checked. The first row is checked at start, and
 * updateItem(position) moves the check. It copies the given titles into its own TitleInfo list, so
 * later changes to the caller's list are not reflected. Pull-to-refresh, the load-more footer and
 * nested scrolling are turned off so it acts as a plain fixed list.
 */
package com.solmelio.ydrm.core.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TitlePopup extends BasePopupWindow {
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private final CommonListAdapter adapter;
    /**
     * Rows shown by the adapter. updateItem() edits their checked flags in place.
     */
    private List<TitleInfo> mList = new ArrayList<>();
    public TitlePopup(Context context, List<String> titles, BaseRecyclerAdapter.OnItemClickListener listener) {
        super(context);
       for (int i = 0; i <titles.size(); i++) {
           TitleInfo info = new TitleInfo();
           info.setTitle(titles.get(i));
           // The first row starts checked, matching the initial selection of 0 in
           // PullTitleTextView.
           info.setChecked(i == 0);
           mList.add(info);
       }

        recyclerView = (LRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonListAdapter(context);
        adapter.setType(12);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        adapter.addList(true, mList);
        // The listener receives the row position and its TitleInfo, whose title the caller reads.
        adapter.setOnItemClickListener(listener);
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getmFootView().setVisibility(View.GONE);
        lRecyclerViewAdapter.removeFooterView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_clue_title);
    }
    /**
     * Marks only the row at selectPosition as checked. With 3 rows and position 1 the flags become
     * false, true, false, and an out-of-range position clears them all. Both the inner adapter and
     * its wrapper are notified so the list redraws.
     */
    public void updateItem( int selectPosition){
        for (int i = 0; i < mList.size(); i++) {
            if (i == selectPosition) {
                mList.get(i).setChecked(true);
            } else {
                mList.get(i).setChecked(false);
            }
        }
        adapter.addList(true,mList);
        adapter.notifyDataSetChanged();
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The item type held by the adapter. Click listeners receive it as the item object.
     */
    public class TitleInfo {
        private String title;
        private boolean isChecked;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
