/*
 * Shows a web page in a WebView below a custom title bar, with the URL, title and flags read from
 * intent extras. JavaScript is on, both web clients receive this activity, and the page background
 * is transparent. A CloseStockPressureEvent on the bus finishes the screen.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.event.CloseStockPressureEvent;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.squareup.otto.Subscribe;

public class StockPressureWebviewActivity extends BaseQuActivity{
    /**
     * Intent extra keys; buildContentView reads the same names as string literals.
     */
    public static final String PAGE_TITLE="PAGE_TITLE";
    public static final String PAGE_URL="PAGE_URL";
    public static final String FIRST_ENTER="FIRST_ENTER";
    public static final String SHOW_WEB_TITLE="SHOW_WEB_TITLE";
    /**
     * Static, so the URL from the latest launch with FIRST_ENTER stays set across instances for
     * the life of the process.
     */
    public static String urlPressureStock = "";

    RelativeLayout titleLayout;
    TextView titleText;

    boolean showWebTitle=false;
    String currentUrl="";

    @Override
    protected void buildContentView() {
        titleLayout = (RelativeLayout) findViewById(R.id.rlPStockHead);
        ImageView btnClose = (ImageView) findViewById(R.id.btnPStockClose);
        btnClose.setOnClickListener(new CloseClickListener(this));
        titleText = (TextView) findViewById(R.id.tvPStockTitle);

        // getExtras() must be non-null, so the activity has to be started with extras.
        String title=getIntent().getExtras().getString("PAGE_TITLE");
        String url = getIntent().getExtras().getString("PAGE_URL");
        boolean isFirst = getIntent().getExtras().getBoolean("FIRST_ENTER");
        if (isFirst){
            urlPressureStock = url;
        }
        showWebTitle = getIntent().getExtras().getBoolean("SHOW_WEB_TITLE");
        // The title bar shows for a non-empty title, or whenever SHOW_WEB_TITLE is true; that
        // second check can only turn it on.
        if (null!=title&&
                !title.equals("")) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }else{
            titleLayout.setVisibility(View.GONE);
        }
        if (showWebTitle) {
            titleLayout.setVisibility(View.VISIBLE);
        }

        WebView oldStockWebview = (WebView)findViewById(R.id.old_stock_webview);
        oldStockWebview.getSettings().setJavaScriptEnabled(true);
        oldStockWebview.setWebChromeClient(new StockPressureWebChromeClient(this));
        oldStockWebview.setWebViewClient(new PressureWebViewClient(this));
        // -1 is WebSettings.LOAD_DEFAULT, so normal cache rules apply.
        oldStockWebview.getSettings().setCacheMode(-1);
        //设置透明背景颜色
        oldStockWebview.setBackgroundColor(0);
        //背景透明度 范围是0-255
        oldStockWebview.getBackground().setAlpha(0);
        oldStockWebview.loadUrl(url);
    }

    @Subscribe
    public void closeOldActivity(CloseStockPressureEvent closePressureSearchEvent) {
        // A screen that is already finishing is left alone, so a repeated event does not call
        // finish twice.
        if (isFinishing()){
            return;
        }
        finish();
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_pressure_webview;
    }
}
