/* Stand-in for the NetEase IM SDK (not served by any registry): the outcome of the local word filter: 0 pass, 1 replace, 2 block, 3 flag. */
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {

    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    /** the text with the hits replaced (operator 1) */
    public String getContent() {
        return content;
    }
}
