/*
 * Wraps one private SharedPreferences file for the tool module; its file name and every key come
 * from string resources, so changing one of those strings makes the values saved under it
 * unreachable. Plain getters and setters cover an exchange from/to pair and an all-data value.
 * getMeansureData and setMeansureData pick one of ten keys by category type 1 to 5 and a from/to
 * flag. Every setter writes with commit, which blocks until the write finishes, and every getter
 * returns "" when its key is unset.
 */
package com.fenrorex.mouitool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrorex.mouitool.R;

public class PreferencesUtils {

    private SharedPreferences preferences;
    private static PreferencesUtils preferencesUtils;
    private Context context;

    /**
     * The instance is created on the first call and keeps the context given then; later calls
     * ignore their context argument.
     */
    public static PreferencesUtils getInstances(Context context){
        if(preferencesUtils == null){
            preferencesUtils = new PreferencesUtils(context);
        }
        return preferencesUtils;
    }


    private PreferencesUtils(Context context){
        this.context = context;
        preferences = context.getSharedPreferences(context.getString(R.string.tool_module_preference_playback_setting_key), Context.MODE_PRIVATE);
    }


    /**
     * Each setter opens its own editor, so calls are never batched: every call is a separate
     * synchronous commit of one key.
     */
    public void setExchangeFromEntity(String data){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.toole_module_exchang_from_key),data);
        editor.commit();
    }

    public void setExchangeToEntity(String data){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.toole_module_exchang_to_key),data);
        editor.commit();
    }


    /**
     * Returns "" when nothing has been stored yet; the to getter below behaves the same.
     */
    public String getExchangeFromEntity(){
        String resulte = preferences.getString(context.getString(R.string.toole_module_exchang_from_key),"");
        return resulte;
    }
    public String getExchangeToEntity(){
        String resulte = preferences.getString(context.getString(R.string.toole_module_exchang_to_key),"");
        return resulte;
    }


    public void setAllExchangeData(String data){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.toole_module_exchang_all_data),data);
        editor.commit();
    }


    public String getAllExchangeData(){
        String resulte = preferences.getString(context.getString(R.string.toole_module_exchang_all_data),"");
        return resulte;
    }



    /**
     * Maps type and isFrom to one of ten keys; for example, type 2 with isFrom false reads the
     * arean_to key. A type outside 1 to 5 returns "" without touching preferences.
     * MeansureDataHelper.initOriginalData parses the result as MeansureEntity JSON.
     */
    public String getMeansureData(int type, boolean isFrom){
        String resule = "";
        switch (type){
            case 1:
                if(isFrom){
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_length_from),"");
                }else {
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_length_to),"");
                }
                break;
            case 2:
                if(isFrom){
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_arean_from),"");
                }else {
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_arean_to),"");
                }
                break;
            case 3:
                if(isFrom){
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_volume_from),"");
                }else {
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_volume_to),"");
                }
                break;
            case 4:
                if(isFrom){
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_container_from),"");
                }else {
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_container_to),"");
                }
                break;
            case 5:
                if(isFrom){
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_quality_from),"");
                }else {
                    resule = preferences.getString(context.getString(R.string.toole_module_meansure_quality_to),"");
                }
                break;
        }
        return resule;
    }




    /**
     * Uses the same keys as getMeansureData, so a value written for a type and flag is read back
     * by the same pair. A type outside 1 to 5 still commits, but the editor holds no change, so
     * nothing is stored.
     */
    public void setMeansureData(int type, String data , boolean isFrom){
        SharedPreferences.Editor editor = preferences.edit();
        switch (type){
            case 1:
                if(isFrom){
                    editor.putString(context.getString(R.string.toole_module_meansure_length_from),data);
                }else {
                    editor.putString(context.getString(R.string.toole_module_meansure_length_to),data);
                }
                break;
            case 2:
                if(isFrom){
                    editor.putString(context.getString(R.string.toole_module_meansure_arean_from),data);
                }else {
                    editor.putString(context.getString(R.string.toole_module_meansure_arean_to),data);
                }
                break;
            case 3:
                if(isFrom){
                    editor.putString(context.getString(R.string.toole_module_meansure_volume_from),data);
                }else {
                    editor.putString(context.getString(R.string.toole_module_meansure_volume_to),data);
                }
                break;
            case 4:
                if(isFrom){
                    editor.putString(context.getString(R.string.toole_module_meansure_container_from),data);
                }else {
                    editor.putString(context.getString(R.string.toole_module_meansure_container_to),data);
                }
                break;
            case 5:
                if(isFrom){
                    editor.putString(context.getString(R.string.toole_module_meansure_quality_from),data);
                }else {
                    editor.putString(context.getString(R.string.toole_module_meansure_quality_to),data);
                }
                break;
        }
        editor.commit();
    }
}
