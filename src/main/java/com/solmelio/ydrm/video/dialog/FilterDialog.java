/*
 * Dialog that lists filter names in a horizontal RecyclerView through FilterAdapter and forwards
 * taps to the listener set by setOnFilterItemClickListener. When no filters are cached, view
 * creation starts FilterDataLoadingTask on the thread-pool executor. notifyDataChanged takes a
 * loaded list, caches it in filterData and fills dataList, so later view creations reuse the cache
 * instead of loading again. The cached filterPosition becomes the adapter's selection when the
 * view is built and on every start. A DialogVisibleListener, if one is set, is told when the
 * dialog is shown and when it is dismissed.
 */
package com.solmelio.ydrm.video.dialog;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.adapter.DialogVisibleListener;
import com.solmelio.ydrm.video.adapter.FilterAdapter;
import com.solmelio.ydrm.video.adapter.OnFilterItemClickListener;
import com.solmelio.ydrm.video.task.FilterDataLoadingTask;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BaseDialog {
    /**
     * The last loaded filter list, including its leading empty entry; a non-empty value means no
     * reload is needed.
     */
    private List<String> filterData;
    /**
     * The list handed to FilterAdapter, filled in place by notifyDataChange.
     */
    private List<String> dataList = new ArrayList<>();
    private OnFilterItemClickListener onFilterItemClickListener;
    private RecyclerView mRecyclerView;
    private FilterAdapter adapter;

    /**
     * 滤镜的缓存值
     */
    private int filterPosition = 0;

    private AsyncTask<Void, String, List<String>> filterLoadTask;

    private DialogVisibleListener dismissListener;

    @Override
    protected int getDialogHeight() {
        return 140;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter, container);
        // A missing or empty cache triggers an async load; otherwise the cache is copied into
        // dataList.
        if (filterData == null || filterData.size() == 0) {
            // 加载滤镜数据
            filterLoadTask = new FilterDataLoadingTask(this);
            filterLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // dataList outlives the view, so it is emptied first, or a reopen would hold every
            // filter twice.
            dataList.clear();
            // The adapter here is the one from the previous view; a new one is built just below.
            notifyDataChange(filterData);
        }
        mRecyclerView = view.findViewById(R.id.filter_list);
        LinearLayoutManager manager = new LinearLayoutManager(getDialog().getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new FilterAdapter(getDialog().getContext(), dataList);
        adapter.setOnItemClickListener(new OnFilterItemClickListener() {
            @Override
            public void onItemClick(int pos, EffectFilter info) {
                onFilterItemClickListener.onItemClick(pos,info);
            }
        });
        // The selection is restored from the cached position before the adapter is attached.
        adapter.setSelectedPos(filterPosition);
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Takes a freshly loaded list and needs onCreateView to have run, since it notifies adapter.
     * The empty string inserted at index 0 goes into the caller's list too, so a loaded [a, b]
     * becomes ["", a, b] and each loaded filter moves up by one position.
     */
    public void notifyDataChanged(List<String> strings) {
        filterData = strings;
        strings.add(0,"");
        notifyDataChange(filterData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so callers clear dataList first when refilling.
     */
    public void notifyDataChange(List<String> alivcFilterInfos) {
        dataList.addAll(alivcFilterInfos);
        adapter.notifyDataSetChanged();
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.onFilterItemClickListener = listener;
    }

    public void setDismissListener(DialogVisibleListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The position is only stored; it reaches the adapter on the next view creation or onStart.
     */
    public void setFilterPosition(int pos) {
        this.filterPosition = pos;
    }

    @Override
    public void onStart() {
        super.onStart();
        // adapter stays null until the first onCreateView.
        if (adapter != null) {
            adapter.setSelectedPos(filterPosition);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the host's state is saved would commit a fragment transaction late and
        // throw IllegalStateException, so the call is dropped and the listener is not told.
        if (isStateSaved()) {
            return;
        }
        super.show(manager, tag);
        if (dismissListener != null) {
            dismissListener.onDialogShow();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // This overload notifies before showing and returns the commit id from the base class.
        if (dismissListener != null) {
            dismissListener.onDialogShow();
        }
        return super.show(transaction, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener hears the dismiss after the base class has handled it.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }
    }
}
