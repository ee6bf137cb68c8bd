/*
 * Sends a throwable, with its message and stack trace, to the java.util.logging logger named "app"
 * at SEVERE level.
 */
package app.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ErrorLogger {

    private static final Logger LOGGER = Logger.getLogger("app");

    /**
     * Logs the throwable at error level.
     */
    public static void log(Throwable thr) {
        LOGGER.log(Level.SEVERE, String.valueOf(thr.getMessage()), thr);
    }

}
