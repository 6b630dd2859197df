package com.solmelio.ydrm.testing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A person's run of the app on the Device: starts the launcher and prints each screen's texts, then
 * takes commands on standard input, one a line:
 *   click TEXT        tap the shown view whose text is TEXT (else one that contains it)
 *   id NAME [N]       tap the view with the id NAME (the Nth of those that share it)
 *   tap NAME          a finger's tap at the middle of the view with the id NAME
 *   hold TEXT         long-press the shown view whose text is TEXT
 *   scroll TEXT       scroll the shown lists down until TEXT shows
 *   pull NAME         a finger's drag down from the top of the list with the id NAME, then let go (pull to refresh)
 *   type NAME TEXT    put TEXT into the edit field with the id NAME
 *   enter NAME        press the keyboard's action key (search, done…) in the edit field NAME
 *   cell N            tap the Nth shown row or cell of the list or grid (e.g. the media picker's)
 *   slide NAME        drag the slider with the id NAME to its end
 *   push FILE         copy the host's FILE into the device's external storage (as adb push)
 *   start NAME [KEY=VALUE ...]  start the screen of an ARouter path or activity class, with extras (as am start)
 *   notification      open the newest notification (as a tap on it in the shade)
 *   finger            touch the fingerprint sensor with the enrolled finger
 *   back | wait | show | quit
 * The device has a fingerprint sensor with one enrolled finger.
 * Not run by the test suite (its name is no test's); Launcher runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalk {

    @Test
    public void walk() throws Exception {
        Device device = new Device().withFinger().launch();
        show(device);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].equals("quit")) break;
            try {
                run(device, words);
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            show(device);
        }
    }

    private static void run(Device device, String[] words) {
        switch (words[0]) {
            case "click":
                device.click(words.length > 2 ? words[1] + " " + words[2] : words[1]);
                break;
            case "id":
                if (words.length > 2) device.clickId(words[1], Integer.parseInt(words[2]));
                else device.clickId(words[1]);
                break;
            case "tap":
                device.tap(words[1]);
                break;
            case "hold":
                device.hold(words.length > 2 ? words[1] + " " + words[2] : words[1]);
                break;
            case "scroll":
                device.scrollTo(words.length > 2 ? words[1] + " " + words[2] : words[1]);
                break;
            case "pull":
                device.pull(words[1]);
                break;
            case "type":
                device.type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "enter":
                device.enter(words[1]);
                break;
            case "cell":
                device.cell(Integer.parseInt(words[1]));
                break;
            case "slide":
                device.slide(words[1]);
                break;
            case "push":
                System.out.println("  pushed " + device.push(words.length > 2 ? words[1] + " " + words[2] : words[1]));
                break;
            case "start":
                Map<String, String> extras = new LinkedHashMap<>();
                for (String extra : words.length > 2 ? words[2].split("\\s+") : new String[0]) {
                    int eq = extra.indexOf('=');
                    if (eq < 1) throw new IllegalArgumentException("an extra is KEY=VALUE: " + extra);
                    extras.put(extra.substring(0, eq), extra.substring(eq + 1));
                }
                device.start(words[1], extras);
                break;
            case "notification":
                device.notification();
                break;
            case "finger":
                device.finger();
                break;
            case "back":
                device.back();
                break;
            case "wait":
            case "show":
            case "":
                device.settle();
                break;
            default:
                System.out.println("commands: click TEXT | id NAME [N] | tap NAME | hold TEXT | scroll TEXT | pull NAME | type NAME TEXT | enter NAME"
                        + " | cell N | slide NAME | push FILE | start NAME [KEY=VALUE ...] | notification | finger | back | wait | show | quit");
        }
    }

    private static void show(Device device) {
        if (device.top() == null) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.println("== " + device.top().getClass().getSimpleName() + " ==");
        String toast = device.newToast();
        if (toast != null) System.out.println("  (toast) " + toast);
        for (String text : device.texts()) System.out.println("  " + text);
        System.out.flush();
    }
}
