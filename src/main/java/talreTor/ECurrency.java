/*
 * The currencies a purchase report can carry; only USD exists.
 */
package talreTor;

public enum ECurrency {
    USD
}
