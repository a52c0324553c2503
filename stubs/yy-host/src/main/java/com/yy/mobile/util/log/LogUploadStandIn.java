// Host stand-in (live-streaming host): the log/feedback uploader; keeps each upload as a JSON file under the host's root folder (feedback/).
package com.yy.mobile.util.log;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LogUploadStandIn {
    public static File upload(String json) throws IOException {
        File dir = new File(BasicConfig.getInstance().getRootDir(), "feedback");
        dir.mkdirs();
        File f = new File(dir, "feedback-" + System.nanoTime() + ".json");
        FileOutputStream out = new FileOutputStream(f);
        try {
            out.write(json.getBytes("UTF-8"));
        } finally {
            out.close();
        }
        return f;
    }
}
