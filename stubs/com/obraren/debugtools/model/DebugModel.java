// Stand-in for the company's debug-tools library (com.obraren.debugtools, not served): one page of the debug panel,
// a title and its items.
package com.obraren.debugtools.model;

import android.content.Context;

import com.obraren.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugModel {
    public final String title;
    public final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title) {
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }
}
