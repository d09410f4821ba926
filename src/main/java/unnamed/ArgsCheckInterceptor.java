/*
 * Interceptor for the speak and synthesize calls. It reads the text from the request in the first
 * argument and passes it to CodecUtils.checkTextLength. A null check result returns
 * NOT_INTERCEPTED. Any other result sends a TEXT_IS_TOO_LONG error to the engine's listener and
 * returns INTERCEPTED.
 */
package unnamed;

import com.baidu.tts.f.n;
import com.baidu.tts.m.h;
import com.baidu.tts.m.i;

import java.lang.reflect.Method;

public class ArgsCheckInterceptor extends InterceptorProxy {
    private Object failWithError(Object target, i request, n error) {
        h result = h.b(request);
        result.a(TtsSessionManager.getInstance().createErrorWithHandler(error));
        this.deliverResult(target, result);
        return InterceptResult.INTERCEPTED;
    }

    private void deliverResult(Object target, h result) {
        // The target is cast to TtsEngine, so a target of any other type throws
        // ClassCastException. With no listener, the error is dropped.
        TtsEngine engine = (TtsEngine) target;
        ResultCallback3 listener = engine.getEngineListener();
        if (listener != null) {
            listener.onError(result);
        }

    }

    @Override
    public void setupIntercepts() {
        this.interceptedMethods.add("speak");
        this.interceptedMethods.add("synthesize");
    }

    @Override
    public Object interceptMethod(Object target, Method method, Object[] args) {
        i request = (i) args[0];
        String text = request.c();
        TtsLog.debug("ArgsCheckInterceptor", "text=" + text);
        // A non-null check result means the text is too long
        if (CodecUtils.checkTextLength(text) == null) {
            return InterceptResult.NOT_INTERCEPTED;
        } else {
            n error = n.TEXT_IS_TOO_LONG;
            return this.failWithError(target, request, error);
        }
    }
}
