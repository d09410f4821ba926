/*
 * Holds a ReportRequest config and uses it to merge extra header values and to prepend a base URL
 * to request paths. It also builds ParameterizedType descriptions of ResponseBean<T> or
 * ResponseBean<List<X>> from the generic interface that a callback's class implements. addHeaders
 * and prependBaseUrl only take effect after setConfig; while config is null, both return their
 * input unchanged.
 */
package unnamed;

import com.obraren.tool.network.core.ParameterizedTypeImpl;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRequest implements ConfigurableRequest {

    /**
     * Null until setConfig runs.
     */
    public ReportRequest config;

    /**
     * Entries from config.getParams() replace entries with the same key in map, because putAll
     * overwrites. When map is null, the object returned by getParams is handed back as is rather
     * than merged.
     */
    public HashMap<String, String> addHeaders(HashMap<String, String> map){
        if (config != null){
            HashMap<String,String> params = config.getParams();
            if (params != null){
                if (map == null) {
                    return params;
                }else {
                    map.putAll(params);
                }
            }
        }
        return map;
    }

    /**
     * Reads the first interface declared directly on the callback's class, so a class declared as
     * implementing IResponse<User> yields ResponseBean<User>. Interfaces inherited through
     * superclasses are not examined. A raw first interface, or no interface at all, falls back to
     * ResponseBean<Object>.
     */
    public <T> ParameterizedType getType(IResponse<T> iResponse) {
        Type[] genericInterface = iResponse.getClass().getGenericInterfaces();
        ParameterizedType parameterizedType;
        if (genericInterface.length == 0 || !(genericInterface[0] instanceof ParameterizedType)) {
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }else {
            Type clazz = ((ParameterizedType) genericInterface[0]).getActualTypeArguments()[0];
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class,new Type[]{clazz});
        }
        return parameterizedType;
    }

    /**
     * Uses the same fallback as getType. Otherwise TypeArgumentResolver follows the two TypeArgRef
     * steps to find the element class X, giving ResponseBean<List<X>>.
     */
    public <T> ParameterizedType getListType(IResponse<T> iResponse) {
        Type[] genericInterface = iResponse.getClass().getGenericInterfaces();
        ParameterizedType parameterizedType;
        if (genericInterface.length == 0 || !(genericInterface[0] instanceof ParameterizedType)) {
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }else {
            List<TypeArgumentResolver.TypeArgRef> list = new ArrayList<>();
            list.add(new TypeArgumentResolver.TypeArgRef(0,0));
            list.add(new TypeArgumentResolver.TypeArgRef(1,0));
            Class<?> clazz = TypeArgumentResolver.resolveInterfaceArgPathOf(iResponse,0, list);
            ParameterizedType parameterizedType1 = new ParameterizedTypeImpl(List.class,new Class[]{clazz});
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class,new Type[]{parameterizedType1});
        }
        return parameterizedType;
    }

    /**
     * Joins config.getName() and path by plain concatenation with no separator added. A path
     * starting with either decoded prefix is returned untouched, and a null path yields the base
     * alone.
     */
    public String prependBaseUrl(String path) {
        if (config != null){
            String baseUrl = config.getName();
            if (baseUrl != null) {
                if (path == null) {
                    return baseUrl;
                }else if (path.startsWith(StringDecoder.decode(""))||path.startsWith(StringDecoder.decode(""))){
                    return path;
                }else {
                    return baseUrl + path;
                }

            }
        }
        return path;
    }

    @Override
    public void setConfig(ReportRequest reportRequest) {
        this.config = reportRequest;
    }
}
