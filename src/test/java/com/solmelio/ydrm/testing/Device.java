package com.solmelio.ydrm.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host's side of a run of the app, as a person uses a device: starts the manifest's launcher,
 * follows the activities the app starts and finishes, shows what is on screen (popups and dialogs
 * included) and taps, types and slides; its keyboard's action key, its storage (mounted, files pushed
 * onto it), am start, the notification shade and, when it has one, the fingerprint sensor. Used by
 * the launcher (AppWalk) and the screen tests.
 */
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsSeen;

    /** LogicService in its process, the permission dialogs answered yes, the key store at hand. */
    public Device() {
        Application app = RuntimeEnvironment.getApplication();
        Host.startLogicService();
        HostKeyStore.install();
        HostMedia.install();
        try {
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public Device launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(new Intent().setClassName(app, launcher.activityInfo.name));
    }

    /** A fingerprint sensor with one enrolled finger, behind a secure lock screen, as on the launcher's phone. */
    public Device withFinger() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return this;
    }

    /** The enrolled finger touches the sensor: a good read for the app that waits for one. */
    public Device finger() {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.authenticationSucceeds();
        return settle();
    }

    /**
     * Starts a screen as adb's am start does: NAME is an ARouter path (its route table gives the
     * class, and the route's own parameters their types, as ARouter does for a link's query) or an
     * activity of the manifest, by its class name or simple name; the other extras are strings.
     */
    public Device start(String name, Map<String, String> extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent();
        for (Map.Entry<String, String> extra : extras.entrySet()) intent.putExtra(extra.getKey(), extra.getValue());
        if (name.startsWith("/")) {
            Uri.Builder link = Uri.parse("device://am" + name).buildUpon();
            for (Map.Entry<String, String> extra : extras.entrySet()) link.appendQueryParameter(extra.getKey(), extra.getValue());
            Postcard route = ARouter.getInstance().build(link.build());
            LogisticsCenter.completion(route);
            Bundle typed = route.getExtras();
            typed.remove(ARouter.RAW_URI);
            typed.remove(ARouter.AUTO_INJECT);
            return start(intent.setClass(app, route.getDestination()).putExtras(typed));
        }
        try {
            for (ActivityInfo activity : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (activity.name.equals(name) || activity.name.endsWith("." + name)) return start(intent.setClassName(app, activity.name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    /** Copies a host file into the device's external storage, as adb push does; the copy on the device. */
    public File push(String file) {
        File from = new File(file);
        File to = new File(Environment.getExternalStorageDirectory(), from.getName());
        try {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot push " + file + ": " + e);
        }
        return to;
    }

    /** Opens the newest notification as a tap on it in the shade does: its content intent is sent; one that cancels itself goes. */
    public Device notification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        StatusBarNotification newest = null;
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (newest == null || shown.getPostTime() >= newest.getPostTime()) newest = shown;
        }
        if (newest == null) throw new IllegalStateException("no notification");
        if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(newest.getTag(), newest.getId());
        try {
            if (newest.getNotification().contentIntent != null) newest.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();

    public Device start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            stack.add(Robolectric.buildActivity(type, intent).setup());
            // the screen now covered is paused and stopped, as a device does
            if (below != null && !below.get().isFinishing() && stopped.add(below)) below.pause().stop();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + intent.getComponent().getClassName());
        }
        settle();
        return this;
    }

    /** Runs the main looper while replies arrive, and follows started and finished activities. */
    public Device settle() {
        for (int i = 0; i < 50; i++) {
            Host.idle(200);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                return this;
            }
            boolean finished = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    IBinder window = c.get().getWindow().getDecorView().getWindowToken();
                    if (stopped.remove(c)) c.destroy();
                    else c.pause().stop().destroy();
                    closeWindows(c.get(), window);
                    stack.remove(c);
                    finished = true;
                    returnResult(c.get());
                }
            }
            // the screen shown again restarts and resumes
            ActivityController<? extends Activity> shown = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (finished && shown != null && stopped.remove(shown)) shown.restart().resume();
            if (!finished && i >= 1) break;
        }
        return this;
    }

    /** The windows a destroyed activity left open (its popups, then its dialogs) close with it, as the device closes them. */
    private static void closeWindows(Activity done, IBinder window) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Method closeAll = global.getClass().getMethod("closeAll", IBinder.class, String.class, String.class);
            if (window != null) closeAll.invoke(global, window, done.getClass().getName(), "Activity");
            closeAll.invoke(global, Activity.class.getMethod("getActivityToken").invoke(done), done.getClass().getName(), "Activity");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A finished activity that was started for a result hands it to the one below that started it
     * (to the fragment that asked, when one did), as the device does.
     */
    private void returnResult(Activity done) {
        if (top() == null) return;
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
            Method lookup = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            lookup.setAccessible(true);
            Object asked = lookup.invoke(instrumentation, done.getIntent());
            java.lang.reflect.Field code = asked.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            if (code.getInt(asked) < 0) return;
            // the result crosses to the other activity parcelled, as on the device: it shares no objects with the sender
            Intent data = shadowOf(done).getResultIntent();
            if (data != null) {
                android.os.Parcel p = android.os.Parcel.obtain();
                data.writeToParcel(p, 0);
                p.setDataPosition(0);
                data = Intent.CREATOR.createFromParcel(p);
                p.recycle();
            }
            shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), data);
        } catch (ReflectiveOperationException | RuntimeException notAsked) {
            // the one below did not start it for a result
        }
    }

    /** The activity on top, or null when the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Device click(String text) {
        View view = find(root -> byText(root, text, true));
        if (view == null) view = find(root -> byText(root, text, false));
        if (view == null && find(root -> HostWebPage.press(root, text) ? root : null) != null) return settle();
        if (view == null) throw new IllegalArgumentException("no view shows " + text + " on " + texts());
        press(view);
        return settle();
    }

    public Device clickId(String name) {
        press(view(name));
        return settle();
    }

    /** Taps the nth (from 1) shown view with the id NAME, as for one tab of a row that shares an id. */
    public Device clickId(String name, int nth) {
        List<View> all = new ArrayList<>();
        for (View root : roots()) {
            if (!covered(root)) allById(root, name, all);
        }
        if (all.size() < nth) throw new IllegalArgumentException(all.size() + " views have id " + name);
        press(all.get(nth - 1));
        return settle();
    }

    /** Taps the nth (from 1) shown row or cell of the list or grid on the topmost window, as for the media picker's cells. */
    public Device cell(int nth) {
        ViewGroup list = (ViewGroup) find(Device::list);
        if (list == null) throw new IllegalArgumentException("no list or grid is shown");
        if (list.getChildCount() < nth) throw new IllegalArgumentException("the list or grid shows " + list.getChildCount() + " cells");
        press(list.getChildAt(nth - 1));
        return settle();
    }

    private static View list(View view) {
        if (!view.isShown()) return null;
        if (view instanceof AbsListView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap at the middle of the view with the id NAME (it reaches whatever lies there). */
    public Device tap(String name) {
        View view = view(name);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        return settle();
    }

    /**
     * A finger's pull on the list with the id NAME: down near its top, a drag down by half the
     * window's height in small moves, and the finger lifted (e.g. pull to refresh).
     */
    public Device pull(String name) {
        View view = view(name);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 10;
        View root = view.getRootView();
        int steps = 20;
        float step = root.getHeight() / 2f / steps;
        long start = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + steps * 16 + 16, android.view.MotionEvent.ACTION_UP, x, y + steps * step, 0));
        return settle();
    }

    /** A long press on the shown view whose text is TEXT (else one that contains it). */
    public Device hold(String text) {
        View view = find(root -> byText(root, text, true));
        if (view == null) view = find(root -> byText(root, text, false));
        if (view == null) throw new IllegalArgumentException("no view shows " + text + " on " + texts());
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                break;
            }
        }
        return settle();
    }

    /** Scrolls the shown lists down, as a finger does, until TEXT shows or they end. */
    public Device scrollTo(String text) {
        List<View> lists = new ArrayList<>();
        for (View root : roots()) {
            if (!covered(root)) scrollables(root, lists);
        }
        for (View list : lists) {
            for (int i = 0; i < 30 && !texts().contains(text) && list.canScrollVertically(1); i++) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                settle();
            }
        }
        return this;
    }

    private static void allById(View view, String name, List<View> found) {
        if (!view.isShown()) return;
        if (byId(view, name) == view) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) allById(((ViewGroup) view).getChildAt(i), name, found);
        }
    }

    private static void scrollables(View view, List<View> found) {
        if (!view.isShown()) return;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollables(((ViewGroup) view).getChildAt(i), found);
        }
    }

    public Device type(String name, String text) {
        View view = view(name);
        if (HostWebPage.type(view, text)) return this;
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no edit field " + name);
        ((EditText) view).setText(text);
        return this;
    }

    /** The keyboard's action key (search, done…) in the edit field NAME: the action the field asks the soft keyboard for. */
    public Device enter(String name) {
        View view = view(name);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no edit field " + name);
        EditorInfo keyboard = new EditorInfo();
        view.onCreateInputConnection(keyboard);
        ((EditText) view).onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    public Device slide(String name) {
        View view = view(name);
        if (!(view instanceof SeekBar)) throw new IllegalArgumentException("no slider " + name);
        ((SeekBar) view).setProgress(((SeekBar) view).getMax());
        return settle();
    }

    public Device back() {
        top().onBackPressed();
        return settle();
    }

    /** The shown view with this id name, on the topmost window that has one. */
    public View view(String name) {
        View view = find(root -> byId(root, name));
        if (view == null) throw new IllegalArgumentException("no view has id " + name);
        return view;
    }

    /** Every text shown, top window last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            if (!covered(root)) collect(root, texts);
        }
        return texts;
    }

    /** The last toast, if one came since the last call. */
    public String newToast() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        String text = toasts.size() > toastsSeen ? ShadowToast.getTextOfLatestToast() : null;
        toastsSeen = toasts.size();
        return text;
    }

    /** A window of an activity under the top one, which a person does not see. */
    private boolean covered(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != top() && c.get().getWindow().getDecorView() == root) return true;
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                // an empty field shows its hint (placeholder), as a person sees it
                texts.add("(" + ((TextView) view).getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /**
     * A finger's tap on the view: the view itself or the nearest one around it that takes clicks
     * gets it, or else the list or grid the view is a row of clicks that row (its item click).
     */
    private static void press(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** The root views of every window: the activities', dialogs' and popups'. */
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
