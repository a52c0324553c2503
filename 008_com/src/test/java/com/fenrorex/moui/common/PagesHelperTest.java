package com.fenrorex.moui.common;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.moui.common.entity.pagerBean.MainBean;
import com.fenrorex.moui.common.entity.pagerBean.Pages;
import com.fenrorex.moui.common.helper.PagesHelper;
import com.fenrorex.universal.gson.GsonFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PagesHelperTest {

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(PagesHelper.class, "mHelper", null);
    }

    @After
    public void tearDown() {
        CommonApplication.productType = 0;
    }

    @Test
    public void homeGridIsBuiltFromPagesJson() {
        List<List<MainBean>> pages = PagesHelper.build(RuntimeEnvironment.getApplication()).getMainBeans();

        assertEquals(2, pages.size());
        assertEquals(4, pages.get(0).size());
        MainBean talk = pages.get(0).get(0);
        assertEquals(1, talk.getType());
        assertEquals(R.drawable.common_module_talk, talk.getIconResid());
        assertEquals(R.string.common_g1, talk.getTitleResid());
        assertEquals("com.fenrorex.moui.common.intercom.translation.home", talk.getIntent().getAction());
        assertTrue(talk.getIntent().hasCategory(Intent.CATEGORY_DEFAULT));

        MainBean mine = PagesHelper.getBeanBy(pages.get(1), 11);
        assertEquals(R.string.common_g12, mine.getTitleResid());
        assertTrue(mine.getCheckLogin());
        assertEquals("home", mine.getIntent().getStringExtra("from"));
        assertEquals(R.drawable.common_module_set, PagesHelper.getBeanBy(pages.get(1), 9).getIconResid());
    }

    @Test
    public void rentProductReadsPagesRentJson() {
        CommonApplication.productType = 1;

        List<List<MainBean>> pages = PagesHelper.build(RuntimeEnvironment.getApplication()).getMainBeans();

        assertEquals(1, pages.size());
        assertEquals(3, pages.get(0).size());
        assertEquals("com.fenrorex.moui.common.globle.net.home",
                PagesHelper.getBeanBy(pages.get(0), 7).getIntent().getAction());
    }

    @Test
    public void entriesInAFolderAreFound() {
        PagesHelper helper = PagesHelper.build(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setField(helper, "mPages", GsonFactory.getGson().fromJson(
                "{\"pages\":[{\"content\":[{\"type\":1},{\"type\":8,\"folder\":[{\"type\":9},{\"type\":13}]}]}]}",
                Pages.class));

        MainBean stroke = PagesHelper.getBeanBy(helper.getMainBeans().get(0), 13);
        assertEquals(R.string.common_g16, stroke.getTitleResid());
        assertEquals(1, stroke.getPosition());
    }
}
