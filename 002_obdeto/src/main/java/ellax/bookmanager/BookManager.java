package ellax.bookmanager;

import android.text.TextUtils;

import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.ellareader.book.bean.BookContainer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Books installed on this device: files/books/BOOKCODE/ holds the unpacked package and a
 * "version" file, written last, so a book counts as installed only once complete. Downloads run
 * one at a time and report BookEvents.
 */
public class BookManager {

    private static final String VERSION_FILE = "version";
    private static final ExecutorService DOWNLOADS = Executors.newSingleThreadExecutor();
    private static final Set<String> DOWNLOADING = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private static final Set<String> PAUSING = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public static File bookDir(String bookCode) {
        return new File(new File(ApplicationHolder.getContext().getFilesDir(), "books"), bookCode);
    }

    public static boolean isBookInstalled(String bookCode) {
        return !TextUtils.isEmpty(bookCode) && new File(bookDir(bookCode), VERSION_FILE).isFile();
    }

    /**
     * Installed and of the given version. A public resource has no version of its own, so any
     * installed copy is current; so is any copy when no version is given.
     */
    public static boolean isBookUp2Date(String bookCode, String version, boolean isPublicResource) {
        if (!isBookInstalled(bookCode)) {
            return false;
        }
        if (isPublicResource || TextUtils.isEmpty(version)) {
            return true;
        }
        try {
            byte[] installed = Files.readAllBytes(new File(bookDir(bookCode), VERSION_FILE).toPath());
            return version.equals(new String(installed, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isDownloading(BookContainer container) {
        return DOWNLOADING.contains(container.getBookCode());
    }

    /** A queued or running download stops and reports PAUSED; download starts it again. */
    public static void pause(BookContainer container) {
        synchronized (PAUSING) {
            if (isDownloading(container)) {
                PAUSING.add(container.getBookCode());
            }
        }
    }

    public static void uninstallSync(BookContainer container) {
        delete(bookDir(container.getBookCode()));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Queues the book unless it is already queued. */
    public static void download(final BookContainer container) {
        final String code = container.getBookCode();
        if (!DOWNLOADING.add(code)) {
            return;
        }
        post(new BookEvent(code, BookEvent.STARTED, 0));
        DOWNLOADS.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    install(container);
                } finally {
                    synchronized (PAUSING) {
                        PAUSING.remove(code);
                        DOWNLOADING.remove(code);
                    }
                }
            }
        });
    }

    private static void post(BookEvent event) {
        EventBus.getDefault().post(event);
    }

    private static void install(BookContainer container) {
        String code = container.getBookCode();
        ReaderResource resource = container.getMainResource();
        File dir = bookDir(code);
        File zip = new File(dir.getParentFile(), code + ".zip.part");
        dir.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resource.url).openConnection();
            long length = connection.getContentLengthLong();
            if (length > 0 && dir.getParentFile().getUsableSpace() < length * 2) {
                connection.disconnect();
                post(BookEvent.noSpace(code));
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (PAUSING.contains(code)) {
                        out.close();
                        zip.delete();
                        post(new BookEvent(code, BookEvent.PAUSED, 0));
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = length > 0 ? (int) (done * 100 / length) : 0;
                    if (progress != last) {
                        last = progress;
                        post(new BookEvent(code, BookEvent.PROGRESS, progress));
                    }
                }
            }
        } catch (IOException e) {
            zip.delete();
            post(new BookEvent(code, BookEvent.NET_ERROR, 0));
            return;
        }
        post(new BookEvent(code, BookEvent.DOWNLOADED, 100));
        post(new BookEvent(code, BookEvent.UNZIPPING, 100));
        try {
            delete(dir);
            dir.mkdirs();
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    File target = new File(dir, entry.getName());
                    if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Entry outside book folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        target.getParentFile().mkdirs();
                        Files.copy(in, target.toPath());
                    }
                }
            }
            String version = resource.resourceVersion == null ? "" : resource.resourceVersion;
            Files.write(new File(dir, VERSION_FILE).toPath(), version.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            delete(dir);
            post(new BookEvent(code, BookEvent.UNZIP_ERROR, 0));
            return;
        } finally {
            zip.delete();
        }
        BookEvent done = new BookEvent(code, BookEvent.UNZIPPED, 100);
        done.success = true;
        post(done);
    }
}
