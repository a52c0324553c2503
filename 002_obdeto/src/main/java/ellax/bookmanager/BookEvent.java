package ellax.bookmanager;

/**
 * Download progress of one book, posted on EventBus. success marks the book installed.
 */
public class BookEvent {
    public static final int ERROR = -1;
    public static final int DOWNLOADED = -2;
    public static final int PROGRESS = -3;
    public static final int PAUSED = -4;
    public static final int STARTED = -5;
    public static final int UNZIPPED = -6;
    public static final int UNZIPPING = -7;
    public static final int NET_ERROR = -9;
    public static final int UNZIP_ERROR = -10;
    /** Downloading stopped for every book, e.g. when the device is out of space. */
    public static final int STOPPED = -12;

    public String bookCode;
    public int eventType;
    public int progress;
    public boolean success;
    private boolean noSpace;

    public BookEvent(String bookCode, int eventType, int progress) {
        this.bookCode = bookCode;
        this.eventType = eventType;
        this.progress = progress;
    }

    static BookEvent noSpace(String bookCode) {
        BookEvent event = new BookEvent(bookCode, STOPPED, 0);
        event.noSpace = true;
        return event;
    }

    public boolean noEnoughSpace() {
        return noSpace;
    }
}
