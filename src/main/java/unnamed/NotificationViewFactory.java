/*
 * Builds the remote view for a tomorrow-dress weather push. It inflates the layout, fills the
 * description from the push content parsed as HTML, and records a tracking event before returning
 * the views.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.umeng.socialize.utils.ContextUtil;

public class NotificationViewFactory {

    /**
     * 创建穿搭天气推送
     */
    public RemoteViews createTomorrowDressView(WeatherPushDataBean.PushMsgDTO pushItem, Context context) {

        RemoteViews remoteViews = new RemoteViews(ContextUtil.getPackageName(), R.layout.layout_tomorrow_dress);
        // When the content is empty, tv_desc keeps whatever text the layout defines.
        if (!pushItem.getContent().isEmpty()) {
            remoteViews.setTextViewText(R.id.tv_desc, Html.fromHtml(pushItem.getContent()));
        }
        EventTracker.trackEventWithProps(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        return remoteViews;
    }
}
