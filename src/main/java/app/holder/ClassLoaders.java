package app.holder;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {

    /**
     * DelegateLastClassLoader searches the dex path in str before the parent classLoader for most
     * classes.
     */
    public static DelegateLastClassLoader createDelegateClassLoader(ClassLoader classLoader, String str) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void noOp() {}

}
