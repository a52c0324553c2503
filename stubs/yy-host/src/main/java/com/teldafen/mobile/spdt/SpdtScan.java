// Host stand-in (live-streaming host): finds a flavour implementation when the expected type has no generated factory.
package com.teldafen.mobile.spdt;

import com.teldafen.mobile.spdt.annotation.SpdtActual;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the @SpdtActual classes on the class path (under com/yy and com/yymobile, by the
 * annotation's name in the class file) and makes the one of the flavour in the setting
 * spdt.flavor (simple name of the marker, e.g. XIAOMI), else the one without flavours.
 */
final class SpdtScan {
    private static final String TAG = "Spdt";
    private static final byte[] MARK = "Lcom/teldafen/mobile/spdt/annotation/SpdtActual;".getBytes(StandardCharsets.UTF_8);
    private static final Map<ClassLoader, List<Class<?>>> FOUND = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    static <T> T of(Class<T> expect) {
        String flavor = System.getProperty("spdt.flavor", "");
        Class<?> fallback = null, chosen = null;
        for (Class<?> c : actuals(expect.getClassLoader())) {
            if (!expect.isAssignableFrom(c)) continue;
            SpdtActual a = c.getAnnotation(SpdtActual.class);
            List<Class<?>> flavors = new ArrayList<>();
            for (Class<?> f : a.value()) flavors.add(f);
            for (Class<?> f : a.values()) flavors.add(f);
            if (flavors.isEmpty()) fallback = c;
            for (Class<?> f : flavors) if (f.getSimpleName().equals(flavor)) chosen = c;
        }
        Class<?> impl = chosen != null ? chosen : fallback;
        if (impl == null) throw new IllegalStateException("no flavour implementation of " + expect.getName());
        try {
            try {
                return (T) impl.getField("INSTANCE").get(null);
            } catch (NoSuchFieldException e) {
                return (T) impl.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized List<Class<?>> actuals(ClassLoader loader) {
        List<Class<?>> found = FOUND.get(loader);
        if (found != null) return found;
        found = new ArrayList<>();
        for (String root : new String[]{"com/yy", "com/yymobile"}) {
            try {
                Enumeration<URL> urls = loader.getResources(root);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        scanDir(new File(url.toURI()), root, loader, found);
                    } else if ("jar".equals(url.getProtocol())) {
                        JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry e = entries.nextElement();
                            if (e.getName().startsWith(root + "/") && e.getName().endsWith(".class")) {
                                try (InputStream in = jar.getInputStream(e)) {
                                    check(readAll(in), e.getName(), loader, found);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                MLog.error(TAG, "class path", e);
            }
        }
        FOUND.put(loader, found);
        return found;
    }

    private static void scanDir(File dir, String path, ClassLoader loader, List<Class<?>> found) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) scanDir(f, path + "/" + f.getName(), loader, found);
            else if (f.getName().endsWith(".class")) check(java.nio.file.Files.readAllBytes(f.toPath()), path + "/" + f.getName(), loader, found);
        }
    }

    private static void check(byte[] bytes, String name, ClassLoader loader, List<Class<?>> found) {
        if (indexOf(bytes, MARK) < 0) return;
        String cn = name.substring(0, name.length() - 6).replace('/', '.');
        try {
            Class<?> c = Class.forName(cn, false, loader);
            if (c.isAnnotationPresent(SpdtActual.class) && !found.contains(c)) found.add(c);
        } catch (Throwable t) {
            MLog.warn(TAG, "skip " + cn + ": " + t);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pat) {
        outer:
        for (int i = 0; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
