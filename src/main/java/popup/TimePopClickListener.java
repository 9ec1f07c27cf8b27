/*
 * Only n equal to 1 forwards the click; every n closes.
 */
package popup;

/** n: 0 closes, 1 adds. */
public class TimePopClickListener extends PopClickListener {

    public TimePopClickListener(Popup popup, int n) {
        super(popup, n == 1);
    }
}
