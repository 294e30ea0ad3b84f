/*
 * Formats a log line as epoch milliseconds, level name, tag and message, joined by pipes.
 */
package app.log;

import logger.LogLevelUtil;

public class DefaultLogFormatter implements LogFormatter {
    @Override
    public CharSequence format(int level, String tag, String message) {
        return Long.toString(System.currentTimeMillis()) + "|" + LogLevelUtil.getLevelName(level) + "|" + tag + "|" + message;
    }
}
