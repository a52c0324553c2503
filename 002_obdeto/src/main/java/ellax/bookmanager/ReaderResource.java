package ellax.bookmanager;

import java.io.Serializable;

/**
 * Where a book's package is fetched from and which version it is.
 */
public class ReaderResource implements Serializable {
    public String url;
    public String resourceType;
    public String bookCode;
    public Serializable extraInfo;
    public String tags;
    public String resourceVersion;
}
