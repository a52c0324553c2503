package com.alibaba.android.arouter.compiler;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.compiler.doc.facade.DocFacade;
import com.alibaba.android.arouter.compiler.doc.generator.RouteDataGenerator;
import com.alibaba.android.arouter.compiler.doc.generator.RouteDataGeneratorConfig;
import com.alibaba.android.arouter.compiler.doc.transform.JsonFileWriterStrategy;
import com.alibaba.android.arouter.compiler.doc.transform.JsonNetWriterStrategy;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.servers.routedoc.RouteDocServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;

public class DocPipelineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private RouteDocServer server;

    /** Does the route processor's part: hands the module's @Route classes to the doc facade. */
    @SupportedAnnotationTypes("com.alibaba.android.arouter.facade.annotation.Route")
    static class RouteDocProcessor extends AbstractProcessor {
        @Override
        public SourceVersion getSupportedSourceVersion() {
            return SourceVersion.latestSupported();
        }

        @Override
        public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
            if (!annotations.isEmpty()) {
                DocFacade.getInstance().generateDocData(new RouteDataGenerator().applyConfig(
                        new RouteDataGeneratorConfig().setAppId("demo").setProjectId(42).setVersion("7.16.0")
                                .setModuleName("anchor")), roundEnv.getElementsAnnotatedWith(Route.class));
            }
            return true;
        }
    }

    @After
    public void stopServer() {
        System.clearProperty(JsonNetWriterStrategy.UPLOAD_URL_PROPERTY);
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void writesRouteDocFileAndUploadsIt() throws Exception {
        server = new RouteDocServer(0);
        System.setProperty(JsonNetWriterStrategy.UPLOAD_URL_PROPERTY, server.getUploadUrl());

        File buildDir = tmp.newFolder();
        DocFacade.getInstance().addWriterStrategy(new JsonFileWriterStrategy(buildDir.getPath()));
        DocFacade.getInstance().addWriterStrategy(new JsonNetWriterStrategy());
        Javac.run(true, Arrays.asList("-proc:only", "-classpath", Javac.classPath(Route.class)), Collections.emptyList(),
                Collections.singletonList(Javac.source("demo.LiveRoomActivity", "package demo;\n"
                        + "import com.alibaba.android.arouter.facade.annotation.*;\n"
                        + "@Route(path = \"/live/room\")\n"
                        + "@RouteDoc(desc = \"Live room + gifts\", eg = \"demo://live/room?sid=1\", minVer = \"7.16.0\")\n"
                        + "public class LiveRoomActivity {\n"
                        + "  @AutowiredDoc(desc = \"room id\", eg = \"1\") long sid;\n"
                        + "}")),
                new RouteDocProcessor());

        File doc = new File(buildDir, "yrouter/router_doc.json");
        JsonArray routes = new Gson().fromJson(new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8), JsonArray.class);
        assertEquals(1, routes.size());
        JsonObject route = routes.get(0).getAsJsonObject();
        assertEquals("/live/room", route.get("path").getAsString());
        assertEquals("Live room + gifts", route.get("desc").getAsString());
        assertEquals("sid", route.getAsJsonArray("params").get(0).getAsJsonObject().get("name").getAsString());

        for (int i = 0; i < 100 && server.getSaved().isEmpty(); i++) Thread.sleep(100);
        assertEquals("no upload", 1, server.getSaved().size());
        Map<String, String> form = server.getSaved().get(0);
        assertEquals("demo", form.get("appId"));
        assertEquals("42", form.get("configKey"));
        assertEquals("7.16.0", form.get("version"));
        JsonObject uploaded = new Gson().fromJson(form.get("configValue"), JsonObject.class);
        assertEquals(route, uploaded.getAsJsonArray("routeEntryList").get(0));
    }
}
