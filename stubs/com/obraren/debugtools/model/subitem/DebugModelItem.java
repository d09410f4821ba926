// Stand-in for the company's debug-tools library (com.obraren.debugtools, not served): one row of a debug page.
package com.obraren.debugtools.model.subitem;

public class DebugModelItem {
    public final DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch setting;

    DebugModelItem(DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch setting) {
        this.setting = setting;
    }
}
