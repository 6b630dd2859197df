/* Stand-in for the NetEase IM SDK (not served by any registry): a picture carried by a message. */
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
