package com.fenvalin.redianbusiness.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.bisinuolan.app.frame.app.AppManager;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.google.gson.JsonElement;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

/**
 * Starts the backend stand-in (stubs/java/backend) for each test, seeded from a JSON file, and
 * points the app at it (RetrofitUtils.BACKEND_URL, i.e. -Dbackend.url).
 * Use: {@code @Rule public final BackendRule backend = new BackendRule();}
 */
public class BackendRule extends ExternalResource {
    public static final String SEED = "stubs/backend/seed.json";

    private final String seed;
    /** The running stand-in: its state (db, list, find) and what it received. */
    public Backend backend;
    /** The background tasks of RxJava's schedulers running now. */
    private final AtomicInteger running = new AtomicInteger();
    /**
     * The tasks handed to RxJava's io scheduler to run at once (the app's requests), each until it
     * has run or was dropped: a task waiting for a thread counts nowhere else.
     */
    private final Set<Disposable> queued = ConcurrentHashMap.newKeySet();

    public BackendRule() {
        this(SEED);
    }

    public BackendRule(String seed) {
        this.seed = seed;
    }

    @Override
    protected void before() throws Throwable {
        backend = Backend.start(seed, 0);
        RxJavaPlugins.setErrorHandler(null);
        // Statics the app's process would start with, kept by the sandbox across tests: the last tap
        // time of the double-tap guard, ButterKnife's click switch, and FileProvider's roots (another
        // test's data dir).
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(BaseMVPActivity.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(BaseLayzyFragment.class, "lastClickTime", 0L);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        System.setProperty(RetrofitUtils.BACKEND_URL, backend.url());
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        Disposable task = worker.schedule(run, delay, unit);
                        if (delay <= 0) {
                            queued.add(task);
                        }
                        return task;
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    /**
     * Waits until the app's io tasks scheduled so far have run (a task reports itself disposed once
     * run), the stand-in answered every request the app sent and the app's background tasks handed
     * those answers on, then runs them on the main thread: no request is still to be sent or
     * answered. A delayed or periodic task is not waited for.
     */
    public void settle() {
        Wait.until(() -> {
            queued.removeIf(Disposable::isDisposed);
            return queued.isEmpty() && running.get() == 0 && backend.answered() == backend.received().size();
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    protected void after() {
        // What the test left queued on the main thread runs now, e.g. ButterKnife's re-enabling of
        // clicks (a static flag: left unrun, it would drop every click of the next tests). An answer
        // that reaches a screen the test already closed fails there, not in the test: dropped, here
        // and until the next test starts (other rules close their screens after this one).
        RxJavaPlugins.setErrorHandler(e -> { });
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.setScheduleHandler(null);
        RxJavaPlugins.setIoSchedulerHandler(null);
        System.clearProperty(RetrofitUtils.BACKEND_URL);
        backend.stop();
        stopListening();
    }

    /**
     * The screens a test left open stop listening to RxBus (static): else they answer the next
     * test's events, e.g. an old home screen reloading on the next login's "log_in".
     */
    private static void stopListening() {
        AppManager screens = AppManager.getInstance();
        for (Activity a; (a = screens.currentActivity()) != null; screens.removeActivity(a)) {
            if (a instanceof BaseMVPActivity) {
                ((BaseMVPActivity<?>) a).disposables.dispose();
                for (Fragment f : ((BaseMVPActivity<?>) a).getSupportFragmentManager().getFragments()) {
                    if (f instanceof BaseLayzyFragment) {
                        ((BaseLayzyFragment<?>) f).disposables.dispose();
                    }
                }
            }
        }
    }

    /** The SMS code last issued for the number, or null. */
    public String sms(String mobile) {
        return backend.sms(mobile);
    }

    /** The app's requests so far as "METHOD path", in order. */
    public List<String> paths() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : backend.received()) {
            out.add(e.getAsJsonObject().get("method").getAsString() + " " + e.getAsJsonObject().get("path").getAsString());
        }
        return out;
    }
}
