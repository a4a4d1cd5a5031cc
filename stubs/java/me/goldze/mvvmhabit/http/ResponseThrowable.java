package me.goldze.mvvmhabit.http;

/**
 * Stand-in for MVVMHabit's ResponseThrowable: a request's failure with a readable message; the cause
 * is the original error.
 */
public class ResponseThrowable extends Exception {
    public String message;

    /**
     * MVVMHabit's ResponseThrowable is built from a cause and an int code and has a code field;
     * this one takes the message and has no code.
     */
    public ResponseThrowable(Throwable cause, String message) {
        super(message, cause);
        this.message = message;
    }
}
