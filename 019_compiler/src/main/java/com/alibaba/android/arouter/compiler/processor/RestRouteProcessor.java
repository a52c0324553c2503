/*
 * Turns RestRoute annotations into a JSON route document, written only when the docSwitch option
 * is "true". init reads the projectBuildDir and docSwitch options once. process hands each round's
 * annotated elements to generateRestRouteDoc, which groups RestRouteItem entries by authority and
 * serializes the map with Gson. writeRestRouteDoc then replaces any earlier file under the build
 * directory.
 */
package com.alibaba.android.arouter.compiler.processor;

import com.alibaba.android.arouter.compiler.utils.FileUtils;
import com.alibaba.android.arouter.compiler.utils.Logger;
import com.alibaba.android.arouter.compiler.utils.TextUtils;
import com.alibaba.android.arouter.facade.annotation.RestRoute;
import com.google.auto.service.AutoService;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedOptions;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;

import org.apache.commons.collections4.CollectionUtils;

/**
 * compile time process RestRoute
 */
@SupportedOptions({"projectBuildDir", "docSwitch"})
@SupportedSourceVersion(SourceVersion.RELEASE_7)
@SupportedAnnotationTypes({"com.alibaba.android.arouter.facade.annotation.RestRoute"})
@AutoService(Processor.class)
public class RestRouteProcessor extends AbstractProcessor  {
    // Resolved against projectBuildDir, giving for example
    // <projectBuildDir>/yrouter/rest_router_doc.json.
    private static final String JSON_FILE_NAME = "yrouter" + File.separator + "rest_router_doc.json";
    private Filer mFiler;                       // File Util
    private Elements elements;
    private String projectBuildDir;
    private boolean docSwitch = false; // Whether to write the route doc
    @Override
    public synchronized void init(ProcessingEnvironment pe) {
        super.init(pe);
        mFiler = pe.getFiler();                 // Generate class.
        elements = pe.getElementUtils();
        Logger.initLogger(pe.getMessager());   // Package the log utils.
        Map<String, String> options = pe.getOptions();
        projectBuildDir = options.get("projectBuildDir");
        // Only the exact string "true" enables the document; an absent option or "TRUE" leaves it
        // off.
        docSwitch = "true".equals(options.get("docSwitch"));
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // The set is empty in rounds where no RestRoute type is present; returning true claims the
        // annotation so no later processor receives it.
        if (CollectionUtils.isNotEmpty(annotations)) {
            Set<? extends Element> restRouteElements = roundEnv.getElementsAnnotatedWith(RestRoute.class);
            if (docSwitch) {
                generateRestRouteDoc(restRouteElements);
            }
            return true;
        }
        return false;
    }


    private void generateRestRouteDoc(Set<? extends Element> restRouteElements) {
        // A HashMap keeps no key order, so the order of authorities in the JSON can vary between
        // builds.
        Map<String, List<RestRouteItem>> restRoutes = new HashMap<>();
        for (Element element : restRouteElements) {
            RestRoute restRoute = element.getAnnotation(RestRoute.class);
            if (null == restRoute) {
                continue;
            }
            String authority = restRoute.authority();
            String path = restRoute.path();
            String desc = restRoute.desc();
            // Entries with an empty authority are dropped, while an empty path is still recorded.
            if (authority.equals("")) {
                continue;
            }
            List<RestRouteItem> pathList = restRoutes.get(authority);
            if (null == pathList) {
                pathList = new ArrayList<>();
                restRoutes.put(authority, pathList);
            }
            RestRouteItem item = new RestRouteItem();
            item.path = path;
            item.desc = desc;
            item.example = restRoute.eg();
            item.miniVersion = restRoute.minVer();
            pathList.add(item);
        }
        // If every element was skipped, no write happens, so a file left by an earlier build stays
        // untouched.
        if (restRoutes.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(restRoutes);
            writeRestRouteDoc(json);
        }
    }

    private void writeRestRouteDoc(String routeJson) {
        // A missing or nonexistent build directory only logs at info level and skips the document;
        // compilation is not failed.
        if (TextUtils.isEmpty(projectBuildDir)) {
            Logger.info("projectBuildDir is empty");
            return;
        }
        File buildDir = new File(projectBuildDir);
        if (!buildDir.exists()) {
            Logger.info("buildDir not exists");
            return;
        }
        final File jsonFile = new File(buildDir, JSON_FILE_NAME);
        // Creates the yrouter folder first so that writing the file does not fail on a missing
        // parent.
        if (!jsonFile.getParentFile().exists()) {
            jsonFile.getParentFile().mkdirs();
        }
        // Deleting first means the file holds only this round's JSON; a later round with RestRoute
        // elements replaces it again.
        if (jsonFile.exists()) {
            jsonFile.delete();
        }
        FileUtils.writeFile(jsonFile, routeJson);
    }


    // One documented route; the SerializedName values fix the JSON keys, so example appears as
    // "eg".
    private static class RestRouteItem {
        @SerializedName("path")
        String path;
        @SerializedName("desc")
        String desc;
        @SerializedName("eg")
        String example;
        @SerializedName("miniVersion")
        String miniVersion;
    }
}
