package unnamed;

import android.content.Context;

/**
 * 一个地址处理器：认得的地址（JSON 内容）自己处理并答 true，否则答 false。
 */
public abstract class AbstractUrlHandler {

    public abstract boolean handleUrl(Context context, String url);
}
