/*
 * A callback for a successful request, given a response of type T.
 */
package talreTor.responseHandler;

public interface ISuccessHandler<T> {
    void handle(T result);
}
