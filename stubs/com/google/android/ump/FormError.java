// Stand-in for the User Messaging Platform's FormError. The stand-in consent flow never fails, so
// none is made.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
