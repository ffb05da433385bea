package app.compat;

/**
 * Marks an activity that checks permission request codes. PermissionHelper only tests for it;
 * it calls nothing on it.
 */
public interface RequestCodeValidator {
}
