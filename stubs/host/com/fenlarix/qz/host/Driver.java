// The start's driver (stubs/host): runs the app under Robolectric as a phone would and acts as its
// user and its other apps. It uses only Android's (and Robolectric's) API, never the app's own
// methods. The host (Host) and the tests drive the app through it.
package com.fenlarix.qz.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenlarix.qz.server.BackendServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Driver {
    /** How far the clock may run ahead to reach the app's own delayed task, and in all per command. */
    private static final long STEP_MS = 1500, MAX_ADVANCE_MS = 6000;
    /** The scheme of the pages' bridge script (see BridgeWebView's class comment). */
    private static final String BRIDGE_MESSAGE = "jrbridge://message?";

    /** An open screen of the app and who started it for a result. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Screen caller;
        final Intent intent;
        final boolean forResult;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Screen caller, Intent intent, boolean forResult) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.intent = intent;
            this.forResult = forResult;
        }
    }

    /** The run that the last start began (one app process at a time). */
    private static Driver last;

    /** The app's System.exit while the driver works: it ends the app's process, not this JVM. */
    private static final class ProcessExit extends Error {
    }

    static {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                for (Class<?> caller : getClassContext()) {
                    if (caller == Driver.class) {
                        throw new ProcessExit();
                    }
                }
            }
        });
    }

    private final List<Screen> screens = new ArrayList<>();
    /** The dialogs that this run showed. */
    private final List<Dialog> dialogs = new ArrayList<>();
    /** Intents for other apps (calls, browser, maps, gallery, installer), in order. */
    public final List<Intent> externalIntents = new ArrayList<>();
    /** What the app sent to pages (bridge calls and loads), in order. */
    public final List<String> pageLoads = new ArrayList<>();
    /** The last URL noted for each page. */
    private final Map<WebView, String> pageUrls = new WeakHashMap<>();
    private final AtomicInteger running = new AtomicInteger();
    private final StringBuilder events = new StringBuilder();
    private Screen pendingFor;
    private Intent pendingIntent;
    private int toastsSeen;
    private int pageMessages;

    private Driver() {
        ExecutorService pool = Executors.newCachedThreadPool();
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
    }

    /**
     * Starts the backend replacement (re-seeded) and the app: the manifest's Application (made
     * by Robolectric), then its launcher activity, with the permissions the app asks for granted.
     */
    public static Driver start() {
        if (last != null) {
            last.end();
        }
        BackendServer.start();
        BackendServer.reset();
        forgetFileProviderRoots();
        last = new Driver();
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        last.launch();
        return last;
    }

    /**
     * Ends this run as the app's process ends, so that the next start begins with the app quiet:
     * its requests finish, and the windows of its screens and dialogs go without further callbacks.
     * What its own threads (countdowns, timers) still post then reaches no window, and nothing of
     * this run is laid out again.
     */
    private void end() {
        for (int i = 0; i < 1000 && running.get() > 0 && pause(10); i++) {
            // its requests finish
        }
        List<Window> windows = new ArrayList<>();
        for (Screen s : screens) {
            windows.add(s.activity.getWindow());
        }
        for (Dialog dialog : dialogs) {
            windows.add(dialog.getWindow());
        }
        for (Window window : windows) {
            View decor = window.peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                window.getWindowManager().removeViewImmediate(decor);
            }
        }
        screens.clear();
        dialogs.clear();
    }

    /**
     * A new process starts with FileProvider's static cache of path roots empty; Robolectric keeps
     * the classes (and the roots of the previous test's folders) from one test to the next.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the launcher activity again, as a tap on the app's icon does. */
    public String launch() {
        Application app = RuntimeEnvironment.getApplication();
        // a phone's storage is mounted (Robolectric's default is removed)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, launcher.activityInfo.name);
        open(main, null, false);
        return settle();
    }

    /**
     * Starts a screen of the app by its intent, as another app or `am start -n` would: for the
     * screens that nothing in the app opens. A class name may be given as the part after the
     * package (".intellikeeper.ui.RepairSubmitActivity"). Each extra is name=value: a whole
     * number goes in as an int, true or false as a boolean, any other value (or one in double
     * quotes, name="101") as a string.
     */
    public String startActivity(String activity, String... extras) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setClassName(pkg, activity.startsWith(".") ? pkg + activity : activity);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("an extra is name=value: " + extra);
            }
            String name = extra.substring(0, eq), value = extra.substring(eq + 1);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                intent.putExtra(name, value.substring(1, value.length() - 1));
            } else if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(name, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(name, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(name, value);
            }
        }
        return open(intent);
    }

    /** Opens a screen of the app by its intent, as the system starts an activity that the manifest declares. */
    public String open(Intent intent) {
        open(intent, null, false);
        return settle();
    }

    // ---- commands -------------------------------------------------------------------------------

    public String screen() {
        return describe();
    }

    public String click(String idOrText) {
        return click(idOrText, 0);
    }

    /** Taps the view at index (from 0) among the shown views with that id name (else text). */
    public String click(String idOrText, int index) {
        View view = find(idOrText, index);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle();
            }
            if (v.isClickable() && v.isEnabled()) {
                v.performClick();
                return settle();
            }
        }
        throw new IllegalArgumentException("nothing clickable at " + idOrText);
    }

    public String type(String id, String text) {
        View view = find(id);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException(id + " takes no text");
        }
        view.requestFocus();
        ((TextView) view).setText(text);
        return settle();
    }

    /** Taps the row at position of a list or tab bar (or picks a value of a number picker). */
    public String item(String id, int position) {
        View view = find(id);
        if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            picker.setValue(picker.getMinValue() + position);
            return settle();
        }
        View list = firstOf(view, AdapterView.class, RecyclerView.class);
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                recycler.scrollToPosition(position);
                settle();
                holder = recycler.findViewHolderForAdapterPosition(position);
            }
            holder.itemView.performClick();
            return settle();
        }
        if (list == null && view instanceof ViewGroup && position < ((ViewGroup) view).getChildCount()) {
            ((ViewGroup) view).getChildAt(position).performClick(); // a row of buttons, like a tab bar
            return settle();
        }
        if (list == null) {
            throw new IllegalArgumentException(id + " is not a list");
        }
        AdapterView<?> adapterView = (AdapterView<?>) list;
        int at = position + (adapterView instanceof ListView ? ((ListView) adapterView).getHeaderViewsCount() : 0);
        View row = adapterView.getChildAt(at - adapterView.getFirstVisiblePosition());
        if (row == null) {
            adapterView.setSelection(at);
            settle();
            row = adapterView.getChildAt(at - adapterView.getFirstVisiblePosition());
        }
        adapterView.performItemClick(row, at, adapterView.getItemIdAtPosition(at));
        return settle();
    }

    /**
     * Swipes a list to its end, as a finger does: drags it up until its last row shows, then lifts
     * without a fling. Each drag reports touch-scroll, and the lift idle, even where the list can't
     * move further (a paged list loads its next page there).
     */
    public String scroll(String id) {
        AbsListView list = (AbsListView) firstOf(find(id), AbsListView.class);
        float x = list.getWidth() / 2f, from = list.getHeight() * 0.8f, to = list.getHeight() * 0.2f;
        boolean atEnd;
        int drags = 0;
        do {
            long down = SystemClock.uptimeMillis(), time = down;
            list.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                time += 50;
                list.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
            }
            atEnd = list.getLastVisiblePosition() >= list.getCount() - 1;
            // the finger rests before it lifts, so the lift starts no fling
            list.dispatchTouchEvent(MotionEvent.obtain(down, time + 200, MotionEvent.ACTION_UP, x, to, 0));
        } while (!atEnd && ++drags < 100);
        return settle();
    }

    public String back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            Activity activity = activity();
            try {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } catch (ProcessExit exit) {
                end();
            }
        }
        return settle();
    }

    /** Renders the screen (the dialog on top, if any) to a PNG file. */
    public String shot(String file) throws IOException {
        View root = root();
        int width = root.getWidth() > 0 ? root.getWidth() : 480, height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "wrote " + file + " (" + width + "x" + height + ")\n";
    }

    /**
     * Answers the gallery, camera, file picker or crop screen that the app opened for a result,
     * with the image (or other) file.
     */
    public String pick(String path) throws IOException {
        if (pendingFor == null) {
            throw new IllegalStateException("no gallery or camera is open");
        }
        File source = new File(path).getAbsoluteFile();
        Intent request = pendingIntent;
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            // the camera writes the photo to the file of the request's output (a media store URI)
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            String target = output.getPath();
            if (ContentResolver.SCHEME_CONTENT.equals(output.getScheme())) {
                try (Cursor file = RuntimeEnvironment.getApplication().getContentResolver()
                        .query(output, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    file.moveToFirst();
                    target = file.getString(0);
                }
            }
            Files.copy(source.toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else if ("com.android.camera.action.CROP".equals(request.getAction())) {
            result.putExtra("data", BitmapFactory.decodeFile(source.getPath()));
        } else {
            File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), source.getName());
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            result.setData(Uri.fromFile(copy));
        }
        Screen caller = pendingFor;
        pendingFor = null;
        pendingIntent = null;
        shadowOf(caller.activity).receiveResult(request, Activity.RESULT_OK, result);
        return settle();
    }

    /** The shown page navigates to a link. */
    public String link(String url) {
        WebView web = webView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        return settle();
    }

    /**
     * The shown page sends a bridge message, as its bridge script does: to the handler of that
     * name, or without a name when handler is "-"; data may be null.
     */
    public String page(String handler, String data) throws JSONException, UnsupportedEncodingException {
        JSONObject message = new JSONObject();
        if (!"-".equals(handler)) {
            message.put("handlerName", handler);
        }
        message.put("data", data == null ? "" : data);
        message.put("callbackId", "page_" + (++pageMessages));
        return link(BRIDGE_MESSAGE + URLEncoder.encode(message.toString(), "UTF-8"));
    }

    // ---- what tests read ------------------------------------------------------------------------

    /** The activity on top. */
    public Activity activity() {
        return screens.get(screens.size() - 1).activity;
    }

    /** The shown dialog on top, or null. */
    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The visible view with that id name, else with that text (in the dialog on top first). */
    public View find(String idOrText) {
        return find(idOrText, 0);
    }

    /** The visible view at position (from 0) among those with that id name, else with that text. */
    public View find(String idOrText, int position) {
        List<View> found = new ArrayList<>();
        find(root(), idOrText, true, found);
        if (found.isEmpty()) {
            find(root(), idOrText, false, found);
        }
        if (position >= found.size()) {
            throw new IllegalArgumentException("no view " + idOrText + (position > 0 ? " " + position : "") + " on\n" + describe());
        }
        return found.get(position);
    }

    /** The text of the view with that id name. */
    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    public WebView webView() {
        View web = firstOf(root(), WebView.class);
        if (web == null) {
            throw new IllegalStateException("no page is shown");
        }
        return (WebView) web;
    }

    /** What the app last sent to a page. */
    public String lastPage() {
        return pageLoads.isEmpty() ? null : pageLoads.get(pageLoads.size() - 1);
    }

    /** The last intent sent to another app. */
    public Intent lastExternal() {
        return externalIntents.isEmpty() ? null : externalIntents.get(externalIntents.size() - 1);
    }

    /** Lets the app run until it is quiet: main looper, background tasks, started screens. */
    public String settle() {
        long advanced = 0;
        for (int round = 0; round < 200; round++) {
            idle();
            boolean changed = startScreens() | finishScreens();
            if (changed) {
                continue;
            }
            long now = SystemClock.uptimeMillis();
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            if (next != 0 && next <= now) {
                continue; // posted from another thread since the last idle: run it
            }
            next = nextOwnTaskTime();
            if (next > now && next - now <= STEP_MS && advanced + next - now <= MAX_ADVANCE_MS) {
                advanced += next - now;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next - now));
                continue;
            }
            break;
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialogs.contains(dialog)) {
                dialogs.add(dialog);
            }
        }
        String out = events + describe();
        events.setLength(0);
        return out;
    }

    // ---- internals ------------------------------------------------------------------------------

    /**
     * When the app's own next delayed task on the main looper is due (0: none). The framework's
     * own runnables, such as the text cursor's blink that recurs while a field has the focus, are
     * not waited for: the clock would run past the windows that a user's quick steps fall in.
     */
    private static long nextOwnTaskTime() {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        synchronized (queue) {
            // the queue's messages in the order of their time (the paused looper's shadow gives no head)
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                Runnable callback = m.getCallback();
                if (m.getTarget() != null && (callback == null || !callback.getClass().getName().startsWith("android."))) {
                    return m.getWhen();
                }
            }
        }
        return 0;
    }

    private void idle() {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!atWork()) {
                if (appThreadIn(Thread.State.WAITING)) {
                    // a thread waiting on a queue (a request queue's dispatcher) still reads as
                    // waiting for a moment after work is handed to it
                    pause(5);
                }
                shadowOf(Looper.getMainLooper()).idle();
                if (!atWork()) {
                    break;
                }
            }
            if (!pause(10)) {
                return;
            }
        }
        noteToastsAndPages();
    }

    /** A background task runs, or a thread that the app started itself is at work (not asleep or waiting). */
    private boolean atWork() {
        return running.get() > 0 || appThreadIn(Thread.State.RUNNABLE, Thread.State.BLOCKED);
    }

    /** A thread that the app started itself (unnamed: "Thread-N") is in one of those states. */
    private static boolean appThreadIn(Thread.State... states) {
        Thread[] threads = new Thread[Thread.currentThread().getThreadGroup().activeCount() + 8];
        int n = Thread.currentThread().getThreadGroup().enumerate(threads);
        for (int i = 0; i < n; i++) {
            if (threads[i].getName().matches("Thread-\\d+") && Arrays.asList(states).contains(threads[i].getState())) {
                return true;
            }
        }
        return false;
    }

    /** Sleeps for real (the app's threads run meanwhile); false when interrupted. */
    private static boolean pause(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private void noteToastsAndPages() {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            events.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (Screen s : screens) {
            View web = firstOf(s.activity.getWindow().getDecorView(), WebView.class);
            String url = web == null ? null : shadowOf((WebView) web).getLastLoadedUrl();
            if (url != null && !url.equals(pageUrls.put((WebView) web, url))) {
                if (!url.startsWith("javascript:")) {
                    shadowOf((WebView) web).pushEntryToHistory(url); // the page's history, as a WebView keeps it
                }
                pageLoads.add(url);
                events.append("page <- ").append(url).append('\n');
            }
        }
    }

    private boolean startScreens() {
        boolean changed = false;
        if (screens.isEmpty()) {
            return false;
        }
        ShadowActivity top = shadowOf(activity());
        ShadowActivity.IntentForResult started;
        while ((started = top.getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            boolean ours = intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
            if (ours && !targets.isEmpty()) {
                open(intent, screens.get(screens.size() - 1), started.requestCode >= 0);
                changed = true;
            } else {
                externalIntents.add(intent);
                events.append("intent: ").append(intent.toUri(0)).append('\n');
                if (started.requestCode >= 0) {
                    pendingFor = screens.get(screens.size() - 1);
                    pendingIntent = intent;
                }
            }
        }
        return changed;
    }

    private void open(Intent intent, Screen caller, boolean forResult) {
        if (!screens.isEmpty()) {
            Screen top = screens.get(screens.size() - 1);
            if (!top.activity.isFinishing() && !top.stopped) {
                top.controller.pause().stop();
                top.stopped = true;
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screens.add(new Screen(Robolectric.buildActivity(cls, intent).setup(), caller, intent, forResult));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        events.append("open: ").append(intent.getComponent().getShortClassName()).append('\n');
    }

    private boolean finishScreens() {
        boolean changed = false;
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen s = screens.get(i);
            if (!s.activity.isFinishing() && !s.activity.isDestroyed()) {
                continue;
            }
            if (!s.activity.isDestroyed()) {
                if (!s.stopped) {
                    s.controller.pause().stop();
                }
                s.controller.destroy();
            }
            screens.remove(i);
            if (pendingFor == s) {
                pendingFor = null;
            }
            if (s.forResult && s.caller != null && screens.contains(s.caller)) {
                ShadowActivity shadow = shadowOf(s.activity);
                shadowOf(s.caller.activity).receiveResult(s.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            changed = true;
        }
        if (!screens.isEmpty()) {
            Screen top = screens.get(screens.size() - 1);
            if (top.stopped) {
                top.controller.restart().start().resume().postResume();
                top.stopped = false;
                changed = true;
            }
        }
        return changed;
    }

    private View root() {
        if (screens.isEmpty()) {
            throw new IllegalStateException("the app is closed");
        }
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    private static void find(View view, String idOrText, boolean byId, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        // the window's content frame is skipped: its id name is "content", like some of the app's views
        if (byId ? view.getId() != android.R.id.content && idOrText.equals(idName(view))
                : view instanceof TextView && idOrText.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!aside(group, group.getChildAt(i))) {
                    find(group.getChildAt(i), idOrText, byId, found);
                }
            }
        }
    }

    /**
     * Off to the side of its parent, like the pages of a pager that are not shown (a WebView,
     * which Robolectric lays out with no size, counts as one pixel wide).
     */
    private static boolean aside(ViewGroup parent, View child) {
        int left = child.getLeft() - parent.getScrollX();
        return parent.getWidth() > 0 && (left >= parent.getWidth() || left + Math.max(child.getWidth(), 1) <= 0);
    }

    private static View firstOf(View view, Class<?>... types) {
        for (Class<?> type : types) {
            if (type.isInstance(view) && view.isShown()) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (aside(group, group.getChildAt(i))) {
                    continue;
                }
                View found = firstOf(group.getChildAt(i), types);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String describe() {
        if (screens.isEmpty()) {
            return "== (the app is closed)\n";
        }
        StringBuilder out = new StringBuilder("== ").append(activity().getClass().getSimpleName()).append('\n');
        describe(activity().getWindow().getDecorView(), out);
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("== dialog\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        // a layout container is named only when it can be tapped or holds a list or a page
        String id = !(view instanceof ViewGroup) || view.isClickable() || view instanceof AdapterView
                || view instanceof RecyclerView || view instanceof WebView ? idName(view) : null;
        String text = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = textView.getText().toString();
            if (text.isEmpty() && view instanceof EditText && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (view instanceof CompoundButton) {
                text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
            }
        } else if (view instanceof WebView) {
            // a page loaded from a string (loadDataWithBaseURL) is shown as its HTML
            ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            text = "page " + (url == null && data != null ? data.data : url);
        }
        if (id != null || (text != null && !text.isEmpty())) {
            out.append("  ");
            if (id != null) {
                out.append(id);
            }
            if (text != null && !text.isEmpty()) {
                out.append(id != null ? ": " : "").append(text.replace('\n', ' '));
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!aside(group, group.getChildAt(i))) {
                    describe(group.getChildAt(i), out);
                }
            }
        }
    }
}
