/*
 * Loads the unit list and the exchange data for one of five category types, and restores the saved
 * from/to unit pair for the conversion screen. getMeansureData parses a JSON array held in a
 * string resource, and getMeansureExchangeData parses a JSON asset file. initOriginalData combines
 * the selections stored through PreferencesUtils with the unit list from getMeansureData, then
 * hands them to MainToolConvertActivity.setOriginalData. The type codes 1 to 5 name the categories
 * in the same order in each method.
 */
package com.fenrorex.mouitool.helper;

import android.content.Context;

import com.fenrorex.logger.Logger;
import com.fenrorex.mouitool.R;
import com.fenrorex.mouitool.activity.MainToolConvertActivity;
import com.fenrorex.mouitool.entity.MeansureEntity;
import com.fenrorex.mouitool.entity.MeansureExchangeEntity;
import com.fenrorex.mouitool.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MeansureDataHelper {


    /**
     * Returns a non-null list: a type outside 1 to 5, or JSON that parses to null or to an empty
     * array, gives an empty list. Malformed JSON is not caught here, so Gson's exception reaches
     * the caller.
     */
    public static ArrayList<MeansureEntity> getMeansureData(Context context, int type){
        ArrayList<MeansureEntity> list = null;
        String meansure = null;
        switch (type) {
            case 1:
                meansure = context.getString(R.string.toole_module_meansure_length_from_all);
                break;
            case 2:
                meansure = context.getString(R.string.toole_module_meansure_arean_from_all);
                break;
            case 3:
                meansure = context.getString(R.string.toole_module_meansure_volume_from_all);
                break;
            case 4:
                meansure = context.getString(R.string.toole_module_meansure_container_from_all);
                break;
            case 5:
                meansure = context.getString(R.string.toole_module_meansure_quality_from_all);
                break;
        }
        if(meansure != null){
            Gson gson = new Gson();
            list = gson.fromJson(meansure, new TypeToken<ArrayList<MeansureEntity>>(){}.getType());
            if(list == null || list.size()==0){
                list = new ArrayList<>();
            }
        }else{
            list = new ArrayList<>();
        }
        return list;
    }



    /**
     * Never returns null either: an unknown type, empty content or a failed asset open yields an
     * empty list, and the IOException is printed and logged. Closing the reader in finally also
     * closes the wrapped asset stream, even when Gson throws.
     */
    public static ArrayList<MeansureExchangeEntity> getMeansureExchangeData(Context context, int type){
        ArrayList<MeansureExchangeEntity> list = null;
        try {
            InputStream inputStream = null;
            switch (type) {
                case 1:
                    inputStream = context.getAssets().open("length_exchange.json");
                    break;
                case 2:
                    inputStream = context.getAssets().open("arean_exchange.json");
                    break;
                case 3:
                    inputStream = context.getAssets().open("volume_exchange.json");
                    break;
                case 4:
                    inputStream = context.getAssets().open("container_exchange.json");
                    break;
                case 5:
                    inputStream = context.getAssets().open("quality_exchange.json");
                    break;
            }
            if(inputStream != null){
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                Gson gson = new Gson();
                try {
                    list = gson.fromJson(inputStreamReader, new TypeToken<ArrayList<MeansureExchangeEntity>>(){}.getType());
                } finally {
                    inputStreamReader.close();
                }
                if(list == null || list.size()==0){
                    list = new ArrayList<>();
                }
            }else{
                list = new ArrayList<>();
            }
        } catch (IOException e) {
            e.printStackTrace();
            list = new ArrayList<>();
            Logger.e("tool_module:度量转换数据获取发生错误");
        }
        return list;
    }


    /**
     * Results reach the caller only through setOriginalData, and only when context is a
     * MainToolConvertActivity; for any other context the work is done and the result is dropped.
     */
    public static void initOriginalData(Context context, int type){
        try {
            String from = PreferencesUtils.getInstances(context).getMeansureData(type,true);
            String to = PreferencesUtils.getInstances(context).getMeansureData(type,false);

            MeansureEntity fromEntity = new Gson().fromJson(from, MeansureEntity.class);
            MeansureEntity toEntity = new Gson().fromJson(to, MeansureEntity.class);

            // Each stored entity is swapped for the list entry with the same code, so the caller
            // gets the current resource data rather than the saved copy. A saved code absent from
            // the list keeps the stored entity. If either stored entry parses to null, the loop is
            // skipped and setOriginalData may receive null.
            List<MeansureEntity> list = MeansureDataHelper.getMeansureData(context, type);
            if(list != null && fromEntity != null && toEntity != null ){
                for (MeansureEntity bean : list) {
                    if(bean.getCode().equals(fromEntity.getCode())){
                        fromEntity = bean;
                    }
                    if(bean.getCode().equals(toEntity.getCode())){
                        toEntity = bean;
                    }
                }
            }

            if(context instanceof MainToolConvertActivity){
                ((MainToolConvertActivity) context).setOriginalData(fromEntity, toEntity);
            }
        }catch (Exception e){
            Logger.e("tool_modlue:数据转换错误");
        }
    }
}
