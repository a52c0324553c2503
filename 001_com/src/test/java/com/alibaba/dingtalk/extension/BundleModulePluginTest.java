package com.alibaba.dingtalk.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Applying the plugin to a library project, and to projects it refuses. */
public class BundleModulePluginTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void libraryProjectGetsPublishBundleAndHooks() throws Throwable {
        Project project = GradleHost.androidProject(tmp.newFolder("lib"), "com.android.library");
        GradleHost.write(project.file("src/main/resources/META-INF/bundle.xml"), "<bundle><id>com.example.demo</id></bundle>");
        project.getPluginManager().apply("dingtalk-bundle.module.open");
        GradleHost.evaluate(project);

        Task publish = project.getTasks().getByName("publishBundle");
        assertEquals("dingtalk", publish.getGroup());
        assertTrue(publish.getTaskDependencies().getDependencies(publish).contains(project.getTasks().getByName("assemble")));
        Task preBuild = project.getTasks().getByName("preBuild");
        assertTrue(preBuild.getTaskDependencies().getDependencies(preBuild).contains(project.getTasks().getByName("clean")));
        // TaskRunner ran after evaluation: the bundle is loaded and the manifest hook is added
        assertEquals("com.example.demo", TransformContext.getInstance().getThisBundle().getBundleId());
        assertTrue(project.getTasks().getByName("processReleaseManifest").getActions().size() > 1);
    }

    @Test
    public void otherProjectsAreRefused() throws Throwable {
        Project app = GradleHost.androidProject(tmp.newFolder("app"), "com.android.application");
        app.getPluginManager().apply("dingtalk-bundle.module.open");
        try {
            GradleHost.evaluate(app);
            fail("an app project must not evaluate with the bundle plugin");
        } catch (RuntimeException e) {
            assertTrue(causes(e).contains("LibraryExtension"));
        }

        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            ProjectBuilder.builder().withProjectDir(tmp.newFolder("plain")).build().getPluginManager().apply("dingtalk-bundle.module.open");
        } finally {
            System.setErr(err);
        }
        assertTrue(captured.toString().contains("dingtalk-bundle.module.open can only used in Library project"));
    }

    private static String causes(Throwable t) {
        StringBuilder sb = new StringBuilder();
        for (; t != null; t = t.getCause()) {
            sb.append(t.getMessage()).append('\n');
        }
        return sb.toString();
    }
}
