/*
 * Unit converter screen for one measure category, chosen by an int extra. It loads that category's
 * units and conversion factors from MeansureDataHelper and lets the user pick a source unit and a
 * target unit from two drop-down popups. Choosing both units runs getExchangeStandard, which tries
 * a direct factor (getResultOne) and otherwise derives one through a shared target unit
 * (getReuultTwo), caching the factor in mCurrentExchangeEntity. The convert button multiplies the
 * typed value by the cached factor, or by a directly looked-up one in toExchange when the cache
 * holds a different pair. The chosen units are saved as JSON in onDestroy, and a long press of key
 * code 287 offers to open an activity in another package.
 */
package com.fenrorex.mouitool.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.acitivity.MVPActivity;
import com.fenrorex.moui.common.simpleListener.SimpleTextWatcher;
import com.fenrorex.moui.common.utils.KeyBoardUtils;
import com.fenrorex.mouitool.R;
import com.fenrorex.mouitool.entity.MeansureEntity;
import com.fenrorex.mouitool.entity.MeansureExchangeEntity;
import com.fenrorex.mouitool.helper.MeansureDataHelper;
import com.fenrorex.mouitool.utils.PreferencesUtils;
import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.travel3.common.helper.DialogHelper;
import com.fenrorex.moui.common.utils.BroadcastsUtil;
import com.fenrorex.moui.common.utils.UIUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 单位换算界面
 */
