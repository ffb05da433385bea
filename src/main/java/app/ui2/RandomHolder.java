/*
 * Holds one Random instance, created at class initialization and shared statically.
 */
package app.ui2;

import java.util.Random;

public abstract class RandomHolder {
    
    public static final Random random = new Random();

}
