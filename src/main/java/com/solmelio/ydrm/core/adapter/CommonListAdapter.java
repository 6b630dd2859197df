/*
 * A multi-type list adapter used for many kinds of list. The constructor pairs each numeric view
 * type with a layout and a holder class. The public type field, set through setType, decides which
 * bean class getItemKey casts each item to and which view type getViewType returns. Only for type
 * 7 does the view type vary per item: small, big or three-picture layouts are picked from each
 * ContentBean's content type and list pattern. The other fields are flags, a search key, a
 * RecyclerView reference and callback interfaces that this class only stores and returns through
 * its getters.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.CheckManuscriptHolder;
import com.solmelio.ydrm.core.holder.CitculationManuscriptHolder;
import com.solmelio.ydrm.core.holder.ClueHolder;
import com.solmelio.ydrm.core.holder.ContentManusHolder;
import com.solmelio.ydrm.core.holder.DraftsHolder;
import com.solmelio.ydrm.core.holder.GivebackHolder;
import com.solmelio.ydrm.core.holder.InterviewHolder;
import com.solmelio.ydrm.core.holder.IssueChannelHolder;
import com.solmelio.ydrm.core.holder.IssueRecordHolder;
import com.solmelio.ydrm.core.holder.JournalListAreaHolder;
import com.solmelio.ydrm.core.holder.JournalListPersonHolder;
import com.solmelio.ydrm.core.holder.LiveHolder;
import com.solmelio.ydrm.core.holder.MainNotifyHolder;
import com.solmelio.ydrm.core.holder.ManusHolder;
import com.solmelio.ydrm.core.holder.ManusPublicHolder;
import com.solmelio.ydrm.core.holder.MediaHolder;
import com.solmelio.ydrm.core.holder.MessageHolder;
import com.solmelio.ydrm.core.holder.MyReporterHolder;
import com.solmelio.ydrm.core.holder.MySourceHolder;
import com.solmelio.ydrm.core.holder.NewMediaQuickSendBigPicHolder;
import com.solmelio.ydrm.core.holder.NewMediaQuickSendHolder;
import com.solmelio.ydrm.core.holder.NewMediaQuickSendOnePicHolder;
import com.solmelio.ydrm.core.holder.NewMediaQuickSendThreePicHolder;
import com.solmelio.ydrm.core.holder.PassOnHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.core.holder.RelativeClueHolder;
import com.solmelio.ydrm.core.holder.ReporterHolder;
import com.solmelio.ydrm.core.holder.SeatHolder;
import com.solmelio.ydrm.core.holder.ShareHolder;
import com.solmelio.ydrm.core.holder.TaskHolder;
import com.solmelio.ydrm.core.holder.TopicHolder;
import com.solmelio.ydrm.core.holder.TrafficHolder;
import com.solmelio.ydrm.core.holder.WorkerHolder;
import com.solmelio.ydrm.core.widget.TitlePopup;
import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashBean;
import com.solmelio.ydrm.dao.model.response.work.CheckManusBean;
import com.solmelio.ydrm.dao.model.response.work.ClueBean;
import com.solmelio.ydrm.dao.model.response.work.CmsPassOnBean;
import com.solmelio.ydrm.dao.model.response.work.ContentBean;
import com.solmelio.ydrm.dao.model.response.work.DiffchannelInfo;
import com.solmelio.ydrm.dao.model.response.work.DispenseRecordBean;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;
import com.solmelio.ydrm.dao.model.response.work.IssueChannelBean;
import com.solmelio.ydrm.dao.model.response.work.LiveDataBean;
import com.solmelio.ydrm.dao.model.response.work.ManusItemBean;
import com.solmelio.ydrm.dao.model.response.work.NewMediaListResponse;
import com.solmelio.ydrm.dao.model.response.work.PassOnBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterInterviewBean;
import com.solmelio.ydrm.dao.model.response.work.ShareInfo;
import com.solmelio.ydrm.dao.model.response.work.SourceInfo;
import com.solmelio.ydrm.dao.model.response.work.TaskBean;
import com.solmelio.ydrm.dao.model.response.work.TopicBean;
import com.solmelio.ydrm.dao.model.response.work.TrafficBean;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.dao.model.work.Work;

/**
 * 描述：通用的列表适配器
 */
