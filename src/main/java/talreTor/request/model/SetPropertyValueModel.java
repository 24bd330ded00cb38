package talreTor.request.model;

/**
 * The body of a property report: a single string value.
 */
public class SetPropertyValueModel {
    public String value;

    public SetPropertyValueModel(String value) {
        this.value = value;
    }
}
