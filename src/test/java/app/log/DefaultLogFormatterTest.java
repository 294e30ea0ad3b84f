/*
 * Checks that DefaultLogFormatter.format produces one line of four fields split by "|": the
 * current time in milliseconds, the level name, the tag and the message.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;

public class DefaultLogFormatterTest {

    @Test
    public void lineIsTimeLevelNameTagAndMessage() {
        long before = System.currentTimeMillis();
        // split takes a regex, so the pipe is escaped. For example, format(Log.WARN, "Net",
        // "timeout") gives "<millis>|WARN|Net|timeout".
        String[] fields = new DefaultLogFormatter().format(Log.WARN, "Net", "timeout").toString().split("\\|");
        long time = Long.parseLong(fields[0]);
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertEquals("WARN|Net|timeout", fields[1] + "|" + fields[2] + "|" + fields[3]);
        assertEquals(4, fields.length);
    }
}
