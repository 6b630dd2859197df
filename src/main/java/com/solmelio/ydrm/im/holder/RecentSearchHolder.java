/*
 * Fills one recycler row for a message search hit: the sender's avatar or text initials, the
 * sender's display name, the message body with the search key highlighted, a failure icon and the
 * send time. bindData looks up the row's views from the BaseViewHolder into fields on each call,
 * then calls setImgTexthead, refreshNickname, refreshContent and refreshTime, which all write to
 * those fields. searchKey is copied from the adapter once, in the constructor. The body passes
 * through makeSpannableStringTags, which swaps each <a> element for its tag string and adds emoji
 * image spans; then countAll finds the key's offsets, and each match gets a blue color span.
 */
package com.solmelio.ydrm.im.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.emoji.EmojiManager;
import com.netease.nim.uikit.business.session.emoji.ImageSpanAlignCenter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.adapter.RecentSearchListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecentSearchHolder extends com.solmelio.ydrm.core.holder.RecyclerViewHolder<RecentSearchListAdapter, BaseViewHolder, IMMessage> {

    private ImageView headView;
    private TextView tvNickname;
    private TextView tvMessage;
    private TextView tvDatetime;
    private ImageView imgMsgStatus;
    private String searchKey;
    /**
     * Non-greedy, so each <a ...>...</a> element matches on its own, not one span from the first
     * opening tag to the last closing tag. The pattern is static and shared by every holder.
     */
    private static Pattern mATagPattern = Pattern.compile("<a.*?>.*?</a>");
    private AvatarView avatarViewText;

    public RecentSearchHolder(RecentSearchListAdapter adapter) {
        super(adapter);
        searchKey = adapter.getSearchKey();
    }

    @Override
    public void bindData(BaseViewHolder holder, IMMessage item, int position) {
        tvNickname = holder.getTextView(R.id.tv_nick_name);
        tvMessage = holder.getTextView(R.id.tv_message);
        tvDatetime = holder.getTextView(R.id.tv_date_time);
        imgMsgStatus = holder.getImageView(R.id.img_msg_status);
        headView = holder.getImageView(R.id.img_head);
        // The view with this id must be an AvatarView, or this cast throws ClassCastException.
        avatarViewText = (AvatarView) holder.getView(R.id.avatar_image_text);
        //头像
        UserInfo userInfo = (UserInfo) NIMClient.getService(UserService.class).getUserInfo(item.getFromAccount());
        setImgTexthead(userInfo);
        //姓名
        refreshNickname(item);
        //内容
        refreshContent(item);
        //时间
        refreshTime(item);
    }

    private void refreshNickname(IMMessage item) {
        // For example, on a 1080 px wide screen where dip2px(140) returns 420, the name can be at
        // most 660 px wide.
        int containerWidth = ScreenUtil.screenWidth;
        // 设置最大宽度，防止太长
        containerWidth = containerWidth - ScreenUtil.dip2px(140);
        tvNickname.setMaxWidth(containerWidth);
        // 名称
        if (item.getSessionType() == SessionTypeEnum.Team) {
            tvNickname.setText(TeamHelper.getTeamMemberDisplayName(item.getSessionId(), item.getFromAccount()));
        } else {
            tvNickname.setText(UserInfoHelper.getUserDisplayName(item.getFromAccount()));
        }
    }

    private void refreshContent(IMMessage messageHistory) {
        setMsgContent(tvMessage, messageHistory.getContent(), searchKey);
        // Only the fail status shows the icon. Every other status hides it, which also clears an
        // icon left behind on a recycled row.
        switch (messageHistory.getStatus()) {
            case fail:
                imgMsgStatus.setImageResource(R.drawable.nim_g_ic_failed_small);
                imgMsgStatus.setVisibility(View.VISIBLE);
                break;
            default:
                imgMsgStatus.setVisibility(View.GONE);
                break;
        }
    }

    private void setMsgContent(TextView tvMessage, String messageStr, String key) {
        // The scale 0.45 shrinks each emoji drawable to 45% of its intrinsic size. ALIGN_BOTTOM is
        // not -1, so plain ImageSpans are used.
        SpannableString msp = makeSpannableStringTags(new SpannableString(messageStr), messageStr, ImageSpan.ALIGN_BOTTOM, 0.45f);
        // Offsets are taken from the rewritten text, after the <a> elements were replaced. This
        // keeps them in line with msp rather than with the raw content.
        List<String> positions = countAll(msp.toString(), key);
        for (int i = 0; i < positions.size(); i++) {
            int position = Integer.parseInt(positions.get(i));
            // Overlapping matches each get their own span over [position, position + key length).
            msp.setSpan(new ForegroundColorSpan(Color.rgb(0, 91, 186)), position, position + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvMessage.setText(msp);
    }

    public SpannableString makeSpannableStringTags(SpannableString msp, String value, int align, float scale) {
        ArrayList<ATagSpan> tagSpans = new ArrayList<>();

        // Null and empty input both become "", so the matcher never receives null.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        int start;
        int end;
        Matcher aTagMatcher = mATagPattern.matcher(value);
        while (aTagMatcher.find()) {
            start = aTagMatcher.start();
            end = aTagMatcher.end();
            String atagString = value.substring(start, end);
            ATagSpan tagSpan = getTagSpan(atagString);

            // Swaps the whole element for the span's getTag() string. Offsets of everything after
            // it shift, so the matcher is rebuilt on the new value below instead of continuing.
            value = value.substring(0, start) + tagSpan.getTag() + value.substring(end);

            // The range is recorded in coordinates of the rewritten string at the moment of
            // replacement.
            tagSpan.setRange(start, start + tagSpan.getTag().length());
            tagSpans.add(tagSpan);

            aTagMatcher = mATagPattern.matcher(value);
        }
        // msp is kept when no tag changed the text. Otherwise a fresh SpannableString is built, so
        // spans index into the text that is actually shown.
        SpannableString mSpannableString = value.equals(msp.toString()) ? msp : new SpannableString(value);
        Pattern emotionPattern = EmojiManager.getPattern();
        Matcher emotionMatcher = emotionPattern.matcher(value);

        while (emotionMatcher.find()) {
            start = emotionMatcher.start();
            end = emotionMatcher.end();
            String emot = value.substring(start, end);

            Drawable drawable = getEmotDrawable(Utils.getContext(), emot, scale);

            // Matched text with no emoji drawable is left as plain text.
            if (drawable != null) {
                ImageSpan span;
                // -1 selects the center-aligned span. Any other value is passed to ImageSpan as
                // its alignment constant.
                if (align == -1)
                    span = new ImageSpanAlignCenter(drawable);
                else
                    span = new ImageSpan(drawable, align);

                mSpannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Link spans are attached last, using the ranges saved during replacement.
        for (ATagSpan tagSpan : tagSpans) {
            mSpannableString.setSpan(tagSpan, tagSpan.start, tagSpan.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableString;
    }

    /**
     * Returns the start offset of every occurrence, as strings, including overlapping ones,
     * because the search resumes one character after each match start. For example, text "aaa"
     * with key "aa" gives index 0, then totChar 1 finds index 0 again at absolute 1, then "a" has
     * no match, so the result is ["0","1"].
     */
    private static List<String> countAll(String text, String searStr) {
        List<String> search = new ArrayList<String>();
        int totChar = 0;
        while (text.substring(totChar, text.length()).contains(searStr)) {
            int index_Start = text.substring(totChar, text.length()).indexOf(searStr);
            // The index is relative to the substring, so totChar is added to make it absolute.
            String position = totChar + index_Start + "";
            search.add(position);
            totChar = totChar + index_Start + 1;
        }

        return search;
    }

    private void refreshTime(IMMessage messageHistory) {
        String timeString = TimeUtil.getTimeShowString(messageHistory.getTime(), true);
        tvDatetime.setText(timeString);
    }

    private void setImgTexthead(UserInfo userInfo) {
        // Falls back to the text avatar when there is no user info or no avatar URL. With null
        // info the text is empty.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getAvatar())) {
            String name = userInfo == null ? "" : userInfo.getName();
            avatarViewText.setVisibility(View.VISIBLE);
            headView.setVisibility(View.GONE);
            // Names longer than two characters show their last two, so "ABCD" shows "CD".
            if (name.length() > 2) {
                avatarViewText.setText(name.substring(name.length() - 2));
            } else {
                avatarViewText.setText(name);
            }
        } else {
            headView.setVisibility(View.VISIBLE);
            avatarViewText.setVisibility(View.GONE);
            ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), headView, userInfo.getAvatar(), 4.0f);
        }
    }

    /**
     * href is the text between the first two double quotes, read only when "href" appears in any
     * case. Text is what lies between the first '>' and the next '<'. For example, <a
     * href="x">go</a> gives href "x" and text "go". Single-quoted or missing values leave href
     * null.
     */
    private ATagSpan getTagSpan(String atagString) {
        String text = null, href = null;
        if (atagString.toLowerCase().contains("href")) {
            int start = atagString.indexOf("\"");
            int end = atagString.indexOf("\"", start + 1);

            if (end > start) {
                href = atagString.substring(start + 1, end);
            }
        }

        int start = atagString.indexOf(">");
        int end = atagString.indexOf("<", start);

        if (end > start) {
            text = atagString.substring(start + 1, end);
        }

        return new ATagSpan(text, href);
    }

    /**
     * Scales the bounds and truncates them to int, so a 60×60 drawable at 0.45 becomes 27×27.
     * Returns null when EmojiManager has no drawable for the text.
     */
    public Drawable getEmotDrawable(Context context, String text, float scale) {
        Drawable drawable = EmojiManager.getDrawable(context, text);
        if (drawable != null) {
            int h = (int) (drawable.getIntrinsicHeight() * scale);
            int w = (int) (drawable.getIntrinsicWidth() * scale);
            drawable.setBounds(0, 0, w, h);
        }
        return drawable;
    }

}