public class CommonListAdapter<T> extends MultiItemRecyclerAdapter<T, BaseViewHolder> {
    /**
     * Must match the class of the items in the list, because getItemKey casts without checking and
     * a mismatch throws ClassCastException.
     */
    public int type;
    /**
     * moreSeat, searchKey, isFromEdit and isAdmin are only stored and read through their accessors
     * here. None of them affects the key or the view type.
     */
    private boolean moreSeat;
    public IInterviewState interviewState;
    private String searchKey;
    /**
     * The picture types 101 to 103 lie above every other registered number, so they don't clash
     * with the list types.
     */
    public static final int TYPE_SMALL_PIC = 101;
    public static final int TYPE_BIG_PIC = 102;
    public static final int TYPE_THREE_PIC = 103;
    /**
     * The callbacks in these fields are never called by this class; it only keeps them for its
     * getters.
     */
    private onDownloadViewClick downloadViewClick;
    private onTaskViewClick taskViewClick;
    private onCopyClick copyClick;
    private RecyclerView mRecycleView;
    private onDraftInstructionViewClick draftInstructionViewClick;
    private boolean isFromEdit;
    private boolean isAdmin;

    public CommonListAdapter(Context context) {
        super(context);
        // The numbers aren't contiguous or in order, and several share a layout or holder. For
        // example, item_manus serves 21 to 24, item_pass_on serves 32 and 321, item_share serves
        // 20 and 41, and WorkerHolder serves 10 to 12.
        addItemType(1, R.layout.item_notify_message, MainNotifyHolder.class);
        addItemType(2, R.layout.item_clue, ClueHolder.class);
        addItemType(40, R.layout.item_rel_clue, RelativeClueHolder.class);
        addItemType(3, R.layout.item_topic, TopicHolder.class);
        addItemType(4, R.layout.item_interview, InterviewHolder.class);
        addItemType(5, R.layout.item_check, CheckManuscriptHolder.class);
        addItemType(6, R.layout.item_transfer_manscript, CitculationManuscriptHolder.class);
        addItemType(7, R.layout.item_new_media_quick_send, NewMediaQuickSendHolder.class);
        addItemType(8, R.layout.item_media, MediaHolder.class);
        addItemType(9, R.layout.item_message, MessageHolder.class);
        addItemType(10, R.layout.item_work, WorkerHolder.class);
        addItemType(11, R.layout.item_work_child, WorkerHolder.class);
        addItemType(12, R.layout.item_clue_title, WorkerHolder.class);
        addItemType(20, R.layout.item_share, ShareHolder.class);
        addItemType(21, R.layout.item_manus, ManusHolder.class);
        addItemType(22, R.layout.item_manus, ManusPublicHolder.class);
        addItemType(23, R.layout.item_manus, ManusPublicHolder.class);
        addItemType(24, R.layout.item_manus, ManusPublicHolder.class);
        addItemType(25, R.layout.item_live, LiveHolder.class);
        addItemType(26, R.layout.item_content_manus, ContentManusHolder.class);
        addItemType(27, R.layout.item_reporter, ReporterHolder.class);
        addItemType(37, R.layout.item_my_reporter, MyReporterHolder.class);
        addItemType(28, R.layout.item_task, TaskHolder.class);
        addItemType(32, R.layout.item_pass_on, PassOnHolder.class);
        addItemType(321, R.layout.item_pass_on, PassOnHolder.class);
        addItemType(33, R.layout.item_drafts, DraftsHolder.class);
        addItemType(34, R.layout.item_music, MySourceHolder.class);
        addItemType(35, R.layout.item_journalist_person, JournalListPersonHolder.class);
        addItemType(36, R.layout.item_journalist_area, JournalListAreaHolder.class);
        addItemType(38, R.layout.item_seat, SeatHolder.class);
        addItemType(39, R.layout.item_traffic, TrafficHolder.class);
        addItemType(41, R.layout.item_share, GivebackHolder.class);
        addItemType(43, R.layout.item_issue_record, IssueRecordHolder.class);// 信发记录
        addItemType(44, R.layout.item_issue_channel, IssueChannelHolder.class);
        addItemType(TYPE_SMALL_PIC, R.layout.news_item_one_photo_left, NewMediaQuickSendOnePicHolder.class);
        addItemType(TYPE_BIG_PIC, R.layout.news_item_one_photo_big, NewMediaQuickSendBigPicHolder.class);
        addItemType(TYPE_THREE_PIC, R.layout.news_item_three_photo, NewMediaQuickSendThreePicHolder.class);


    }

