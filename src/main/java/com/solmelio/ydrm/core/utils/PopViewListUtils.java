/*
 * Builds the action menu for a manuscript detail screen from the flags on a ManuscriptResponse.
 * Each enabled action becomes a PopItemBean that pairs a display label with one of the integer
 * codes declared here. The list follows the fixed order of the checks below, and that order
 * becomes the menu order.
 */
package com.solmelio.ydrm.core.utils;

import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.model.work.PopItemBean;

import java.util.ArrayList;
import java.util.List;

public class PopViewListUtils {

    /**
     * Action codes stored in each PopItemBean to identify the chosen action; they are all
     * distinct.
     */
    public static final int EDITOR = 1;

    public static final int COMMIT = 2;

    public static final int FINANS = 3;

    public static final int CHECK = 4;

    public static final int GOBACK = 5;

    public static final int FLOW = 6;

    public static final int TRANSMIT = 7;

    public static final int SHAREMANUS = 8;

    public static final int RECALL = 9;

    public static final int GIVBACK = 10;

    public static final int TEXT_SIZE = 11;

    public static final int CANCEL_FINAL = 12;

    public static final int ONE_KEY_RECALL = 13;

    /** 签发操作 */
    public static final int ISSUE = 14;

    /** 查询签发记录 */
    public static final int ISSUE_RECORD = 15;

    /**
     * Returns an empty list when no flag is set and the state is not 3. The bean and its manus
     * must be non-null, because getManus().getState() is always read.
     */
    public static List<PopItemBean> getManusDetailOption(ManuscriptResponse bean) {

        List<PopItemBean> options = new ArrayList<>();
        if (bean.isEditor()) {
            PopItemBean option = new PopItemBean("修改" ,EDITOR);
            options.add(option);
        }

        if (bean.isCommit()) {
            PopItemBean option = new PopItemBean("提交",COMMIT);
            options.add(option);
        }

        if (bean.isFinals()) {
            PopItemBean option = new PopItemBean("终审",FINANS);
            options.add(option);
        }


        if (bean.isCheck()) {
            PopItemBean option = new PopItemBean("转审",CHECK);
            options.add(option);
        }

        if (bean.isGoback()) {
            PopItemBean option = new PopItemBean("退回",GOBACK);
            options.add(option);
        }

        if (bean.isGiveBack()) {
            PopItemBean option = new PopItemBean("退稿",GIVBACK);
            options.add(option);
        }

        if (bean.isFlow()) {
            PopItemBean option = new PopItemBean("流转",FLOW);
            options.add(option);
        }

        if (bean.isTransmit()) {
            PopItemBean option = new PopItemBean("传稿",TRANSMIT);
            options.add(option);
        }

        if (bean.isShareManus()) {
            PopItemBean option = new PopItemBean("分享", SHAREMANUS);
            options.add(option);
        }

        // Issuing depends on the manuscript state rather than a flag. State 3 adds the issue and
        // issue-record entries together, after share and before cancel-final.
        if (bean.getManus().getState() == 3) {
            //签发
            PopItemBean option = new PopItemBean("签发",ISSUE);
            options.add(option);

            //签发记录
            PopItemBean option1 = new PopItemBean("签发记录", ISSUE_RECORD);
            options.add(option1);
        }

        if (bean.isCancelFinal()) {
            PopItemBean option = new PopItemBean("取消终审", CANCEL_FINAL);
            options.add(option);
        }

        if (bean.isOnKeyRecall()) {
            PopItemBean option = new PopItemBean("撤稿",ONE_KEY_RECALL);
            options.add(option);
        }

        if (bean.isRecall()) {
            PopItemBean option = new PopItemBean("撤回", RECALL);
            options.add(option);
        }

        return options;
    }

}
