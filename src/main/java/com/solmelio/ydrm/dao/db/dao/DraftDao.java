/*
 * Declares the reads and writes on the draft table for DraftsInfo. Reads return a Single and are
 * filtered by userId through LIKE. Writes return nothing and act on each row by its key.
 */
package com.solmelio.ydrm.dao.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.solmelio.ydrm.dao.model.work.DraftsInfo;

import io.reactivex.Single;

import java.util.List;

/**
 *  <p> 数据库APi
 *  </p>
 */
@Dao
public interface DraftDao {

    @Insert
    void insert(DraftsInfo bean);

    @Delete
    void deleteManus(DraftsInfo bean);

    @Update
    void updateManus(DraftsInfo... bean);

    /**
     * Rows come back newest first by createTime. A null userId matches no rows.
     */
    @Query("SELECT * FROM draft WHERE userId LIKE :userId ORDER BY createTime DESC")
    Single<List<DraftsInfo>> getAll(String userId);

    @Query("SELECT * FROM draft WHERE id = :id AND  userId LIKE :userId")
    Single<DraftsInfo> getDraft(long id, String userId);



}
