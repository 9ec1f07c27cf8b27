/*
 * Only n equal to 0 forwards the click; every n closes.
 */
package popup;

/** n: 0 adds, 1 closes. */
public class WeatherPopClickListener extends PopClickListener {

    public WeatherPopClickListener(Popup popup, int n) {
        super(popup, n == 0);
    }
}
