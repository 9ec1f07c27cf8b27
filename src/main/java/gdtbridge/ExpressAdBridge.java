package gdtbridge;

// An express ad reports its clicks and shows the same way.
public class ExpressAdBridge extends NativeAdBridge {
}
