package consent;

/**
 * The app's side of the consent flow that FetchCompleteListener starts. The flow (the
 * app.ads Consent*Listener classes) ends in MobileAds.initialize whatever the answer, and only
 * checks that a handler was given; it calls nothing on it.
 */
public final class ConsentHandler {
}
