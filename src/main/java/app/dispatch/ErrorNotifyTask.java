/*
 * Wraps an exception and a BillingResultListener as a Runnable, so the error message can be
 * delivered on whichever thread runs it.
 */
package app.dispatch;

public final class ErrorNotifyTask implements Runnable {
    public final Exception exception;
    public final BillingResultListener listener;
    public final int type;

    public ErrorNotifyTask(BillingResultListener listener, Exception exception, int type) {
        this.type = type;
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Every type value takes the same null-checked onError path. The exception must be
        // non-null, and a null message from it is passed through unchanged.
        switch (type) {
            case 0:
                BillingResultListener l0 = listener;
                if (l0 != null) {
                    l0.onError(exception.getMessage());
                }
                break;
            default:
                BillingResultListener l1 = listener;
                if (l1 != null) {
                    l1.onError(exception.getMessage());
                }
                break;
        }
    }
}
