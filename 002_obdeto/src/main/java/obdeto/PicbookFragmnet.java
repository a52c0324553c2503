/*
 * Hosts a two-tab ViewPager: page 0 is the bought list and page 1 is the all list, with tab views
 * built by a custom provider. At view creation it works out a level code from the user or from
 * cached home info, wires the tabs and buttons, and asks the presenter for popup info, which comes
 * back through showGetPookDialog as a dialog. Edit mode applies only to page 0. It is switched by
 * the edit buttons or by an EditDoneEvent received on the main thread, and while it is on, the
 * pager is disabled and forced back to page 0. Clicking tab 1 again while it is current opens a
 * level grid popup. Choosing a level there reloads the all list and renames the tab.
 */
package obdeto;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.lujun.androidtagview.TagContainerLayout;

import com.ellabook.project.base.HttpHomeInfo;
import com.ellabook.project.base.mvp.EllaBaseFragment;
import com.ellabook.project.base.storage.SPConstantConfig;
import com.ellabook.project.base.ui.theme.dialog.DialogHelper;
import com.ellabook.project.base.user.UserInfoProvider;
import com.ellabook.project.base.util.Converter;
import com.ellabook.project.base.util.device.ScreenUtil;
import com.ellabook.project.ellareader.bean.picbook.HttpPicBookPopInfo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zyyoona7.lib.EasyPopup;

import obdeto.list.PicBookAllListFragment;
import obdeto.list.PicBookBuyListFragment;
import obdeto.picbook.R;

import ellax.log.InspectFragment;
import ellax.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//------------- V ------------

