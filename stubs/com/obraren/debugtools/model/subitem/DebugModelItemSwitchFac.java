// Stand-in for the company's debug-tools library (com.obraren.debugtools, not served): makes switch rows.
package com.obraren.debugtools.model.subitem;

import android.content.Context;

public class DebugModelItemSwitchFac {

    public DebugModelItem createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItem(setting);
    }

    public static class DebugModelItemSwitch {
        public interface ISettingSwitch {
            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            String showTitle();

            boolean canClick();
        }
    }
}
