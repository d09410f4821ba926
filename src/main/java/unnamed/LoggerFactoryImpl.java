package unnamed;

import org.slf4j.helpers.NOPLogger;

public class LoggerFactoryImpl implements org.slf4j.ILoggerFactory {

    @Override
    public org.slf4j.Logger getLogger(String name) {
        // every name gets the no-op logger
        return NOPLogger.NOP_LOGGER;
    }

}
