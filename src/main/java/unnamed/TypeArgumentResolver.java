package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 泛型参数解析器。
 * <p>
 * 用于解析某个 Class/实例的泛型父类或所实现接口的类型参数（Type Argument），
 * 如 {@code class MyTask extends AbsTask<Param, Integer, Result>}。
 * <p>
 * 通过反射获取父类或接口的泛型信息（{@link ParameterizedType}），
 * 再按 {@link TypeArgRef} 路径逐层取出类型参数。
 * <p>
 * 所有方法均为静态无状态方法。
 */
public class TypeArgumentResolver {

    /**
     * 泛型参数路径中的一步。
     * <p>
     * {@code level} 为该步在路径中的序号（须与其在列表中的下标一致），
     * {@code index} 为该步要取的类型参数位置。
     */
    public static class TypeArgRef {
        /** 该步在路径中的序号。 */
        public int level;
        /** 当前层级中泛型参数位置索引（0=第一个泛型参数，1=第二个 ...）。 */
        public int index;

        public TypeArgRef() {
        }

        public TypeArgRef(int level, int index) {
            this.level = level;
            this.index = index;
        }
    }

    /**
     * 作为路径首项时，每一步都使用该项的 index，并且不校验 level，
     * 一直深入到不再是泛型类型为止。
     */
    public static class TypeArgAtLevel extends TypeArgRef {
        public TypeArgAtLevel(int level, int index) {
            this.level = level;
            this.index = index;
        }
    }

    // ==================== 泛型父类解析 ====================

