package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

/**
 * Mutable holder for the data of a single logging event.
 */
public class LoggingEvent implements org.slf4j.event.LoggingEvent {

	public String loggerName;
	public Level level;
	public Marker marker;
	public String message;
	public Object[] argumentArray;
	public String threadName;
	public KeyValues keyValues;
	public long timeStamp;
	public Throwable throwable;

	/**
	 * @return the threadName
	 */
	@Override
	public String getThreadName() {
		return threadName;
	}

	/**
	 * Set the threadName.
	 * 
	 * @param threadName
	 */
	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

	/**
	 * Return the level of this event.
	 */
	@Override
	public Level getLevel() {
		return level;
	}

	/**
	 * @param level
	 *            the level to set
	 */
	public void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * @return the marker
	 */
	@Override
	public Marker getMarker() {
		return marker;
	}

	/**
	 * @param marker
	 *            the marker to set
	 */
	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	/**
	 * @return the loggerName
	 */
	@Override
	public String getLoggerName() {
		return loggerName;
	}

	/**
	 * @param loggerName
	 *            the loggerName to set
	 */
	public void setLoggerName(String loggerName) {
		this.loggerName = loggerName;
	}

	/**
	 * @return the message
	 */
	@Override
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the argumentArray
	 */
	@Override
	public Object[] getArgumentArray() {
		return argumentArray;
	}

	/**
	 * @param argArray
	 *            the argumentArray to set
	 */
	public void setArgumentArray(Object[] argArray) {
		this.argumentArray = argArray;
	}

	/**
	 * @return the timeStamp
	 */
	@Override
	public long getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp
	 *            the timeStamp to set
	 */
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the throwable
	 */
	@Override
	public Throwable getThrowable() {
		return this.throwable;
	}

	/**
	 * @param throwable
	 *            the throwable to set
	 */
	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}
	
	public void setKeyValues(KeyValues keyValues) {
	    this.keyValues = keyValues;
	}
	
	public KeyValues getKeyValues() {
	    return keyValues;
	}
	
}
