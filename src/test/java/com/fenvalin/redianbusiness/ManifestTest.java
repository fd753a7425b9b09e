/*
 * Checks that the manifest declares every activity, service and receiver class in the source tree.
 * The test walks src/main/java, relative to the working directory, and turns each .java file path
 * into a class name. It loads each class without initializing it and skips abstract classes, which
 * include interfaces and annotations. For the three component kinds it asks the PackageManager for
 * the component, and any NameNotFoundException adds the class name to the missing list. Classes of
 * any other kind are loaded but not checked.
 */
package com.fenvalin.redianbusiness;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.app.Application;

import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity, service and receiver class of the tree is declared in the manifest, so the system can start it. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void everyComponentOfTheTreeIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Path root = Paths.get("src/main/java");
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // For example, com/zenbetec/environmentswitcher/EnvironmentSwitchActivity.java becomes
            // com.zenbetec.environmentswitcher.EnvironmentSwitchActivity. Nested classes are never
            // listed, because only file names are read.
            names = files.filter(p -> p.toString().endsWith(".java")).map(p -> root.relativize(p).toString()
                    .replace(".java", "").replace('/', '.')).collect(Collectors.toList());
        }
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            // Passing false means static initializers do not run, so merely loading a class has no
            // side effects.
            Class<?> c = Class.forName(name, false, getClass().getClassLoader());
            if (Modifier.isAbstract(c.getModifiers())) {
                continue;
            }
            ComponentName component = new ComponentName(app, c);
            try {
                if (Activity.class.isAssignableFrom(c)) {
                    pm.getActivityInfo(component, 0);
                } else if (Service.class.isAssignableFrom(c)) {
                    pm.getServiceInfo(component, 0);
                } else if (BroadcastReceiver.class.isAssignableFrom(c)) {
                    pm.getReceiverInfo(component, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                missing.add(name);
            }
        }
        // The test compares against an empty list rather than asserting on each class, so a
        // failure names every undeclared class at once.
        assertEquals("not in the manifest", new ArrayList<String>(), missing);
    }
}
