/*
 * Lets the user reorder message subscription entries and toggle their selection, keeping the order
 * in a local database. initData reads the saved entries on a new thread and handles them on the
 * main thread. When none are saved, it asks the presenter for the list; handleMessageListResult
 * then fills mSublist and stores a copy. When entries are saved, the index-fast entry is removed
 * or added according to the new-media flag in UserCache. mSublist is the list handed to the
 * adapter, and the drag callback swaps entries in it. Pressing back writes the current order, with
 * ids 1 to n, on the disk executor, then posts a NotifySortEvent and finishes.
 */
package com.solmelio.ydrm.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.AppExecutors;
import com.solmelio.ydrm.common.widget.SwipeRecyclerView;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.db.AppDatabase;
import com.solmelio.ydrm.dao.model.events.NotifySortEvent;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;
import com.solmelio.ydrm.dao.model.response.main.MainMessageResponse;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.presenter.main.MainNotifyMessagePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.main.NotifyMessageFragmentWrapper;
import com.solmelio.ydrm.main.R;
import com.solmelio.ydrm.main.R2;
import com.solmelio.ydrm.main.adapter.NotifySortAdapter;
import com.solmelio.ydrm.main.adapter.OnRecyclerItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 类描述: 消息订阅 排序 设置
 */
public class NotifyMessageSortActivity extends BaseActivity<MainNotifyMessagePresenter> implements NotifyMessageFragmentWrapper.View {

    @BindView(R2.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    /**
     * Stays null until the database read has finished, which is why saveSrot checks it.
     */
    private NotifySortAdapter sortAdapter;
    /**
     * Holds the entries in their on-screen order. Drag moves reorder it in place.
     */
    private List<MainMessageBean> mSublist = new ArrayList<>();
    /**
     * Assigned in initRecycleView after the touch listener is registered. The long-click handler
     * uses it to start a drag.
     */
    private ItemTouchHelper mItemTouchHelper;
    private AppDatabase db;
    private AppExecutors mAppExecutors;

    /**
     * 跳转到本Ativity
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, NotifyMessageSortActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notify_sort;
    }

    @Override
    protected void initData() {
        initView();
        // db and mAppExecutors must be set before the subscription callback or addData can use
        // them.
        db = AppDatabase.getInstance(mContext);
        mAppExecutors = new AppExecutors();
        db.notifySubscribeDao().getAll().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MainMessageBean>>() {
                    @Override
                    public void accept(List<MainMessageBean> beans) throws Exception {
                        // With an empty database the server list is requested. The list is built
                        // empty now and filled when the reply arrives.
                        if (beans.isEmpty()) {
                            presenter.getMessageList(new CommonParam());
                        } else {
                            // With new media off, the entry whose key ends in index-fast is
                            // removed. If several match, only the last one is removed. For
                            // example, with keys a, x-index-fast, b, position 1 is removed.
                            if (UserCache.getInstance().getIsNewMedia() == 0) {
                                //站点没开启新媒体，删除index-fast
                                int pos = -1;
                                for (int i = 0; i < beans.size(); i++) {
                                    if (beans.get(i).getKey().endsWith("index-fast")) {
                                        pos = i;
                                    }
                                }
                                if (pos >= 0) {
                                    beans.remove(pos);
                                }
                            } else {
                                //站点开启新媒体
                                boolean isHave = false;
                                for (int j = 0; j < beans.size(); j++) {
                                    if (beans.get(j).getKey().endsWith("index-fast")) {
                                        isHave = true;
                                    }
                                }
                                // With new media on, an index-fast entry named 新媒体快发 is appended
                                // at the end, but only when no key already ends in index-fast.
                                MainMessageBean bean = new MainMessageBean();
                                bean.setKey("index-fast");
                                bean.setName("新媒体快发");
                                if (!isHave) {
                                    beans.add(bean);
                                }
                            }
                            mSublist.addAll(beans);
                        }
                        // Runs in both branches. For saved entries it runs after mSublist has been
                        // filled.
                        initRecycleView();
                    }
                });
    }

    /**
     * 标题设置
     */
    private void initView() {
        setHeader(R.drawable.ic_left_back, R.string.main_subscribe, 0);
        leftBtn.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Inserts the given entries on the disk executor, off the main thread.
     */
    private void addData(List<MainMessageBean> mlist) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                db.notifySubscribeDao().insert(mlist);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    private void deleteAll() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                db.notifySubscribeDao().delete();
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    private void initRecycleView() {
        sortAdapter = new NotifySortAdapter(mSublist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(sortAdapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // 点击切换选中状态
                int position = vh.getLayoutPosition();
                // A tap flips that row's select flag and redraws only that row.
                MainMessageBean bean = sortAdapter.getDataList().get(position);
                sortAdapter.getDataList().get(position).setSelect(!bean.isSelect());
                sortAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                /**长按开始拖拽排序*/
                mItemTouchHelper.startDrag(vh);
                if (vh.getLayoutPosition() != 0) {
                    int position = vh.getLayoutPosition();
                }
            }
        });

        //实现拖拽排序的逻辑
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //检测拖动方向 网格支持上下左右拖动，列表支持上下拖动
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // This screen uses a LinearLayoutManager, so only up and down drags apply here.
                // Swipe flags are 0 in both cases.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;//不支持滑动操作
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            // 支持拖拽移动排序操作。 返回true 表示可以滑动
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

                // Swapping adjacent pairs walks the item to its target. For example, moving from 1
                // to 3 swaps (1,2) then (2,3), so the item lands at 3 and the two entries it
                // passes shift up by one.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mSublist, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mSublist, i, i - 1);
                    }
                }
                // Tells the adapter which row moved, so the list redraws without rebinding every
                // row.
                sortAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            // 不支持滑动
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            // 不支持长按操作
            @Override
            public boolean isLongPressDragEnabled() {
                // Built-in long-press dragging is off. Drags start only from onItemLongClick
                // through startDrag.
                return false;
            }

