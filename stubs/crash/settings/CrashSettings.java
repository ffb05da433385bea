// Stand-in for a Firebase Crashlytics internal: the app settings a startup task receives; only its
// type is used.
package crash.settings;

public final class CrashSettings {
}
