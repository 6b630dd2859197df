/*
 * Renders an HTML string into a TextView in two passes. The text is set at once without fetching
 * any images. A background thread then parses the same string again with an image getter that
 * downloads each img source over HTTP and scales it, and hands the finished text back to the UI
 * thread. When the tag handler is called for an img tag, it covers the image span at the end of
 * the output with a clickable span that carries the same source URL.
 */
package com.solmelio.ydrm.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class HtmlFromUtils {

    //获取网络图片
    private static Drawable getImageFromNetwork(String imageUrl) {
        // Blocks the calling thread until the whole image is read, so it is only called from the
        // worker thread below. Any exception is printed and yields null, and the stream and
        // connection are closed in finally on both paths.
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myFileUrl = new URL(imageUrl);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            Drawable drawable = Drawable.createFromStream(is, null);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    public static void setTextFromHtml(Activity context, final TextView v, final String sources) {
        // Empty HTML, or a null activity or view, leaves the view unchanged.
        if (TextUtils.isEmpty(sources) || context == null || v == null) {
            return;
        }
        synchronized (HtmlFromUtils.class) {
            v.setMovementMethod(LinkMovementMethod.getInstance());
            // First pass: the text appears right away, before any image has been downloaded.
            v.setText(Html.fromHtml(sources));
            new Thread(() -> {
                // Runs once per img tag while fromHtml parses on the worker thread, so the
                // downloads happen one after another on that thread.
                Html.ImageGetter imageGetter = source -> {
                    Drawable drawable = getImageFromNetwork(source);
                    if (drawable != null) {
                        int w = drawable.getIntrinsicWidth();
                        int h = drawable.getIntrinsicHeight();
                        // Portrait images are scaled to 400 px tall: 300x600 gives a factor of
                        // 0.667 and bounds of 200x400. Landscape images are scaled to 1000 px
                        // wide: 2000x500 becomes 1000x250. Smaller images are scaled up the same
                        // way, and a square image keeps its intrinsic size.
                        if (w < h && h > 0) {
                            float scaleHeight = (float) 400 / (float) h;
                            w = (int) (scaleHeight * w);
                            h = (int) (scaleHeight * h);
                        } else if (w > h && w > 0) {
                            float scaleWidth = (float) 1000 / (float) w;
                            w = (int) (scaleWidth * w);
                            h = (int) (scaleWidth * h);
                        }
                        drawable.setBounds(0, 0, w, h);
                    } else {
                        if (drawable == null) {
                            return null;
                        }

                    }
                    return drawable;
                };

                final CharSequence charSequence = Html.fromHtml(sources, imageGetter, new HtmlFromUtils.URLTagHandler(context));

                // Views may only be changed on the UI thread, so the parsed text is posted back
                // through the activity.
                context.runOnUiThread(() -> v.setText(charSequence));
            }).start();
        }
    }


    private static class URLTagHandler implements Html.TagHandler {
        private Context mContext;

        public URLTagHandler(final Context context) {
            // Keeps the application context so the span does not hold on to the Activity.
            mContext = context.getApplicationContext();
        }

        @Override
        public void handleTag(final boolean opening, final String tag,
                              final Editable output, final XMLReader xmlReader) {
            // Reads the last character of output, where an image span has just been appended, and
            // lays a ClickableImage over that one character with the span's source URL.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                final int len = output.length();
                final ImageSpan[] images = output.getSpans(len - 1, len,
                        ImageSpan.class);
                final String imgURL = images[0].getSource();
                output.setSpan(new ClickableImage(mContext, imgURL), len - 1,
                        len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * to handle click-ability of images
         *
         **/
        private class ClickableImage extends ClickableSpan {
            /**
             * Source URL copied from the ImageSpan that this span covers.
             */
            private String url;
            private Context context;

            public ClickableImage(final Context context, final String url) {
                super();
                this.context = context;
                this.url = url;
            }

            @Override
            public void onClick(final View widget) {
            }
        }
    }


}
