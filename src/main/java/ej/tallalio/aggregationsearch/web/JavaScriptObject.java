/*
 * Exposes getPhone to JavaScript in a WebView through the JavascriptInterface annotation; each
 * call writes the passed string to the error log.
 */
package ej.tallalio.aggregationsearch.web;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class JavaScriptObject {

    private Context context;

    public JavaScriptObject(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void getPhone(String phone) {
        Log.e("JavaScriptObject", phone);
    }

}