            /**
             * 在手指操作的时候（拖动、滑动），更改背景色
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A non-zero action state means a drag or swipe is active; 0 is idle.
                if (actionState != 0) {
                    viewHolder.itemView.setBackgroundResource(R.color.color_f2);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Resets the background to transparent after the drag ends.
                super.clearView(recyclerView, viewHolder);
                /**拖动结束后恢复背景色*/
                viewHolder.itemView.setBackgroundColor(0);
            }

        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private void saveSrot() {
        // If the database read has not finished yet, the screen closes without saving.
        if (sortAdapter == null) {
            finish();
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The stored rows are replaced on the disk executor. Ids are renumbered from the
                // screen order, so the third row is saved with id 3. The event carries the
                // adapter's list in that order.
                db.notifySubscribeDao().delete();
                List<MainMessageBean> beans = new ArrayList<>();
                for (int i = 0; i < sortAdapter.getItemCount(); i++) {
                    MainMessageBean bean = sortAdapter.getDataList().get(i);
                    bean.setId(i + 1);
                    beans.add(bean);
                }
                db.notifySubscribeDao().insert(beans);
                EventBus.getDefault().post(new NotifySortEvent(sortAdapter.getDataList()));
                finish();
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void onBackPressed() {
        // Back, including the header back button, always closes through saveSrot, which saves
        // the order once the list is shown.
        saveSrot();
    }

    @Override
    public void setPresenter(NotifyMessageFragmentWrapper.Presenter presenter) {
        // The wrapper's presenter type is cast to the concrete presenter this activity uses.
        this.presenter = (MainNotifyMessagePresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the screen is destroyed.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void handleNewsFlashResult(NewsFlashResponse result) {

    }

    @Override
    public void handleMessageListResult(MainMessageResponse result) {
        // A null or empty reply leaves mSublist as it was. Otherwise the index-fast entry is
        // dropped when new media is off, and mSublist is then refilled from the reply's list.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // Removes the index-fast entry the same way as for saved entries. With new media on,
            // no entry is added on this path.
            if (UserCache.getInstance().getIsNewMedia() == 0) {
                //站点没开启新媒体，删除index-fast
                int pos = -1;
                for (int i = 0; i < result.getList().size(); i++) {
                    if (result.getList().get(i).getKey().endsWith("index-fast")) {
                        pos = i;
                    }
                }
                if (pos >= 0) {
                    result.getList().remove(pos);
                }
            }
            mSublist.clear();
            mSublist.addAll(result.getList());
            // Guards against the adapter not having been built yet.
            if (sortAdapter != null) {
                sortAdapter.notifyDataSetChanged();
            }
            // A separate list is stored, so later swaps in mSublist do not change the list being
            // inserted in the background.
            addData(new ArrayList<>(mSublist));
        }
    }
}
