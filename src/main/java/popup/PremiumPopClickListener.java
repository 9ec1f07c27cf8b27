package popup;

/** n: 1 closes, 2 adds. */
public class PremiumPopClickListener extends PopClickListener {

    public PremiumPopClickListener(Popup popup, int n) {
        super(popup, n == 2);
    }
}
