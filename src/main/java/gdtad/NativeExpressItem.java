package gdtad;

// One loaded ad of an express list.
public class NativeExpressItem extends NativeAdWrapper {
}
