/*
 * Holds just the mediation callback of an express ad.
 */
package gdtad;

public class NativeExpressAdWrapper extends CallbackHolder {
}
