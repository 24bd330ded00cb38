/*
 * The body of an event report: an integer value, boxed, so it can be null.
 */
package talreTor.request.model;

public class EventValueModel {
    public Integer value;

    public EventValueModel(Integer value) {
        this.value = value;
    }
}
