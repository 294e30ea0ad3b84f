/*
 * Plain holder of one string; with no annotations, Gson maps it by the name text.
 */
package app.live;

public class TextValue {
    public String text;
}
