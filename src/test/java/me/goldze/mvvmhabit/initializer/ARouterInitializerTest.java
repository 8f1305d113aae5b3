/*
 * Starts App Startup's InitializationProvider before each test, so ARouter is initialised as it is
 * at app start. One test checks that ARouter serves its built-in interceptor service. The other
 * scans the compiled class files with ASM for @Route annotations, which are not visible at run
 * time. It then completes each path through LogisticsCenter and checks the destination class. For
 * Activity routes it also navigates from a real Activity and reads back the Intent Robolectric
 * recorded.
 */
package me.goldze.mvvmhabit.initializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.startup.InitializationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/** ARouter, brought up at start by the app's ARouterInitializer, with the route tables the build generates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ARouterInitializerTest {

    /** App start: the manifest's App Startup provider runs ARouterInitializer (Robolectric starts no provider by itself). */
    @Before
    public void startUp() {
        // Runs before every test, so each test sees ARouter already initialised. The authority
        // passed is the one the provider is registered under.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galmera.signature.androidx-startup");
    }

    @Test
    public void initialisesARouterWithItsInterceptorService() {
        // This path is ARouter's own built-in service route. Getting an InterceptorService back
        // shows that initialisation loaded the route tables.
        Object service = ARouter.getInstance().build("/arouter/service/interceptor").navigation();
        assertTrue(service instanceof InterceptorService);
    }

    /** Every compiled @Route class is found under its path, and an Activity route opens that Activity. */
    @Test
    public void routeTableHoldsEveryCompiledRoute() throws Exception {
        Map<String, String> routes = compiledRoutes();
        // An empty map would let the loop below pass without checking anything, so the scan must
        // have found at least one route.
        assertFalse(routes.isEmpty());
        // A started Activity is the navigation source, so its shadow records the Intent that each
        // navigation starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (Map.Entry<String, String> route : routes.entrySet()) {
            Postcard card = ARouter.getInstance().build(route.getKey());
            // completion fills in the destination and route type from the loaded tables. A path
            // missing from the tables makes it fail.
            LogisticsCenter.completion(card);
            // The path is the assertion message, so a mismatch names the route at fault.
            assertEquals(route.getKey(), route.getValue(), card.getDestination().getName());
            if (card.getType() == RouteType.ACTIVITY) {
                ARouter.getInstance().build(route.getKey()).navigation(from);
                // getNextStartedActivity takes the recorded Intent off the queue, so each Activity
                // route is checked against the Intent its own navigation started.
                assertEquals(route.getValue(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /** path -> class name of every class in the compiled output that carries @Route (kept in the class file only). */
    private static Map<String, String> compiledRoutes() throws Exception {
        String self = ClassLoader.getSystemResource("me/goldze/mvvmhabit/initializer/ARouterInitializer.class").getPath();
        // Strips the known class's relative path from its resource path to leave the classes root.
        // For example, .../classes/me/goldze/mvvmhabit/initializer/ARouterInitializer.class
        // becomes .../classes/.
        File classes = new File(self.substring(0, self.length() - "me/goldze/mvvmhabit/initializer/ARouterInitializer.class".length()));
        // TreeMap visits the paths in sorted, stable order. A second class declaring the same path
        // replaces the first.
        Map<String, String> routes = new TreeMap<>();
        try (Stream<Path> files = Files.walk(classes.toPath())) {
            // Casting the iterator method to Iterable allows a plain for loop, so readAllBytes'
            // IOException can propagate instead of being wrapped in a lambda.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(f));
                // SKIP_CODE lets ASM pass over method bodies, since only class-level annotations
                // are read.
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                        // Returning null makes ASM skip the values of every other annotation.
                        if (!desc.equals("Lcom/alibaba/android/arouter/facade/annotation/Route;")) return null;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object value) {
                                // Only the path element is kept. getClassName gives the internal
                                // slash form, which is converted to the dotted name used by
                                // component class names.
                                if (name.equals("path")) routes.put((String) value, reader.getClassName().replace('/', '.'));
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return routes;
    }
}
