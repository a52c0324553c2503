/*
 * Loads the home screen layout from a JSON asset and turns it into lists of MainBean entries, one
 * list per page. build returns a single shared instance, and getMainBeans parses the asset through
 * getPages and parserJson on first use. toBeans and toBean then map every entry to a MainBean with
 * an Intent, a folder of nested entries, and an icon and title chosen by type. Both the parsed
 * pages and the bean lists are cached on the instance so later calls reuse them, and getBeanBy
 * searches such lists, including folders, for a type.
 */
package com.fenrorex.moui.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.moui.common.entity.pagerBean.Action;
import com.fenrorex.moui.common.entity.pagerBean.Category;
import com.fenrorex.moui.common.entity.pagerBean.Extra;
import com.fenrorex.moui.common.entity.pagerBean.MainBean;
import com.fenrorex.moui.common.entity.pagerBean.Page;
import com.fenrorex.moui.common.entity.pagerBean.PageContent;
import com.fenrorex.moui.common.entity.pagerBean.PageIntent;
import com.fenrorex.moui.common.entity.pagerBean.Pages;
import com.fenrorex.universal.gson.GsonFactory;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 用于搜索页面
 */

public class PagesHelper {

    private static final String PAGES_NAME = "pages.json";
    /**
     * volatile so the double-checked locking in build never hands out a partly constructed
     * instance.
     */
    private static volatile PagesHelper mHelper;
    private Pages mPages;
    //这里为rent的pager
    private static final String PAGES_RENT_NAME = "pages_rent.json";

    /**
     * The context from the first call is kept for the life of the process; later arguments are
     * ignored.
     */
    public static PagesHelper build(Context context){
        if(mHelper == null){
            synchronized (PagesHelper.class) {
                if(mHelper == null){
                    mHelper = new PagesHelper(context);
                }
            }
        }
        return mHelper;
    }

    private Context mContext;
    private PagesHelper(Context context){
        mContext = context;
    }

    /**
     * Cached only when parsing succeeds; a null result is retried on the next call.
     */
    public Pages getPages(){
        if(mPages == null){
            mPages = parserJson();
        }
        return mPages;
    }

    //延迟初始化的数据
    private List<List<MainBean>> mBeans;
    public List<List<MainBean>> getMainBeans(){
        if(mBeans == null) {
            mBeans = toBeans();
        }
        return mBeans;
    }

    /**
     * Pages that are null or have no content are skipped, so the outer index need not match the
     * page index in the JSON: pages A with two entries, B empty and C with one give [[A0, A1],
     * [C0]]. Returns null, not an empty list, when there are no pages.
     */
    private List<List<MainBean>> toBeans() {
        List<List<MainBean>> beans = null;
        Pages pages = getPages();
        if(pages != null){
            List<Page> beanPages = pages.getPages();
            int beanPageSize = beanPages == null ? 0 : beanPages.size();
            if(beanPageSize > 0){
                beans = new ArrayList<>();
                for(int pageSize=0; pageSize < beanPageSize; pageSize++){
                    Page beanPage = beanPages.get(pageSize);
                    if(beanPage != null){
                        List<PageContent> contents = beanPage.getContent();
                        int size = contents == null ? 0 : contents.size();
                        if(size > 0){
                            List<MainBean> mainBeans = new ArrayList<>();
                            for(int i=0; i < size; i++){
                                MainBean mainBean = toBean(i,contents.get(i));
                                if(mainBean != null){
                                    mainBeans.add(mainBean);
                                }
                            }
                            beans.add(mainBeans);
                        }
                    }
                }
            }
        }
        return beans;
    }

