/*
 * The two Robolectric shadows change ARouter on the JVM. ClassScan lists the classes directly
 * inside a package from the class path's folders and jars, and caches the result per package.
 * AppStart runs before ARouter's own init. If the router was last started with a different
 * Application, it resets the router's init flags and clears its warehouse, so the new application
 * loads its routes again.
 */
package testsupport;

import android.app.Application;
import android.content.Context;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/** What this host does for ARouter that a phone does (named in robolectric.properties). */
public class RouterShadows {

    /**
     * ARouter's class scan: on a phone it lists a package's classes from the app's dex files; this
     * host has none, so they are listed from the class path's folders and jars.
     */
    @Implements(ClassUtils.class)
    public static class ClassScan {
        /**
         * The cache lives as long as the JVM and is guarded by the method's synchronized, so each
         * package is scanned once.
         */
        private static final Map<String, Set<String>> SCANNED = new HashMap<>();

        @Implementation
        public static synchronized Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
            Set<String> names = SCANNED.get(packageName);
            if (names != null) return names;
            names = new HashSet<>();
            String prefix = packageName.replace('.', '/') + "/";
            // The test class path is read from Surefire's property when it is set, and from the
            // JVM's own class path otherwise.
            String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
            for (String entry : classPath.split(File.pathSeparator)) {
                File file = new File(entry);
                if (file.isDirectory()) {
                    // list() returns null when this folder does not contain the package, and the
                    // loop condition then skips it.
                    String[] children = new File(file, prefix).list();
                    for (int i = 0; children != null && i < children.length; i++) add(names, prefix + children[i]);
                } else if (file.isFile()) {
                    try (JarFile jar = new JarFile(file)) {
                        for (Enumeration<? extends java.util.zip.ZipEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            // The second check keeps only classes directly in the package: with
                            // the prefix a/b/, a/b/C.class is kept and a/b/c/D.class is not.
                            if (name.startsWith(prefix) && name.indexOf('/', prefix.length()) < 0) add(names, name);
                        }
                    }
                }
            }
            SCANNED.put(packageName, names);
            return names;
        }

        private static void add(Set<String> names, String path) {
            // This strips the six characters of ".class" and turns slashes into dots, so
            // a/b/C.class becomes a.b.C.
            if (path.endsWith(".class")) names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    /**
     * Every app start on a phone is a new process with a new router; this host keeps the router's
     * statics from test to test, so a new application starts it anew.
     */
    @Implements(ARouter.class)
    public static class AppStart {
        @Implementation
        protected static void init(Application application) {
            String core = "com.alibaba.android.arouter.core.";
            Class<?> router = ReflectionHelpers.loadClass(ARouter.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
            Object context = ReflectionHelpers.getStaticField(router, "mContext");
            // A null context means the router has not started yet, and the same application means
            // it was started for this one; only a different earlier application causes a reset.
            if (context != null && context != application) {
                ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
                ReflectionHelpers.setStaticField(router, "hasInit", false);
                ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(ARouter.class.getClassLoader(), core + "InterceptorServiceImpl"), "interceptorHasInit", false);
                // Clearing the Warehouse drops the routes and providers loaded before, so the init
                // below loads them again.
                ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(ARouter.class.getClassLoader(), core + "Warehouse"), "clear");
            }
            // This calls ARouter's own init directly, bypassing this shadow.
            reflector(Original.class).init(application);
        }

        @ForType(ARouter.class)
        interface Original {
            @Static
            @Direct
            void init(Application application);
        }
    }
}
