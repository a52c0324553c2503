/*
 * Lists past combo purchases from HistoryComboResp records. Each row shows the day count, the
 * total and unit prices (stored values divided by 100 and shown with two decimals), the start date
 * formatted in the record's own time zone, the plan name, and an overdue mark chosen from the
 * expired field. The list is display-only and has no click handling.
 */
package com.fenrorex.globalsurf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.entity.response.HistoryComboResp;
import com.fenrorex.globalsurf.util.TimeFormatUtil;

import java.util.List;

/**
 * <p>
 * 历史套餐列表的adapter
 */
public class HistoryComboAdapter extends RecyclerView.Adapter<HistoryComboAdapter.HistoryComboViewHolder>{

    private final Context mContext;
    /**
     * The caller's list, read directly on each bind.
     */
    private final List<HistoryComboResp> mDatas;

    public HistoryComboAdapter(Context context,List<HistoryComboResp> datas){
        mContext = context;
        mDatas = datas;
    }

    @Override
    public HistoryComboViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_histoty_combo_layout,parent,false);
        return new HistoryComboViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryComboViewHolder holder, int position) {
        HistoryComboResp historyComboResp = mDatas.get(position);
        //套餐天数
        holder.mDay_number.setText(historyComboResp.getQuantity() + mContext.getString(R.string.globalsurf_day));
        //套餐总价
        String sTotal = String.valueOf(historyComboResp.getTotal());
        // The value goes to text and back to float, then is divided by 100; e.g. a total of 12345
        // gives 123.45f, shown as "123.45".
        float fTotal = Float.parseFloat(sTotal)/100;
        // String.format uses the default locale, so the decimal separator follows the device's
        // language settings.
        String total = String.format("%.2f",fTotal);
        holder.mTotal_price.setText(total);
        //套餐单价
        String sAmount = String.valueOf(historyComboResp.getAmount());
        float fAmount = Float.parseFloat(sAmount)/100;
        String amount = String.format("%.2f",fAmount);
        // The unit price uses the same divide-by-100 rule, followed by "/" and the per-unit label.
        holder.mUnit_price.setText(amount + "/" + mContext.getString(R.string.globalsurf_multi));
        //套餐开始日期
        holder.mStart_time.setText(TimeFormatUtil.formateDate(Long.valueOf(historyComboResp.getStartTime()),historyComboResp.getTimeZone(),"yyyy/MM/dd"));
        //套餐名
        holder.mCountryName.setText(historyComboResp.getPlanName() == null ? "" : historyComboResp.getPlanName());
        //判断套餐是否过期
        if (historyComboResp.getExpired() == 0){
            // The mark shows only when getExpired() is 0; any other value hides it, and this also
            // resets recycled rows.
            holder.mOverdue_mark.setVisibility(View.VISIBLE);
        }else{
            holder.mOverdue_mark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (null != mDatas){
            return mDatas.size();
        }else{
            return 0;
        }
    }

    public class HistoryComboViewHolder extends RecyclerView.ViewHolder{

        private final TextView mTotal_price;
        private final TextView mDay_number;
        private final TextView mUnit_price;
        private final TextView mCountryName;
        private final TextView mStart_time;
        private final ImageView mOverdue_mark;

        public HistoryComboViewHolder(View itemView) {
            super(itemView);
            mOverdue_mark = itemView.findViewById(R.id.iv_item_history_combo_overdue_mark);
            mCountryName = itemView.findViewById(R.id.tv_item_history_combo_countryName);
            mTotal_price = itemView.findViewById(R.id.tv_item_history_combo_total_price);
            mDay_number = itemView.findViewById(R.id.tv_item_history_combo_day_number);
            mUnit_price = itemView.findViewById(R.id.tv_item_history_combo_unit_price);
            mStart_time = itemView.findViewById(R.id.tv_item_history_combo_start_time);
        }
    }
}
