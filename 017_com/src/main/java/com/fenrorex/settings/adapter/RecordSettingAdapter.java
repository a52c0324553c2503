/*
 * Builds the rows of a settings list from RecordSetEntity items, picking one of four layouts from
 * each entity's view type. Type 1 shows a name plus a Language's name, types 2 and 4 show a name
 * plus a check box set from a Boolean object, and type 3 shows a name plus a String value. A fresh
 * view is inflated on every call, so convertView is not reused and no holder is stored in a tag.
 */
package com.fenrorex.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.entity.FlagEntity;
import com.fenrorex.settings.entity.RecordSetEntity;
import com.fenrorex.universal.entity.language.Language;

import java.util.List;

public class RecordSettingAdapter extends BaseAdapter {
    private Context context;
    private List<RecordSetEntity> list;

    private List<FlagEntity> flagEntityList;


    public RecordSettingAdapter(Context context, List<RecordSetEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's view type selects both the branch taken in getView and the list's item view
        // type.
        return list.get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stays null for view types outside 1 to 4, and that null is what gets returned.
        View view = null;

        RecordSetEntity acivitysEntity = list.get(position);
        if (getItemViewType(position) == 1) {
            ViewHolderImg holderImg = null;
            holderImg = new ViewHolderImg();
            // Inflating with a null parent means layout parameters on the item's root element are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.setting_module_record_set_imgitem, null);
            holderImg.img = (ImageView) view.findViewById(R.id.imageview);
            holderImg.tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
            holderImg.tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
            holderImg.tv_name1.setText(acivitysEntity.getName());
            // The second label is only filled when the object is a Language; otherwise it keeps
            // the layout's text.
            if (acivitysEntity.getObject() instanceof Language) {
                Language language = (Language) acivitysEntity.getObject();
                holderImg.tv_name2.setText(language.getName());
            }
        } else if (getItemViewType(position) == 2) {
            ViewHolderCheck holderImg = null;
            holderImg = new ViewHolderCheck();
            view = LayoutInflater.from(context).inflate(R.layout.setting_module_reocrd_set_checkitem, null);
            holderImg.tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
            holderImg.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            // Only type 2 rows tag the check box with their position; type 4 rows leave the tag
            // unset.
            holderImg.checkBox.setTag(position);
            holderImg.tv_name1.setText(acivitysEntity.getName());
            // The object must be a non-null Boolean, since unboxing a null or casting another type
            // throws.
            holderImg.checkBox.setChecked((boolean) acivitysEntity.getObject());

        } else if (getItemViewType(position) == 4) {
            ViewHolderCheck holderImg = new ViewHolderCheck();
            view = LayoutInflater.from(context).inflate(R.layout.setting_module_record_set_datacheck, null);
            holderImg.tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
            holderImg.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            holderImg.tv_name1.setText(acivitysEntity.getName());
            holderImg.checkBox.setChecked((boolean) acivitysEntity.getObject());

        } else if (getItemViewType(position) == 3) {
            ViewHolderImg holderImg = null;
            holderImg = new ViewHolderImg();
            view = LayoutInflater.from(context).inflate(R.layout.setting_module_record_set_datatext, null);
            holderImg.tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
            holderImg.tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
            holderImg.tv_name1.setText(acivitysEntity.getName());
            // Objects that are not Strings leave the value label as inflated.
            if (acivitysEntity.getObject() instanceof String) {
                holderImg.tv_name2.setText((String) acivitysEntity.getObject());
            }
        }
        return view;
    }

    /**
     * Used for types 1 and 3; type 3 rows fill only the two labels and leave img unset.
     */
    public class ViewHolderImg {
        ImageView img;
        TextView tv_name1;
        TextView tv_name2;
    }

    public class ViewHolderCheck {
        public TextView tv_name1;
        public CheckBox checkBox;
    }
}
