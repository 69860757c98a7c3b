// Stand-in for richeditor-android's RichEditor (the served 2.0.0 lacks members the app calls): a WebView
// on the library's editor.html, driven through rich_editor.js. The HTML is also kept here for getHtml,
// with the markup insertImage and insertLink add, so it holds them where no script runs.
package jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RichEditor extends WebView {
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface UrlClickListener {
        void urlClicked(String url);
    }

    private static final String SETUP_URL = "file:///android_asset/editor.html";
    /** rich_editor.js reports every edit by navigating to this scheme followed by the encoded HTML. */
    private static final String CALLBACK_SCHEME = "re-callback://";
    /** rich_editor.js reports the formatting at the caret by navigating to this scheme. */
    private static final String STATE_SCHEME = "re-state://";

    private String contents = "";
    private boolean ready;
    /** Scripts asked for before editor.html finished loading, run in order once it has. */
    private final List<String> pending = new ArrayList<>();
    private OnTextChangeListener textChangeListener;
    private AfterInitialLoadListener initialLoadListener;
    private UrlClickListener urlClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new EditorClient());
        loadUrl(SETUP_URL);
    }

    private class EditorClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ready = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ready = SETUP_URL.equalsIgnoreCase(url);
            if (ready) {
                List<String> scripts = new ArrayList<>(pending);
                pending.clear();
                for (String script : scripts) evaluateJavascript(script, null);
            }
            if (initialLoadListener != null) initialLoadListener.onAfterInitialLoad(ready);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(CALLBACK_SCHEME)) {
                contents = decode(url.substring(CALLBACK_SCHEME.length()));
                if (textChangeListener != null) textChangeListener.onTextChange(contents);
            } else if (url.startsWith(STATE_SCHEME)) {
                return true; // no listener for the formatting state is used
            } else if (urlClickListener != null) {
                urlClickListener.urlClicked(url);
            }
            return true; // the editor page stays; links go to the UrlClickListener
        }
    }

    private void exec(String script) {
        if (ready) evaluateJavascript(script, null);
        else pending.add(script);
    }

    private static String quote(String text) {
        return JSONObject.quote(text == null ? "" : text);
    }

    private static String hex(int color) {
        return String.format(Locale.ROOT, "#%06X", 0xFFFFFF & color);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    public void setOnTextChangeListener(@Nullable OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnInitialLoadListener(@Nullable AfterInitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public void setOnUrlListener(@Nullable UrlClickListener listener) {
        urlClickListener = listener;
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        try {
            // RE.setHtml URI-decodes its argument (with '+' as a space), as URLEncoder produces.
            exec("RE.setHtml(" + quote(URLEncoder.encode(contents, "UTF-8")) + ");");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getHtml() {
        return contents;
    }

    public void setEditorFontColor(int color) {
        exec("RE.setBaseTextColor(" + quote(hex(color)) + ");");
    }

    public void setTextColor(int color) {
        exec("RE.prepareInsert();");
        exec("RE.setTextColor(" + quote(hex(color)) + ");");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.setPlaceholder(" + quote(placeholder) + ");");
    }

    public void setInputEnabled(boolean inputEnabled) {
        exec("RE.setInputEnabled(" + inputEnabled + ");");
    }

    /** Adds a stylesheet (e.g. file:///android_asset/style.css) to the editor page. */
    public void loadCSS(String cssFile) {
        exec("(function() {"
                + " var link = document.createElement('link');"
                + " link.rel = 'stylesheet'; link.type = 'text/css'; link.media = 'all';"
                + " link.href = " + quote(cssFile) + ";"
                + " document.getElementsByTagName('head')[0].appendChild(link);"
                + " })();");
    }

    public void undo() {
        exec("RE.undo();");
    }

    public void redo() {
        exec("RE.redo();");
    }

    public void setBold() {
        exec("RE.setBold();");
    }

    public void setItalic() {
        exec("RE.setItalic();");
    }

    public void setStrikeThrough() {
        exec("RE.setStrikeThrough();");
    }

    public void setUnderline() {
        exec("RE.setUnderline();");
    }

    public void setHeading(int heading) {
        exec("RE.setHeading(" + heading + ");");
    }

    public void setBullets() {
        exec("RE.setBullets();");
    }

    public void setNumbers() {
        exec("RE.setNumbers();");
    }

    public void setBlockquote() {
        exec("RE.setBlockquote();");
    }

    public void insertImage(String url, String alt) {
        insertKept("<img src=\"" + url + "\" alt=\"" + alt + "\" />");
        exec("RE.prepareInsert();");
        exec("RE.insertImage(" + quote(url) + ", " + quote(alt) + ");");
    }

    public void insertLink(String href, String title) {
        insertKept("<a href='" + href + "'>" + title + "</a>");
        exec("RE.prepareInsert();");
        exec("RE.insertLink(" + quote(href) + ", " + quote(title) + ");");
    }

    /**
     * Adds the markup rich_editor.js inserts to the kept HTML, at the end; where the page's script
     * runs, its next callback replaces it with the page's own HTML, the markup at the caret.
     */
    private void insertKept(String markup) {
        contents = contents + markup;
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus();");
    }

    public void clearFocusEditor() {
        exec("RE.blurFocus();");
    }
}
