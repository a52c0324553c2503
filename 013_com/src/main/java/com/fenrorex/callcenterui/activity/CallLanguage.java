/*
 * Lets the user pick a language from a list. listviewInit seeds the list from
 * Utils.getLanguageArray and reads the bundled JSON into temp. CallInit then registers for
 * CallCenter info callbacks and asks for the language list. A "LANGUAGE" callback replaces the
 * list contents with the parsed reply and passes temp and the list to Utils.getSupportLanguage. It
 * then posts to mHandler, which saves the list as JSON under "languages", refreshes the adapter
 * and hides the list when empty. Tapping a row returns that language, tagged with its position, to
 * the caller.
 */
package com.fenrorex.callcenterui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenrorex.bridge.arouterservice.information.InformationArouterService;
import com.fenrorex.callcentercommon.entity.analysisbody.Languages;
import com.fenrorex.callcentercommon.interfaces.CallInfoBack;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.custom.common.utils.LogUtils;
import com.fenrorex.callcentercommon.util.PreferenceUtil;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.activity.base.TitleBarActivity;
import com.fenrorex.callcenterui.adapter.QuickAdapter;
import com.fenrorex.callcenterui.entity.LanguageModel;
import com.fenrorex.callcenterui.util.IntentUtil;
import com.fenrorex.callcenterui.util.JsonUtils;
import com.fenrorex.callcenterui.util.Utils;
import com.fenrorex.callcenterui.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言
 */
public class CallLanguage extends TitleBarActivity implements CallInfoBack, QuickAdapter.ItemClickListeners<Languages> {
    private RecyclerView mRecyclerView;
    public QuickAdapter mQuickAdapter;
    /**
     * Parsed from JsonUtils.getLanguageJson during listviewInit. It must be filled before
     * callInfoBack runs, which is why initView calls listviewInit before CallInit.
     */
    List<LanguageModel.LanguageBean> temp;
    /**
     * The adapter keeps this exact list, so all updates clear and refill it rather than assigning
     * a new list.
     */
    List<Languages> language = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mILogin = InformationArouterService.getLoginInfo();
        setContentView(R.layout.activity_call_language);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.select_the_language);
        listviewInit();
        CallInit();
    }

    public void CallInit() {
        CallCenter.getCr().setCallInfoBack(this);
        CallCenter.getCr().getLanguage();
    }

    public void listviewInit() {
        mRecyclerView = (RecyclerView) findViewById(R.id.call_language_rv);
        List<Languages> ls = Utils.getLanguageArray(this);
        // When no stored array is returned, the list starts empty and its visibility is left as
        // the layout sets it.
        if (null != ls) {
            language.addAll(ls);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        temp = JSON.parseObject(JsonUtils.getLanguageJson(this),LanguageModel.class).getLanguage();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mQuickAdapter = new QuickAdapter<Languages>(this, R.layout.list_item_call_language, language, this) {
            @Override
            public void convert(ViewHolder h, Languages item, final int position) {
                // The last row hides its divider; every other row shows one.
                if (position == language.size() - 1) {
                    h.setVisibility(R.id.callcenter_module_divider, false);
                } else {
                    h.setVisibility(R.id.callcenter_module_divider, true);
                }
                CircleImageView cv = (CircleImageView) h.getView(R.id.list_item_call_language_iv);
                // The avatar drawable is chosen by row position, not by the language itself.
                cv.setImageDrawable(getResources().getDrawable(Utils.getCs(position)));
                String subname_zh=item.getSubname_zh();
                // Names longer than one character are cut to their first character, so "abc" shows
                // "a". Empty, null or one-character names are passed through unchanged.
                if(!TextUtils.isEmpty(subname_zh)&&subname_zh.length()!=1){
                    h.setText(R.id.list_item_call_language_tv_t, subname_zh.substring(0,1));
                }else {
                    h.setText(R.id.list_item_call_language_tv_t, subname_zh);
                }

                h.setText(R.id.list_item_call_language_tv_es, item.getName());
                h.setText(R.id.list_item_call_language_tv, getLaText(item));
            }
        });
    }

    @Override
    public void onItemClick(View view, Languages item, int position) {
        // The position is stored on the item before returning, so the caller gets the row index
        // along with the language.
        item.setIndex(position);
        IntentUtil.returnResult(this, "language", item);
    }

    @Override
    public void callInfoBack(String packid, String value) {
        switch (packid) {
            case "LANGUAGE":
                LogUtils.INSTANCE.i("json" + value);
                // Clearing before adding means each callback fully replaces the list rather than
                // appending to it.
                language.clear();
                language.addAll(JSON.parseObject(value, new TypeReference<ArrayList<Languages>>() {
                }));
                Utils.getSupportLanguage(temp,language);
                mHandler.sendMessage(new Message());
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every successful callback overwrites the saved "languages" preference with the
            // current list.
            PreferenceUtil.put(CallLanguage.this, "languages", JSON.toJSON(language).toString());
            mQuickAdapter.notifyDataSetChanged();
            if (language == null || language.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Utils.isZh decides which name appears on each row: subname_zh when it is true, subname_en
     * otherwise.
     */
    public String getLaText(Languages mlanguages){
        if(Utils.isZh(this)){
            return mlanguages.getSubname_zh();
        }else {
            return mlanguages.getSubname_en();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }


}
