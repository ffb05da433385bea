/*
 * A Throwable whose fillInStackTrace records no stack frames. Every mode ends in a helper that
 * just returns this, so creating one skips stack capture.
 */
package futures;

public final class LightweightException extends Throwable {
    public final int mode;

    public LightweightException(String message, int mode) {
        super(message);
        this.mode = mode;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.mode) {
            case 0:
                this.fillInStackTrace0();
                return this;
            case 1:
                this.fillInStackTrace1();
                return this;
            default:
                this.fillInStackTrace2();
                return this;
        }
    }

    private synchronized Throwable fillInStackTrace0() {
        return this;
    }

    private synchronized Throwable fillInStackTrace1() {
        return this;
    }

    private synchronized Throwable fillInStackTrace2() {
        return this;
    }
}