    @Override
    protected String getItemKey(T item) {
        // Most types use the bean's id as the key. Types 10 to 12 use a title, 32 an operation
        // time, and 39 a code; 33 converts its id with String.valueOf. Type 36 and any type not
        // listed return an empty string, so all of their items get the same key.
        if (type == 1) {
            return ((MainMessageBean) item).getKey();
        } else if (type == 2) {
            return ((ClueBean) item).getId();
        } else if (type == 3) {
            return ((TopicBean) item).getId();
        } else if (type == 4) {
            return ((InterviewBean) item).getId();
        } else if (type == 5) {
            return ((CheckManusBean) item).getId();
        } else if (type == 6) {
            return ((ManusItemBean) item).getId();
        } else if (type == 7) {
            return ((ContentBean) item).getId();
        } else if (type == 8) {
            return ((NewMediaListResponse) item).getId();
        } else if (type == 9) {
            return ((NewsFlashBean) item).getId();
        } else if (type == 10) {
            return ((Work) item).getTitle();
        } else if (type == 11) {
            return ((Work.WorkChild) item).getTitle();
        } else if (type == 12) {
            return ((TitlePopup.TitleInfo) item).getTitle();
        } else if (type == 20) {
            return ((ShareInfo) item).getId();
        } else if (type == 21) {
            return ((ManusItemBean) item).getId();
        } else if (type == 22) {
            return ((ManusItemBean) item).getId();
        } else if (type == 23) {
            return ((ManusItemBean) item).getId();
        } else if (type == 24) {
            return ((ManusItemBean) item).getId();
        } else if (type == 25) {
            return ((LiveDataBean) item).getId();
        } else if (type == 26) {
            return ((ContentBean) item).getId();
        } else if (type == 27) {
            return ((ReporterInterviewBean) item).getId();
        } else if (type == 37) {
            return ((ReporterInterviewBean) item).getId();
        } else if (type == 28) {
            return ((TaskBean) item).getId();
        } else if (type == 32) {
            // Two PassOnBean entries with the same operation time get the same key.
            return ((PassOnBean) item).getOperationtime();
        } else if (type == 321) {
            return ((CmsPassOnBean) item).getId();
        } else if (type == 33) {
            return String.valueOf(((DraftsInfo) item).getId());
        } else if (type == 34) {
            return ((SourceInfo) item).getId();
        } else if (type == 35) {
            return ((ReporterBean) item).getId();
        } else if (type == 36) {
            return "";
        } else if (type == 38) {
            return ((LiveDataBean) item).getId();
        } else if (type == TYPE_SMALL_PIC) {
            return ((ContentBean) item).getId();
        } else if (type == TYPE_BIG_PIC) {
            return ((ContentBean) item).getId();
        } else if (type == TYPE_THREE_PIC) {
            return ((ContentBean) item).getId();
        } else if (type == 39) {
            return ((TrafficBean) item).getCode();
        } else if (type == 40) {
            return ((ClueBean) item).getId();
        } else if (type == 41) {
            return ((ReporterBean) item).getId();
        } else if (type == 42) {
            // 信发渠道
            return ((DiffchannelInfo) item).getChannelId();
        } else if (type == 43) {
            return ((DispenseRecordBean) item).getId();
        } else if (type == 44) {
            // 信发渠道
            return ((IssueChannelBean) item).getId();
        }
        return "";
    }

