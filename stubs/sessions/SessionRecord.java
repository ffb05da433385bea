// Stand-in for a Firebase Sessions internal: one session event to report; only its type is used.
package sessions;

public final class SessionRecord {
}
