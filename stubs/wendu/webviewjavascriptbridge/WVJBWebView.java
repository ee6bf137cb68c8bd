/*
 * Stand-in for a JavaScript bridge library that no registry serves: the page keeps its handlers in
 * window.WVJBHandlers, and callHandler() runs one of them with the data as JSON and hands
 * its answer, decoded from JSON, to the callback.
 */
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WVJBWebView extends WebView {

    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String name, Object data, WVJBResponseCallback<T> callback) {
        String script = "(function(){var h=window.WVJBHandlers&&window.WVJBHandlers[" + JSONObject.quote(name)
                + "];return h?h(" + JSONObject.wrap(data) + "):null})()";
        evaluateJavascript(script, callback == null ? null : value -> {
            Object answer;
            try {
                answer = new JSONTokener(value).nextValue();
            } catch (JSONException e) {
                answer = value;
            }
            callback.onResult((T) (answer == JSONObject.NULL ? null : answer));
        });
    }
}