public class PicbookFragmnet extends EllaBaseFragment<PicbookContract.IPresent>
    implements PicbookContract.IView, InspectFragment {
    /**
     * Written under the "type" key of each page's argument Bundle; TYPE_ALL is also passed when
     * the all list is reloaded after a level change.
     */
    public static final String TYPE_BUY = "BUY";
    public static final String TYPE_COMMAND = "COMMAND";
    public static final String TYPE_ALL = "ALL";

    /**
     * Bound by inejctView from fragment_picbook; init and onEditModeClick then switch their
     * visibility, so inejctView has to run before either of them.
     */
    SmartTabLayout smartTabLayout;

    View vSmartBottomLine;
    ViewPager viewPager;

    ImageView vEdit;

    View vExitEdit;
    TextView tvEditSelect;

    /**
     * Each createTabView call overwrites these three fields. With two pages built in order, they
     * end up pointing at tab 1's views, which is the arrow icon the tab click and popup dismiss
     * listeners change.
     */
    private View tabView;
    private TextView tvTabTitle;
    private ImageView ivTabIcon;

    /**
     * Used with getPage to reach the live page fragments; callers null-check the result because a
     * page may not be instantiated yet.
     */
    private FragmentPagerItemAdapter fragmentPagerItemAdapter = null;

    /**
     * True while the bought page shows its delete UI. Only onEditModeClick writes it;
     * updateRightEditButtion reads it to choose between the edit and exit buttons.
     */
    private boolean editMode;

    /**
     * Built on the first showLevelEasyPopup call and reused afterwards, so the grid and its
     * selection state survive between openings.
     */
    private EasyPopup selectLevelPopup;
    private int clickTagPrePosition = -1;

    /**
     * Starts as "0". init replaces it, and a level picked in the popup replaces it again; it feeds
     * the bought page's arguments and the all-list reload.
     */
    private String levelCodel = "0";

    /**
     * Passes this fragment as the presenter's view, so the model's result reaches
     * showGetPookDialog here.
     */
    @Override
    protected PicbookContract.IPresent createPresenter() {

        return new PicbookPresent(this);
    }

    /**
     * Sets edit mode to event.edit. When editing, it rebuilds the count label; for selectCount 3,
     * "已选 " is 3 chars, so start is 3 and the span covers [3,4), colouring only "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAction(EditDoneEvent event) {
        onEditModeClick(event.edit);

        if (event.edit) {
            String selectedString = String.valueOf(event.selectCount);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("已选 ");
            int start = ssb.length();
            ssb.append(selectedString);
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over the "本" appended right after
            // the number.
            ssb.setSpan(new ForegroundColorSpan(
                            Color.parseColor("#FFE538")),
                    start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            ssb.append("本");
            tvEditSelect.setText(ssb);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Implemented outside this class and stored in the public field below; doTabChange fires on
     * every page selection that is not redirected back to page 0.
     */
    public interface OnTabChangeListener {
        public void doTabChange();
    }

    public OnTabChangeListener onTabChangeListener;

    private void inejctView(View view) {

        smartTabLayout = view.findViewById(R.id.smartTabLayout);
        vSmartBottomLine = view.findViewById(R.id.vSmartBottomLine);
        viewPager = view.findViewById(R.id.viewPager);
        vEdit = view.findViewById(R.id.vEdit);
        vExitEdit = view.findViewById(R.id.vExitEdit);
        tvEditSelect = (TextView) view.findViewById(R.id.tvEditSelect);
    }


    /**
     * The order matters: inflate, bind views, init (which needs the bound views), then start the
     * popup-info request, whose result may arrive later through showGetPookDialog.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_picbook, container, false);
        inejctView(rootView);
        init();
        getPresenter().doGetPookPopopInfoAction(this);
        return rootView;
    }

    /**
     * Reached only for non-null results from the model; showBookDialog still skips the dialog
     * unless needPopup is set.
     */
    @Override
    public void showGetPookDialog(HttpPicBookPopInfo picBookPopInfo) {
        showBookDialog(picBookPopInfo);
    }

    /**
     * Last page recorded by the tab click and page selection listeners; a tab-1 click opens the
     * level popup only when this is already 1.
     */
    int mLastPosition = 0;
    /**
     * Kept as a field so a level chosen in the popup can update the all page's levelCode argument;
     * init replaces it with a fresh Bundle whose levelCode is empty.
     */
    Bundle allBundle = new Bundle();

    private void init() {

        editMode = false;

        // Picks the level in priority order: a non-empty user level, else a non-empty level from
        // cached home info, else "0". For example, with an empty user level and a cached level
        // "3", levelCodel becomes "3"; with no cached info it becomes "0".
        String lexilLevelTemp = UserInfoProvider.getUserLevel();
        if (!TextUtils.isEmpty(lexilLevelTemp)) {
            levelCodel = lexilLevelTemp;
        } else {
            HttpHomeInfo httpHomeInfo = SPConstantConfig.getHomePageInfo(getContext());
            if (httpHomeInfo != null) {
                if (!TextUtils.isEmpty(httpHomeInfo.level)) {
                    levelCodel = httpHomeInfo.level;
                } else {
                    levelCodel = "0";
                }
            }else {
                levelCodel = "0";
            }


        }

        // Both buttons pass an explicit target, so a repeated click on the same button returns
        // early in onEditModeClick instead of toggling.
        vEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditModeClick(true);
            }
        });

        vExitEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditModeClick(false);
            }
        });

        // Must be set before setViewPager, which is what builds the tabs. Position 0 hides its
        // icon with INVISIBLE so it keeps its space; position 1 shows the arrow icon that the
        // level popup flips.
        smartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {


                tabView = LayoutInflater.from(getContext()).inflate(R.layout.custom_picbook_tab_3, null);

                tvTabTitle = (TextView) tabView.findViewById(R.id.tvTabTitle);
                ivTabIcon = (ImageView) tabView.findViewById(R.id.ivTabIcon);

                switch (position) {
                    case 0:
                        tvTabTitle.setText(R.string.picbook_custom_tab_buy);
                        ivTabIcon.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tvTabTitle.setText(R.string.picbook_custom_tab_all);
                        ivTabIcon.setVisibility(View.VISIBLE);
                        break;
                }

                return tabView;
            }
        });


        // Per-page arguments; only buyBundle and allBundle are handed to the adapter below.
        Bundle buyBundle = new Bundle();
        buyBundle.putString("levelCode", levelCodel);
        buyBundle.putString("type", TYPE_BUY);

        Bundle recommendBundle = new Bundle();
        recommendBundle.putString("levelCode", levelCodel);
        recommendBundle.putString("type", TYPE_COMMAND);

        allBundle = new Bundle();
        allBundle.putString("levelCode", "");
        allBundle.putString("type", TYPE_ALL);


        // Page order is relied on elsewhere: getPage(0) is cast to PicBookBuyListFragment and
        // getPage(1) to PicBookAllListFragment.
        fragmentPagerItemAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(),
                FragmentPagerItems.with(getContext())
                        .add(R.string.picbook_custom_tab_buy, PicBookBuyListFragment.class, buyBundle)
                        .add(R.string.picbook_custom_tab_all, PicBookAllListFragment.class, allBundle)
                        .create());

        // With only two pages, a limit of 1 keeps both pages alive, so getPage(1) can usually
        // reach the all list from either tab.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(fragmentPagerItemAdapter);
        smartTabLayout.setViewPager(viewPager);

        smartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Opening the popup needs tab 1 clicked while mLastPosition is already 1; a click
                // that moves onto tab 1 only records the position.
                if (position == 1) {
                    if (mLastPosition == 1) {
                        //点击
                        ivTabIcon.setImageResource(R.drawable.ic_picbook_tab_up);

                        showLevelEasyPopup();
                    }
                }
                mLastPosition = position;
            }
        });

        // Set through the tab layout rather than on the pager, so the tab strip keeps its own
        // page-change handling.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Edit mode disables the pager, so any move away from page 0 is pushed back. The
                // nested setCurrentItem(0) re-enters here with position 0, passes the check and
                // runs the normal updates.
                if (!viewPager.isEnabled() && position != 0) {
                    viewPager.setCurrentItem(0);
                    return;
                }
                if (onTabChangeListener != null) {
                    onTabChangeListener.doTabChange();
                }
                // Refreshes the right-hand buttons for the new page before mLastPosition is
                // updated.
                updateRightEditButtion(position);
                mLastPosition = position;

                switch (position){
                    case 0:
                        Logger
                                .record
                                ("en_studybuy");
                        break;
                    case 1:
                        Logger
                                .record
                                ("en_studyall");
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //所有绘本
        viewPager.setCurrentItem(2);

    }

    //右边按钮点击
    public void onEditModeClick(@Nullable Boolean targetEditMode) {

        // Acts only when page 0 is current. A null target toggles editMode; an explicit target
        // equal to editMode returns early, e.g. editMode true with target true does nothing.
        int mPosition = viewPager.getCurrentItem();
        if (mPosition == 0) {
            PicBookBuyListFragment picBookListFragment = (PicBookBuyListFragment) fragmentPagerItemAdapter.getPage(0);

            if (picBookListFragment != null) {
                // An empty bought list always gets the non-edit layout and an enabled pager, but
                // editMode itself is left as it was.
                if (picBookListFragment.getPicBookInfoSize() > 0) {

                    if (targetEditMode != null && targetEditMode == editMode) {
                        return;
                    }

                    if (targetEditMode == null) {
                        editMode = !editMode;
                    } else {
                        editMode = targetEditMode;
                    }

                    // Entering edit mode hides the tabs, shows the count label and exit button,
                    // and disables the pager. onPageSelected reads that disabled state to keep the
                    // user on page 0.
                    if (editMode) {
                        smartTabLayout.setVisibility(View.GONE);
                        tvEditSelect.setVisibility(View.VISIBLE);
                        vExitEdit.setVisibility(View.VISIBLE);
                        picBookListFragment.showDeleteAllLayout(true);
                        picBookListFragment.updateEditImgVisiable(1);
                        vEdit.setVisibility(View.GONE);
                        viewPager.setEnabled(false);
                    } else {
                        smartTabLayout.setVisibility(View.VISIBLE);
                        tvEditSelect.setVisibility(View.GONE);
                        vExitEdit.setVisibility(View.GONE);
                        vEdit.setVisibility(View.VISIBLE);
                        picBookListFragment.showDeleteAllLayout(false);
                        picBookListFragment.updateEditImgVisiable(0);
                        viewPager.setEnabled(true);

                    }
                } else {
                    smartTabLayout.setVisibility(View.VISIBLE);
                    tvEditSelect.setVisibility(View.GONE);
                    vExitEdit.setVisibility(View.GONE);
                    vEdit.setVisibility(View.VISIBLE);
                    picBookListFragment.showDeleteAllLayout(false);
                    picBookListFragment.updateEditImgVisiable(0);
                    viewPager.setEnabled(true);
                }
            }

        }

    }

    /**
     * The edit and exit buttons are only ever visible on page 0, and editMode picks which one;
     * every other page hides both.
     */
    private void updateRightEditButtion(int position) {
        if (position == 0) {
            if (editMode) {
                vExitEdit.setVisibility(View.VISIBLE);
                vEdit.setVisibility(View.GONE);
            } else {
                vExitEdit.setVisibility(View.GONE);
                vEdit.setVisibility(View.VISIBLE);
            }
        } else {
            vExitEdit.setVisibility(View.GONE);
            vEdit.setVisibility(View.GONE);
        }
    }


    public void showBookDialog(HttpPicBookPopInfo picBookPopInfo) {
        // Does nothing unless the info is present and needPopup is true. Otherwise it fills the
        // greeting, the book count and the tag strip from resources, then shows a dialog.
        if (picBookPopInfo != null && picBookPopInfo.needPopup) {

            View bookContentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_book, null);
            TextView tvBookTip = (TextView) bookContentView.findViewById(R.id.tvBookTip);
            TextView tvBookCount = (TextView) bookContentView.findViewById(R.id.tvBookCount);
            ImageView ivCloseDialog = (ImageView) bookContentView.findViewById(R.id.ivCloseDialog);

            TagContainerLayout tagContainerLayout = (TagContainerLayout) bookContentView.findViewById(R.id.tagContainerLayout);

            //初始化基础数据
            tvBookTip.setText("Hello " + picBookPopInfo.name);
            tvBookCount.setText(picBookPopInfo.picBookNum + "本绘本已经放在你推荐里");

            // Tag names come from a string array; the colour list below is matched to them by
            // index, so tag 0 takes color1, tag 1 color2, and so on.
            List<String> tagNames = Arrays.asList(getResources().getStringArray(R.array.book_default_tag_text));
            List<int[]> tagColorArrayList = new ArrayList<>();

            //通用标签颜色
            int[] color1 = {Color.parseColor("#FFEEEE"), Color.parseColor("#FF7288"), Color.parseColor("#FF7288")};    //tag0 粉红色
            int[] color2 = {Color.parseColor("#E9FCDC"), Color.parseColor("#61CB15"), Color.parseColor("#61CB15")};    //tag1 绿色
            int[] color3 = {Color.parseColor("#EEF6FF"), Color.parseColor("#3391FF"), Color.parseColor("#3391FF")};    //tag2 蓝色
            int[] color4 = {Color.parseColor("#F2F1FF"), Color.parseColor("#7C70E6"), Color.parseColor("#7C70E6")};    //tag3 紫色

            tagColorArrayList.add(color1);
            tagColorArrayList.add(color2);
            tagColorArrayList.add(color3);
            tagColorArrayList.add(color4);

            tagContainerLayout.setTags(tagNames, tagColorArrayList);  // With preset tags and added tags.

            DialogHelper bookDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setCustomView(bookContentView)
                    .setPopType(0)
                    .build();
            ivCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog also switches the pager to page 1 before dismissing.
                    viewPager.setCurrentItem(1);
                    if (bookDialog != null) {
                        bookDialog.dismiss();
                    }
                }
            });
            bookDialog.show(getFragmentManager());
        }

    }

    /**
     * Inflates with the grid as parent so the cell gets grid layout params, but does not attach
     * it; the caller adds it with addView.
     */
    private View buildTag(GridLayout gridLayout, String tag) {
        View view = LayoutInflater.from(gridLayout.getContext()).inflate(R.layout.popup_lexi_level_select_text, gridLayout, false);

        TextView level = view.findViewById(R.id.tvLevel);
        level.setText(tag);

        return view;
    }

    /**
     * 显示level
     */
    private void showLevelEasyPopup() {

        // Builds the grid only once. The names array and the codes array are read in parallel, so
        // entry i of one must match entry i of the other.
        if (selectLevelPopup == null) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_lexi_level_select, null);
            GridLayout gridLayout = view.findViewById(R.id.tagGrid);
            List<String> tagNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lexi_level_select_with_empty)));
            final List<String> tagLevelCodes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lexi_level_select_with_empty_int)));


            for (int i = 0; i < tagNames.size(); i++) {
                String tagName = tagNames.get(i);
                final View tagView = buildTag(gridLayout, tagName);
                //判空的控件设置为不可见 Tag
                if (TextUtils.isEmpty(tagName)) {
                    tagView.setVisibility(View.INVISIBLE);
                }
                //设置默认选中 默认第一个
                if (i == 0) {
                    tagView.setSelected(true);
                }
                // The level code is stored as the cell's tag, and the click handler reads it back
                // from there.
                tagView.setTag(tagLevelCodes.get(i));
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clearing selection on every cell before selecting the clicked one keeps
                        // at most one cell selected.
                        gridLayout.dispatchSetSelected(false);
                        String code = (String) v.getTag();
                        v.setSelected(true);

                        // Dismissing here also fires the dismiss listener, which turns the tab
                        // arrow back down.
                        selectLevelPopup.dismiss();
                        levelCodel = code + "";

                        Logger
                                .record
                                ("en_studyall_change",levelCodel);

                        // Updates allBundle for a recreated page and, if the all page is live,
                        // sets its level and reloads it with TYPE_ALL.
                        allBundle.putString("levelCode", levelCodel);
                        PicBookAllListFragment picBookListFragment = (PicBookAllListFragment) fragmentPagerItemAdapter.getPage(1);
                        if (picBookListFragment != null) {
                            picBookListFragment.setLevelCode(levelCodel);
                            picBookListFragment.getPicBookList(levelCodel, TYPE_ALL,true);
                        }

                        // indexOf finds the first entry with the chosen code; e.g. a code at index
                        // 2 renames tab 1 to tagNames[2], and duplicate codes would resolve to the
                        // first match.
                        TextView selectTvTabTitle = (TextView)smartTabLayout.getTabAt(1).findViewById(R.id.tvTabTitle);
                        selectTvTabTitle.setText(tagNames.get(tagLevelCodes.indexOf(code)));

                    }
                });
                gridLayout.addView(tagView);
            }

            // The activity's content view is used as the dim target only when an activity is
            // attached; otherwise no dim view is set.
            ViewGroup viewGroup = null;
            if(getActivity()!=null){
                viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
            }

            selectLevelPopup = new EasyPopup(getContext())
                    .setContentView(view)
                    .setWidth(ScreenUtil.getDeviceWidth(getContext()))
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .setDimColor(Color.parseColor("#cc000000"));

                if(viewGroup!=null){
                    selectLevelPopup.setDimView(viewGroup);
                }

                // createPopup is called after all setters and before the first show; its return
                // value replaces the field.
                selectLevelPopup = selectLevelPopup.createPopup();
            selectLevelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivTabIcon.setImageResource(R.drawable.ic_picbook_tab_down);

                }
            });
        }
        // Anchored to tab 1 each time it is shown, with Converter.dip2px(20) as the x offset.
        selectLevelPopup.showAtAnchorView(smartTabLayout.getTabAt(1), 2, 3, Converter.dip2px(20), 0);

    }
}
