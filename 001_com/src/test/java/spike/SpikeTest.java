package spike;

import java.io.File;
import java.nio.file.Files;
import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Test;

public class SpikeTest {
    @Test
    public void lib() throws Exception {
        File dir = Files.createTempDirectory("lib").toFile();
        new File(dir, "src/main").mkdirs();
        Files.write(new File(dir, "src/main/AndroidManifest.xml").toPath(), "<manifest package=\"com.example.lib\"/>".getBytes());
        Project p = ProjectBuilder.builder().withProjectDir(dir).withName("demo").build();
        p.getPluginManager().apply("com.android.library");
        Object android = p.getExtensions().getByName("android");
        android.getClass().getMethod("compileSdkVersion", int.class).invoke(android, 29);
        ((ProjectInternal) p).evaluate();
        System.out.println("TASKS " + p.getTasks().getNames());
    }
}
