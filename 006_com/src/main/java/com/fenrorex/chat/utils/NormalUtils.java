/*
 * Miscellaneous checks: free space for recording, single punctuation characters, a reverse lookup
 * in a SparseArray, and network status read from a static field of a broadcast receiver.
 */
package com.fenrorex.chat.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.fenrorex.chat.broadcast.NetworkBroadcastReceiver;

import java.util.regex.Pattern;

public class NormalUtils {
    private static final int min_download_min_size_M=200;
    private static final int min_record_external_cap_size_M=50;
    private static final int min_record_cap_size_M=300;
    public static boolean hasCapacity(Context context){
        boolean result=false;
        // With an SD card present and getStorage false, stats entry 1 is checked against a 50 MB
        // floor; otherwise entry 0 is checked against a 300 MB floor. Free space must exceed the
        // floor, so exactly 300 MB on default storage returns false.
        if(SDUtils.hasSD(context)&&!ChatPreferencesUtils.getInstances(context).getStorage()){
            // 外置存储
            long freesize= SDUtils.getSDCardStats(context).get(1).freeSize/1024/1024;
            if(freesize<=min_record_external_cap_size_M){
                result=false;
            }
            else {
                result=true;
            }
        }else{
            // 默认存储
            long freesize= SDUtils.getSDCardStats(context).get(0).freeSize/1024/1024;
            System.out.println("freesize:"+freesize);
            if(freesize<=min_record_cap_size_M){
                result=false;
            }else{
                result=true;
            }
        }
        return result;
    }

    public static boolean matchPunctuation(String content){
        // Pattern.matches requires the whole string to match, so only a one-character string from
        // this set returns true: "." passes and "a." fails.
        String match_pattern="[!:;,.?！……；：。，、？]";
        return  match(match_pattern,content);

    }

    public static boolean match(String pattern,String content){
        if(TextUtils.isEmpty(pattern)||TextUtils.isEmpty(content)){
            return false;
        }
        return Pattern.matches(pattern, content);
    }
    public static int compare(SparseArray<String> sparseArray1,String compareStr){
        int key=-1;
        // Returns the key of the first value equal to compareStr, or -1 when no value matches.
        for(int i=0;i<sparseArray1.size();i++){
           int tmp=sparseArray1.keyAt(i);
            String value=sparseArray1.valueAt(i);
            if(value!=null&&value.equals(compareStr)){
               key=tmp;
               break;
            }
        }
        return key;

    }

    public static boolean checkNetworkAvailable(){
        if(NetworkBroadcastReceiver.netStatus== 0){
            return false;
        }
        return  true;
    }


}
