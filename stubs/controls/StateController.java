// Stand-in for a library internal: something whose state is set by number.
package controls;

public interface StateController {
    void setState(int state);
}
