/*
 * Declares storage for MainMessageBean rows in notify_sort: bulk insert, deletion by each bean's
 * id, clearing the whole table, and reading all rows as a Single.
 */
package com.solmelio.ydrm.dao.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface NotifySubscribeDao {

    @Insert
    void insert(List<MainMessageBean> bean);

    @Delete
    void deleteAll(List<MainMessageBean> bean);

    @Query("select * from notify_sort")
    Single<List<MainMessageBean>> getAll();

    @Query("DELETE FROM notify_sort")
    void delete();
}
