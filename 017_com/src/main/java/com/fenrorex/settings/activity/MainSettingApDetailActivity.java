/*
 * Edits the name, security and password of the device's own hotspot. initData loads saved values
 * from PreferencesUtils, and when no type has been saved (-1) it falls back to a serial-based name
 * and a stored random password. The spinner offers open (position 0) or WPA2 PSK (position 1).
 * Save runs check, applies the values to a running hotspot through WifiController, stores them,
 * and returns RESULT_OK with PASS_WORD_CHANGED set.
 */
package com.fenrorex.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrorex.logger.Logger;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.utils.MyUtils;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.settings.utils.ToastUtils;
import com.fenrorex.settings.utils.wifi.WifiController;
import com.fenrorex.settings.view.ChoiceLangLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * ap 热点设置热点名称和密码的
 */
public class MainSettingApDetailActivity extends BasicLongKeyActivity implements View.OnClickListener {

    /**
     * Result extra, set to true every time save passes check, so the caller can tell the hotspot
     * settings changed.
     */
    public static final String PASS_WORD_CHANGED = "pass_word_changed";
    private static final String TARNSLATOR_NAME="Translator";
    private ImageView img_deletename;
    private ImageView img_deletepwd;
    private LinearLayout linear_pwd;
    private LinearLayout linear_content;
    private Spinner spinner;
    private EditText mSSIDEd;
    private EditText mPwdEd;
    private TextView saveTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData fills and selects the widgets that initWorkSpace looks up, so the two must run
        // in this order after super.onCreate.
        super.onCreate(savedInstanceState);
        initWorkSpace();
        initData();
    }

    private void initWorkSpace() {
        mSSIDEd = (EditText) findViewById(R.id.edit_name);
        mPwdEd = (EditText) findViewById(R.id.edit_pwd);
        spinner = (Spinner) findViewById(R.id.spinner1);
        linear_pwd = (LinearLayout) findViewById(R.id.setting_module_rt_pwd);
        linear_content=(LinearLayout) findViewById(R.id.linear_content);
        img_deletename = (ImageView) findViewById(R.id.img_name);
        img_deletepwd = (ImageView) findViewById(R.id.img_pwd);
        img_deletename.setOnClickListener(this);
        img_deletepwd.setOnClickListener(this);
        saveTv = (TextView) findViewById(R.id.save);
        saveTv.setOnClickListener(this);
        // Only two entries. In save, position 0 stores type 0 (open) and position 1 stores type 2
        // (WPA2 PSK); the same code 2 is what the add-network screen returns for WPA/WPA2 PSK.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.storage_no));
        list.add("WPA2 PSK");
        SpinnerAdapter adapter=new SpinnerAdapter(this,list);
        //spinner 加载适配器
        spinner.setAdapter(adapter);
    }

    private void initData() {
        String ssid = PreferencesUtils.getInstances(getApplicationContext()).getAPSSID();
        String pwd = PreferencesUtils.getInstances(getApplicationContext()).getAPPWD();
        // Besides -1, the only types save writes are 0 and 2; this value decides both the field
        // contents and the initial spinner position below.
        int type =  PreferencesUtils.getInstances(getApplicationContext()).getAPType();
        //-1 是没有值 给出一个默认的名称 SERIAL 后4位
        //如果没有保存的密码，则生成8位随机字符串
        if(type==-1){
            // Worked example: a serial ending in "AB12" gives "fenrorexAB12", which is 12
            // characters, exactly check()'s SSID limit.
            mSSIDEd.setText("fenrorex"+Build.SERIAL.substring(Build.SERIAL.length() - 4, Build.SERIAL.length()));
            // The default password reuses the random string kept under getHotPassWordUUID and
            // creates one only when none is stored.
            String uuidStr=PreferencesUtils.getInstances(this.mContext).getHotPassWordUUID();
            if(TextUtils.isEmpty(uuidStr)){
                // 12 hex digits of a random UUID, e.g. "3f2a9c1e7b40", which fits the 8–12
                // password length. The value is stored once, so the same default
                // returns until a save.
                PreferencesUtils.getInstances(this.mContext).setHotPassWordUUID(UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            }
            // Read back from preferences, so a value created just above and one stored earlier are
            // shown the same way.
            mPwdEd.setText(PreferencesUtils.getInstances(this.mContext).getHotPassWordUUID());

        }else{
            // With a saved type, the stored SSID and password are shown as they are. For type 0
            // the stored password is null because save clears it, so the field is empty.
            mSSIDEd.setText(ssid);
            mPwdEd.setText(pwd);
        }

        // Initial selection: type 2 and type -1 select WPA2 PSK, any other saved type selects
        // open. The selection listener is attached only after this.
        if (type == 2) {
            spinner.setSelection(1);

        } else {
            if(type == -1){
                spinner.setSelection(1);
                linear_pwd.setVisibility(View.VISIBLE);

            }else {
                spinner.setSelection(0);
                linear_pwd.setVisibility(View.GONE);
            }
        }

        // Switching to open clears and hides the password. Switching to WPA2 PSK refills it from
        // the saved password, or from the stored random default when no type is saved, so anything
        // typed before switching is replaced.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mPwdEd.setText(null);
                    linear_pwd.setVisibility(View.GONE);

                } else {
                    String pwd = PreferencesUtils.getInstances(getApplicationContext()).getAPPWD();
                    int type =  PreferencesUtils.getInstances(getApplicationContext()).getAPType();
                    if(type==-1){
                        String uuidStr=PreferencesUtils.getInstances(MainSettingApDetailActivity.this.mContext).getHotPassWordUUID();
                        if(TextUtils.isEmpty(uuidStr)){
                            PreferencesUtils.getInstances(MainSettingApDetailActivity.this.mContext).setHotPassWordUUID(UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                        }
                        mPwdEd.setText(PreferencesUtils.getInstances(MainSettingApDetailActivity.this.mContext).getHotPassWordUUID());
                    }else {
                        mPwdEd.setText(pwd);
                    }

                    linear_pwd.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_apdetail;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_name) {
            mSSIDEd.setText(null);

        } else if (v.getId() == R.id.img_pwd) {
            mPwdEd.setText(null);

        } else if (v.getId() == R.id.save) {
            save();

        }
    }


    /**
     * Nothing is applied or stored unless check passes; after storing, the activity always
     * finishes with RESULT_OK.
     */
    private void save() {
        String pwdStr = mPwdEd.getText().toString();
        String ssidStr = mSSIDEd.getText().toString();
        if (check()) {
            if (spinner.getSelectedItemPosition() == 0) {
                // Open type: a hotspot that is already on is reconfigured with security 0, while a
                // stopped hotspot only gets the new preferences.
                if (WifiController.getInstance(getApplicationContext()).isWifiApEnabled()) {
                    WifiController.getInstance(getApplicationContext()).setWifiApEnabled(ssidStr, pwdStr, 0);
                }
                PreferencesUtils.getInstances(getApplicationContext()).setAPSSID(ssidStr);
                PreferencesUtils.getInstances(getApplicationContext()).setAPType(0);
                // Open networks keep no password, so the stored one is cleared.
                PreferencesUtils.getInstances(getApplicationContext()).setAPPWD(null);

            } else if(spinner.getSelectedItemPosition() == 1){

                // WPA2 type: a running hotspot is closed first and then restarted with security 2.
                // The boolean result is only logged, and the preferences are stored either way.
                if (WifiController.getInstance(getApplicationContext()).isWifiApEnabled()) {
                    WifiController.getInstance(getApplicationContext()).closeWifiAp();
                    if(WifiController.getInstance(getApplicationContext()).setWifiApEnabled(ssidStr, pwdStr, 2)){
                        Logger.i("succ");
                    }
                }

                PreferencesUtils.getInstances(getApplicationContext()).setAPSSID(ssidStr);
                PreferencesUtils.getInstances(getApplicationContext()).setAPType(2);
                PreferencesUtils.getInstances(getApplicationContext()).setAPPWD(pwdStr);

            }

            Intent intent = new Intent();
            intent.putExtra(PASS_WORD_CHANGED, true);
            setResult(RESULT_OK,intent);
            finish();

        }
    }


    /**
     * Validation stops at the first failed rule and shows one toast. The SSID must be non-empty,
     * contain no character MyUtils.isSpecialChar rejects, and have at most 12 characters. The
     * password is checked only for WPA2 PSK: non-empty, no special character, 8 to 12 characters,
     * so "abcd1234" passes while "abcd123" (7) and "abcd12345678x" (13) fail.
     */
    private boolean check() {
        String pwdStr = mPwdEd.getText().toString();
        String ssidStr = mSSIDEd.getText().toString();
        if (TextUtils.isEmpty(ssidStr)) {
            ToastUtils.getInstance(getApplicationContext()).showToast(getString(R.string.name_null));
            return false;
        }
        if (MyUtils.isSpecialChar(ssidStr)) {
            ToastUtils.getInstance(getApplicationContext()).showToast(getString(R.string.name_length));
            return false;
        }
        if (ssidStr.length() > 12) {
            ToastUtils.getInstance(getApplicationContext()).showToast(getString(R.string.name_length));
            return false;
        }
        if (spinner.getSelectedItemPosition() == 1) {
            if (TextUtils.isEmpty(pwdStr)) {
                ToastUtils.getInstance(getApplicationContext()).showToast(getString(R.string.pwd_null));
                return false;
            }
            if (MyUtils.isSpecialChar(pwdStr)) {
                ToastUtils.getInstance(getApplicationContext()).showToast(getString(R.string.pwd_lenght));
                return false;
            }

            if (pwdStr.length() < 8 || pwdStr.length() > 12) {
                ToastUtils.getInstance(getApplicationContext()).showToast(getString(R.string.pwd_lenght));
                return false;
            }
        }
        return true;
    }

    /**
     * Same row adapter as the add-network screen: each row is built fresh at 60 pixels high with
     * the flag icon hidden, and getItem and getItemId return placeholders.
     */
    class SpinnerAdapter extends BaseAdapter{

        private List<String> list;
        private Context mContext;

        public SpinnerAdapter(Context context,List<String> mlist) {
            list=mlist;
            mContext=context;
        }

        @Override
        public int getCount() {
            if(list!=null){
                return list.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int positon) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int positon, View convertView, ViewGroup parent) {
            ChoiceLangLinearLayout view=new ChoiceLangLinearLayout(mContext);
            LinearLayout.LayoutParams linearParams_content = (LinearLayout.LayoutParams) view.getRt_content().getLayoutParams();
            if(linearParams_content==null){
                linearParams_content = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60); //创建LayoutParams对象
            }else{
                linearParams_content.height=60;
            }
            view.getRt_content().setLayoutParams(linearParams_content);

            view.getImgFlag().setVisibility(View.GONE);
            view.getTv().setText(list.get(positon));
            return view;
        }
    }

}
