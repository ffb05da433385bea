// Stand-in for appcompat's action mode: finish() ends it.
package action;

public interface ActionCallback {
    void finish();
}
