package net;

/**
 * The answer to an action (follow, praise, comment, publish, report...); callers read nothing
 * from it.
 */
public class DynamicPublishResult {
}
