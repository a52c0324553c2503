/*
 * Wraps one private SharedPreferences file as a lazily created singleton that reads and writes a
 * storage choice, a UUID, a no-capacity dialog flag and a recording path. The file name and every
 * key come from string resources, looked up through the stored context.
 */
package com.fenrorex.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrorex.chat.R;

public class ChatPreferencesUtils {
    private  static ChatPreferencesUtils preferencesUtils;
    private SharedPreferences preferences;
    private Context context;
    public static ChatPreferencesUtils getInstances(Context context){
         // The first caller's context is kept for the life of the instance; contexts passed to
         // later calls are ignored.
         if(preferencesUtils==null){
             preferencesUtils=new ChatPreferencesUtils(context);
         }
         return preferencesUtils;
    }
    private ChatPreferencesUtils(Context context){
        this.context=context;
        preferences= context.getSharedPreferences(context.getString(R.string.preference_playback_setting_key), Context.MODE_PRIVATE);

    }
    public  boolean getStorage(){
       // Defaults to true when the key has never been written.
       return  preferences.getBoolean(context.getString(R.string.preference_key_defaultstorage), true);
    }
    public   String getUUID(){
        // Returns an empty string until setUUID has stored a value.
        return  preferences.getString(context.getString(R.string.preference_key_playback_local_uuid),"");
    }
    public  void  setUUID(String uuid){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_playback_local_uuid),uuid);
        // commit writes to disk synchronously on the calling thread and returns only when the
        // write is done.
        editor.commit();
    }

    public  void  setNeedShowNoCapDialog(boolean need){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.preference_key_record_no_cap),need);
        editor.commit();
    }
    public  void  setRecordFilePath(String path){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_record_save_file_path),path);
        editor.commit();
    }
}
