package logger;

/**
 * Names of the log levels, android.util.Log's priorities (VERBOSE 2 to ASSERT 7), as log lines
 * write them.
 */
public class LogLevelUtil {

    private static final String[] NAMES = {"VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};

    public static String getLevelName(int level) {
        // Level 4 maps to NAMES[2], "INFO". Any level outside 2 to 7 gives "UNKNOWN" instead of an
        // index error.
        return level >= 2 && level <= 7 ? NAMES[level - 2] : "UNKNOWN";
    }
}