    @Override
    protected int getViewType(T item) {
        // Every type except 7 uses the field value as the view type for all of its items.
        if (type == 7) {

            // 按内容类型和列表样式选择布局
            if (item instanceof ContentBean) {
                ContentBean bean = (ContentBean) item;
                // Content type 4 or 2 gives the big-picture layout, 5 gives the small one, and 1
                // depends on the list pattern. Any other content type returns the field type,
                // which is 7 here.
                if (bean.getContentType() == 4) {
                    return TYPE_BIG_PIC;
                } else if (bean.getContentType() == 5) {
                    return TYPE_SMALL_PIC;
                } else if (bean.getContentType() == 2) {
                    return TYPE_BIG_PIC;
                } else if (bean.getContentType() == 1) {
                    // This local type hides the field only inside this branch. Pattern 1 gives
                    // small, 2 big and 3 three-picture; any other pattern leaves the branch and
                    // reaches the final return, which gives the field value 7.
                    int type = bean.getData().getmListpattern();
                    if (type == 1) {
                        return TYPE_SMALL_PIC;
                    } else if (type == 2) {
                        return TYPE_BIG_PIC;
                    } else if (type == 3) {
                        return TYPE_THREE_PIC;
                    }
                } else {//默认
                    return type;
                }
            }
        }
        // Reached by non-ContentBean items under type 7 and by every item under the other types.
        // For example, type 28 gives the item_task layout with TaskHolder.
        return type;
    }


    public void setType(int type) {
        // getItemKey and getViewType read this field on every call, so changing it later makes the
        // same items be cast and laid out under the new type.
        this.type = type;
    }

    public boolean isMoreSeat() {
        return moreSeat;
    }

    public void setMoreSeat(boolean moreSeat) {
        this.moreSeat = moreSeat;
    }


    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public RecyclerViewHolder getHolder(int type, String key) {
        // Exposes the inherited getViewHolder with the same view type and key arguments.
        return getViewHolder(type, key);
    }

    public onDownloadViewClick getDownloadViewClick() {
        return downloadViewClick;
    }

    public void setDownloadViewClick(onDownloadViewClick downloadViewClick) {
        this.downloadViewClick = downloadViewClick;
    }

    public onTaskViewClick getTaskViewClick() {
        return taskViewClick;
    }

    public void setTaskViewClick(onTaskViewClick taskViewClick) {
        this.taskViewClick = taskViewClick;
    }

    public IInterviewState getInterviewState() {
        return interviewState;
    }

    public void setInterviewState(IInterviewState interviewState) {
        this.interviewState = interviewState;
    }

    public onCopyClick getCopyClick() {
        return copyClick;
    }

    public void setCopyClick(onCopyClick copyClick) {
        this.copyClick = copyClick;
    }

    //  我的资源 下载
    public interface onDownloadViewClick {

        void onViewClick(SourceInfo bean, int position);
    }

    //  任务管理 删除修改
    public interface onTaskViewClick {
        void onViewClick(TaskBean bean);
    }

    /**
     * onViewClick receives a code string; onSelect receives a LiveDataBean, the bean that types 25
     * and 38 cast to, with its position.
     */
    public interface onCopyClick {

        void onViewClick(String code);

        void onSelect(LiveDataBean bean, int position);


    }

    public interface onDraftInstructionViewClick {

        void onViewClick(ManusItemBean bean);

    }

    /**
     * Three callbacks for InterviewBean items, the bean that type 4 casts to, each with the item's
     * position.
     */
    public interface IInterviewState {
        void completeClick(InterviewBean item, int position);

        void receiveClick(InterviewBean item, int position);

        void delInterview(InterviewBean item, int position);
    }

    public RecyclerView getRecycleView() {
        return mRecycleView;
    }

    public void setRecycleView(RecyclerView mRecycleView) {
        // Only stored and returned by getRecycleView; nothing else in this class reads it.
        this.mRecycleView = mRecycleView;
    }

    public onDraftInstructionViewClick getDraftInstructionViewClick() {
        return draftInstructionViewClick;
    }

    public void setDraftInstructionViewClick(onDraftInstructionViewClick draftInstructionViewClick) {
        this.draftInstructionViewClick = draftInstructionViewClick;
    }

    public boolean isFromEdit() {
        return isFromEdit;
    }

    public void setFromEdit(boolean fromEdit) {
        isFromEdit = fromEdit;
    }
}
