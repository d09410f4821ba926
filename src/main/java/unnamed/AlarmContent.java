/*
 * Builds the notification RemoteViews for one push message from the app's package and the dress
 * layout.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import com.lorvaria.notification.R;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.umeng.socialize.utils.ContextUtil;

/**
 * 今日穿搭推送的通知栏视图
 */
public class AlarmContent {
    public RemoteViews build(WeatherPushDataBean.PushMsgDTO pushMsgDTO, Context context) {
        RemoteViews remoteViews = new RemoteViews(ContextUtil.getPackageName(), R.layout.layout_day_dress);
        // Empty content leaves tv_desc as the layout defines it; otherwise the content is parsed
        // as HTML so its markup is rendered.
        if (!pushMsgDTO.getContent().isEmpty()) {
            remoteViews.setTextViewText(R.id.tv_desc, Html.fromHtml(pushMsgDTO.getContent()));
        }
        return remoteViews;
    }
}
