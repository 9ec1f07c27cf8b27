package gdtad;

// The event handler of one express ad, bound to that ad's item.
public class NativeAdItemHelper extends NativeAdItem {
    public NativeAdItemHelper(NativeExpressItem item) {
        super(item);
    }
}
