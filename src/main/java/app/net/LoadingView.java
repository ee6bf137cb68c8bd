/*
 * Carries one Indicator, fixed at construction, to which a request callback reports success or a
 * failure code.
 */
package app.net;

/**
 * Holds the indicator that a request reports to.
 */
public class LoadingView {

    public interface Indicator {
        void onSuccess();

        void onFailure(int code);
    }

    public final Indicator indicator;

    public LoadingView(Indicator indicator) {
        this.indicator = indicator;
    }

}
