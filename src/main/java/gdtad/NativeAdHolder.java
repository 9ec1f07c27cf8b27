/*
 * Only holds a mediation callback; it adds no fields or methods.
 */
package gdtad;

public class NativeAdHolder extends CallbackHolder {
}
