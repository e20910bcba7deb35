package jp.co.valvilio.readee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.readee.data.model.BookShelf;
import jp.co.valvilio.readee.data.repository.BookShelvesRepository;
import jp.co.valvilio.readee.data.util.DateUtil;
import jp.co.valvilio.readee.events.BookSyncEventListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the job tests share: opening the screen a caller started, reading a field the app injected,
 * running the main looper until a condition holds, a fresh install's event listeners, a stored shelf
 * and a recorded crash report.
 */
final class JobTests {
    private JobTests() {
    }

    /** Creates, starts and resumes the screen of the intent, which must be aimed at it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The value of a field declared by the owner's class or one of its superclasses. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The first crash report recorded for the error named message (its stand-in logs it), or null. */
    static ShadowLog.LogItem crashReport(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            if (item.throwable != null && message.equals(item.throwable.getMessage())) {
                return item;
            }
        }
        return null;
    }

    /**
     * A page's call to its WebView's NativeBridge (the bridge's class may be private to its screen).
     */
    static void callBridge(WebView web, String json) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("NativeBridge");
        Method call = bridge.getClass().getMethod("callNativeFunction", String.class);
        call.setAccessible(true);
        call.invoke(bridge, json);
    }

    /**
     * Runs the main looper, letting its clock move on as the wall clock does, until done;
     * fails after a minute.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs the main looper, the services the app starts (Robolectric starts none by itself) and hands
     * activities the screen starts for itself back to it as new intents, until done; fails after a minute.
     */
    static void run(Application app, ActivityController<? extends Activity> screen, BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out " + ShadowDialog.getLatestDialog() + " " + shadowOf(app).peekNextStartedActivity()
                    + " " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
                continue;
            }
            Intent started = shadowOf(app).peekNextStartedActivity();
            if (started != null && screen.get().getClass().getName().equals(started.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
                screen.newIntent(started);
                continue;
            }
            Thread.sleep(20);
        }
    }

    /**
     * A test is a fresh install: no screen or sync listener of an earlier test (their databases are
     * closed) still answers events; the application's own sync listener stays.
     */
    static void unregisterEarlierListeners(Application app) {
        Object current = field(app, "bookSyncEventListener");
        Map<?, ?> bySubscriber = field(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(bySubscriber.keySet())) {
            if (subscriber instanceof Activity || subscriber instanceof Fragment
                    || subscriber instanceof BookSyncEventListener && subscriber != current) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /** Stores a shelf with the server id "shelfId + shelfId2" (the last four digits are shelfId2). */
    static BookShelf shelf(BookShelvesRepository shelves, String serverId, String name, int level, String parentId) {
        BookShelf s = new BookShelf();
        s.serverId = serverId;
        s.shelfId = Integer.valueOf(serverId.substring(0, serverId.length() - 4));
        s.shelfId2 = Integer.valueOf(serverId.substring(serverId.length() - 4));
        s.name = name;
        s.shelfLevel = level;
        s.shelfParent = parentId;
        s.sortOrder = 1;
        s.isDefault = false;
        s.registerDate = DateUtil.dateToApiDateSync();
        s.updateDate = s.registerDate;
        return shelves.insertBookShelf(s).sync();
    }
}
