package com.alibaba.dingtalk.extension;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Makes Android project models with the real Android Gradle plugin applied.
 */
final class GradleHost {
    private GradleHost() {
    }

    /** An Android project (plugin "com.android.library" or "com.android.application") in dir, package com.example.demo. */
    static Project androidProject(File dir, String androidPlugin) throws Throwable {
        write(new File(dir, "src/main/AndroidManifest.xml"), "<manifest package=\"com.example.demo\"/>");
        Project project = ProjectBuilder.builder().withProjectDir(dir).withName("demo").build();
        project.getPluginManager().apply(androidPlugin);
        Object android = project.getExtensions().getByName("android");
        android.getClass().getMethod("compileSdkVersion", int.class).invoke(android, 29);
        return project;
    }

    static void evaluate(Project project) {
        ((ProjectInternal) project).evaluate();
    }

    static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A zip (AAR, jar, .deb) of the given entries; a byte[] value is stored as is, anything else as its text. */
    static byte[] zip(Map<String, ?> entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, ?> e : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(e.getKey()));
                Object v = e.getValue();
                out.write(v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    static File zip(File file, Map<String, ?> entries) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(zip(entries));
        }
        return file;
    }
}
