package gdtad;

// The event handler of one native ad, bound to that ad's wrapper.
public class NativeAdItem {
    public final NativeAdWrapper item;

    public NativeAdItem(NativeAdWrapper item) {
        this.item = item;
    }
}