public class MainToolConvertActivity extends MVPActivity implements View.OnClickListener {
    /**
     * Category codes compared with the int "data" extra in initData and passed to
     * MeansureDataHelper to pick which units and factors load.
     */
    public static final int CONVERT_TYPE_LENNGTH = 1;  //长度
    public static final int CONVERT_TYPE_AREAN = 2; //面积
    public static final int CONVERT_TYPE_VOLUME = 3;//体积
    public static final int CONVERT_TYPE_CONTAINER = 4; //容器
    public static final int CONVERT_TYPE_QUALITY = 5; //质量
    private Context mContext = this;
    private LinearLayout mLinearlayoutFrom;
    private LinearLayout mLinearlayoutTo;
    private TextView mTextViewExchangResult;
    private EditText mEditTextExchangData;
    private TextView mTextViewExchangeButton;
    /**
     * Category read in initData; 0 means the extra was missing, and it is also the key under which
     * onDestroy saves the chosen units.
     */
    private int mType;
    private PopupWindow mFromPopuwindow;
    /**
     * Stays 0 until the first popup copies the measured width of the from-container, so both
     * popups share that width.
     */
    private int mPopuwindowWidth; //弹窗宽度
    private PopupWindow mToPopuwindow;
    /**
     * Passed to showPopuwindow to tell which side the list edits: which entity it highlights and
     * sets, and which popup field it fills.
     */
    private static final int POPUWINDOW_FROM = 1;
    private static final int POPUWINDOW_TO = 2;
    private MeansureEntity mFromEntity;
    private MeansureEntity mToEntity;
    private TextView mTextViewFrom;
    private TextView mTextViewTo;
    /**
     * Last computed pair and factor (fromCode, toCode, result), read by onClick so a repeat
     * conversion skips the list search; toExchange replaces the whole object with a list entry.
     */
    private MeansureExchangeEntity mCurrentExchangeEntity = new MeansureExchangeEntity();
    private List<MeansureEntity> meansureDataList = new ArrayList<>();
    private List<MeansureExchangeEntity> meansureExchangeDataList = new ArrayList<>();
    /**
     * Main-thread handler used to delay showing the popups after the keyboard is closed.
     */
    private Handler mHandler = new Handler();

    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A held key produces repeated down events; only the press that reaches repeat count 20
        // with the flag clear opens the dialog, so it opens once per hold.
        int keyCode = event.getKeyCode();
        if (keyCode == 287 && event.getAction() == 0 && event.getRepeatCount() >= 20 && !isHandler) {
            showAIDialog();
            isHandler = true;
            return true;
        }
        // The key-287 release or next fresh press clears the flag.
        if (keyCode == 287 && (event.getAction() == KeyEvent.ACTION_UP || event.getRepeatCount() == 0)) {
            isHandler = false;
        }
        // While the flag is set every key event is consumed here, not just key 287, until the flag
        // is cleared above.
        return isHandler || super.dispatchKeyEvent(event);
    }

    /**
     * True from the moment the dialog opens until key 287 is released or pressed afresh.
     */
    private boolean isHandler = false;

    private void showAIDialog() {
        DialogHelper dialogHelper = new DialogHelper(this);
        // Any click dismisses the dialog; only the button with id tv_delete_ok goes on to act.
        final CenterDialog centerFlag = dialogHelper.createCommonHitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                Logger.i("=======按下AI快捷键");
                dialog.dismiss();
                if (view.getId() == R.id.tv_delete_ok) {
                    // Two stop broadcasts are sent before the launch, then an explicit component
                    // in another package is started.
                    BroadcastsUtil.sendStopTourPlayBroadcast(getApplicationContext());
                    BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
                    ComponentName componentName = new ComponentName("com.fenrorex.travel5", "com.fenrorex.module.ai_recognition.AIRecognitionActivity");    //参数1：包名，参数2：包名+类名
                    Intent intent1 = new Intent();
                    intent1.setComponent(componentName);
                    startActivity(intent1);
                }
            }
        }, getResources().getString(R.string.tool_module_go_ai), "", "");
        centerFlag.show();
    }


    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.tool_module_convert_layout2;
    }

    @Override
    public void setupActivityComponent() {
        // Binds the views used by the listeners; onClick and showPopuwindow rely on these fields
        // being set.
        mTextViewTo = (TextView) findViewById(R.id.tool_moldule_exchange_to);
        mTextViewFrom = (TextView) findViewById(R.id.tool_moldule_exchange_from);
        mLinearlayoutFrom = (LinearLayout) findViewById(R.id.tool_moldule_exchange_from_contains);
        mLinearlayoutTo = (LinearLayout) findViewById(R.id.tool_moldule_exchange_to_contains);
        mTextViewExchangResult = (TextView) findViewById(R.id.tool_modlule_excheng_biaozhun);
        mEditTextExchangData = (EditText) findViewById(R.id.tool_module_edittext_data);
        mTextViewExchangeButton = (TextView) findViewById(R.id.tool_modlule_textview_echange);
        // Puts the cursor after the first character of the preset value.
        mEditTextExchangData.setSelection(1);
        TextView mTextView = (TextView) findViewById(R.id.tv_title);
        // The same "data" key is read as an int in initData, and for categories 1 to 5 that method
        // replaces this title.
        mTextView.setText(getIntent().getStringExtra("data"));
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 通过类型来初始数据
        mType = getIntent().getIntExtra("data", 0);
        // With no category nothing is loaded and no listeners are attached, so the screen stays
        // inert.
        if (mType == 0) {
            Logger.e("tool_module:转换类型参数缺失");
            return;
        }
        switch (mType) {
            case CONVERT_TYPE_LENNGTH://长度
                ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.tool_module_convert_length));
                break;
            case CONVERT_TYPE_AREAN:  //面积
                ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.tool_module_convert_arean));
                break;
            case CONVERT_TYPE_VOLUME://体积
                ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.tool_module_convert_volume));
                break;
            case CONVERT_TYPE_CONTAINER: //容器
                ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.tool_module_convert_containers));
                break;
            case CONVERT_TYPE_QUALITY: //质量
                ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.tool_module_convert_quality));
                break;
            default:
                break;
        }

        // Both lists are filled before any popup or factor lookup reads them; an empty exchange
        // list makes getExchangeStandard and toExchange return early.
        meansureDataList = MeansureDataHelper.getMeansureData(mContext, mType);   //获取可以换算的基本数据
        meansureExchangeDataList = MeansureDataHelper.getMeansureExchangeData(mContext, mType);
        MeansureDataHelper.initOriginalData(mContext, mType);
        initListeners();
    }


    /**
     * Wires the two unit selectors and the convert button to onClick, and sanitises the number
     * field.
     */
    private void initListeners() {
        mTextViewExchangeButton.setOnClickListener(this);
        mLinearlayoutFrom.setOnClickListener(this);
        mLinearlayoutTo.setOnClickListener(this);
        mEditTextExchangData.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A value starting with "00" or "." is reset to "0" with the cursor after it; for
                // example, typing ".5" leaves "0".
                String result = s.toString();
                if (result.startsWith("00")) {
                    mEditTextExchangData.setText("0");
                    mEditTextExchangData.setSelection(1);
                } else if (result.startsWith(".")) {
                    mEditTextExchangData.setText("0");
                    mEditTextExchangData.setSelection(1);
                }
            }
        });
    }

    //弹起PopuWindow   type表示弹出哪个列表
    private void showPopuwindow(final int type, View view) {
        // The width is read lazily because a view measures 0 before layout; once non-zero it is
        // reused.
        if (mPopuwindowWidth == 0) {
            mPopuwindowWidth = mLinearlayoutFrom.getWidth();
        }
        // A new list and popup are built on every call, so the highlighted row always matches the
        // current selection.
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.main_tool_exchange_activity_popuwindows, null, false);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.tool_module_exchange_popuwindow_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.tool_module_line));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        BaseQuickAdapter<MeansureEntity, BaseViewHolder> adapter = new BaseQuickAdapter<MeansureEntity, BaseViewHolder>(R.layout.tool_module_popuwindow_item, meansureDataList) {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            protected void convert(BaseViewHolder helper, MeansureEntity item) {
                // The row whose code equals the current entity of this side is painted blue and
                // all others white; equality is by code, not by object.
                if (type == POPUWINDOW_FROM) {
                    if (mFromEntity != null && mFromEntity.getCode().equals(item.getCode())) {
                        helper.setBackgroundColor(R.id.tool_module_popuwindow_item_layout_contains, getColor(R.color.tool_module_blues));
                    } else {
                        helper.setBackgroundColor(R.id.tool_module_popuwindow_item_layout_contains, getColor(R.color.common_module_white));
                    }
                } else if (type == POPUWINDOW_TO) {
                    if (mToEntity != null && mToEntity.getCode().equals(item.getCode())) {
                        helper.setBackgroundColor(R.id.tool_module_popuwindow_item_layout_contains, getColor(R.color.tool_module_blues));
                    } else {
                        helper.setBackgroundColor(R.id.tool_module_popuwindow_item_layout_contains, getColor(R.color.common_module_white));
                    }
                }
                helper.setText(R.id.tool_module_popuwindow_text, item.getName());
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a unit updates the label and entity of that side only, then dismisses
                // and clears its popup field.
                if (type == POPUWINDOW_FROM) {    //左边的弹窗
                    mTextViewFrom.setText(meansureDataList.get(position).getName());
                    mFromEntity = meansureDataList.get(position);
                    if (mFromPopuwindow != null) {
                        mFromPopuwindow.dismiss();
                        mFromPopuwindow = null;
                    }
                } else if (type == POPUWINDOW_TO) { //右边的弹窗
                    mTextViewTo.setText(meansureDataList.get(position).getName());
                    mToEntity = meansureDataList.get(position);
                    if (mToPopuwindow != null) {
                        mToPopuwindow.dismiss();
                        mToPopuwindow = null;
                    }
                }
                // Recomputes the factor only when both units are set and differ, so choosing the
                // same unit on both sides leaves the previous factor in place.
                if (mFromEntity != null && mToEntity != null && !mFromEntity.getCode().equals(mToEntity.getCode())) {
                    getExchangeStandard();
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
        PopupWindow popupWindow = null;
        if (type == POPUWINDOW_FROM) {
            // Popup of 300 px height and focusable, so it takes touches until dismissed.
            mFromPopuwindow = new PopupWindow(contentView, mPopuwindowWidth, 300, true);
            popupWindow = mFromPopuwindow;
        } else if (type == POPUWINDOW_TO) {
            mToPopuwindow = new PopupWindow(contentView, mPopuwindowWidth, 300, true);
            popupWindow = mToPopuwindow;
        }
        if (popupWindow == null) return;
        popupWindow.setBackgroundDrawable(getDrawable(R.drawable.tool_module_bg));
        popupWindow.setOutsideTouchable(true);           //设置点击屏幕可以消失
        popupWindow.setTouchable(true);
        // The popup is shown 100 ms after the tap, so the activity may have finished meanwhile;
        // showing then is skipped.
        if (!isFinishing() && !isDestroyed()) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }


    // 获取两个数之间的转换公式   并且刷新标准UI
    private void getExchangeStandard() {
        if (meansureExchangeDataList == null || meansureExchangeDataList.size() == 0)
            return;  //空数据  直接返回空就行

        // The same unit on both sides shows a toast instead of a factor; otherwise the direct
        // lookup runs first and the indirect one only when it fails.
        if (mFromEntity.getCode().equals(mToEntity.getCode())) {
            com.fenrorex.moui.common.utils.UIUtils.showToastSafely(getString(R.string.tool_module_exchange_no_same_standard));
        } else {
            if (!getResultOne()) {
                getReuultTwo();
            }
        }
    }

    // 没有直接换算公式时, 通过两个单位共同的换算目标间接相除得出
    private void getReuultTwo() {
        // The first entry pointing at the from unit and the first pointing at the to unit are
        // kept; the loop stops as soon as both are found.
        MeansureExchangeEntity patchEntityFrom = null;
        MeansureExchangeEntity patchEntityTo = null;
        for (MeansureExchangeEntity bean : meansureExchangeDataList) {
            if (mFromEntity.getCode().equals(bean.getToCode())) {
                patchEntityFrom = bean;
                if (patchEntityTo != null) break;
            }
            if (mToEntity.getCode().equals(bean.getToCode())) {
                patchEntityTo = bean;
                if (patchEntityFrom != null) break;
            }
        }

        if (patchEntityFrom == null || patchEntityTo == null) {
            Logger.e("tool_module:没有找到对应的换算公式");
            return;
        }

        // 1 divided by each entry's factor gives the size of one unit in terms of that entry's
        // source unit, and A divided by B then equals toResult over fromResult.
        BigDecimal bigAEntity = new BigDecimal("1");
        BigDecimal bigainsEntity = new BigDecimal(patchEntityFrom.getResult() + "");
        // Intermediate steps keep 20 decimals (as MeansureNewModelImp does); only the shown factor
        // is cut to 4.
        bigAEntity = bigAEntity.divide(bigainsEntity, 20, BigDecimal.ROUND_DOWN);


        BigDecimal bigBEntity = new BigDecimal("1");
        BigDecimal bigbinsEntity = new BigDecimal(patchEntityTo.getResult() + "");
        bigBEntity = bigBEntity.divide(bigbinsEntity, 20, BigDecimal.ROUND_DOWN);

        // Example: results 4 and 0.5 give A=0.25, B=2, shown 0.1250.
        bigAEntity = bigAEntity.divide(bigBEntity, 20, BigDecimal.ROUND_DOWN);

        // The label truncates to 4 decimals while the cache keeps the 20-decimal value as a
        // double.
        mTextViewExchangResult.setText("1" + mFromEntity.getName() + "=" + bigAEntity.setScale(4, BigDecimal.ROUND_DOWN).toString() + mToEntity.getName());

        mCurrentExchangeEntity.setFromCode(mFromEntity.getCode());
        mCurrentExchangeEntity.setToCode(mToEntity.getCode());
        mCurrentExchangeEntity.setResult(bigAEntity.doubleValue());
    }

    //一个转换到另一个
    private boolean getResultOne() {
        boolean isHave = false;
        for (MeansureExchangeEntity bean : meansureExchangeDataList) {
            if (mFromEntity.getCode().equals(bean.getFromCode()) && mToEntity.getCode().equals(bean.getToCode())) {
                mTextViewExchangResult.setText("1" + mFromEntity.getName() + "=" + bean.getResult() + mToEntity.getName());
                mCurrentExchangeEntity.setFromCode(mFromEntity.getCode());
                mCurrentExchangeEntity.setToCode(mToEntity.getCode());
                mCurrentExchangeEntity.setResult(bean.getResult());
                isHave = true;
                break;
            }
        }
        return isHave;
    }


    @Override
    public void onClick(View v) {
        // Both selectors close the keyboard first and open their popup 100 ms later through
        // mHandler.
        int id = v.getId();
        if (id == R.id.tool_moldule_exchange_from_contains) { //左边选择
            KeyBoardUtils.closeKeybord(mEditTextExchangData, mContext);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPopuwindow(POPUWINDOW_FROM, mLinearlayoutFrom);
                }
            }, 100);
        } else if (id == R.id.tool_moldule_exchange_to_contains) { //右边选择
            KeyBoardUtils.closeKeybord(mEditTextExchangData, mContext);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPopuwindow(POPUWINDOW_TO, mLinearlayoutTo);
                }
            }, 100);
        }
        // Handled with a separate if rather than else-if, though a view has only one id, so at
        // most one branch runs.
        if (id == R.id.tool_modlule_textview_echange) { //换算

            //处理编辑框的数值为空
            if (TextUtils.isEmpty(mEditTextExchangData.getText().toString())) {
                // An empty field becomes "1" so the conversion below has a number to parse.
                mEditTextExchangData.setText("1");
                mEditTextExchangData.setSelection(1);
            }

            if (mFromEntity == null || mToEntity == null) return;
            // Cache hit when its codes match the current pair; for example, input 3 with factor
            // 0.125 gives 0.375, shown as 0.3750 after truncation to 4 decimals.
            if (mCurrentExchangeEntity != null && mFromEntity.getCode().equals(mCurrentExchangeEntity.getFromCode())
                    && mCurrentExchangeEntity.getToCode().equals(mToEntity.getCode())) {
                //当前保存数据可以直接提供
                BigDecimal bigResultTo = new BigDecimal(mEditTextExchangData.getText().toString());
                BigDecimal bigResultFrom = new BigDecimal(mCurrentExchangeEntity.getResult() + "");
                bigResultTo = bigResultTo.multiply(bigResultFrom);
                String resultData = bigResultTo.setScale(4, BigDecimal.ROUND_DOWN).toString();
                mTextViewExchangResult.setText(mEditTextExchangData.getText().toString() + mFromEntity.getName() + "=" + resultData + mToEntity.getName());
            } else if (mFromEntity != null && mToEntity != null && !mFromEntity.getCode().equals(mToEntity.getCode())) {
                //还需要从列表中遍历查询
                toExchange();
            } else if (mFromEntity != null && mToEntity != null && mFromEntity.getCode().equals(mToEntity.getCode())) {
                com.fenrorex.moui.common.utils.UIUtils.showToastSafely(getString(R.string.tool_module_exchange_no_same_standard));
            }
        }
    }


    //从列表来查询
    private void toExchange() {
        // Searches for a factor stored exactly as from to to; with none found it only logs, and
        // the label and cache stay unchanged.
        MeansureExchangeEntity matched = null;
        if (meansureExchangeDataList == null || meansureExchangeDataList.size() == 0) {
            return;
        } else {

            for (MeansureExchangeEntity bean : meansureExchangeDataList) {
                if (mFromEntity.getCode().equals(bean.getFromCode()) && mToEntity.getCode().equals(bean.getToCode())) {
                    //当前保存数据可以直接提供
                    matched = bean;
                    break;
                }
            }
        }
        if (matched == null) {
            Logger.e("tool_module没有相应的换算公式");
            return;
        }
        // The matched list entry itself becomes the cache, so later conversions of this pair take
        // the fast path in onClick.
        mCurrentExchangeEntity = matched;
        BigDecimal bigResultTo = new BigDecimal(mEditTextExchangData.getText().toString());
        BigDecimal bigResultFrom = new BigDecimal(mCurrentExchangeEntity.getResult() + "");
        bigResultTo = bigResultTo.multiply(bigResultFrom);
        // Truncated, not rounded, to 4 decimals, the same as the cached path in onClick.
        String resultData = bigResultTo.setScale(4, BigDecimal.ROUND_DOWN).toString();

        mTextViewExchangResult.setText(mEditTextExchangData.getText().toString() + mFromEntity.getName() + "=" + resultData + mToEntity.getName());
    }


    //设置默认值UI和数据
    public void setOriginalData(MeansureEntity mMeansureEntityFrom, MeansureEntity mMeansureEntityTo) {
        mFromEntity = mMeansureEntityFrom;
        mToEntity = mMeansureEntityTo;
        if (mFromEntity != null) { //显示  原有值
            mTextViewFrom.setText(mFromEntity.getName());
        } else if (meansureDataList != null) {  //原有值是空的  默认显示第一个
            mFromEntity = meansureDataList.get(0);
            mTextViewFrom.setText(mFromEntity.getName());
        }

        if (mToEntity != null) { // 显示  原有值
            mTextViewTo.setText(mToEntity.getName());
        } else if (meansureDataList != null) {
            mToEntity = meansureDataList.get(1);
            mTextViewTo.setText(mToEntity.getName());
        }
        if (mToEntity != null && mFromEntity != null) getExchangeStandard();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores both units as JSON under the category; the boolean tells the source entry (true)
        // apart from the target entry (false), and a null entity is serialised as is.
        PreferencesUtils.getInstances(mContext).setMeansureData(mType, new Gson().toJson(mFromEntity), true);
        PreferencesUtils.getInstances(mContext).setMeansureData(mType, new Gson().toJson(mToEntity), false);
    }
}
