// Stand-in for the platform's log, handing on to java.util.logging.
package kd.bos.logging;

import java.util.logging.Logger;

public class Log {
    private final Logger logger;

    Log(Class<?> type) {
        logger = Logger.getLogger(type.getName());
    }

    public void info(String message) {
        logger.info(message);
    }
}
