package com.alibaba.dingtalk.extension;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** After evaluation TaskRunner loads META-INF/bundle.xml, checks release dependencies and hooks the manifest. */
public class TaskRunnerTest {
    private static final String MANIFEST_NS = "xmlns:android=\"http://schemas.android.com/apk/res/android\"";
    private static long stamp = System.currentTimeMillis();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void undeclaredReleaseDependencyFailsTheBuild() throws Throwable {
        Project project = libraryWith("<bundle><id>com.example.demo</id></bundle>");
        try {
            GradleHost.evaluate(project);
            fail("com.example:okx is not in bundle.xml");
        } catch (RuntimeException e) {
            Throwable t = e;
            while (t.getCause() != null && !(t instanceof IllegalStateException)) {
                t = t.getCause();
            }
            assertTrue(t.getMessage(), t.getMessage().contains("missing: <implementation path=\"com.example:okx:1.0@jar\" />"));
        }
    }

    @Test
    public void declaredDependencyPassesAndManifestGetsBundleInitializer() throws Throwable {
        Project project = libraryWith("<bundle><id>com.example.demo</id><android>"
                + "<implementation path=\"com.example:okx:1.0@jar\"/></android></bundle>");
        GradleHost.evaluate(project);

        Task processManifest = project.getTasks().getByName("processReleaseManifest");
        File merged = null;
        for (File out : processManifest.getOutputs().getFiles()) {
            if (out.getName().equals("AndroidManifest.xml")) {
                merged = out;
            }
        }
        // what processReleaseManifest would have written; then its appended last action runs
        GradleHost.write(merged, "<manifest " + MANIFEST_NS + " package=\"com.example.demo\"><application/></manifest>");
        List<? extends Action<? super Task>> actions = processManifest.getActions();
        actions.get(actions.size() - 1).execute(processManifest);
        String text = new String(Files.readAllBytes(merged.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("android:name=\"BUNDLE_INF:com.example.demo.BUNDLE$Initializer\""));
    }

    /** A library project depending on com.example:okx:1.0 from a file repository, with the given bundle.xml. */
    private Project libraryWith(String bundleXml) throws Throwable {
        Project project = GradleHost.androidProject(tmp.newFolder("demo"), "com.android.library");
        File repo = tmp.newFolder("repo");
        GradleHost.write(new File(repo, "com/example/okx/1.0/okx-1.0.pom"), "<project><modelVersion>4.0.0</modelVersion>"
                + "<groupId>com.example</groupId><artifactId>okx</artifactId><version>1.0</version></project>");
        GradleHost.zip(new File(repo, "com/example/okx/1.0/okx-1.0.jar"), Collections.singletonMap("okx/A.txt", "a"));
        project.getRepositories().maven(m -> m.setUrl(repo.toURI()));
        project.getDependencies().add("implementation", "com.example:okx:1.0");
        File bundle = GradleHost.write(project.file("src/main/resources/META-INF/bundle.xml"), bundleXml);
        // BundleModelLoader re-reads bundle.xml only when its time stamp changed
        bundle.setLastModified(stamp += 2000);
        project.getPluginManager().apply("dingtalk-bundle.module.open");
        return project;
    }
}
