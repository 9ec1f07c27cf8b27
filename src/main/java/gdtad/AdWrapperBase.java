package gdtad;

// A loaded ad handed to the mediation layer, with the callback of its events.
public class AdWrapperBase<A> extends CallbackHolder {
    public A ad;
}
