package com.fenvalin.redianbusiness.module.business.home.ui.business;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens and destroys them after the test, so their RxBus subscriptions (a static bus)
 * do not answer the next test's events.
 */
public class Pages extends ExternalResource {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Override
    protected void after() {
        for (ActivityController<?> c : opened) {
            // Each step on its own: a screen the test finished may refuse one of them.
            try {
                c.pause().stop();
            } catch (RuntimeException ignored) {
            }
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
