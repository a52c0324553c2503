/*
 * Builds the data for the dialog's bottom navigation: a page set is read from a JSON file in
 * assets, picking the rent variant when the product type is 1, and parsed into Pages. Each page's
 * entries are then turned into MainBean lists carrying icon and title resources, an Intent and
 * nested folder entries. One shared instance is created by build, and getMainBeans calls getPages,
 * which parses on first use, so both results are cached after the first successful call. getBeanBy
 * looks up an entry by type across these lists, descending into folders.
 */
package com.fenrorex.moui.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.entity.pagerBean.Action;
import com.fenrorex.moui.common.entity.pagerBean.Category;
import com.fenrorex.moui.common.entity.pagerBean.Extra;
import com.fenrorex.moui.common.entity.pagerBean.MainBean;
import com.fenrorex.moui.common.entity.pagerBean.Page;
import com.fenrorex.moui.common.entity.pagerBean.PageContent;
import com.fenrorex.moui.common.entity.pagerBean.PageIntent;
import com.fenrorex.moui.common.entity.pagerBean.Pages;
import com.fenrorex.universal.gson.GsonFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * dialog底部导航栏数据获取、封装类
 */

public class PagesHelper {
    private final static String PAGES_NAME = "pages.json";
    private final static String PAGES_RENT_NAME = "pages_rent.json";

    private Context mContext;
    private Pages mPages;
    private List<List<MainBean>> mBeans;
    /**
     * volatile lets the double-checked locking in build publish a fully constructed instance to
     * other threads.
     */
    private static volatile PagesHelper mHelper;

    /**
     * Only the first caller's Context is kept; contexts passed on later calls are ignored.
     */
    public static PagesHelper build(Context context) {
        if (mHelper == null) {
            synchronized (PagesHelper.class) {
                if (mHelper == null) {
                    mHelper = new PagesHelper(context);
                }
            }
        }
        return mHelper;
    }

    private PagesHelper(Context context) {
        mContext = context;
    }

    public Pages getPages() {
        // A null parse result is not cached, so the file is read again on the next call.
        if (mPages == null) {
            mPages = parserJson();
        }
        return mPages;
    }

    public List<List<MainBean>> getMainBeans() {
        // Likewise recomputed on every call while toBeans returns null, that is with no Pages or
        // an empty page list.
        if (mBeans == null) {
            mBeans = toBeans();
        }
        return mBeans;
    }

