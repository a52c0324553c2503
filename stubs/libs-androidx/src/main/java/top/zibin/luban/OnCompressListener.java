// Stand-in for Luban's OnCompressListener (library not served): called members only.
package top.zibin.luban;

import java.io.File;

/** Hears a compression: started, the compressed file, or the failure. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
