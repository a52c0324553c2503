package com.fenrorex.langcommon.activity;

/** TEMPORARY until 029_chat is installed; replaced by 029's LanguageSelectActivity. */
public class LanguageChoiceActivty extends android.app.Activity {
}
