/*
 * Adapts ReLinker's loader hooks to System.load, System.loadLibrary and the device's ABI list.
 */
package unnamed;

import android.os.Build;
import com.getkeepsafe.relinker.ReLinker;

public final class NativeLibraryLoader implements ReLinker.LibraryLoader {
	@Override
	public void loadPath(final String path) {
		System.load(path);
	}

	@Override
	public void loadLibrary(final String path) {
		System.loadLibrary(path);
	}

	@Override
	public String unmapLibraryName(final String fullName) {
		// Three characters are cut from each end, so "libfoo.so" becomes "foo". An input shorter
		// than six characters makes substring throw.
		return fullName.substring(3, fullName.length() - 3);
	}

	@Override
	public String mapLibraryName(final String path) {
		// Names already in lib*.so form pass through unchanged, and "foo" goes through
		// System.mapLibraryName.
		return path.startsWith("lib") && path.endsWith(".so") ? path : System.mapLibraryName(path);
	}

	@Override
	public String[] supportedAbis() {
		// SUPPORTED_ABIS is used from API 21 when it is non-empty; otherwise the result is
		// CPU_ABI, plus CPU_ABI2 when that is set.
		if (Build.VERSION.SDK_INT >= 21) {
			final String[] abis = Build.SUPPORTED_ABIS;
			if (abis.length > 0) {
				return abis;
			}
		}
		final String second = Build.CPU_ABI2;
		return StringUtils3.isEmpty(second) ? new String[] { Build.CPU_ABI } : new String[] { Build.CPU_ABI, second };
	}
}
