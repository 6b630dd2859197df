package com.solmelio.ydrm.video;

import android.view.View;
import android.view.ViewGroup;

import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.Host;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/** The way to the recording screens from the start: log in, then the main screen's "+" window. */
final class VideoWalk {

    private VideoWalk() {
    }

    static Device login() {
        Device d = new Device().launch();
        d.click("同意");
        d.type("user_phone", "13800000001").type("user_pass", "abc123").slide("sb_default").clickId("tv_selected").click("登录");
        Host.waitUntil(() -> d.settle().top() instanceof MainActivity);
        return d;
    }

    /** Taps the foot bar's "+" (the third item), then the window's item. */
    static void plus(Device d, String item) {
        List<CommonPagerTitleView> titles = new ArrayList<>();
        collect(d.top().getWindow().getDecorView(), titles);
        titles.get(2).performClick();
        d.settle();
        d.click(item);
    }

    private static void collect(View view, List<CommonPagerTitleView> out) {
        if (view instanceof CommonPagerTitleView) out.add((CommonPagerTitleView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The 工作 tab's 传素材, then the sheet's item. */
    static void material(Device d, String item) {
        d.click("工作");
        Host.waitUntil(() -> d.settle().texts().contains("线索"));
        d.scrollTo("传素材").click("传素材").click(item);
    }

    /** Waits out the app's guard against double taps (800 ms between accepted taps). */
    static void pause() {
        Host.idle(850);
    }
}
