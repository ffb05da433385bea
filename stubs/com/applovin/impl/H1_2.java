// Stand-in for an AppLovin SDK internal string helper: j() appends two strings to a builder and
// returns the text.
package com.applovin.impl;

public final class H1_2 {
    private H1_2() {
    }

    public static String j(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
