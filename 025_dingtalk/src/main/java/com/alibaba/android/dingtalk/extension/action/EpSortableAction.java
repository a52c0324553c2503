/*
 * Base for actions with an optional sort index, plus a static helper that orders any Sortable list
 * by those indices and puts items without a usable index at the end.
 */
package com.alibaba.android.dingtalk.extension.action;

import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class EpSortableAction implements EpAction,Sortable {

    @Slot("sort")
    @Override
    public Integer getSortIndex() {
        // Null by default, so an action that does not override this sorts ahead of index 0 and is
        // then appended.
        return null;
    }

    /**
     * 排序算法,根据index 排序，index为null或sort的数量不够，会追加到后面，且index可能不准确
     *
     * @param actionList
     * @return 排序后的结果
     */
    public static  <K extends Sortable> List<K> sort(List<K> actionList){
        // Null or empty input comes back as the same reference, with no copy made.
        if(actionList == null || actionList.size() == 0){
            return actionList;
        }
        //按照sort索引排序
        Collections.sort(actionList, new Comparator<Sortable>() {
            @Override
            public int compare(Sortable o1, Sortable o2) {
                if(o1 == null || o2 == null){
                    return 0;
                }
                // A null index counts as -1. The input list itself is reordered in place.
                int index1 = o1.getSortIndex() == null ? -1 : o1.getSortIndex();
                int index2 = o2.getSortIndex() == null ? -1 : o2.getSortIndex();
                if(index1 > index2){
                    return 1;
                }else if(index1 < index2){
                    return -1;
                }
                return 0;
            }
        });

        //构建新的列表，依次添加
        List<K> newActionList = new ArrayList<K>(actionList.size());
        // Example: with indices null, 0, 2, 5, null is appended giving [N]; 0 is below size 1, so
        // it goes in front: [A0, N]; 2 is not below 2, so it is appended; 5 is appended too. Null
        // elements are left out.
        for(K action : actionList){
            if(action == null){
                continue;
            }
            //放入指定索引处
            if(action.getSortIndex() != null && action.getSortIndex() < newActionList.size()){
                newActionList.add(action.getSortIndex(), action);
            }else{
                //放到尾部
                newActionList.add(action);
            }
        }
        return newActionList;
    }
}
