// Stand-in for the wheelview library (com.contrarywind, not served): only the divider kinds are used;
// the wheels themselves are android.widget.NumberPicker in unnamed.WheelTimeController.
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
