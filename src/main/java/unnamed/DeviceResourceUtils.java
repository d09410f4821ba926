/*
 * Reports device storage and RAM in bytes: storage comes from StatFs on the data partition, memory
 * from ActivityManager.MemoryInfo. Each call queries fresh values, and nothing is cached.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Describe: 设备资源工具类
 */
public class DeviceResourceUtils {

	/**
	 * 获取存储总容量(Bytes)
	 * @return 总容量(Bytes)
	 */
	public static long getTotalStorageSize() {
		//取得数据目录所在分区
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		//获取单个数据块的大小(Byte)
		long blockSize = stat.getBlockSizeLong();
		// 获取所有数据块数
		return stat.getBlockCountLong() * blockSize;
	}

	/**
	 * 获取可用存储容量(Bytes)
	 * @return 可用存储容量(Bytes)
	 */
	public static long getAvailableStorageSize() {
		//取得数据目录所在分区
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// Available blocks times block size: 1,000,000 blocks of 4096 bytes give 4,096,000,000
		// bytes.
		long blockSize = stat.getBlockSizeLong();
		//获取可用区块数量
		return stat.getAvailableBlocksLong() * blockSize;
	}

	/**
	 * 获取可用运行内存(Bytes)
	 *
	 * @param ctx 上下文
	 * @return 可用运行内存(Bytes)
	 */
	public static long getAvailableMemory(Context ctx) {
		// Looks up the service through the application context; availMem is what the system
		// currently reports as free.
		ActivityManager am = (ActivityManager) ctx.getApplicationContext().getSystemService(StringDecoder.decode(""));
		ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mem);
		return mem.availMem;
	}
	/**
	 * 获取总运行内存(Bytes)
	 *
	 * @param ctx 上下文
	 * @return 总运行内存(Bytes)
	 */
	public static long getTotalMemory(Context ctx) {
		// totalMem is the device's total RAM as reported in the same MemoryInfo structure.
		ActivityManager am = (ActivityManager) ctx.getApplicationContext().getSystemService(StringDecoder.decode(""));
		ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mem);
		return mem.totalMem;
	}


}
