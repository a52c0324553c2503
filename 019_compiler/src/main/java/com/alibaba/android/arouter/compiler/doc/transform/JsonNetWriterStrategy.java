/*
 * Sends a generated PluginEntry to a remote endpoint on a background thread. The whole entry is
 * serialized to JSON and placed as configValue in a URL-encoded form body with app id, plugin id
 * and version, then POSTed. The response body is parsed as BaseNetData only for status 200, and
 * every outcome goes only to the log.
 */
package com.alibaba.android.arouter.compiler.doc.transform;

import com.alibaba.android.arouter.compiler.doc.data.BaseNetData;
import com.alibaba.android.arouter.compiler.doc.data.PluginEntry;
import com.alibaba.android.arouter.compiler.utils.FileUtils;
import com.alibaba.android.arouter.compiler.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Uploads the whole PluginEntry as JSON in a form POST body to the endpoint that the setting
 * yrouter.doc.uploadUrl names (the default endpoint without it).
 */
public class JsonNetWriterStrategy implements IFileWriterStrategy {

    private static final String UPLOAD_URL = "http://whitelist.example/client/save";
    // Setting (system property) that points the upload at another server, e.g. a local one.
    public static final String UPLOAD_URL_PROPERTY = "yrouter.doc.uploadUrl";

    @Override
    public void write(final PluginEntry pluginEntry) {
        // write returns at once and the upload runs on its own thread, so the build does not wait
        // on the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                final String content = gson.toJson(pluginEntry);
                try {
                    // A malformed property value ends in the MalformedURLException catch below and
                    // is only logged.
                    URL url = new URL(System.getProperty(UPLOAD_URL_PROPERTY, UPLOAD_URL));
                    HttpURLConnection http = (HttpURLConnection)url.openConnection();
                    http.setRequestMethod("POST");
                    http.setDoInput(true);
                    http.setDoOutput(true);
                    http.setUseCaches(false);
                    // doOutput must be set before connect, otherwise getOutputStream below throws.
                    http.connect();

                    // The plugin id is sent as text; for example, plugin id 7 becomes configKey=7,
                    // while the full JSON goes in configValue.
                    String body = new BodyBuilder()
                            .setAppId(pluginEntry.getAppId()).
                                    setConfigKey(String.valueOf(pluginEntry.getPluginId())).
                                    setVersion(pluginEntry.getVersion()).
                                    setConfigValue(content).create();
                    // Written as UTF-8 to match the UTF-8 encoding in create; closing the writer
                    // completes the body before the response is requested.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(http.getOutputStream(), StandardCharsets.UTF_8));
                    writer.write(body);
                    writer.close();
                    Logger.info("[JsonNetWriterStrategy] body = "+body);

                    Logger.info("[JsonNetWriterStrategy] 上传路由信息完成");
                    // getResponseCode blocks until the server answers; any status other than 200
                    // is only logged, and no body is read.
                    int status = http.getResponseCode();
                    Logger.info("[JsonNetWriterStrategy] 上传路由信息 responseCode = "+status);
                    if (status == 200){
                        InputStream inputStream = http.getInputStream();
                        String message = FileUtils.is2String(inputStream);
                        BaseNetData<String> result = new Gson().fromJson(message, new TypeToken<BaseNetData<String>>(){}.getType());
                        Logger.info("[JsonNetWriterStrategy] 上传路由信息完成");
                        // A null result, such as one parsed from an empty body, logs nothing more;
                        // code 0 counts as success and any other code is logged with the server
                        // message.
                        if (result != null){
                            if (result.code == 0){
                                Logger.info("[JsonNetWriterStrategy] 上传路由信息成功");
                            }else{
                                Logger.error("[JsonNetWriterStrategy] 上传路由信息失败，code = "+result.code+", message = "+result.message);
                            }
                        }
                    }
                }catch (MalformedURLException e){
                    Logger.error(e);
                }catch (IOException e){
                    Logger.error(e);
                }
            }
        }).start();

    }

    /**
     * Builds URL-encoded key=value pairs joined by &, one per field set. Key order follows HashMap iteration,
     * not the order the setters were called.
     */
    class BodyBuilder{
        Map<String, String> mParams = new HashMap<>();

        public BodyBuilder setAppId(String appId){
            mParams.put("appId", appId);
            return this;
        }

        public BodyBuilder setConfigKey(String pluginId){
            mParams.put("configKey", pluginId);
            return this;
        }

        public BodyBuilder setConfigValue(String content){
            mParams.put("configValue", content);
            return this;
        }

        public BodyBuilder setVersion(String version){
            mParams.put("version", version);
            return this;
        }

        /**
         * Null values become the text null through String.valueOf before encoding; for example,
         * appId "a b" and version "1.0" give appId=a+b&version=1.0 in either order.
         */
        public String create() throws IOException {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            Set<String> keySet = mParams.keySet();
            Iterator<String> iterator = keySet.iterator();
            while(iterator.hasNext()){
                // The counter puts an ampersand before every pair except the first, so no leading
                // or trailing separator appears.
                if (i!=0){
                    sb.append("&");
                }
                i++;
                String key = iterator.next();
                sb.append(key)
                        .append("=")
                        .append(URLEncoder.encode(String.valueOf(mParams.get(key)), "UTF-8"));
            }
            return sb.toString();
        }
    }
}
