package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@Beta
@GwtCompatible
public abstract class Clock
{

	/**
	 * Returns the current reading of this clock.
	 */
	@CanIgnoreReturnValue
	public abstract long read();

	/**
	 * Returns the shared instance backed by {@link StringPlatform#nanoTime()}.
	 */
	public static Clock system()
	{
		return SYSTEM;
	}

	private static final Clock SYSTEM = new Clock()
	{
		@Override
		public long read()
		{
			return StringPlatform.nanoTime();
		}
	};
}
