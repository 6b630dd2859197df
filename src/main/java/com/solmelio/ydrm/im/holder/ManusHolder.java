/*
 * Binds a manuscript row of a team resource list: the title with a tinted source tag drawn in
 * front, an author line and a creation-time line. The tag is added in a Runnable posted to the
 * title view, because it reads the view's text Layout, which stays null until the view is laid
 * out. The author and time lines are hidden when their field is empty.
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
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptBean;
import com.solmelio.ydrm.im.adapter.TeamResourceAdapter;

public class ManusHolder extends RecyclerViewHolder<TeamResourceAdapter, BaseViewHolder, BaseResponse> {

    private TextView text;
    private int type;

    public ManusHolder(TeamResourceAdapter adapter) {
        super(adapter);
        type = adapter.type;
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse data, int position) {
        // Marks the row as not recyclable, so RecyclerView keeps its views out of the recycle
        // pool.
        holder.setIsRecyclable(false);
        ManuscriptBean reponse = (ManuscriptBean) data;
        // The plain title is shown first, then replaced by the tagged version when the posted
        // Runnable runs.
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
                // Sources "editor" and "cms" each get their own label; any other source leaves the
                // label empty, and the tag is drawn without text.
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
        // With a department the line reads "department:creator", for example "News:Li". Without a
        // creator the line is hidden even if a department exists.
        if (!TextUtils.isEmpty(reponse.getCreator())) {
            if (TextUtils.isEmpty(reponse.getDeptName())) {
                holder.setText(R.id.tv_author, reponse.getCreator());
            } else {
                holder.setText(R.id.tv_author, reponse.getDeptName() + ":" + reponse.getCreator());
            }

            holder.setVisibility(R.id.tv_author, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_author, View.GONE);
        }

        if (!TextUtils.isEmpty(reponse.getCreatetime())) {
            holder.setText(R.id.tv_time, "创建时间: " + DateUtils.formatTime(reponse.getCreatetime()));
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }
    }
}
