package com.alibaba.android.arouter.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.compiler.processor.InitalizerBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;

public class InitalizerBuilderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Does the route processor's part: hands the module's table names to the builder in round one. */
    @SupportedAnnotationTypes("*")
    static class ModuleProcessor extends AbstractProcessor {
        private boolean built;

        @Override
        public SourceVersion getSupportedSourceVersion() {
            return SourceVersion.latestSupported();
        }

        @Override
        public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
            if (built) {
                return false;
            }
            built = true;
            InitalizerBuilder builder = InitalizerBuilder.getInstance();
            builder.setModuleName("demo");
            builder.setProviderGroupName("ARouter$$Providers$$demo");
            builder.setIntercepterGroupName(null);
            builder.setRouterRootName("ARouter$$Root$$demo");
            builder.setElements(processingEnv.getElementUtils());
            builder.setFiler(processingEnv.getFiler());
            try {
                builder.build();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return false;
        }
    }

    @Test
    public void generatesPluginInitalizerOfModule() throws Exception {
        File gen = tmp.newFolder();
        // The generated class names the facade interfaces (Android module 018), absent from this class
        // path, so javac reports them missing after processing; only the written source is checked here.
        Javac.run(false, Arrays.asList("-proc:only", "-s", gen.getPath()), Collections.emptyList(),
                Collections.singletonList(Javac.source("demo.Home", "package demo; public class Home {}")),
                new ModuleProcessor());

        assertEquals("ARouter$$PluginInitalizer$$demo", InitalizerBuilder.getInstance().getInitalizerName());
        String code = new String(Files.readAllBytes(new File(gen,
                "com/alibaba/android/arouter/routes/ARouter$$PluginInitalizer$$demo.java").toPath()), StandardCharsets.UTF_8)
                .replaceAll("\\s+", " ");
        assertTrue(code, code.contains("package com.alibaba.android.arouter.routes;"));
        assertTrue(code, code.contains("import com.alibaba.android.arouter.facade.template.IPluginInitalizer;"));
        assertTrue(code, code.contains("public class ARouter$$PluginInitalizer$$demo implements IPluginInitalizer {"));
        assertTrue(code, code.contains("@Override public IProviderGroup initProviderIndex() {"
                + " IProviderGroup providerGroup = new ARouter$$Providers$$demo(); return providerGroup; }"));
        assertTrue(code, code.contains("@Override public IInterceptorGroup initInterceptorsIndex() { return null; }"));
        assertTrue(code, code.contains("@Override public IRouteRoot initRootIndex() {"
                + " IRouteRoot routeRoot = new ARouter$$Root$$demo(); return routeRoot; }"));
    }
}
