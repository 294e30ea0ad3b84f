/*
 * Declares an int getter and setter plus two String accessors shared with S51XuNQd1_2.
 */
package io.realm;

public interface Sbcawz_2 {
    int VLg0();

    void aJkBkgoCyH(int value);

    String aurb();

    void tKplvU(String value);
}
