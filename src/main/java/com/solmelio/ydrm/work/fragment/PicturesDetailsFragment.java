/*
 * initData reads the ContentItem, fills the text views, and hands the item's picture list to
 * PicListAdapter. Each row's click goes through the static openViewer, which routes to
 * /work/PicturesDetailsActivity with the pictures wrapped in a nested bundle. With no "content"
 * argument, initData returns before touching any view and the layout stays blank.
 */
package com.solmelio.ydrm.work.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集内容详情：标题、简介、时间、栏目、作者、所处环节，下面逐张列出图片；点一张进大图浏览，从这张开始。
 * 参数 "content" 为 ContentItem。
 */
@Route(path = "/work/PicturesDetailsFragment")
public class PicturesDetailsFragment extends BaseFragment {

    /**
     * 内容状态对应的环节：1 初稿, 2 待审核, 3 已发布, 4 已下线。
     */
    public static final String[] NODES = {"", "初稿", "待审核", "已发布", "已下线", "审核中"};

    @BindView(R2.id.tv_short_title)
    TextView tvShortTitle;
    @BindView(R2.id.tv_image_desc)
    TextView tvImageDesc;
    @BindView(R2.id.ll_info)
    LinearLayout mInfoLayout;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_channel)
    TextView tvChannel;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_node)
    TextView tvNode;
    @BindView(R2.id.rl_pics)
    RecyclerView rlPics;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pictures_details;
    }

    @Override
    protected void initData() {
        ContentItem item = getArguments() == null ? null : getArguments().getParcelable("content");
        if (item == null) {
            return;
        }
        tvShortTitle.setText(item.getTitle());
        tvImageDesc.setText(item.getDescription());
        // The publish time is shown when it is set; otherwise the creation time is shown.
        tvTime.setText(TextUtils.isEmpty(item.getPublishTime()) ? item.getCreatetime() : item.getPublishTime());
        tvChannel.setText(item.getChannelName());
        tvAuthor.setText(item.getAuthor());
        // The state is used as an index into NODES. Anything outside 0 to NODES.length - 1 shows
        // empty text instead of throwing: state 3 shows NODES[3], while state 7 or -1 shows
        // nothing.
        tvNode.setText(item.getState() >= 0 && item.getState() < NODES.length ? NODES[item.getState()] : "");
        rlPics.setLayoutManager(new LinearLayoutManager(getContext()));
        rlPics.setAdapter(new PicListAdapter(getContext(), item.getPicList()));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Opens the picture viewer on the given list, starting at index (TYPE 2: the pictures are
     * handed over, nothing is fetched).
     */
    public static void openViewer(ArrayList<ImageModel> pics, int index, String content) {
        // The keys sit inside a nested bundle stored under "item_data", so the receiving screen
        // must unwrap that bundle first. Rows of PicListAdapter pass null content.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item_data", pics);
        bundle.putInt("INDEX", index);
        bundle.putInt("TYPE", 2);
        bundle.putString("CONTENT", content);
        ARouter.getInstance().build("/work/PicturesDetailsActivity")
                .withBundle("item_data", bundle)
                .navigation();
    }

    /**
     * 图集的图片列表：每行一张图和它的名称；点一行进大图浏览。
     */
    public static class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.Holder> {
        private final Context context;
        private final ArrayList<ImageModel> pics;

        public PicListAdapter(Context context, List<ImageModel> pics) {
            this.context = context;
            // Copies the list so later changes to the caller's list do not reach the adapter; a
            // null list gives an empty one. openViewer receives this copy.
            this.pics = pics == null ? new ArrayList<>() : new ArrayList<>(pics);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pictures_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ImageModel model = pics.get(position);
            Glide.with(context).load(model.getImgPath()).into(holder.ivPic);
            holder.tvName.setText(model.getFilename());
            // The position is read at click time with getAdapterPosition rather than captured from
            // position, so the viewer starts at the row's current place when it is tapped.
            holder.itemView.setOnClickListener(v -> openViewer(pics, holder.getAdapterPosition(), null));
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView ivPic;
            final TextView tvName;

            Holder(View itemView) {
                super(itemView);
                ivPic = itemView.findViewById(R.id.iv_pic);
                tvName = itemView.findViewById(R.id.tv_pic_name);
            }
        }
    }
}
