package com.fenrorex.settings.activity.sms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.sim.SIMManagerService;
import com.fenrorex.bridge.sim.SIMInfo;
import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.SMSAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.SMSEntity;
import com.fenrorex.settings.utils.ButtonUtils;
import com.fenrorex.settings.utils.SMSUtils;

import java.util.List;

public class MainSettingSMSListActivity extends BasicLongKeyActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_nosms;
    private TextView tv_clear;
    private ListView listview;
    private RelativeLayout rt_bottom;
    private LinearLayout linear_allread, linear_delete;
    private List<SMSEntity> list;
    private SMSAdapter adapter;
    private SmsObserver smsObserver;
    private Uri SMS_INBOX = Uri.parse("content://sms/");
    private static final int UPDATE_SMSLIST = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        smsObserver = new SmsObserver(this,smsHandler);
        // notifyForDescendants is true, so a change to any single message URI below SMS_INBOX also
        // triggers a reload.
        getContentResolver().registerContentObserver(SMS_INBOX,true,smsObserver);
        list = SMSUtils.getSmsFromPhone(this);
        if (list == null || list.size() == 0) {
            listview.setVisibility(View.GONE);
        } else {
            listview.setVisibility(View.VISIBLE);
        }
        // The adapter keeps this list instance. notifyList and smsHandler refill it in place
        // instead of replacing it, so the adapter sees every reload.
        adapter = new SMSAdapter(this, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SMSEntity entity = adapter.getItem(position);
                Intent intent = new Intent(MainSettingSMSListActivity.this,MainSettingSMSDetailActicity.class);
                intent.putExtra("smsentity",entity);
                startActivity(intent);
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_sms;
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        listview = (ListView) findViewById(R.id.list_sms);
        tv_clear = (TextView) findViewById(R.id.tv_ok);
        tv_clear.setVisibility(View.VISIBLE);
        tv_clear.setText(getString(R.string.item_edit));
        tv_clear.setOnClickListener(this);
        tv_nosms = (TextView) findViewById(R.id.smslist_nosms);
        tv_title.setText(getString(R.string.setting_item_mine_sms_info));
        linear_allread = (LinearLayout) findViewById(R.id.linear_allselect);
        linear_allread.setOnClickListener(this);
        linear_delete = (LinearLayout) findViewById(R.id.linear_delete);
        linear_delete.setOnClickListener(this);
        rt_bottom = (RelativeLayout) findViewById(R.id.rt_bottom);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the screen becomes visible, e.g. after a message was deleted on the
        // detail screen.
        smsHandler.obtainMessage(UPDATE_SMSLIST, 1, 0).sendToTarget();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // The bottom bar's visibility doubles as the edit-mode flag. The button text switches
            // between edit and cancel to match.
            if (rt_bottom.getVisibility() == View.GONE) {
                rt_bottom.setVisibility(View.VISIBLE);
                tv_clear.setText(getString(R.string.upgrade_cancel));
                showAllCheckBox();
            } else if (rt_bottom.getVisibility() == View.VISIBLE) {
                rt_bottom.setVisibility(View.GONE);
                tv_clear.setText(getString(R.string.item_edit));
                hideAllCheckBox();
            }
        } else if (v.getId() == R.id.linear_delete) {
            // Double taps are ignored so the same selection is not deleted twice.
            if (ButtonUtils.isFastDoubleClick(R.id.linear_delete)) return;
            List<SMSEntity> list = adapter.getSelectedItem();
            SMSUtils.deleteSMS(mContext,list);
            rt_bottom.setVisibility(View.GONE);
            tv_clear.setText(getString(R.string.item_edit));
            adapter.setSelectable(false);
            notifyList();
        } else if (v.getId() == R.id.linear_allselect) {
            if (ButtonUtils.isFastDoubleClick(R.id.linear_allselect)) return;
            // The selected messages go to SMSUtils.updateSMSListStatus. Like delete, this then
            // leaves edit mode and reloads.
            List<SMSEntity> list = adapter.getSelectedItem();
            SMSUtils.updateSMSListStatus(mContext, list);
            rt_bottom.setVisibility(View.GONE);
            tv_clear.setText(getString(R.string.item_edit));
            adapter.setSelectable(false);
            notifyList();
        }
    }


    public void showAllCheckBox() {
        adapter.setSelectable(true);
        // The selection is cleared both on entering and on leaving edit mode, so each session
        // starts with nothing checked.
        adapter.clearSelectedData();
        adapter.notifyDataSetChanged();
    }

    public void hideAllCheckBox() {
        adapter.setSelectable(false);
        adapter.clearSelectedData();
        adapter.notifyDataSetChanged();
    }

    private void notifyList() {
        if (list != null) {
            list.clear();
            list.addAll(SMSUtils.getSmsFromPhone(this));
            adapter.notifyDataSetChanged();
            if (list == null || list.size() == 0) {
                listview.setVisibility(View.GONE);
            } else {
                listview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the observer would keep posting reloads to this activity's
        // handler after it is destroyed.
        getContentResolver().unregisterContentObserver(smsObserver);
    }

    @SuppressLint("HandlerLeak")
    public Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_SMSLIST) {
                list.clear();
                list.addAll(SMSUtils.getSmsFromPhone(MainSettingSMSListActivity.this));
                // Only on the reload from onStart, when the default data SIM is a cloud SIM and the
                // list is not empty: the last entry of the fresh list is deleted from storage and
                // removed from the view.
                if (msg.arg1 == 1 && isCloudSIM() && list.size() != 0) {
                    SMSUtils.deleteSMS(mContext,list.get(list.size()-1));
                    list.remove(list.size()-1);
                }
                adapter.notifyDataSetChanged();
                if (list == null || list.size() == 0) {
                    listview.setVisibility(View.GONE);
                } else {
                    listview.setVisibility(View.VISIBLE);
                }
                // With no messages, the empty-list text is shown and the edit button is hidden,
                // since there is nothing to select.
                if (list.size() == 0) {
                    tv_nosms.setVisibility(View.VISIBLE);
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_nosms.setVisibility(View.GONE);
                    tv_clear.setVisibility(View.VISIBLE);
                    tv_clear.requestFocus();
                    setSmsSize(list);
                }
            }
        }
    };

    /**
     * Only the SIM flagged as default data decides the result; if several are flagged, the last
     * one wins. Returns false when there are no cards or none is flagged.
     */
    private boolean isCloudSIM() {

        boolean resule = false;
        List<SIMInfo> simCards = SIMManagerService.INSTANCE.getSIMCards(mContext);
        if (simCards == null || simCards.size() == 0){
            return resule;
        }
        for (SIMInfo simInfo:simCards) {
            if (simInfo.isDefaultData()){
                if (simInfo.isCloudSIM()){
                    resule = true;
                }else {
                    resule = false;
                }
            }
        }
        return resule;
    }

    private void setSmsSize(List<SMSEntity> list) {
        int size = 0;
        if (list == null || list.size() == 0) {
            return;
        }
        size = list.size();
        int notReadCount = getNotReadCount(list);
    }

    /**
     * Counts entries whose read flag is false. Returns 0 for a null or empty list.
     */
    private int getNotReadCount(List<SMSEntity> list) {
        int count = 0;
        if (list == null || list.size() == 0) {
            return count;
        }
        for (SMSEntity entity : list) {
            if (!entity.isRead()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Turns every content change into UPDATE_SMSLIST on the given handler. selfChange is not
     * looked at.
     */
    class SmsObserver extends ContentObserver {
        private Handler handler;

        public SmsObserver(Context context, Handler handler) {
            super((Handler) handler);
            this.handler = handler;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handler.sendEmptyMessage(UPDATE_SMSLIST);
        }
    }


}
