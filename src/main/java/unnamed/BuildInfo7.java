/*
 * Compile-time constants that identify this build: package name, version name with its numeric
 * code, debug switch and build type.
 */
package unnamed;

public final class BuildInfo7 {
   /** 应用程序包名*/
   public final static String PACKAGE_NAME = "com.obraren.tool";
   /** 版本名字*/
   public final static String VERSION_NAME = "3.0.2";
   /** 版本代码*/
   public final static int VERSION_CODE = 302;
   /** 是否开启 debug 模式*/
   public final static boolean DEBUG = false;
   /** 构建类型配置*/
   public final static String BUILD_TYPE = "release";
}
