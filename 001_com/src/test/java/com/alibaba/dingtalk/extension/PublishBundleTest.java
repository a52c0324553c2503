package com.alibaba.dingtalk.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipFile;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** publishBundle packs the built AAR and libs AARs into build/outputs/bundle/demo.deb. */
public class PublishBundleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void publishBundleWritesManifestsAndDeb() throws Throwable {
        Project project = GradleHost.androidProject(tmp.newFolder("demo"), "com.android.library");
        project.getPluginManager().apply("dingtalk-bundle.module.open");
        Map<String, Object> classes = new LinkedHashMap<>();
        classes.put("META-INF/bundle.xml", "<bundle><id>com.example.demo</id><android><implementation path=\"com.example:okx:1.0@jar\"/></android></bundle>");
        classes.put("META-INF/dingtalk_bundle.xml", "<bundle><id>com.example.demo</id>"
                + "<extension id=\"7\" name=\"im_chat_menu_slot\" class=\"com.example.demo.Menu\"/></bundle>");
        classes.put("META-INF/dt_plugin_config.xml", "<plugin-config><extension-point name=\"im_chat_menu_container\">"
                + "<implementation name=\"im_chat_menu_slot\"/></extension-point></plugin-config>");
        GradleHost.zip(project.file("build/outputs/aar/demo-release.aar"), Collections.singletonMap("classes.jar", GradleHost.zip(classes)));
        GradleHost.zip(project.file("libs/extra.aar"), Collections.singletonMap("classes.jar", GradleHost.zip(Collections.singletonMap(
                "META-INF/bundle.xml", "<bundle><android><implementation path=\"com.example:util:2.0\"/></android></bundle>"))));
        GradleHost.write(project.file("config/res/values/strings.xml"), "<resources><string name=\"title\">Demo</string><string name=\"empty\"/></resources>");
        GradleHost.write(project.file("config/AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\"><application>"
                        + "<meta-data android:name=\"appKey\" android:value=\"k1\"/><meta-data android:name=\"logo\" android:resource=\"@drawable/icon\"/>"
                        + "</application></manifest>");
        GradleHost.write(project.file("config/assets/web/index.html"), "<html/>");
        GradleHost.write(project.file("config/res/drawable/icon.png"), "png");

        Task publish = project.getTasks().getByName("publishBundle");
        for (Action<? super Task> action : publish.getActions()) {
            action.execute(publish);
        }

        File deb = project.file("build/outputs/bundle/demo.deb");
        TreeSet<String> names = new TreeSet<>();
        try (ZipFile zip = new ZipFile(deb)) {
            zip.stream().forEach(e -> names.add(e.getName()));
        }
        assertEquals("[BundleManifest.xml, demo-release.aar, extra.aar]", names.toString());
        String bundleManifest = read(project.file("build/workspace/aar/BundleManifest.xml"));
        assertTrue(bundleManifest.contains("com.example:okx:1.0@jar") && bundleManifest.contains("com.example:util:2.0"));
        String json = read(project.file("build/outputs/bundle/manifest.json"));
        // the old key im_chat_menu_container$im_chat_menu_slot is renamed
        assertTrue(json, json.contains("\"id\":\"7\",\"key\":\"im_message$im_message_long_press\""));
        for (String item : new String[]{"\"name\":\"title\",\"value\":\"Demo\"", "\"name\":\"appKey\",\"value\":\"k1\"",
                "\"name\":\"web/index.html\"", "\"name\":\"icon.png\""}) {
            assertTrue(item, json.contains(item));
        }
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
