package app.holder;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {

    /**
     * DelegateLastClassLoader searches dexPath before the parent class loader for most classes.
     */
    public static DelegateLastClassLoader createDelegateClassLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void noOp() {}

}