    private List<List<MainBean>> toBeans() {
        // Stays null when there are no pages; null pages and pages with no entries are skipped, so
        // [A with 2 entries, B empty, C with 1] gives two inner lists, for A and C, and an outer
        // index need not equal the page's index in the JSON.
        List<List<MainBean>> lists = null;
        Pages pages = getPages();
        if (pages != null) {
            List<Page> list = pages.getPages();
            int length = list == null ? 0 : list.size();
            if (length > 0) {
                lists = new ArrayList<>();
                for (int k = 0; k < length; k++) {
                    Page page = list.get(k);
                    if (page != null) {
                        List<PageContent> contents = page.getContent();
                        int count = contents == null ? 0 : contents.size();
                        if (count > 0) {
                            List<MainBean> beans = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                // Position is the index in the content list, counting null
                                // entries, so dropped nulls leave gaps in positions.
                                MainBean bean = toBean(i, contents.get(i));
                                if (bean != null) {
                                    beans.add(bean);
                                }
                            }
                            lists.add(beans);
                        }
                    }
                }
            }
        }
        return lists;
    }

    /**
     * Returns null only for a null entry; otherwise the bean copies the flags, builds the Intent
     * and converts the folder recursively through toFolder.
     */
    private MainBean toBean(int position, PageContent content) {
        if (content == null) return null;
        MainBean bean = new MainBean();
        bean.setPosition(position);
        bean.setHasMenu(content.getHasMenu());
        Intent intent = toIntent(content.getIntent());
        bean.setIntent(intent);
        bean.setCheckLogin(content.getCheckLogin());
        bean.setPausePlay(content.getPausePlay());
        bean.setFolder(toFolder(content.getFolder()));
        // -1 marks no resource: types not listed in the switch, such as 8, which getBeanBy treats
        // as a folder, keep it for both icon and title.
        int iconResid = -1;
        int titleResid = -1;
        int type = content.getType();
        switch (type) {
            case 1:
                iconResid = R.drawable.common_module_talk;
                titleResid = R.string.common_g1;
                break;
            case 2:
                iconResid = R.drawable.common_module_intercom;
                titleResid = R.string.common_g4;
                break;
            case 3:
                iconResid = R.drawable.common_module_attractions;
                titleResid = R.string.common_g3;
                break;
            case 5:
                iconResid = R.drawable.common_module_group;
                titleResid = R.string.common_g5;
                break;
            case 7:
                iconResid = R.drawable.common_module_carrywifi;
                titleResid = R.string.common_g7;
                break;
            case 9:
                iconResid = R.drawable.common_module_set;
                titleResid = R.string.common_g9;
                break;
            case 11:
                iconResid = R.drawable.common_module_mine;
                titleResid = R.string.common_g12;
                break;
            case 13:
                iconResid = R.drawable.common_module_stroke;
                titleResid = R.string.common_g16;
                break;
            case 18:
                iconResid = R.drawable.common_module_tool_box;
                titleResid = R.string.common_g18;
                break;
        }
        bean.setIconResid(iconResid);
        bean.setTitleResid(titleResid);
        bean.setType(type);
        return bean;
    }

    private List<MainBean> toFolder(List<PageContent> pageFolders) {
        // Returns null, not an empty list, when the entry has no folder; getBeanBy treats both the
        // same.
        List<MainBean> mainBeans = null;
        int count = pageFolders == null ? 0 : pageFolders.size();
        if (count > 0) {
            mainBeans = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                MainBean bean = toBean(i, pageFolders.get(i));
                if (bean != null) {
                    mainBeans.add(bean);
                }
            }
        }
        return mainBeans;
    }

    /**
     * Returns null only when pageIntent is null; otherwise an Intent is returned even if every
     * part below is missing.
     */
    private Intent toIntent(PageIntent pageIntent) {
        Intent intent = null;
        if (pageIntent != null) {
            intent = new Intent();
            List<Action> actions = pageIntent.getActions();
            int count = actions == null ? 0 : actions.size();
            if (count > 0) {
                // An Intent carries a single action, so only the first listed action is used and
                // the rest are ignored.
                intent.setAction(actions.get(0).getAction());
            }
            List<Category> categories = pageIntent.getCategorys();
            count = categories == null ? 0 : categories.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    // Categories are added in order; an Intent keeps them as a set, so duplicates
                    // collapse.
                    intent.addCategory(categories.get(i).getCategory());
                }
            }
            List<Extra> extras = pageIntent.getExtras();
            count = extras == null ? 0 : extras.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    Extra extra = extras.get(i);
                    if (extra != null) {
                        // Null entries are skipped; a later extra with the same name replaces an
                        // earlier one.
                        intent.putExtra(extra.getName(), extra.getValue());
                    }
                }
            }

            String data = pageIntent.getData();
            // An empty or missing data string leaves the Intent without a data URI.
            if (!TextUtils.isEmpty(data)) {
                intent.setData(Uri.parse(data));
            }
        }
        return intent;
    }

    private Pages parserJson() {
        Pages pages = null;
        InputStream inputStream = null;
        Reader reader = null;
        try {
            // Rent products (type 1) have their own page set.
            inputStream = mContext.getAssets().open(ProductArouterServer.getProductType() == 1 ? PAGES_RENT_NAME : PAGES_NAME);

            reader = new InputStreamReader(inputStream);
            pages = GsonFactory.getGson().fromJson(reader, Pages.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Either stream may still be null if opening the asset failed.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pages;
    }

    /**
     * Depth-first search in list order: each bean is checked before the folder contents of a type
     * 8 bean, so [folder of type 8 holding type 3, type 3] returns the nested type 3 entry.
     * Returns null for a null or empty list or when nothing matches.
     */
    public static MainBean getBeanBy(List<MainBean> list, int type) {
        int count = list == null ? 0 : list.size();
        if (count > 0) {
            MainBean bean = null;
            for (int i = 0; i < count; i++) {
                bean = list.get(i);
                if (bean != null) {
                    if (bean.getType() == type) {
                        return bean;
                    }
                    // type 8 is a folder holding nested entries
                    if (bean.getType() == 8) {
                        List<MainBean> folder = bean.getFolder();
                        bean = getBeanBy(folder, type);
                        if (bean != null) {
                            return bean;
                        }
                    }
                }
            }
        }
        return null;
    }
}
