/*
 * Call adapter factory that accepts only return types whose raw type is Call and hands the call
 * back unchanged. The response type is derived from the return type by a Utils helper.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Utils;

public final class SingleCallAdapterFactory extends unnamed.CallAdapterFactory {
    public static final unnamed.CallAdapterFactory INSTANCE = new SingleCallAdapterFactory();

    @Override
    public lv3<?, ?> createCallAdapter(final Type returnType, Annotation[] annotations, vv3 retrofit) {
        if (unnamed.CallAdapterFactory.getRawType(returnType) != Call.class) {
            // Any other raw type declines by returning null.
            return null;
        } else {
            final Type responseType = Utils.oO0o0O00(returnType);
            return new lv3<Object, Call<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    // Identity adaptation: the caller gets the same Call and runs it directly.
                    return call;
                }
            };
        }
    }
}
