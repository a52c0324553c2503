package com.alibaba.dingtalk.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.rimet.bundle.BundleManager;
import com.android.build.api.transform.Format;
import com.android.build.api.transform.JarInput;
import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.TransformInput;
import com.android.build.api.transform.TransformInvocation;
import com.android.build.api.transform.TransformOutputProvider;
import com.android.build.gradle.AppExtension;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.gradle.api.Project;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The transform injects each bundle's registration into the host's BundleManager.initBundles. */
public class BundleAppTransformTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void injectsBundleRegistrationIntoHost() throws Throwable {
        Project app = GradleHost.androidProject(tmp.newFolder("app"), "com.android.application");
        File lib = GradleHost.zip(tmp.newFile("bundle-lib.jar"), Collections.singletonMap("META-INF/dingtalk_bundle.xml",
                "<bundle><id>com.example.demo</id><name>Demo</name><uses-permission name=\"contact.read\"/>"
                        + "<provided-service name=\"run\" class=\"java.lang.Thread\"/></bundle>"));
        File host;
        try (InputStream in = BundleManager.class.getResourceAsStream("BundleManager.class")) {
            host = GradleHost.zip(tmp.newFile("host.jar"), Collections.singletonMap(
                    "com/alibaba/android/rimet/bundle/BundleManager.class", in.readAllBytes()));
        }
        // what the app-side plugin does: register the transform with the Android plugin
        BundleAppTransform transform = new BundleAppTransform(app);
        app.getExtensions().getByType(AppExtension.class).registerTransform(transform);
        GradleHost.evaluate(app);
        assertTrue(app.getTasks().getNames().contains("transformClassesWithBundleTransformForDebug"));
        // Scanning the variants' compile jars needs an Android SDK; a model added first skips that scan.
        transform.addBundleModel(new BundleJarParser("dingtalk_bundle.xml").parseBundle(lib.getPath()));

        File out = tmp.newFolder("out");
        List<File> outputs = new ArrayList<>();
        transform.transform(invocation(out, outputs, host, lib));

        File injected = outputs.get(0);
        URL[] urls = {injected.toURI().toURL(), BundleManager.class.getProtectionDomain().getCodeSource().getLocation()};
        try (URLClassLoader loader = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader())) {
            Class<?> managerClass = loader.loadClass(BundleManager.class.getName());
            Object manager = managerClass.getConstructor(Object.class).newInstance("application");
            managerClass.getMethod("initBundles").invoke(manager);
            Map<?, ?> contexts = (Map<?, ?>) managerClass.getMethod("getBundleContexts").invoke(manager);
            Object context = contexts.get("com.example.demo");
            Class<?> contextClass = context.getClass();
            assertEquals("Demo", contextClass.getMethod("getBundleName").invoke(context));
            assertEquals("application", contextClass.getMethod("getApplication").invoke(context));
            assertEquals(Collections.singletonList("contact.read"), contextClass.getMethod("getUsedPermissions").invoke(context));
            assertEquals(1, ((List<?>) contextClass.getMethod("getProvidedServices").invoke(context)).size());
        }
        assertTrue(outputs.get(1).length() == lib.length());
    }

    /** The invocation the Android plugin hands a transform: the jars as inputs, outputs numbered in out. */
    private static TransformInvocation invocation(File out, List<File> outputs, File... jars) {
        List<JarInput> jarInputs = new ArrayList<>();
        for (File jar : jars) {
            jarInputs.add(proxy(JarInput.class, (name, args) -> name.equals("getFile") ? jar
                    : name.equals("getName") ? jar.getName() : Collections.emptySet()));
        }
        TransformInput input = proxy(TransformInput.class, (name, args) ->
                name.equals("getJarInputs") ? jarInputs : Collections.emptyList());
        TransformOutputProvider provider = proxy(TransformOutputProvider.class, (name, args) -> {
            File dest = new File(out, outputs.size() + (args[3] == Format.JAR ? ".jar" : ""));
            outputs.add(dest);
            return dest;
        });
        return proxy(TransformInvocation.class, (name, args) -> name.equals("getInputs") ? Collections.singletonList(input)
                : name.equals("getOutputProvider") ? provider : name.equals("getContext") ? null
                : name.startsWith("is") ? Boolean.FALSE : Collections.emptyList());
    }

    interface Answer {
        Object answer(String method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer.answer(m.getName(), a));
    }
}
