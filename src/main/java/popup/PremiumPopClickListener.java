package popup;

/** n: 1 (close) closes; 0 (the picture) and 2 (add) add. */
public class PremiumPopClickListener extends PopClickListener {

    public PremiumPopClickListener(Popup popup, int n) {
        super(popup, n != 1);
    }
}
