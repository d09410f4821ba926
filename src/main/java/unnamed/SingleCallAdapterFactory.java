package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Utils;

public final class SingleCallAdapterFactory extends unnamed.CallAdapterFactory {
    public static final unnamed.CallAdapterFactory INSTANCE = new SingleCallAdapterFactory();

    @Override
    public lv3<?, ?> createCallAdapter(final Type returnType, Annotation[] annotations, vv3 retrofit) {
        if (unnamed.CallAdapterFactory.getRawType(returnType) != ResponseCall.class) {
            return null;
        } else {
            final Type responseType = Utils.oO0o0O00(returnType);
            return new lv3<Object, ResponseCall<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ResponseCall<Object> adapt(ResponseCall<Object> call) {
                    return call;
                }
            };
        }
    }
}
