/*
 * Binds one manuscript row: the title prefixed by a tinted source tag, and a department line built
 * as department name, colon, creator. The title is first set as plain text and the tag is added in
 * a posted Runnable, because the TextView's Layout exists only after a layout pass.
 */
package com.solmelio.ydrm.work.holder;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.DisplayUtil;
import com.solmelio.ydrm.common.utils.LayoutToDrawableUtil;
import com.solmelio.ydrm.common.utils.MyImageSpan;
import com.solmelio.ydrm.common.utils.ResourceUtil;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.ManuscriptAdapter;

public class ManuscriptHolder extends RecyclerViewHolder<ManuscriptAdapter, BaseViewHolder, ManuscriptBean> {

    private ManuscriptAdapter mAdapter;

    public ManuscriptHolder(ManuscriptAdapter adapter) {
        super(adapter);
        this.mAdapter = adapter;
    }

    @Override
    public void bindData(BaseViewHolder holder, ManuscriptBean data, int position) {

        holder.setText(R.id.tv_title, data.getTitle());

        //单行以内一行可以显示的字符数量
        TextView textView = holder.getTextView(R.id.tv_title);
        // getLayout() returns null before layout, so the measuring and span work waits until the
        // view has been laid out with the plain title.
        textView.post(new Runnable() {
            @Override
            public void run() {
                float oneLetterSpace = 0;
                int num;
                //获取单行文本的宽度
                float oneRowLetterWidth = textView.getLayout().getLineWidth(0);
                //获取单行字符的数目
                int wordNum = textView.getLayout().getLineEnd(0);

                //取单个字的间距
                oneLetterSpace = oneRowLetterWidth / (wordNum + 1);
                //取控件宽度

                int textViewWidth = textView.getWidth();
                num = (int) Math.floor(textViewWidth / oneLetterSpace);

                String title = "";
                // Source editor gives the label 融媒 and cms gives 新媒体; any other source leaves the
                // label empty but still draws the tag.
                if ("editor".equals(data.getSource())) {
                    title = "融媒";
                } else if ("cms".equals(data.getSource())) {
                    title = "新媒体";
                }
                final StringBuilder tvTitle = new StringBuilder(data.getTitle());
                // Two spaces are prepended: the first character is replaced by the tag image and
                // the second keeps a gap before the title.
                final SpannableString spanString = new SpannableString("  " + tvTitle.toString());

                final Drawable tag = LayoutToDrawableUtil.LayoutToDrawable(textView, R.layout.icon_vote_tag, title);
                DrawableCompat.setTint(tag, ResourceUtil.getColor("#5095EB"));
                // Tinted #5095EB and sized to 30 by 20 dp, converted to pixels for the current
                // density.
                tag.setBounds(0, 0, DisplayUtil.dip2px(30f), DisplayUtil.dip2px(20f));

                MyImageSpan span = new MyImageSpan(tag, 1);
                // The span covers only index 0, so the title characters themselves stay unchanged.
                spanString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //设置图片
                textView.setText(spanString);
            }
        });

        // Set at once, not in the posted Runnable, because it needs no measured layout.
        holder.setText(R.id.tv_dept,data.getDeptName() + " : " +data.getCreator());
    }
}
