/*
 * A callback for a failed request; the result's type is not fixed.
 */
package talreTor.responseHandler;

public interface IErrorHandler {
    void handle(Object result);
}
