/*
 * Exercises the reporter map by counting the markers on the map and reading the shown texts. A
 * search by name narrows the map, then the search key switches to 选题 and tasks are searched. An
 * unknown task leaves no markers and shows an empty-result message.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.mapapi.map.MapView;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.JournalistMapActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 记者地图: the reporters' positions as markers, found by name and by task (选题), as 张明 (13800000001). */
@RunWith(RobolectricTestRunner.class)
public class JournalistMapTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    static int markers(Device d) {
        // The number of markers currently on the map.
        return ((MapView) d.view("mMapView")).getMap().getMarkers().size();
    }

    static void search(Device d, String keyword) {
        EditText box = (EditText) d.view("search_title");
        box.setText(keyword);
        // Fires the search action on the box directly, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        d.settle();
    }

    @Test
    public void reportersShowOnTheMapAndAreFoundByNameAndByTask() {
        Device d = ManuscriptListTest.workTab(CreateManuscriptTest.mainScreen(), "记者地图");
        d.click("记者地图");
        // The seed places two reporters on the map.
        Host.waitUntil(() -> d.settle().top() instanceof JournalistMapActivity && markers(d) == 2);

        search(d, "李华");
        // A name search leaves one marker, and its card shows the reporter's name and address.
        Host.waitUntil(() -> markers(d) == 1 && d.settle().texts().contains("李华"));
        assertTrue(d.texts().contains("北京市朝阳区东大桥路"));
        d.clickId("journa_close");

        // Switching the search key to 选题 brings back both markers before the task search runs.
        d.clickId("left_search_key").click("选题");
        Host.waitUntil(() -> markers(d) == 2);
        search(d, "社区养老");
        Host.waitUntil(() -> markers(d) == 1 && d.settle().texts().contains("张明"));
        assertFalse(d.texts().contains("李华"));
        search(d, "没有的任务");
        Host.waitUntil(() -> d.settle().texts().contains("没有找到记者"));
        // No match clears every marker.
        assertEquals(0, markers(d));
    }
}
