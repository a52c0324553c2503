// Host stand-in (live-streaming host).
package com.yy.mobile.ui.pk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.ui.pk.model.NewPkRankingModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Rows "rank nick score" of the PK ranking (gift scores shown as "礼物值" for activity gifts). */
public class NewPkRankingAdapter extends RecyclerView.Adapter<NewPkRankingAdapter.Holder> {
    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final Context context;
    private final List<NewPkRankingModel> items = new ArrayList<>();
    private boolean newActivitiesGift;

    public NewPkRankingAdapter(Context context) {
        this.context = context;
    }

    public void setIsNewActivitiesGift(boolean newActivitiesGift) {
        this.newActivitiesGift = newActivitiesGift;
    }

    public void addAll(Collection<NewPkRankingModel> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public NewPkRankingModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setPadding(16, 8, 16, 8);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NewPkRankingModel m = items.get(position);
        holder.text.setText(m.rank + "  " + m.nick + "  " + (newActivitiesGift ? "礼物值 " : "") + m.score);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
