// Plain stand-in for the book renderer (reader SDK): opens an installed book folder and pages through its text pages.
package cn.ellabook;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A book folder holds page1.txt … pageN.txt. One book is open at a time; while paused, page turns
 * are refused.
 */
public final class EllaBookViewerHelper {

    private static final List<File> pages = new ArrayList<>();
    private static boolean paused;

    private EllaBookViewerHelper() {
    }

    /** Opens the book in dir and returns its page count (0 when the folder holds no pages). */
    public static synchronized int open(File dir) {
        pages.clear();
        paused = false;
        File[] files = dir.listFiles((d, name) -> name.matches("page\\d+\\.txt"));
        if (files != null) {
            Arrays.sort(files, Comparator.comparingInt(f -> Integer.parseInt(f.getName().replaceAll("\\D", ""))));
            pages.addAll(Arrays.asList(files));
        }
        return pages.size();
    }

    /** The text of page index (0-based) of the open book. */
    public static synchronized String page(int index) {
        try {
            return new String(Files.readAllBytes(pages.get(index).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static synchronized void pause() {
        paused = true;
    }

    public static synchronized void resume() {
        paused = false;
    }

    public static synchronized boolean isPaused() {
        return paused;
    }
}
