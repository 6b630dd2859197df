/*
 * Filters selection lists down to their checked entries, and joins contact ids or user names into
 * comma-separated strings. Every method returns null for an empty input list rather than an empty
 * result.
 */
package com.solmelio.ydrm.core.utils;

import com.solmelio.ydrm.dao.model.response.work.CmsCheckPersonBean;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;

import java.util.ArrayList;
import java.util.List;

public class ReporterUtils {

    /**
     * A non-empty input with nothing checked gives an empty list, not null, so callers must handle
     * both cases.
     */
    public static ArrayList<ReporterBean> getSelectReporter(List<ReporterBean> reporterBeans){
        if (reporterBeans.isEmpty()) {
            return null;
        }

        ArrayList<ReporterBean> orgContactBeanList = new ArrayList<>();
        for (ReporterBean reporterBean : reporterBeans) {
            if (reporterBean.isChecked()) {
                orgContactBeanList.add(reporterBean);
            }
        }
        return orgContactBeanList;
    }

    public static String getOrgContactBeanIds(ArrayList<OrgContactBean> list){
        if (list.isEmpty()) {
            return null;
        }
        // Commas go only between entries; for example, contacts with ids 3 and 7 give "3,7".
        StringBuilder approve = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                approve.append(list.get(i).getId());
            } else {
                approve.append(list.get(i).getId()).append(',');
            }
        }
        return list.isEmpty() ? "" : approve.toString().substring(0, approve.toString().length());
    }

    /**
     * Joins user names the same way as the id version, so names a and b give "a,b".
     */
    public static String getOrgContactBeanNames(ArrayList<OrgContactBean> list){
        if (list.isEmpty()) {
            return null;
        }
        StringBuilder approve = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                approve.append(list.get(i).getUsername());
            } else {
                approve.append(list.get(i).getUsername()).append(',');
            }
        }
        return list.isEmpty() ? "" : approve.toString();
    }

    /**
     * Same filtering as getSelectReporter, applied to the CMS check-person list.
     */
    public static ArrayList<CmsCheckPersonBean> getCmsSelectReporter(List<CmsCheckPersonBean> reporterBeans){
        if (reporterBeans.isEmpty()) {
            return null;
        }

        ArrayList<CmsCheckPersonBean> orgContactBeanList = new ArrayList<>();
        for (CmsCheckPersonBean reporterBean : reporterBeans) {
            if (reporterBean.isChecked()) {
                orgContactBeanList.add(reporterBean);
            }
        }
        return orgContactBeanList;
    }
}
