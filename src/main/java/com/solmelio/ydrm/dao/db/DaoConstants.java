/*
 * Holds table names and Room query strings; the :id and :userId placeholders bind to DAO method
 * parameters, and LIKE lets userId take wildcard patterns.
 */
package com.solmelio.ydrm.dao.db;

public interface DaoConstants {

    String TABLE_TEAM_IMG = "team_img";

    String TABLE_ORG_CONTACT = "org_contact";

    String TABLE_DRAFT = "draft";

    String QUERY_TEAM_IMG_BEAN = "SELECT * FROM " + TABLE_TEAM_IMG + " WHERE contactId = :contactId ";

    String QUERY_DRAFT_BY_TIME = "SELECT * FROM " + TABLE_DRAFT + " WHERE id = :id AND  userId LIKE :userId";

    /**
     * Lists a user's drafts newest first by createTime.
     */
    String QUERY_ALL_DRAFT = "SELECT * FROM " + TABLE_DRAFT + " WHERE userId LIKE :userId ORDER BY createTime DESC";
}
