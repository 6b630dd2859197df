/*
 * Three independent checks: ManusUtils.getTrialPos joins step names with " > ",
 * ReporterUtils.getSelectReporter keeps the checked reporters, and PopCommonPolicy routes its two
 * buttons to the listener on a real Robolectric activity.
 */
package com.solmelio.ydrm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.solmelio.ydrm.core.utils.ManusUtils;
import com.solmelio.ydrm.core.utils.ReporterUtils;
import com.solmelio.ydrm.core.widget.popview.PopCommon;
import com.solmelio.ydrm.core.widget.popview.PopCommonPolicy;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the screens use for labels and choices, and a popup of the given classes at work. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void auditFlowLabelJoinsTheStepsInOrder() {
        assertEquals("采编 > 审核 > 终审", ManusUtils.getTrialPos(Arrays.asList("采编", "审核", "终审")));
        assertEquals("终审", ManusUtils.getTrialPos(Collections.singletonList("终审")));
        // An empty list yields an empty string, not null.
        assertEquals("", ManusUtils.getTrialPos(new ArrayList<>()));
    }

    /**
     * Builds a ReporterBean with only the id and the checked flag, the two values that
     * getSelectReporter and the asserts look at.
     */
    private static ReporterBean reporter(String id, boolean checked) {
        ReporterBean bean = new ReporterBean();
        bean.setId(id);
        bean.setChecked(checked);
        return bean;
    }

    @Test
    public void pickedReportersAreTheCheckedOnesInOrder() {
        List<ReporterBean> shown = Arrays.asList(reporter("1", true), reporter("2", false), reporter("3", true));
        List<ReporterBean> picked = ReporterUtils.getSelectReporter(shown);
        assertEquals(2, picked.size());
        assertEquals("1", picked.get(0).getId());
        assertEquals("3", picked.get(1).getId());
        // The two empty cases differ: when no reporter is checked the result is an empty list, but
        // an empty input list gives null.
        assertTrue(ReporterUtils.getSelectReporter(Collections.singletonList(reporter("4", false))).isEmpty());
        assertNull(ReporterUtils.getSelectReporter(new ArrayList<>()));
    }

    @Test
    public void policyPopupShowsAndItsButtonsCallTheirListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        PopCommonPolicy pop = new PopCommonPolicy(activity, new PopCommon.OnConfirmClickListener() {
            @Override public void onleftClick() { clicks.add("left"); }
            @Override public void onRightClick() { clicks.add("right"); }
        });
        pop.showPopupWindow(activity);
        // Lets queued UI work run, so the popup is showing before the check.
        Host.idle(100);
        assertTrue(pop.isShowing());

        View ok = pop.findViewById(R.id.tv_ok);
        // The ok button maps to onRightClick and cancel maps to onleftClick, as the expected click
        // order right, left shows.
        ok.performClick();
        // The popup is shown again because the final assertion relies on a button click closing
        // it.
        pop.showPopupWindow(activity);
        pop.findViewById(R.id.tv_cancel).performClick();
        assertEquals(Arrays.asList("right", "left"), clicks);
        assertFalse(pop.isShowing());
    }
}
