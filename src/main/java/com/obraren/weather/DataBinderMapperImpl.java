/*
 * Maps layout ids and binding variable ids for data binding in this module. The module registers
 * no binding layouts of its own. The requiredTagIds table is created empty and nothing here adds
 * to it, so neither getDataBinder overload ever throws and both return null. collectDependencies
 * lists three other modules' mappers, which the data binding runtime also queries for the layouts
 * they own.
 */
package com.obraren.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray requiredTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.jzvd.DataBinderMapperImpl());
    result.add(new com.oppo.news.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id not stored. Only id 0 is put into the table below.
    return BrIdNames.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (requiredTagIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Null or unknown tags give 0, the value data binding treats as no layout. The layoutIds map
    // declared below starts empty.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    if (view == null || view.length == 0) {
      // A null or empty view array returns null before view[0] is read.
      return null;
    }
    if (requiredTagIds.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(""));
      }
    }
    return null;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, StringDecoder.decode(""));
    }

    private BrIdNames() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }
}
