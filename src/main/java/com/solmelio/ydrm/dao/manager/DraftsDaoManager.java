/*
 * Stores and reads the current user's drafts in the app database. A lazily created singleton holds
 * one AppDatabase and one AppExecutors. Insert, delete and update are queued as runnables on the
 * disk-I/O executor and return at once. Queries run on the RxJava io scheduler and deliver to the
 * two callback interfaces on the Android main thread. Inserts and queries use the user id from
 * UserCache.
 */
package com.solmelio.ydrm.dao.manager;

import android.content.Context;

import com.solmelio.ydrm.common.utils.AppExecutors;
import com.solmelio.ydrm.dao.db.AppDatabase;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.dao.utils.UserCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DraftsDaoManager {
    /**
     * volatile is required by the double-checked locking in getInstance, so another thread never
     * sees a partly constructed manager.
     */
    private static volatile DraftsDaoManager instance = null;
    private AppDatabase db;
    private AppExecutors mAppExecutors;
    Context mContext;

    /**
     * The constructor is reached only through getInstance, so the context from the first call is
     * the one kept. Contexts passed later are ignored.
     */
    private DraftsDaoManager(Context context) {
        mContext = context;
        if (mAppExecutors == null) {
            mAppExecutors = new AppExecutors();
        }
        if (db == null) {
            db = AppDatabase.getInstance(mContext);
        }
    }

    public static DraftsDaoManager getInstance(Context context) {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DraftsDaoManager.class) {
                if (instance == null) {
                    instance = new DraftsDaoManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 插入数据
     *
     * @param bean
     */
    public void insertDraft(DraftsInfo bean) {
        // The user id is stamped on the caller's thread at call time, which ties the draft to
        // whoever is logged in now. queryDraft and queryAll filter by this same id.
        bean.setUserId(UserCache.getInstance().getUserId());
        Runnable runnable = () -> db.draftInfoDao().insert(bean);
        // The insert runs asynchronously, so this method returns before the row is written. A
        // query issued right away may not see the new draft.
        mAppExecutors.diskIO().execute(runnable);
    }

    public void delete(DraftsInfo bean) {
        // This also runs on the disk executor. Which row is removed is decided by the DAO's
        // deleteManus for the given bean.
        Runnable runnable = () -> db.draftInfoDao().deleteManus(bean);
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * 更新数据
     *
     * @param newData
     * @param oldData
     */
    public void updateDraft(DraftsInfo newData, DraftsInfo oldData) {
        // update is oldData itself, not a copy, so the caller's oldData object is changed in
        // place. Fields not copied below, such as the user id, keep their old values.
        DraftsInfo update = oldData;
        update.setTitle(newData.getTitle());
        update.setContent(newData.getContent());
        update.setMaunsType(newData.getMaunsType());
        update.setOrgId(newData.getOrgId());
        update.setOrgName(newData.getOrgName());
        update.setImgList(newData.getImgList());
        update.setPub(newData.getPub());
        update.setCovers(newData.getCovers());
        update.setFilePath(newData.getFilePath());
        update.setCreateTime(newData.getCreateTime());
        // The merged bean is written asynchronously through updateManus. The method returns before
        // the write completes.
        Runnable runnable = () -> db.draftInfoDao().updateManus(update);
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * 查询一个
     *
     * @param time
     * @param callback
     */
    public void queryDraft(long time, onResultCallback callback) {
        // Only the current user's draft for this time matches. A null result is dropped; on error
        // the stack trace is printed and nothing is delivered.
        db.draftInfoDao().getDraft(time,UserCache.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        callback.callBack(bean);
                    }
                }, throwable -> { });
    }

    /**
     * 查询所有
     *
     * @param callback
     */
    public void queryAll(onAllResultCallback callback) {
        // The list holds only the current user's drafts, and the whole list is delivered to the
        // callback on the main thread.
        db.draftInfoDao().getAll(UserCache.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> callback.callBack(beans));
    }


    /**
     * Receives the full draft list from queryAll on the main thread.
     */
    public interface onAllResultCallback {
        void callBack(List<DraftsInfo> bean);
    }

    /**
     * Receives a single non-null draft from queryDraft on the main thread.
     */
    public interface onResultCallback {
        void callBack(DraftsInfo bean);
    }
}
