package unnamed;

import android.os.Build;

public final class NativeLibraryLoader implements ReLinkerLibs.LibraryLoader {
	@Override
	public void load(final String path) {
		System.load(path);
	}

	@Override
	public void loadLibrary(final String path) {
		System.loadLibrary(path);
	}

	@Override
	public String getBaseName(final String fullName) {
		return fullName.substring(3, fullName.length() - 3);
	}

	@Override
	public String getFileName(final String path) {
		return path.startsWith("lib") && path.endsWith(".so") ? path : System.mapLibraryName(path);
	}

	@Override
	public String[] getSupportedAbis() {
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
