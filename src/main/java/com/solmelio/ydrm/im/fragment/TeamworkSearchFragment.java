/*
 * Searches in one of two modes chosen once from the arguments. With a session id it searches
 * messages inside that session and pages, using the last shown message as the anchor; without one
 * it searches recent contacts in a single page. A search runs only when the keyboard's search
 * action fires, which copies the text into keyword and calls loadData, and the presenter then
 * answers through handleSearchSessionResult or handleSearchRecentResult. The text watcher only
 * toggles the delete button and restores the prompt layout when the field empties. Tapping a
 * result opens a one-to-one or group chat screen.
 */
package com.solmelio.ydrm.im.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.presenter.im.ChatSearchPresenter;
import com.solmelio.ydrm.dao.wrapper.im.ChatSearchWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;
import com.solmelio.ydrm.im.activity.ChatDetailActivity;
import com.solmelio.ydrm.im.activity.GroupChatDetailActivity;
import com.solmelio.ydrm.im.adapter.RecentSearchListAdapter;
import com.solmelio.ydrm.im.adapter.RecentSearchTeamAdapter;

import java.util.List;

public class TeamworkSearchFragment extends BaseFragment implements ChatSearchWrapper.View {
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.search_et)
    EditText searchEt;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.team_empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    private RecentSearchListAdapter mAdapter;   //搜索会话结果
    private RecentSearchTeamAdapter mTeamAdapter;   //搜索最近联系人结果

    private ChatSearchWrapper.Presenter presenter;

    private boolean isSearchSession;    //区分是查找会话（true）还是搜索最近联系人（false）
    private String sessionId;   //会话id
    private SessionTypeEnum sessionType;    //会话类型
    private String keyword; //搜索关键词
    /**
     * Set only by onLoadMore and cleared after the next appended result, so an ordinary search
     * always replaces the list.
     */
    private boolean isLoadMore; //是否加载更多

    @OnClick({R2.id.tv_cancel, R2.id.tv_delete})
    public void onClick(View view) {
        int i = view.getId();
        // Cancel finishes the host activity; delete clears the text, which fires searchWatcher and
        // restores the prompt layout.
        if (i == R.id.tv_cancel) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (i == R.id.tv_delete) {
            searchEt.setText("");
        }
    }


    /**
     * With no arguments, sessionId stays null and the fragment searches recent contacts.
     */
    public static TeamworkSearchFragment newInstance() {
        TeamworkSearchFragment fragment = new TeamworkSearchFragment();
        return fragment;
    }

    /**
     * These keys must match the ones read in initData.
     */
    public static TeamworkSearchFragment newInstance(String sessionId, SessionTypeEnum sessionType) {
        TeamworkSearchFragment fragment = new TeamworkSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_id", sessionId);
        bundle.putSerializable("extra_type", sessionType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_search;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sessionId = getArguments().getString("contact_id");
            sessionType = (SessionTypeEnum) getArguments().getSerializable("extra_type");
        }
        emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
        emptyView.setErrorImag(R.drawable.search_default_icon);
        emptyView.setTvNoDataContent("输入关键词，搜索您感兴趣的内容");
        // Decided before initRecycleView, which builds only the adapter for this mode and leaves
        // the other adapter null.
        isSearchSession = !TextUtils.isEmpty(sessionId);
        initRecycleView();

        searchEt.addTextChangedListener(searchWatcher);
        presenter = new ChatSearchPresenter(getContext(), this);
        // Only the search action is consumed; other editor actions return false and get the
        // default handling.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //显示关键词
                keyword = searchEt.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    // With an empty keyword both lists are cleared and loadData then sends
                    // nothing, which leaves the screen blank.
                    tvDelete.setVisibility(View.GONE);
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    if (mTeamAdapter != null) {
                        mTeamAdapter.clear();
                    }
                    emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                loadData();
                return true;
            }
            return false;
        });
    }

    private void initRecycleView() {
        if (isSearchSession) {
            mAdapter = new RecentSearchListAdapter(getContext());
            recyclerView.setAdapter(new LRecyclerViewAdapter(mAdapter));
            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position, Object object) {
                    // Messages from sessions that are neither P2P nor Team are ignored on tap.
                    IMMessage item = (IMMessage) object;
                    if (item.getSessionType() == SessionTypeEnum.P2P) {
                        ChatDetailActivity.start(getActivity(), item.getSessionId());
                    } else if (item.getSessionType() == SessionTypeEnum.Team) {
                        GroupChatDetailActivity.start(getActivity(), item.getSessionId());
                    }
                }
            });
            // Load-more is wired only in session mode, because recent-contact results arrive in
            // one page.
            recyclerView.setOnLoadMoreListener(() -> onLoadMore());
        } else {
            mTeamAdapter = new RecentSearchTeamAdapter(getContext());
            recyclerView.setAdapter(new LRecyclerViewAdapter(mTeamAdapter));
            mTeamAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position, Object item) {
                    ContactItem contactItem = (ContactItem) item;
                    IContact contact = contactItem.getContact();
                    // 2: team contact
                    if (contact.getContactType() == 2) {
                        GroupChatDetailActivity.start(getActivity(), contact.getContactId());
                    } else {
                        ChatDetailActivity.start(getActivity(), contact.getContactId());
                    }
                }
            });
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(false);
        // Load-more starts off and is turned on only by a session result of 30 or more messages.
        recyclerView.setNoMore(true);
    }

    public void loadData() {
        // An empty keyword sends no request.
        if (!TextUtils.isEmpty(keyword)) {
            if (isSearchSession) {  //搜索会话
                mAdapter.setSearchKey(keyword);
                // A null anchor starts the search over, and since isLoadMore is false the result
                // replaces the list.
                presenter.searchSession(keyword, sessionType, sessionId, null);
            } else {    //搜索最近联系人
                mTeamAdapter.setSearchKey(keyword);
                presenter.searchRecent(keyword);
            }
        }
    }

    /**
     * The last loaded message, as a record, is the anchor, so the next query continues after it.
     * An empty list passes null and searches from the start.
     */
    public void onLoadMore() {
        if (isSearchSession) {  //搜索会话
            // Makes handleSearchSessionResult append the result instead of replacing the list.
            isLoadMore = true;
            MsgIndexRecord anchor = null;
            if (!mAdapter.getDataList().isEmpty()) {
                anchor = new MsgIndexRecord((IMMessage) mAdapter.getDataList().get(mAdapter.getItemCount() - 1));
            }
            presenter.searchSession(keyword, sessionType, sessionId, anchor);
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Left empty, since pull refresh is switched off in initRecycleView.
     */
    public void onRefresh() {
    }

    /**
     * Errors change nothing: the list and the empty layout stay as they were.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int code, String message) {
    }

    @Override
    public void handleSearchRecentResult(List<AbsContactItem> result) {
        // Recent-contact search is always a single page, so load-more is turned off; an empty
        // result shows the no-result layout and does not call addList.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(100);
        recyclerView.setNoMore(true);
        if (result.size() > 0) {
            mTeamAdapter.addList(true, result);
        } else {
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
        }
    }

    @Override
    public void handleSearchSessionResult(List<IMMessage> result) {
        recyclerView.refreshComplete(30);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result == null) {   //未加载到数据（不包含查询结果为0的情况）
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            return;
        }
        // An empty page after load-more, with items already shown, falls through to the lines
        // below: setNoMore(true) stops paging, and appending nothing still clears isLoadMore.
        if (result.size() == 0 && mAdapter.getItemCount() == 0) { //未搜索到内容
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            return;
        }
        // Fewer than 30 results counts as the last page: 12 results stop loading, while exactly 30
        // opens it.
        recyclerView.setNoMore(result.size() < 30);
        if (isLoadMore) {
            mAdapter.addList(false, result);
            isLoadMore = false;
        } else {
            mAdapter.addList(true, result);
        }
    }

    @Override
    public void setPresenter(ChatSearchWrapper.Presenter presenter) {
        // Replaces the presenter created in initData.
        this.presenter = presenter;
    }

    /**
     * Assigned when the fragment is constructed, so it exists before initData attaches it to
     * searchEt.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field restores the prompt but neither clears the adapters nor starts a
            // search; searching waits for the keyboard action.
            if (TextUtils.isEmpty(s)) {
                tvDelete.setVisibility(View.GONE);
                emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
                emptyView.setErrorImag(R.drawable.search_default_icon);
                emptyView.setTvNoDataContent("输入关键词，搜索您感兴趣的内容");
            } else {
                tvDelete.setVisibility(View.VISIBLE);
            }
        }
    };
}