    /**
     * 判断类的直接父类是否为泛型类（即 {@code extends AbsTask<P, R>} 而非 {@code extends Object}）。
     *
     * @param clazz 目标类。
     * @return 直接父类为泛型类返回 {@code true}。
     */
    public static boolean hasGenericSuperclass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        return clazz.getGenericSuperclass() instanceof ParameterizedType;
    }

    /**
     * 判断对象的类是否拥有泛型父类。
     *
     * @param obj 目标对象。
     * @return 实例的类拥有泛型父类返回 {@code true}。
     */
    public static boolean hasGenericSuperclassOf(Object obj) {
        if (obj == null) {
            return false;
        }
        return hasGenericSuperclass(obj.getClass());
    }

    /**
     * 从直接父类中解析指定位置的泛型参数类型。
     *
     * @param clazz    目标类（其直接父类必须为泛型类）。
     * @param position 泛型参数在 {@code AbsTask<P, R>} 中的位置（0 = 第一个泛型参数，1 = 第二个 ...）。
     * @return 泛型参数的实际类，解析失败返回 {@code null}。
     */
    public static Class<?> resolveSuperclassArg(Class<?> clazz, int position) {
        if (clazz == null) {
            return null;
        }

        List<TypeArgRef> pathList = new ArrayList<>(1);
        pathList.add(new TypeArgAtLevel(Integer.MAX_VALUE, position));
        return resolveSuperclassPath(clazz, pathList);
    }

    /**
     * 便利方法：从实例对象的类直接父类中解析指定位置的泛型参数类型。
     *
     * @param instance 目标对象。
     * @param position 泛型参数在 {@code AbsTask<P, R>} 中的位置（0 = 第一个泛型参数，1 = 第二个 ...）。
     * @return 泛型参数的实际类，解析失败返回 {@code null}。
     */
    public static Class<?> resolveSuperclassArgOf(Object instance, int position) {
        if (instance == null) {
            return null;
        }
        return resolveSuperclassArg(instance.getClass(), position);
    }

    public static Class<?> resolveSuperclassPathOf(Object instance, List<TypeArgRef> pathList) {
        if (instance == null) {
            return null;
        }
        return resolveSuperclassPath(instance.getClass(), pathList);
    }

    /**
     * 基于指定路径，从直接父类中解析指定位置的泛型参数类型。
     * @param clazz    目标类（其直接父类必须为泛型类）。
     * @param pathList 泛型路径索引。
     * @return 泛型参数的实际类，解析失败返回 {@code null}。
     */
    public static Class<?> resolveSuperclassPath(Class<?> clazz, List<TypeArgRef> pathList) {
        if (!hasGenericSuperclass(clazz) || pathList == null || pathList.isEmpty()) {
            return null;
        }

        // 验证路径数据
        validatePath(pathList);

        boolean everyStepUseFirst = pathList.get(0) instanceof TypeArgAtLevel;
        int firstStep = pathList.size();

        return resolveTypeArgRaw(clazz.getGenericSuperclass(), 0, firstStep, everyStepUseFirst, pathList);
    }

    // ==================== 接口解析 ====================

    /**
     * 判断类是否直接实现了接口。
     *
     * @param clazz 目标类。
     * @return 直接实现了接口返回 {@code true}。
     */
    public static boolean hasGenericInterfaces(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        Type[] interfaces = clazz.getGenericInterfaces();
        return interfaces != null && interfaces.length > 0;
    }

    /**
     * 判断对象的类是否直接实现了接口。
     *
     * @param obj 目标对象。
     * @return 实例的类直接实现了接口返回 {@code true}。
     */
    public static boolean hasGenericInterfacesOf(Object obj) {
        if (obj == null) {
            return false;
        }
        return hasGenericInterfaces(obj.getClass());
    }

    /**
     * 从实现的泛型接口中解析指定位置的泛型参数类型。
     * <p>
     * 适用于类实现了泛型接口的场景，例如：
     * <pre>
     * class IntCallable  implements Callable&lt;String, Integer&gt;
     * class MyService    implements AsyncProcessor&lt;Input, Output&gt;
     * </pre>
     *
     * @param clazz         目标类。
     * @param interfaceIndex 接口在 {@link Class#getGenericInterfaces()} 返回数组中的索引（通常为 0）。
     * @param position       泛型参数在接口声明中的位置（0 = 第一个泛型参数，1 = 第二个 ...）。
     * @return 泛型参数的实际类，解析失败返回 {@code null}。
     */
    public static Class<?> resolveInterfaceArg(Class<?> clazz, int interfaceIndex, int position) {
        if (clazz == null) {
            return null;
        }

        List<TypeArgRef> pathList = new ArrayList<>(1);
        pathList.add(new TypeArgAtLevel(Integer.MAX_VALUE, position));
        return resolveInterfaceArgPath(clazz, interfaceIndex, pathList);
    }

    /**
     * 便利方法：从实例对象的类实现的泛型接口中解析指定位置的泛型参数类型。
     *
     * @param instance       目标对象。
     * @param interfaceIndex 接口索引（通常为 0）。
     * @param position       泛型参数在接口声明中的位置。
     * @return 泛型参数的实际类，解析失败返回 {@code null}。
     */
    public static Class<?> resolveInterfaceArgOf(Object instance, int interfaceIndex, int position) {
        if (instance == null) {
            return null;
        }
        return resolveInterfaceArg(instance.getClass(), interfaceIndex, position);
    }

    /**
     * 便利方法：基于指定路径，从实例对象的类实现的接口中解析泛型参数类型。
     *
     * @param instance       目标对象。
     * @param interfaceIndex 接口索引（通常为 0）。
     * @param pathList       泛型路径索引。
     * @return 泛型参数的实际类，解析失败返回 {@code null}。
     */
    public static Class<?> resolveInterfaceArgPathOf(Object instance, int interfaceIndex, List<TypeArgRef> pathList) {
        if (instance == null) {
            return null;
        }
        return resolveInterfaceArgPath(instance.getClass(), interfaceIndex, pathList);
    }

    /**
     * 基于指定路径，并从接口中解析指定位置的泛型参数类型。
     * @param clazz            目标类。
     * @param interfaceIndex   接口索引（通常为 0）。
     * @param pathList         泛型路径索引。
     * @return 泛型参数的实际类，解析失败返回 {@code null}。
     */
    public static Class<?> resolveInterfaceArgPath(Class<?> clazz, int interfaceIndex, List<TypeArgRef> pathList) {
        if (!hasGenericInterfaces(clazz) || pathList == null || pathList.isEmpty()) {
            return null;
        }

        Type[] genericInterfaces = clazz.getGenericInterfaces();
        int interfaceCount = genericInterfaces.length;
        if (interfaceIndex < 0 || interfaceIndex >= interfaceCount) {
            return null;
        }

        // 验证路径数据
        validatePath(pathList);

        boolean everyStepUseFirst = pathList.get(0) instanceof TypeArgAtLevel;
        int firstStep = pathList.size();

        return resolveTypeArgRaw(genericInterfaces[interfaceIndex], 0, firstStep, everyStepUseFirst, pathList);
    }

    private static void validatePath(List<TypeArgRef> pathList) {
        if (pathList == null || pathList.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (!(pathList.get(0) instanceof TypeArgAtLevel)) {
            int index = 0;
            for (int n = pathList.size(); index < n; index++) {
                int level = pathList.get(index).level;
                if (index != level) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
            }
        }
    }

    // ==================== 内部递归解析 ====================

    /**
     * 递归解析泛型参数类型。
     * <p>
     * 从外层 {@link Type}（如 {@code AbsTask<P,R>}）开始，按 {@link TypeArgRef} 路径
     * 逐层取出类型参数；路径走完或当前类型不再是泛型类型时，返回当前类型对应的类。
     *
     * @param type              当前层级的 Type（父类或接口）。
     * @param step              当前步骤索引（0 = 初始步骤）。
     * @param firstStep         路径长度。
     * @param everyStepUseFirst 每一步是否都使用路径首项。
     * @param pathList          路径列表。
     * @return 解析得到的泛型参数类型，失败返回 {@code null}。
     */
    private static Class<?> resolveTypeArgRaw(
            Type type,
            int step,
            int firstStep,
            boolean everyStepUseFirst,
            List<TypeArgRef> pathList) {
        if (everyStepUseFirst || step < firstStep) {
            // 获取当前步骤所使用的路径项
            TypeArgRef data = everyStepUseFirst ? pathList.get(0) : pathList.get(step);

            if (type instanceof ParameterizedType) {
                ParameterizedType pType = (ParameterizedType) type;
                Type[] typeArgs = pType.getActualTypeArguments();
                int argCount = typeArgs.length;

                // 检查类型索引是否越界
                if (data.index < 0 || data.index >= argCount) {
                    return null;
                }

                // 直接获取当前层级的泛型参数
                Type arg = typeArgs[data.index];

                // 继续递归
                return resolveTypeArgRaw(arg, step + 1, firstStep, everyStepUseFirst, pathList);
            }
        }

        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }

    /**
     * 递归解析泛型参数类型。
     * <p>
     * 从外层 {@link Type} 开始，按 {@link TypeArgRef} 路径逐层取出类型参数。
     *
     * @param type              当前层级的 Type（父类或接口）。
     * @param step              当前步骤索引（0 = 初始步骤）。
     * @param firstStep         路径长度。
     * @param everyStepUseFirst 每一步是否都使用路径首项。
     * @param pathList          路径列表。
     * @return 解析得到的泛型参数类型，失败返回 {@code null}。
     */
    @Deprecated
    private static Class<?> resolveTypeArg(
            Type type,
            int step,
            int firstStep,
            boolean everyStepUseFirst,
            List<TypeArgRef> pathList) {
        if (everyStepUseFirst) {
            if (type instanceof Class) {
                return (Class<?>) type;
            }
        } else if (step >= firstStep) {
            if (type instanceof Class) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            }
        }

        // 获取当前步骤所使用的路径项
        TypeArgRef data = everyStepUseFirst ? pathList.get(0) : pathList.get(step);

        if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            Type[] typeArgs = pType.getActualTypeArguments();
            int argCount = typeArgs.length;

            // 检查类型索引是否越界
            if (data.index >= 0 && data.index < argCount) {
                // 直接获取当前层级的泛型参数
                Type arg = typeArgs[data.index];

                // 继续递归
                return resolveTypeArg(arg, step + 1, firstStep, everyStepUseFirst, pathList);
            }
        }
        return null;
    }

}
