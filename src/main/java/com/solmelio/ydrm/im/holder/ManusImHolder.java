/*
 * Binds a manuscript row for an IM resource list: a title prefixed by a tinted tag that names the
 * source, an author line in tv_manus_author and a creation-time line in tv_manus_time, using the
 * im module's resources. The tag needs the title's laid-out text Layout, so it is built in a
 * Runnable posted to the title view after the plain title is set. The author and time lines
 * collapse when their field is empty.
 */
package com.solmelio.ydrm.im.holder;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.DisplayUtil;
import com.solmelio.ydrm.common.utils.LayoutToDrawableUtil;
import com.solmelio.ydrm.common.utils.MyImageSpan;
import com.solmelio.ydrm.common.utils.ResourceUtil;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptBean;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.adapter.TeamResourceAdapter;

public class ManusImHolder extends RecyclerViewHolder<TeamResourceAdapter, BaseViewHolder, BaseResponse> {

    private TextView text;

    private int type;

    public ManusImHolder(TeamResourceAdapter adapter) {
        super(adapter);
        type = adapter.type;
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse data, int position) {
        // Keeps this row's views out of RecyclerView's recycle pool.
        holder.setIsRecyclable(false);
        ManuscriptBean reponse = (ManuscriptBean) data;
        holder.setText(R.id.tv_item_title, reponse.getTitle());
        text = holder.getTextView(R.id.tv_item_title);
        text.post(new Runnable() {
            @Override
            public void run() {
                float width = text.getLayout().getLineWidth(0);//得到1行的宽度
                int counts = text.getLayout().getLineEnd(0);//得到1行的字符数
                float everawidth = width / (counts + 1);//每个字符的宽度
                int delLines = (int) Math.floor((text.getWidth() / everawidth));//得到每行的字符数
                String name = "";
                // The label depends only on the source: "editor" and "cms" each have one, and any
                // other value gives an empty label on the tag.
                if ("editor".equals(reponse.getSource())) {
                    name = "融媒";
                } else if ("cms".equals(reponse.getSource())) {
                    name = "新媒体";
                }
                StringBuilder stringBuilder = new StringBuilder(reponse.getTitle());
                //空字符串"  "随意，大小合适即可，只要保证left等于你的标签宽度
                SpannableString spannableString = new SpannableString("  " + stringBuilder.toString());
                Drawable drawable = LayoutToDrawableUtil.LayoutToDrawable(text, R.layout.icon_vote_tag, name);
                DrawableCompat.setTint(drawable, ResourceUtil.getColor("#5095EB"));

                //大小可根据测试修正，合适即可
                drawable.setBounds(0, 0, DisplayUtil.dip2px(30),
                        DisplayUtil.dip2px(20));
                MyImageSpan span = new MyImageSpan(drawable, 1);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                text.setText(spannableString);
            }
        });
        // The author line is "department:creator" when a department is present, otherwise just the
        // creator. An empty creator hides it entirely.
        if (!TextUtils.isEmpty(reponse.getCreator())) {
            if (TextUtils.isEmpty(reponse.getDeptName())) {
                holder.setText(R.id.tv_manus_author, reponse.getCreator());
            } else {
                holder.setText(R.id.tv_manus_author, reponse.getDeptName() + ":" + reponse.getCreator());
            }

            holder.setVisibility(R.id.tv_manus_author, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_manus_author, View.GONE);
        }

        // Time is passed through DateUtils.formatTime and shown after a fixed label; an empty or
        // null value hides the view.
        if (!TextUtils.isEmpty(reponse.getCreatetime())) {
            holder.setText(R.id.tv_manus_time, "创建时间: "+ DateUtils.formatTime(reponse.getCreatetime()));
            holder.getView(R.id.tv_manus_time).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_manus_time).setVisibility(View.GONE);
        }
    }
}
