/*
 * Lets the user pick the app language. Six buttons share one click handler that maps the tapped
 * button to a Locale, passes it to LocaleLanguageUtil.updateLanguage, and then opens
 * DeviceDeblockActivity. Only the Chinese and English buttons are shown; the other four are hidden
 * in initData but keep their listeners.
 */
package com.fenrorex.globalsurf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.util.LocaleLanguageUtil;

import java.util.Locale;

/**
 * desc   : 选择app语言
 */
public class SelectAppLanguageActivity extends HeaderActivity implements View.OnClickListener {

    private Button mLanguage_zh;
    private Button mLanguage_en;
    private Button mLanguage_ja;
    private Button mLanguage_ko;
    private Button mLanguage_ru;
    private Button mLanguage_es;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_select_app_language;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLanguage_zh = findViewById(R.id.btn_app_language_zh);
        mLanguage_en = findViewById(R.id.btn_app_language_en);
        mLanguage_ja = findViewById(R.id.btn_app_language_jp);
        mLanguage_ko = findViewById(R.id.btn_app_language_ko);
        mLanguage_ru = findViewById(R.id.btn_app_language_ru);
        mLanguage_es = findViewById(R.id.btn_app_language_es);

        mLanguage_zh.setOnClickListener(this);
        mLanguage_en.setOnClickListener(this);
        mLanguage_ja.setOnClickListener(this);
        mLanguage_ko.setOnClickListener(this);
        mLanguage_ru.setOnClickListener(this);
        mLanguage_es.setOnClickListener(this);

        // GONE buttons take no space and cannot be tapped, so only the zh and en cases can be
        // reached from the screen.
        mLanguage_ja.setVisibility(View.GONE);
        mLanguage_ko.setVisibility(View.GONE);
        mLanguage_ru.setVisibility(View.GONE);
        mLanguage_es.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_app_language_zh:
                LocaleLanguageUtil.updateLanguage(Locale.CHINA);
                break;
            case R.id.btn_app_language_en:
                LocaleLanguageUtil.updateLanguage(Locale.ENGLISH);
                break;
            case R.id.btn_app_language_jp:
                LocaleLanguageUtil.updateLanguage(Locale.JAPANESE);
                break;
            case R.id.btn_app_language_ko:
                LocaleLanguageUtil.updateLanguage(Locale.KOREAN);
                break;
            case R.id.btn_app_language_ru:
                // Russian and Spanish are built from explicit language and country codes because
                // Locale has no constants for them.
                Locale locale_ru = new Locale("ru", "RU");
                LocaleLanguageUtil.updateLanguage(locale_ru);
                break;
            case R.id.btn_app_language_es:
                Locale locale_es = new Locale("es", "ES");
                LocaleLanguageUtil.updateLanguage(locale_es);
                break;
            default:
                break;
        }
        // Runs after any click, including an id that matched no case and changed no language.
        startNewActivity(DeviceDeblockActivity.class, true);
    }
}
