/*
 * Collects an SSID, a security type and a password for a network to add, and hands them back to
 * the caller as the activity result instead of connecting. initData fills the spinner with four
 * security types and shows the password row only for the secured ones. The clear icons empty their
 * fields. Save checks the password length and returns the extras "ssid", "pwd" and a numeric
 * "data" security code.
 */
package com.fenrorex.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.fenrorex.moui.common.acitivity.MVPActivity;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.R;
import com.fenrorex.settings.utils.wifi.WifiController;
import com.fenrorex.settings.view.ChoiceLangLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加网络界面
 */
public class MainSettingAddWifiActivity extends MVPActivity implements View.OnClickListener {

    private ImageView img_deletename;
    private ImageView img_deletepwd;
    private LinearLayout linear_pwd;
    private Spinner spinner;
    private EditText mSSIDEd;
    private EditText mPwdEd;
    private TextView saveTv;
    private WifiController mWifiControll=new WifiController(CommonApplication.getmApplication());

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.setting_module_add_wifi_layout;
    }

    @Override
    public void setupActivityComponent() {
        mSSIDEd = (EditText) findViewById(R.id.edit_name);
        mPwdEd = (EditText) findViewById(R.id.edit_pwd);
        spinner = (Spinner) findViewById(R.id.spinner1);
        img_deletename = (ImageView) findViewById(R.id.img_name);
        img_deletepwd = (ImageView) findViewById(R.id.img_pwd);
        saveTv = (TextView) findViewById(R.id.save);
        linear_pwd = (LinearLayout) findViewById(R.id.rt_pwd);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeader(getString(R.string.setting_module_add_network));
        // Spinner order matters: linkWifi maps these positions to the "data" codes, so inserting
        // or reordering entries changes the code sent back.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.storage_no));
        list.add("WPA/WPA2 PSK");
        list.add("WEP");
        list.add("802.1x EAP");

        SpinnerAdapter adapter=new SpinnerAdapter(this,list);

        //spinner 加载适配器
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the no-security entry, so the password row is hidden. linkWifi
                // reads this visibility to decide whether to check the password.
                if (position == 0) {
                    linear_pwd.setVisibility(View.GONE);
                } else {
                    linear_pwd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        initListeners();
    }

    private void initListeners() {
        img_deletename.setOnClickListener(this);
        img_deletepwd.setOnClickListener(this);
        saveTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_name) {
            mSSIDEd.setText(null);

        } else if (v.getId() == R.id.img_pwd) {
            mPwdEd.setText(null);

        } else if (v.getId() == R.id.save) {
            linkWifi();

        }
    }


    private void linkWifi() {
        // The password is checked only while its row is visible, that is while a secured type is
        // selected. It needs at least 8 characters, so "abc1234" (7 characters) is rejected with a
        // toast and the activity stays open.
        if (linear_pwd.getVisibility()==View.VISIBLE) {
            String password = mPwdEd.getText().toString();
            if (TextUtils.isEmpty(password) || (password.length() < 8)) {
                UIUtils.showToastSafely(getString(R.string.setting_module_password_not_ength));
                return;
            }
        }
        // The password field's text is returned even for the open type, whatever the field holds.
        String pwdStr = mPwdEd.getText().toString();
        String ssidStr = mSSIDEd.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("ssid", ssidStr);
        intent.putExtra("pwd", pwdStr);
        // Positions map to codes that are not in list order: 0 (none) gives 0, 1 (WPA/WPA2 PSK)
        // gives 2, 2 (WEP) gives 1, and 3 (802.1x EAP) gives 3.
        if (spinner.getSelectedItemPosition()==0) {
            intent.putExtra("data", 0);
        }else if (spinner.getSelectedItemPosition()==1) {
            intent.putExtra("data", 2);
        }else if (spinner.getSelectedItemPosition()==2) {
            intent.putExtra("data", 1);
        }else if (spinner.getSelectedItemPosition()==3) {
            intent.putExtra("data", 3);
        }
        // The caller receives these values through its activity result with RESULT_OK; nothing is
        // saved or connected here.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adapter for the security-type spinner. getCount returns 0 for a null list, and getItem and
     * getItemId return placeholders, so the selected position is the only usable selection value.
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
            // A fresh row view is built on every call and convertView is not reused. Its content
            // row is forced to 60 pixels high, the flag icon is hidden, and the text comes from
            // the list at that position.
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
