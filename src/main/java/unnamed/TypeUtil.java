/*
 * Builds ResponseBean<T> or ResponseBean<List<T>> types for fastjson from the type argument that a
 * callback class declares on its first interface.
 */
package unnamed;

import com.obraren.tool.network.core.ParameterizedTypeImpl;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 由回调声明的泛型参数得出 fastjson 解析用的 ResponseBean 类型
 */
public class TypeUtil {

    private static Type argumentOf(IResponse<?> response) {
        Type[] interfaces = response.getClass().getGenericInterfaces();
        // Only the runtime class's first declared interface is read. An anonymous new
        // IResponse<User>() {} gives User, while a lambda or a raw implementation falls back to
        // Object.
        if (interfaces.length > 0 && interfaces[0] instanceof ParameterizedType) {
            return ((ParameterizedType) interfaces[0]).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    public static ParameterizedType getType(IResponse<?> response) {
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{argumentOf(response)});
    }

    public static ParameterizedType listType(IResponse<?> response) {
        Type arg = argumentOf(response);
        // A List<User> argument is unwrapped to User and a plain User is kept as is, so both give
        // ResponseBean<List<User>>.
        Type item = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getActualTypeArguments()[0] : arg;
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{new ParameterizedTypeImpl(List.class, new Type[]{item})});
    }
}
