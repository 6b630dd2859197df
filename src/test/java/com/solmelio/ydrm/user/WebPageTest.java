/*
 * Checks under Robolectric that the service agreement and privacy summary links each open
 * UrlActivity showing the matching title. Each link is tried once from the login screen after 同意
 * and once from the popup after 不同意. pageTitle asserts the top screen first, so a link that opens
 * nothing fails there and not on a wrong title.
 */
package com.solmelio.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.user.activities.UrlActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement and privacy pages (UrlActivity), opened from the login screen and the consent popup. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    private static String pageTitle(Device d) {
        assertTrue(d.top() instanceof UrlActivity);
        return ((TextView) d.view("title_tv")).getText().toString();
    }

    @Test
    public void theLoginScreensLinksOpenTheirPages() {
        Device d = new Device().launch().click("同意");
        assertEquals("服务协议", pageTitle(d.click("《服务协议》")));
        // left_btn leaves the page, so the second link is tapped from the login screen again.
        d.clickId("left_btn");
        assertEquals("隐私政策概要", pageTitle(d.click("《隐私政策概要》")));
    }

    @Test
    public void theConsentPopupsLinksOpenTheirPages() {
        Device d = new Device().launch().click("不同意");
        assertEquals("服务协议", pageTitle(tapLink(d, "《服务协议》")));
        d.back();
        assertEquals("隐私政策概要", pageTitle(tapLink(d, "《隐私政策概要》")));
    }

    /** A tap on the part of the popup's text that shows link (a ClickableSpan under LinkMovementMethod). */
    private static Device tapLink(Device d, String link) {
        TextView text = (TextView) d.view("tv_content");
        Spanned spanned = (Spanned) text.getText();
        // One past the link's start puts the probe inside its span, so a span ending right where
        // the link begins is not returned.
        int at = spanned.toString().indexOf(link) + 1;
        // Calling the span's onClick stands in for a touch; an empty array throws and fails the
        // test.
        spanned.getSpans(at, at, ClickableSpan.class)[0].onClick(text);
        return d.settle();
    }
}
