package com.solmelio.ydrm.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's side of a run of the app: boots the manifest's Application and launcher activity,
 * follows the activities the app starts and prints each screen's visible texts (popups and dialogs
 * included). Commands on standard input, one a line:
 *   click TEXT        click the first shown view whose text is TEXT (else one that contains it)
 *   id NAME           click the view with the id NAME
 *   type NAME TEXT    put TEXT into the edit field with the id NAME
 *   slide NAME        drag the slider with the id NAME to its end
 *   back | wait | show | quit
 * Not run by the test suite (its name is no test's); Launcher runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalk {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsShown;

    @Test
    public void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.startLogicService();
        // the device's permission dialogs, answered yes
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        start(new Intent().setClassName(app, launcher.activityInfo.name));
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].equals("quit")) break;
            try {
                run(words);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle();
            show();
        }
    }

    private void run(String[] words) {
        switch (words[0]) {
            case "click": {
                String text = words.length > 2 ? words[1] + " " + words[2] : words[1];
                View view = find(root -> byText(root, text, true));
                if (view == null) view = find(root -> byText(root, text, false));
                if (view == null) throw new IllegalArgumentException("no view shows " + words[1]);
                clickable(view).performClick();
                break;
            }
            case "id": {
                View view = find(root -> byId(root, words[1]));
                if (view == null) throw new IllegalArgumentException("no view has id " + words[1]);
                clickable(view).performClick();
                break;
            }
            case "type": {
                View view = find(root -> byId(root, words[1]));
                if (!(view instanceof EditText)) throw new IllegalArgumentException("no edit field " + words[1]);
                ((EditText) view).setText(words.length > 2 ? words[2] : "");
                break;
            }
            case "slide": {
                View view = find(root -> byId(root, words[1]));
                if (!(view instanceof SeekBar)) throw new IllegalArgumentException("no slider " + words[1]);
                ((SeekBar) view).setProgress(((SeekBar) view).getMax());
                break;
            }
            case "back":
                top().onBackPressed();
                break;
            case "wait":
            case "show":
            case "":
                break;
            default:
                System.out.println("commands: click TEXT | id NAME | type NAME TEXT | slide NAME | back | wait | show | quit");
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    /** Runs the main looper while replies arrive, and follows started and finished activities. */
    private void settle() {
        for (int i = 0; i < 30; i++) {
            Host.idle(300);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    start(next);
                } catch (ClassNotFoundException e) {
                    System.out.println("! no activity " + next.getComponent().getClassName());
                }
                continue;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    stack.remove(c);
                }
            }
            if (i >= 2) break;
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The view itself, or the nearest one around it that takes clicks (as a finger's tap does). */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName() + " ==");
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toasts.size() > toastsShown) {
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
        toastsShown = toasts.size();
        for (View root : roots()) {
            if (!covered(root)) print(root);
        }
        System.out.flush();
    }

    /** A window of an activity under the top one, which a person does not see. */
    private boolean covered(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != top() && c.get().getWindow().getDecorView() == root) return true;
        }
        return false;
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            if (text != null && text.length() > 0) {
                System.out.println("  " + (view instanceof EditText ? "[" + id + "] " : "") + text);
            } else if (view instanceof EditText) {
                System.out.println("  [" + id + "] (" + (hint == null ? "" : hint) + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    /** The root views of every window: the activities', dialogs' and popups'. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Method names = global.getMethod("getViewRootNames");
            Method root = global.getMethod("getRootView", String.class);
            for (String name : (String[]) names.invoke(instance)) {
                View view = (View) root.invoke(instance, name);
                if (view != null && view.isShown()) roots.add(view);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private interface Finder {
        View in(View root);
    }

    /** The topmost window's match first, as a person sees it. */
    private View find(Finder finder) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (covered(roots.get(i))) continue;
            View found = finder.in(roots.get(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View byText(View view, String text, boolean exact) {
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString().trim();
            if (exact ? shown.equals(text) : shown.contains(text)) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byId(View view, String name) {
        if (!view.isShown()) return null;
        if (view.getId() > 0) {
            try {
                if (view.getResources().getResourceEntryName(view.getId()).equals(name)) return view;
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byId(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
