/*
 * Joins audit-flow step names into one path string with " > " between steps. Both overloads return
 * an empty string for an empty list.
 */
package com.solmelio.ydrm.core.utils;

import com.solmelio.ydrm.dao.model.response.work.CheckManusBean;

import java.util.List;

public class ManusUtils {

    public static String getTrialPos(CheckManusBean bean){
        String trialPos = "";

        if (!bean.getAuditflowList().isEmpty()){
            for (String audit : bean.getAuditflowList()) {
                trialPos += (audit + " > ");
            }
            // Drops the " > " added after the last step. For example, ["A","B"] first builds "A >
            // B > " and then becomes "A > B".
            trialPos = trialPos.substring(0, trialPos.length() - 3);}

        return trialPos;
    }

    public static String getTrialPos(List<String> strList) {
        if (strList.size() == 0){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < strList.size();i++) {
            // Only the last element is appended without a separator, so a one-item list returns
            // just that item.
            if (strList.size() < 2 || i == strList.size() - 1){
            	builder.append(strList.get(i));
			} else {
				builder.append(strList.get(i)).append(" > ");
			}
        }

        return builder.toString();
    }
}
