// Stand-in for the AndroidX Activity library's hook that a back callback keeps for its dispatcher;
// app.ui.PendingTask only holds it.
package app.callbacks;

public interface FragmentCallbacks {
}