    /**
     * The position is the index in the source list, so when a null entry is dropped the positions
     * of the kept beans skip a number. Folders are converted through toFolder, which calls back
     * here, so nesting follows the JSON to any depth.
     */
    private MainBean toBean(int position, PageContent pageFolder) {
        if(pageFolder == null){
            return null;
        }
        MainBean mainBean = new MainBean();
        mainBean.setPosition(position);
        mainBean.setHasMenu(pageFolder.getHasMenu());
        Intent intent = toIntent(pageFolder.getIntent());
        mainBean.setIntent(intent);
        mainBean.setCheckLogin(pageFolder.getCheckLogin());
        mainBean.setPausePlay(pageFolder.getPausePlay());
        mainBean.setFolder(toFolder(pageFolder.getFolder()));
        int resid = -1;
        int titleid = -1;
        int type = pageFolder.getType();


        // Types without a case, such as 4, keep -1 for both icon and title; for example, type 2
        // gets the intercom drawable and common_g4.
        switch (type){
            case 11:
                resid = R.drawable.common_module_mine;
                titleid = R.string.common_g12;
                break;
            case 1:
                resid = R.drawable.common_module_talk;
                titleid = R.string.common_g1;
                break;
            case 7:
                //carrywifi
                resid = R.drawable.common_module_carrywifi;
                titleid = R.string.common_g7;
                break;
            case 2:
                resid = R.drawable.common_module_intercom;
                titleid = R.string.common_g4;
                break;
            case 5:
                resid = R.drawable.common_module_group;
                titleid = R.string.common_g5;
                break;
            case 3:
                resid = R.drawable.common_module_attractions;
                titleid = R.string.common_g3;
                break;
            case 13:
                resid = R.drawable.common_module_stroke;
                titleid = R.string.common_g16;
                break;
            default:
                break;
        }
        mainBean.setIconResid(resid);
        mainBean.setTitleResid(titleid);
        mainBean.setType(type);

        return  mainBean;
    }

    /**
     * Returns null rather than an empty list when there is no folder, which getBeanBy treats as
     * nothing to search.
     */
    private List<MainBean> toFolder(List<PageContent> pageFolders){
        List<MainBean> mainBeans = null;
        int size = pageFolders == null ? 0 : pageFolders.size();
        if(size > 0){
            mainBeans = new ArrayList<>();
            for(int i=0; i < size; i++){
                MainBean mainBean = toBean(i, pageFolders.get(i));
                if(mainBean != null){
                    mainBeans.add(mainBean);
                }
            }
        }
        return mainBeans;
    }

    /**
     * No intent in the JSON gives a null Intent. Only the first action is used, every category is
     * added, each non-null extra becomes a name-value pair, and data is parsed as a Uri only when
     * non-empty.
     */
    private Intent toIntent(PageIntent pageIntent) {
        Intent intent = null;
        if(pageIntent != null){
            intent = new Intent();
            //获取action
            List<Action> actions = pageIntent.getActions();
            int size = actions == null ? 0 : actions.size();
            if(size > 0) {
                intent.setAction(actions.get(0).getAction());
            }
            //获取category
            List<Category> categorys = pageIntent.getCategorys();
            size = categorys == null? 0 : categorys.size();
            if(size > 0){
                for(int i = 0;i<size;i++){
                    String category=categorys.get(i).getCategory();
                    intent.addCategory(category);
                }
            }
            List<Extra> extras = pageIntent.getExtras();
            size = extras == null ? 0 : extras.size();
            if(size > 0){
                for(int i=0; i < size; i++){
                    Extra extra = extras.get(i);
                    if(extra != null){
                        intent.putExtra(extra.getName(), extra.getValue());
                    }
                }
            }
            String data = pageIntent.getData();
            if(!TextUtils.isEmpty(data)){
                intent.setData(Uri.parse(data));
            }
        }
        return intent;
    }


    /**
     * productType 0 reads pages.json and 1 reads pages_rent.json. The value is read only on the
     * first parse, since getPages caches the result. An IOException is printed and gives null.
     */
    private Pages parserJson() {
        InputStream is = null;
        Reader reader = null;
        Pages page = null;
        try {
            if(CommonApplication.productType == 0){
                is = mContext.getAssets().open(PAGES_NAME);
            }else if (CommonApplication.productType == 1){
                is = mContext.getAssets().open(PAGES_RENT_NAME);
            }
            reader = new InputStreamReader(is);
            Gson gson = GsonFactory.getGson();
            page = gson.fromJson(reader, Pages.class);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if(is != null){
                    is.close();
                }
                if(reader != null){
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return page;
    }

    /**
     * Searches in list order and returns the first bean of the wanted type; a type 8 entry that
     * does not match itself is searched into its folder. Example: looking for 2 in [type 1, type 8
     * with folder [type 2]] returns the folder entry. Null or empty input, or no match, gives
     * null.
     */
    public static MainBean getBeanBy(List<MainBean> beans, int type) {
        int size = beans == null ? 0 : beans.size();
        if(size > 0){
            MainBean mainBean = null;
            for(int i =0; i < size; i++){
                mainBean = beans.get(i);
                if(mainBean != null){
                    if(mainBean.getType() == type){
                        return mainBean;
                    }else if(mainBean.getType() == 8){
                        List<MainBean> folderBeans = mainBean.getFolder();
                        mainBean = getBeanBy(folderBeans, type);
                        if(mainBean != null){
                            return mainBean;
                        }
                    }
                }
            }
        }
        return null;
    }
}
