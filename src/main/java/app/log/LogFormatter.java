package app.log;

/**
 * 用于格式化每条 Log 信息
 *
 */

public interface LogFormatter {
    /**
     * 格式化日志格式
     * @param level 日志级别
     * @param tag 日志 tag
     * @param message 日志内容
     * @return 格式化后的格式
     */
    CharSequence format(int level, String tag, String message);
}
