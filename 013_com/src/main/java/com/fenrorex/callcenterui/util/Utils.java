/*
 * Static helpers for the call-center UI: a Chinese-locale check, stripping or cutting at
 * parentheses, reading the language list cached in preferences, cycling a colour palette, loading
 * images with Glide, drawing a QR code once a view is laid out, and formatting seconds as a clock.
 * getSupportLanguage overwrites matching entries of the caller's language list through setLis,
 * which uses replace to drop parenthesised text from each copied name.
 */
package com.fenrorex.callcenterui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.fenrorex.callcentercommon.entity.analysisbody.Languages;
import com.fenrorex.callcentercommon.util.PreferenceUtil;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.entity.LanguageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Utils {
    public static boolean isZh(Context context){
        Locale locale=context.getResources().getConfiguration().locale;
        String lan=locale.getLanguage();
        // True when the locale's language code ends with "zh".
        if(lan.endsWith("zh")){
            return true;
        }
        return false;
    }

    /**
     * 去掉()中内容
     */
    public static String replace(String str){
        // Finds the first '(' and scans forward counting nesting depth. When depth returns to
        // zero, that whole span is removed everywhere and the search restarts. Example: "A(b(c))D"
        // reaches depth 0 at i=5, removes "(b(c))" and gives "AD".
        int index=str.indexOf('(');

        if(index!=-1){
            int level=1;
            int i=1;
            do {

                if( str.charAt(index+i)=='(')
                    level++;//遇到左括号 层数加1
                else if( str.charAt(index+i)==')')
                    level--;//遇到右括号 层数减1

                if(level==0){ //当层数为0时 说明找到匹配的括号
                    String substr=str.substring(index,index+i+1);
                    str=str.replace(substr, "");
                    index=str.indexOf('('); //下一次在搜索字符()中查找
                    level=1;//层数置为1
                    i=1;
                }else{
                    i++;
                }

            } while (index!=-1);
        }

        return str;
    }


    /**
     *  获取语言列表
     */
    public static List<Languages> getLanguageArray(Context context){
        // The list is stored as a JSON string under "languages"; an empty or absent value yields
        // null, so callers must handle null rather than an empty list.
        String language= (String) PreferenceUtil.get(context,"languages","");
        if(TextUtils.isEmpty(language)){
            return null;
        }
        return JSON.parseObject(language, new TypeReference<ArrayList<Languages>>(){});
    }

    /**
     * Colour resource ids used in rotation by getCs.
     */
    static int[] cs_color={R.color.es_c1,R.color.es_c2,R.color.es_c3,R.color.es_c4,R.color.es_c5,R.color.es_c6};

    public static int getCs(int i){
        // The modulo cycles through the six colours, so 7 maps to index 1, es_c2.
        return cs_color[i%cs_color.length];
    }


    public static void setImg(Context context,ImageView im,String url){
        Glide.with(context).load(url).into(im);
    }

    public static void setHead(ImageView im, String url){

    }

    public static String getLeString(String tvTitl) {
        if(null==tvTitl){
            return "" ;
        }
        if(tvTitl.indexOf("(")!=-1){
            // Keeps only the text before the first "(", so "Name(x)" gives "Name"; null gives an
            // empty string.
            return tvTitl.substring(0,tvTitl.indexOf("("));
        }else{
            return tvTitl;
        }
    }

    public static void setQcode(ImageView iv_qcode, String url){
        // Posting defers the work until after layout, when the view's size is known; with width
        // still 0 no code is drawn.
        iv_qcode.post(new Runnable() {
            @Override
            public void run() {
                if(iv_qcode.getWidth()>0){
                    Bitmap qcodeBitmap =  ZXingUtils.createQRImage(url, iv_qcode.getWidth(), iv_qcode.getHeight());
                    iv_qcode.setImageBitmap(qcodeBitmap);
                }
            }
        });
    }

    public static String showTimeCount(long time) {
        String timeCount = "";
        // Splits a count of seconds into parts, each padded to two digits by prefixing "0" and
        // keeping the last two characters. Example: 3725 gives 1, 2 and 5, so "01:02:05".
        long hourc = time/ 60 / 60 % 60;
        String hour="0"+hourc;
        hour=hour.substring(hour.length()-2,hour.length());

        long minuec = time / 60 % 60;
        String minue="0"+minuec;
        minue=minue.substring(minue.length()-2,minue.length());

        long secc = time  % 60;
        String sec="0"+secc;
        sec=sec.substring(sec.length()-2,sec.length());

        timeCount=hour+":"+minue+":"+sec;

        return timeCount;
    }



    public static List getSupportLanguage(List<LanguageModel.LanguageBean> locality, List<Languages> myList){
        // Works on the caller's list itself, and the same instance is returned.
        List<Languages> lt=myList;
        for(int i=0;i<lt.size();i++){
            Languages i_bean=lt.get(i);
            for(int j=0;j< locality.size();j++){
                LanguageModel.LanguageBean j_bean=locality.get(j);
                // Matches when the entry's name contains the first character of the locale bean's
                // subname_zh. Because setLis rewrites the entry's name, later j iterations compare
                // against the updated name.
                if(i_bean.getName().indexOf(j_bean.getSubname_zh().substring(0,1))!=-1){

                    if(j_bean.getSubname_en().indexOf("English")!=-1){
                        // Among English variants only "English(US)" is copied, and among Spanish
                        // variants only "Español(ES)".
                        if(j_bean.getName().equals("English(US)")){
                            setLis(i_bean, j_bean);
                        }
                    } else if(j_bean.getSubname_en().indexOf("Spanish")!=-1){
                        if(j_bean.getName().equals("Español(ES)")){
                            setLis(i_bean, j_bean);
                        }
                    }else{
                        setLis(i_bean, j_bean);
                    }
                }
            }
        }
        return lt;
    }

    public static void setLis(Languages i_bean, LanguageModel.LanguageBean j_bean) {
        // Copies the id and the three names, each with parenthesised text removed.
        i_bean.setId(j_bean.getId());
        i_bean.setName(replace(j_bean.getName()));
        i_bean.setSubname_zh(replace(j_bean.getSubname_zh()));
        i_bean.setSubname_en(replace(j_bean.getSubname_en()));
    }

}
