/*
 * Hands out java.util.logging loggers by name.
 */
package solvitix.util;

import java.util.logging.Logger;

public class DesignerLogger {
    public static Logger getLogger(String name) {
        return Logger.getLogger(name);
    }
}
