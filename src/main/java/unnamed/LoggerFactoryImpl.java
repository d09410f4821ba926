package unnamed;

import org.slf4j.helpers.NOPLogger;

public class LoggerFactoryImpl implements LoggerProvider {

    @Override
    public Logger4 getLogger(String name) {
        // every name gets the no-op logger
        return NOPLogger.NOP_LOGGER;
    }

}
