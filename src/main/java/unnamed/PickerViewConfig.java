/*
 * Mutable holder for the settings of a wheel-style picker: listeners, texts, colors, sizes, date
 * bounds and the layout to inflate. All fields are public and written directly by callers. The
 * constructor only chooses the layout resource from the picker type. Every other field keeps its
 * declared default or the Java zero value: null for objects, 0 for ints and false for booleans.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerViewConfig {

    /**
     * Values for the constructor's type argument; only 1 selects the options layout, and 2 or any
     * other value selects the time layout.
     */
    public static final int TYPE_OPTIONS = 1;
    private static final int DEFAULT_CENTER_COLOR = 0xFF057DFF;
    private static final int DEFAULT_DIVIDER_COLOR = 0xFFF5F5F5;
    private static final int COLOR_BLACK = 0xFF000000;
    public static final int TYPE_TIME = 2;
    /**
     * -1 as an ARGB int is 0xFFFFFFFF, opaque white; it is the default for the wheel and
     * background colors.
     */
    private static final int COLOR_WHITE = -1;

    public PickerListener pickerListener;
    public String textContentTitle;
    public int cancelColor;
    public int submitColor;
    public Calendar selectedDate;
    public String textContentConfirm;
    public String textContentCancel;
    public int titleBgColor;
    public int cancelBackgroundColor;
    public int submitBackgroundColor;
    public String textContentCenter;
    public int titleColor;
    public Context context;
    public boolean isDialog;
    /**
     * The Calendar fields start null until a caller assigns them.
     */
    public Calendar startDate;
    public String textContentOut;
    public String cancelText;
    public int offsetItem;
    public String submitText;
    public CustomViewListener customListener;
    public String titleText;
    public int startYear;
    public String centerText;
    public String label;
    public int endYear;
    public int currentIndex;
    public String unitText;
    public int itemsVisible;
    public Calendar endDate;
    public DateViewCallback timeListener;
    public OptionsListener optionsListener;
    public OnTimeSelectListener selectListener;
    public View.OnClickListener clickListenerOutSide;
    public int dividerHeight;
    public int outerTextColor;
    public String timeUnit;
    public int titleTextSize;
    public ViewGroup decorView;
    public boolean isCenterLabel = false;
    public boolean showShadow = false;
    public boolean isRestoreItem = false;
    public boolean isTitleVisible = false;
    /**
     * Six switches, the first three on and the last three off; the code that reads them decides
     * what each one controls.
     */
    public boolean[] visibleFields = new boolean[]{true, true, true, false, false, false};
    public boolean cyclic = false;
    public boolean isSelectedDateVisible = false;
    /**
     * 17 is Android's Gravity.CENTER, CENTER_VERTICAL (16) | CENTER_HORIZONTAL (1).
     */
    public int gravity = 17;
    public int textColorConfirm = DEFAULT_CENTER_COLOR;
    public int textColorCancel = DEFAULT_CENTER_COLOR;
    public int textColorTitle = COLOR_BLACK;
    public int bgColorWheel = COLOR_WHITE;
    public int dividerColor = DEFAULT_DIVIDER_COLOR;
    public int titleGravity = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int lineColor = 0xFFD5D5D5;
    public int backgroundColor = COLOR_WHITE;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isVisibleCenter = true;
    public boolean isAnimated = false;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType divideType = WheelView.DividerType.FILL;
    public int selectedIndexOffset = 9;
    public boolean isRangeEnabled = false;
    public int layoutRes;
    public View.OnClickListener clickListener;
    public String cancelButtonText;
    public String submitButtonText;
    public int bgColor = COLOR_WHITE;
    public int contentTextSize = 18;
    public int labelHour;
    public int labelDay;
    public String labelSecond;
    public int cancelButtonColor;
    public int dividerStart;
    public int wheelTextColor = 0xFF2A2A2A;
    public boolean isTestVisible = true;

    public PickerViewConfig(int type) {
        // Compared with literal 1, so an unknown type such as 0 or 3 gets the time layout without
        // any error.
        if (type == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }
}
