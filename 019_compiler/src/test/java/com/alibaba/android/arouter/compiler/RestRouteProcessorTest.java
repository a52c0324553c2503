package com.alibaba.android.arouter.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.android.arouter.compiler.processor.RestRouteProcessor;
import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.apache.commons.collections4.CollectionUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RestRouteProcessorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File compileExample(String... docOptions) throws Exception {
        File buildDir = tmp.newFolder();
        // No -processorpath: javac finds the processor on the class path through META-INF/services.
        String cp = Javac.classPath(RestRouteProcessor.class, RestRoute.class, Gson.class, CollectionUtils.class);
        List<String> options = new ArrayList<>(Arrays.asList(
                "-classpath", cp, "-d", buildDir.getPath(), "-AprojectBuildDir=" + buildDir));
        options.addAll(Arrays.asList(docOptions));
        Javac.run(true, options, Collections.singletonList(new File("example/RestApi.java")), Collections.emptyList());
        return new File(buildDir, "yrouter/rest_router_doc.json");
    }

    @Test
    public void writesRestRouteDocByAuthorityOnlyWithDocSwitch() throws Exception {
        File doc = compileExample("-AdocSwitch=true");
        JsonObject json = new Gson().fromJson(new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        assertEquals(2, json.size());
        JsonArray live = json.getAsJsonArray("live");
        assertEquals(2, live.size());
        JsonObject room = live.get(0).getAsJsonObject().get("path").getAsString().equals("/room")
                ? live.get(0).getAsJsonObject() : live.get(1).getAsJsonObject();
        assertEquals("Opens a live room", room.get("desc").getAsString());
        assertEquals("demo://live/room?sid=1", room.get("eg").getAsString());
        assertEquals("7.16.0", room.get("miniVersion").getAsString());
        JsonObject profile = json.getAsJsonArray("user").get(0).getAsJsonObject();
        assertEquals("/profile", profile.get("path").getAsString());
        assertEquals("all", profile.get("miniVersion").getAsString());

        assertFalse(compileExample().getParentFile().exists());
    }
}
