// Stand-in for a Google Analytics measurement internal: the session service. The stand-in keeps no
// session data, so resetting does nothing.
package measurement;

public final class SessionService {
    public void resetSession() {
    }
}
