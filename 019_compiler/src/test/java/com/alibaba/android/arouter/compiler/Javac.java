package com.alibaba.android.arouter.compiler;

import java.io.File;
import java.io.StringWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.processing.Processor;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/** Runs the system javac in process, as a build would, and returns its messages. */
class Javac {

    /** Class path made of the jars or folders the given classes were loaded from. */
    static String classPath(Class<?>... classes) throws Exception {
        List<String> paths = new ArrayList<>();
        for (Class<?> c : classes) {
            paths.add(new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
        }
        return String.join(File.pathSeparator, paths);
    }

    static JavaFileObject source(String className, String code) {
        return new SimpleJavaFileObject(URI.create("string:///" + className.replace('.', '/') + ".java"),
                JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return code;
            }
        };
    }

    /** Compiles; when mustPass, a failed compile fails the test with javac's messages. */
    static String run(boolean mustPass, List<String> options, List<File> files, List<JavaFileObject> sources,
                      Processor... processors) {
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null);
        List<JavaFileObject> units = new ArrayList<>(sources);
        for (JavaFileObject f : fm.getJavaFileObjectsFromFiles(files)) {
            units.add(f);
        }
        StringWriter out = new StringWriter();
        JavaCompiler.CompilationTask task = javac.getTask(out, fm, null, options, null, units);
        if (processors.length > 0) {
            task.setProcessors(Arrays.asList(processors));
        }
        if (!task.call() && mustPass) {
            throw new AssertionError("javac failed:\n" + out);
        }
        return out.toString();
    }
}
