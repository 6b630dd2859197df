package com.solmelio.ydrm.im.holder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The span of an {@code <a href="...">text</a>} tag found in a message: the tag's text, its link
 * and the range the text takes after the tag was replaced by it.
 */
public class ATagSpan extends ClickableSpan {

    private final String tag;
    private final String href;
    int start;
    int end;

    public ATagSpan(String tag, String href) {
        this.tag = tag == null ? "" : tag;
        this.href = href;
    }

    public String getTag() {
        return tag;
    }

    public String getHref() {
        return href;
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
    }
}
