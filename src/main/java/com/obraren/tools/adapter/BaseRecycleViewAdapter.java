/*
 * Generic RecyclerView adapter base that keeps its rows in the public list items and turns each
 * list edit into the matching fine-grained RecyclerView notification. Subclasses supply view
 * holder creation, binding and item ids, while the view type defaults to a single type. Every
 * mutator returns quietly while items is null, so setData or resetData has to run before adds and
 * removes take effect. Most mutators call the onDataChanged hook with the list after editing it
 * and before notifying, so a subclass can react to the new contents.
 */
package com.obraren.tools.adapter;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 公共的RecyclerView Adapter
 */

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Click listener whose only action is reporting the clicked view to Sensors Analytics
     * auto-tracking.
     */
    private View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Returning false leaves the long press unconsumed, so the view's normal handling still runs.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };
    /**
     * 数据集合
     */
    public List<T> items;

    /**
     * 新增数据到第一条
     */
    public void addFirst(T data){
        // A null item or a missing list makes this a no-op; otherwise the item becomes position 0
        // and the old rows shift down by one.
        if(data != null && items != null) {
            items.add(0, data);
            onDataChanged(items);
            notifyItemInserted(0);
        }
    }

    /**
     * 绑定Item
     * @param viewHolder
     * @param position
     */
    public abstract void bindItem(@NonNull RecyclerView.ViewHolder viewHolder, int position) throws PackageManager.NameNotFoundException;

    /**
     * 创建
     * @param parent
     * @param viewType
     * @return
     */
    public abstract RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 获取Item Id
     * @param position
     * @return
     */
    public abstract long getItemIdAt(int position);

    /**
     * 获取Item type
     * @param position
     * @return
     */
    public int getItemTypeAt(int position){
        // Default of 0 gives every row the same view type; override together with
        // createItemViewHolder to use several layouts.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Delegates to getDataCount, so a null list shows as zero rows instead of throwing.
        return getDataCount();
    }

    @Override
    public long getItemId(int position) {
        return getItemIdAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemTypeAt(position);
    }

    /**
     * 获取数据集合
     * @return the items
     */
    public List<T> getData() {
        // With no list set, this returns the shared empty list from Collections, which cannot be
        // modified, so callers can iterate without a null check.
        return items == null ? Collections.<T>emptyList() : items;
    }

    /**
     * 获取数据条数
     * @return Data count
     */
    public int getDataCount() {
        return items != null ? items.size() : 0;
    }

    public void removeRange(int start, int count) {
        // start must be an existing index, while count is clipped at the end of the list: with 5
        // items, removeRange(3, 10) collects indexes 3 and 4 and notifies a removed range of 2
        // starting at 3.
        if (items != null && start >= 0 && start < getDataCount()) {
            onDataChanged(items);
            List<T> list = new ArrayList<>();
            for (int i = start; i < start + count && i < items.size(); i ++) {
                list.add(items.get(i));
            }
            items.removeAll(list);
            notifyItemRangeRemoved(start, list.size());
        }
    }

    /**
     * 移除指定位置的数据
     * @param position
     */
    public void removeAt(int position) {
        // Only indexes 0 to size-1 are accepted; anything else is ignored without error.
        if(items != null && position >= 0 && position < getDataCount()){
            items.remove(position);
            onDataChanged(items);
            notifyItemRemoved(position);
        }
    }

    /**
     * 删除全部数据
     */
    public void clear(){
        if(items != null) {
            items.clear();
            // Clearing uses a full refresh instead of a range removal, and onDataChanged is not
            // called here.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A NameNotFoundException from the subclass's binding is printed and swallowed, so the
            // holder keeps whatever bindItem had already set on it.
            bindItem(holder, position);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 添加某一个数据到最后一条数据
     * @param data
     */
    public void addLast(T data){
        if(data != null && items != null) {
            // The size before adding is the new item's position: with 3 items, the insert is
            // notified at index 3.
            int len = items.size();
            items.add(data);
            onDataChanged(items);
            notifyItemInserted(len);
        }
    }

    /**
     * 添加list 到最前面
     * @param data
     */
    public void addAllFirst(List<T> data){
        // Empty input is ignored, and so is the adapter's own list, which would otherwise be
        // inserted into itself.
        if(data != null && items != null && data.size() > 0 && data != items) {
            items.addAll(0, data);
            onDataChanged(items);
            notifyItemRangeInserted(0, data.size());
        }
    }

    /**
     * 添加某一个数据到指定下标
     * @param cb
     * @param index
     */
    public void insert(T cb, int index){
        // index must already be occupied (0 to size-1), so this cannot append at the end; addLast
        // covers that case.
        if(cb != null && items != null && index >= 0 && index < getDataCount()) {
            items.add(index, cb);
            onDataChanged(items);
            notifyItemInserted(index);
        }
    }

    /**
     * 拼接集合自适应Item插入
     * @param myDataset
     */
    public void addAll(List<T> myDataset){
        if(myDataset != null && items != null && myDataset.size() > 0 && myDataset != items) {
            // The old size is where the inserted range starts: 10 items plus 5 new ones notifies
            // the range starting at 10 with a count of 5.
            int len = items.size();
            items.addAll(myDataset);
            onDataChanged(items);
            notifyItemRangeInserted(len, myDataset.size());
        }
    }

    /**
     * 通过 比较对象 移除数据
     * @param obj
     */
    public void remove(T obj){
        if(obj != null && items != null && items.contains(obj)) {
            // The index is read before removal so the notification points at the old position;
            // List.remove(Object) drops the same first equal element that indexOf found.
            int i = items.indexOf(obj);
            items.remove(obj);
            if(i != -1) {
                onDataChanged(items);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Hook called with the current list after most edits; the default does nothing.
     */
    public void onDataChanged(List<T> items){

    }

    /**
     * 重建集合
     * @param myDataset
     */
    public void resetData(@NonNull List<T> myDataset){
        // The caller's list object itself becomes the adapter's data, so later edits made through
        // the adapter also change that list.
        this.items = myDataset;
        notifyDataSetChanged();
        notifyItemRangeChanged(0, myDataset.size());
    }

    /**
     * 设置数据
     * @param myDataset
     */
    public void setData(List<T> myDataset){
        // Accepts null, which makes the adapter show no rows and turns every mutator into a no-op.
        this.items = myDataset;
        notifyDataSetChanged();
    }

    /**
     * 更新指定数据
     */
    public void update(T o) {
        if(o != null && items != null) {
            // The element is located with equals, and the match is replaced by o.
            int i = items.indexOf(o);
            if(i != -1) {
                items.set(i, o);
            }
            notifyItemChanged(i);
        }
    }

    /**
     * 更新指定下标数据
     */
    public void update(int index, T o) {
        // The index must be within the current list and o must be non-null; otherwise nothing
        // changes and nothing is notified.
        if(items != null && index >= 0 && index < items.size() && o != null) {
            items.set(index, o);
            onDataChanged(items);
            notifyItemChanged(index);
        }
    }
}
