/*
 * Builds the market tab of the home screen: index and global market grids, three data rows, and a
 * chart area with three tabs whose charts are web pages shown in two WebViews. buildContentView
 * wires the views, draws cached HomeBean data at once and requests fresh data; renderData passes
 * one HomeBean to each section. Chart pages are loaded into whichever WebView is hidden or shown,
 * and each page reports back through a JavaScript bridge named Android. Two java.util.Timer tasks
 * drive periodic refreshes. They start on resume, on a home-page tab event and on a new refresh
 * interval, and they stop on pause, on detach, on a non-home tab event and on a zero interval.
 */
package com.caltafen.android.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.EventMainTabChange;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.index.HomeBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.activity.WebviewActivity;
import com.caltafen.android.ui.adapter.ExpmaAdapter;
import com.caltafen.android.ui.adapter.ExpmaGlobalAdapter;
import com.caltafen.android.ui.adapter.HomeJZJDStockAdapter;
import com.caltafen.android.ui.view.HeightFixedGridView;
import com.caltafen.android.ui.widget.checkable.CheckableTextView;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.caltafen.library.utils.NetWorkUtils;
import com.caltafen.library.utils.ScreenUtils;
import com.caltafen.library.utils.StrUtils;
import com.squareup.otto.Subscribe;

import java.util.Timer;

public class HomeMarketFragment extends BaseQuFragment implements View.OnClickListener
{
    /**
     * Each Timer is cancelled and nulled in stopTimers; a cancelled Timer accepts no new tasks, so
     * startTimers creates a fresh one when the field is null.
     */
    private Timer                       refreshTimer;
    private Timer                       webRefreshTimer;

    /**
     * A TimerTask can be scheduled only once, so startTimers cancels the current task and
     * schedules a new instance each time.
     */
    private HomeMarketRefreshTask       refreshTask;
    private HomeMarketSecondRefreshTask webRefreshTask;

    /**
     * Two chart views; loadChartUrl loads into chartWebView2 while it is GONE, and each view's
     * JavaScript bridge acts only when that view is GONE as its page calls pageLoaded.
     */
    WebView               chartWebView, chartWebView2;
    BaseQuActivity        activity;
    /**
     * Selected chart tab, one of the TAB_ constants, set by onClick.
     */
    int                   tabType         = TAB_HEIGHT_TYPE;
    boolean               autoRefresh     = true;
    CacheDao              cacheDao        = null;
    /**
     * Query suffix appended to each chart URL, holding the width, a fixed height of 200 and an API
     * version.
     */
    private String        chartParams     = "";

    /**
     * Callback for the market request made in buildContentView; it shows no progress indicator.
     */
    ResponseCallback<HomeBean> homeCallback               = null;

    /**
     * HomeMarketHandler built with this fragment; refreshOnUi posts to it.
     */
    Handler handler = new HomeMarketHandler( this );
    
    /**
     * Chart width and left margin for each of the three tabs, read by applyChartWidth.
     */
    int width1, width2, width3, leftMargin1, leftMargin2, leftMargin3;
    
    /**
     * Chart page URLs for the three tabs, built in buildContentView from RequestURL bases plus
     * chartParams.
     */
    String hgtChartUrl = "";
    String zdtChartUrl = "";
    String jzjdChartUrl = "";

    private XScrollView   scrollView;

    private RelativeLayout        hgtRow;
    CheckableTextView             tabHgt;
    private TextView              hsTitleView;
    private TextView              hsDescView;
    private TextView              hgtTitleView;
    private TextView              hgtView;

    private RelativeLayout        zdtRow;
    CheckableTextView             tabZdt;
    private TextView              limitUpView;
    private TextView              limitDownView;

    private RelativeLayout        jzjdRow;
    CheckableTextView             tabJzjd;
    private TextView              jzjdDescView;
    private ListView                 jzjdListView;
    private HomeJZJDStockAdapter     jzjdAdapter;
    private HeightFixedGridView      hsGridView;
    RelativeLayout       chartContainer;

    private ExpmaAdapter          expmaAdapter;

    private HeightFixedGridView  globalGridView;
    private ExpmaGlobalAdapter   globalAdapter;

    /**
     * Periods in milliseconds for the two timers, first read from NetState in buildContentView;
     * refresh-time events replace refreshInterval.
     */
    private long                 refreshInterval, webRefreshInterval;

    /**
     * Values for tabType: the hgt, zdt and jzjd tabs in that order, as set in onClick.
     */
    public static final int  TAB_HEIGHT_TYPE        = 10;
    public static final int  TAB_LIMIT_TYPE         = 11;
    public static final int  TAB_CLOSE_MAX_INDEX    = 12;

    @Override
    protected int setContentLayout()
    {
        return R.layout.tab_home_market_scrollview;
    }

    /**
     * Columns 1, 2 and 3 pick the matching width and margin, and any other value falls back to
     * column 1. For example, applyChartWidth(2) sets width2 and leftMargin2, then reapplies the
     * params so the container lays out again.
     */
    private void applyChartWidth( int column )
    {
        // The cast requires the container's parent to be a LinearLayout; params from any other
        // parent throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)chartContainer.getLayoutParams();
        switch ( column )
        {
            case 1:
                params.width = width1;
                params.leftMargin = leftMargin1;
                break;
            case 2:
                params.width = width2;
                params.leftMargin = leftMargin2;
                break;
            case 3:
                params.width = width3;
                params.leftMargin = leftMargin3;
                break;
            default:
                params.width = width1;
                params.leftMargin = leftMargin1;
                break;
        }
        chartContainer.setLayoutParams( params );
    }


    /**
     * Colours a value and sets its arrow as a right-hand compound drawable. A blank colour leaves
     * the view untouched; "red" in any letter case selects the red colour and red arrows, and any
     * other colour selects the green ones. Direction 1 shows an up arrow, -1 a down arrow, and 0
     * or any other number clears the arrow.
     */
    private void styleChangeText( TextView view, String changeColor, int changeDirection )
    {
        if ( StrUtils.isBlank( changeColor ) )
            return;
        if ( changeColor.toLowerCase().equals( "red" ) )
        {
            // This is the red color
            view.setTextColor( getActivity().getResources().getColor( R.color.up_red_color ) );
            Drawable drawable = null;
            if ( changeDirection == 0 )
            {
                drawable = null;
            }
            else if ( changeDirection == 1 )
            {
                drawable = getActivity().getResources().getDrawable( R.drawable.red_up );
                // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
                // without setBounds the arrow would not show.
                drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() );
            }
            else if ( changeDirection == -1 )
            {
                drawable = getActivity().getResources().getDrawable( R.drawable.red_down );
                drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() );
            }

            view.setCompoundDrawables( null, null, drawable, null );
        }
        else
        {
            // This is the green color
            view.setTextColor( getActivity().getResources().getColor( R.color.down_green_color ) );
            Drawable drawable = null;
            if ( changeDirection == 0 )
            {
                drawable = null;
            }
            else if ( changeDirection == 1 )
            {
                drawable = getActivity().getResources().getDrawable( R.drawable.green_up );
                drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() );
            }
            else if ( changeDirection == -1 )
            {
                drawable = getActivity().getResources().getDrawable( R.drawable.green_down );
                drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() );
            }

            view.setCompoundDrawables( null, null, drawable, null );
        }
    }

    /**
     * Renders every section of the home market data.
     */
    private void renderData( HomeBean file )
    {
        // Each renderer checks for null itself, so a bean missing some sections updates only the
        // others.
        renderGlobalMarket(file );
        renderHsIndex( file );
        renderHgt( file );
        renderZdt( file );
        renderJzjd( file );
    }

    /**
     * Static forwarders that let callers holding a fragment reach the private renderData and
     * loadChartUrl.
     */
    static void access$700( HomeMarketFragment fragment, HomeBean file )
    {
        fragment.renderData( file );
    }

    static void access$800( HomeMarketFragment fragment, String url )
    {
        fragment.loadChartUrl( url );
    }

    /**
     * JsChartObject2 acts on pageLoaded only while chartWebView2 is GONE, so a page loaded there
     * posts ChartWebView2ShowRunnable to the UI thread once it calls pageLoaded.
     */
    private void loadChartUrl( String url )
    {
        // Load into the second webview while it is still hidden, otherwise into the first
        if(chartWebView2.getVisibility() == View.GONE){
            chartWebView2.loadUrl( url );
        }else {
            chartWebView.loadUrl( url );
        }
    }

    /*
     全球市场
     */
    private void renderGlobalMarket( HomeBean file)
    {
        // The adapter is created once, on the first non-null list, and the grid gets one column
        // per entry; later lists only refresh the adapter, so the column count stays at the first
        // list's size.
        if(file != null && file.global_market !=null)
        {
            if ( globalAdapter == null )
            {
                globalAdapter = new ExpmaGlobalAdapter( getActivity(), file.global_market );
                globalGridView.setNumColumns( file.global_market.size() );
                globalGridView.setAdapter( globalAdapter );
            } else
            {
                globalAdapter.refreshListView(file.global_market);
            }
        }
    }

    /**
     * Unlike loadChartUrl, this targets the shown view: chartWebView if visible, else
     * chartWebView2 if visible, and chartWebView when both are hidden.
     */
    private void loadVisibleChart( String url )
    {
        if ( chartWebView.getVisibility() == View.VISIBLE )
        {
            chartWebView.loadUrl( url );
        }
        else if ( chartWebView2.getVisibility() == View.VISIBLE )
        {
            chartWebView2.loadUrl( url );
        }
        else
        {
            chartWebView.loadUrl( url );
        }
    }

    /*
     沪深行情
     */
    private void renderHsIndex( HomeBean file)
    {
        if(file != null && file.hs_index !=null)
        {
            // Same create-once pattern as the global grid; the adapter also handles item clicks.
            if ( expmaAdapter == null )
            {
                expmaAdapter = new ExpmaAdapter( getActivity(), file.hs_index );
                hsGridView.setAdapter( expmaAdapter );
                hsGridView.setNumColumns( file.hs_index.size() );
                hsGridView.setOnItemClickListener( expmaAdapter );
            }
            else
            {
                expmaAdapter.refreshListView( file.hs_index );
            }
        }
    }

    private void renderHgt( HomeBean file )
    {
        if ( file != null && file.hgt_data != null )
        {
            hgtView.setText( file.hgt_data.desc );
            // direction must parse as an integer, since Integer.parseInt throws
            // NumberFormatException otherwise; 1 and -1 pick the arrow in styleChangeText.
            styleChangeText( hgtView, file.hgt_data.color, Integer.parseInt( file.hgt_data.direction ) );
        }
    }

    private void renderZdt( HomeBean file )
    {
        if ( file != null && file.zdt_data != null )
        {
            // Only the text of the two limit values is set; they get no colour or arrow.
            limitUpView.setText( file.zdt_data.upper_desc );
            limitDownView.setText( file.zdt_data.downer_desc );
        }
    }

    private void renderJzjd( HomeBean file )
    {
        if ( file != null && file.jzjd_data != null )
        {
            jzjdDescView.setText( file.jzjd_data.desc );
            styleChangeText( jzjdDescView, file.jzjd_data.color, Integer.parseInt( file.jzjd_data.direction ) );

            // The digest list is drawn only together with the jzjd description, inside this null
            // check.
            renderJzjdDigest( file );
        }
    }

    private void renderJzjdDigest( HomeBean file )
    {
        // Unlike the grids, a new adapter replaces the old one on every render.
        if ( file != null && file.jzjd_data != null && file.jzjd_data.digest != null )
        {
            jzjdAdapter = new HomeJZJDStockAdapter( getActivity(), file.jzjd_data.digest );
            jzjdListView.setAdapter( jzjdAdapter );
            jzjdListView.setOnItemClickListener( jzjdAdapter );
        }
    }

    private void setupChart()
    {
        // JavaScript must be on for the page to reach the bridge added below; LOAD_NO_CACHE makes
        // each load fetch from the network instead of the cache.
        chartWebView.getSettings().setJavaScriptEnabled( true );
        chartWebView.getSettings().setAppCacheEnabled( true );
        chartWebView.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE );
        chartWebView.setWebChromeClient( new WebChromeClient() );
        // setBackgroundColor gives the view a ColorDrawable, so getBackground is non-null for the
        // alpha call, and the chart shows the layout behind it.
        chartWebView.setBackgroundColor( Color.TRANSPARENT );
        chartWebView.getBackground().setAlpha( 0 );
        chartWebView.setWebViewClient( new WebViewClient() );

        JsChartObject ob = new JsChartObject( this, getActivity() );
        // Pages call it as Android.pageLoaded(); JsChartObject then posts ChartWebViewShowRunnable
        // if chartWebView is GONE.
        chartWebView.addJavascriptInterface( ob, "Android" );
    }

    /**
     * Same settings as setupChart, but with JsChartObject2, so each view's page reports to a
     * bridge that checks that view.
     */
    private void setupChart2()
    {
        chartWebView2.getSettings().setJavaScriptEnabled( true );
        chartWebView2.getSettings().setAppCacheEnabled( true );
        chartWebView2.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE );
        chartWebView2.setWebChromeClient( new WebChromeClient() );
        chartWebView2.setBackgroundColor( Color.TRANSPARENT );
        chartWebView2.getBackground().setAlpha( 0 );
        chartWebView2.setWebViewClient( new WebViewClient() );
        JsChartObject2 ob = new JsChartObject2( this, getActivity() );
        chartWebView2.addJavascriptInterface( ob, "Android" );
    }

    /**
     * Timed update for web
     */
    private void startTimers()
    {
        // With no network nothing is scheduled; the next resume, tab event or interval change
        // tries again.
        if ( !NetWorkUtils.isNetWorkAvaliable( getActivity() ) )
        {
            return;
        }

        if ( refreshTimer == null )
        {
            refreshTimer = new Timer();
        }

        // A TimerTask cannot be scheduled again once scheduled or cancelled, so the old task is
        // cancelled and a new one made each time.
        if ( refreshTask != null )
        {
            refreshTask.cancel();
            refreshTask = null;
        }
        
        refreshTask = new HomeMarketRefreshTask( this );
        // An interval of 0, as a refresh-time event can set, leaves the data task unscheduled;
        // with 5000 it first runs after 5 s and then every 5 s.
        if ( refreshInterval > 0 )
        {
            refreshTimer.schedule( refreshTask, refreshInterval, refreshInterval );
        }

        if ( webRefreshTimer == null )
        {
            webRefreshTimer = new Timer();
        }

        if ( webRefreshTask != null )
        {
            webRefreshTask.cancel();
            webRefreshTask = null;
        }
        
        webRefreshTask = new HomeMarketSecondRefreshTask( this );
        // This task is scheduled without a check, so webRefreshInterval must be positive:
        // Timer.schedule throws IllegalArgumentException for a negative delay or a non-positive
        // period.
        webRefreshTimer.schedule( webRefreshTask, webRefreshInterval, webRefreshInterval );
    }

    /**
     * Cancels the timers and tasks and nulls every field, so a repeated call does nothing and
     * startTimers builds everything anew.
     */
    final void stopTimers()
    {
        if ( refreshTimer != null )
        {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        
        if ( refreshTask != null )
        {
            refreshTask.cancel();
            refreshTask = null;
        }
        
        if (webRefreshTimer != null)
        {
            webRefreshTimer.cancel();
            webRefreshTimer = null;
        }
        
        if (webRefreshTask !=null)
        {
            webRefreshTask.cancel();
            webRefreshTask = null;
        }
    }

    /**
     * Gives all three tabs the unchecked colour; onClick then colours the chosen tab.
     */
    private void resetTabColors()
    {
        tabHgt.setTextColor( getResources().getColor( R.color.market_tab_uncheck_color ) );
        tabZdt.setTextColor( getResources().getColor( R.color.market_tab_uncheck_color ) );
        tabJzjd.setTextColor( getResources().getColor( R.color.market_tab_uncheck_color ) );
    }

    /**
     * handler runs TabRefreshTask on its looper's thread, so this can be called from any thread,
     * including a Timer thread.
     */
    final void refreshOnUi()
    {
        // Refresh UI
        handler.post( new TabRefreshTask( this ) );
    }

    @Override
    protected void buildContentView( View rootContentView, Bundle savedInstanceState )
    {
        refreshInterval = NetState.getRefreshTimer( getActivity() );
        webRefreshInterval = NetState.getWebRefreshTimer(getActivity());
        
        scrollView = (XScrollView)rootContentView.findViewById( R.id.tab_home_market_scrollView );
        LinearLayout contentLayout = (LinearLayout)getActivity().getLayoutInflater().inflate(
                R.layout.tab_home_market, null );

        scrollView.setPullLoadEnable( false );
        scrollView.setPullRefreshEnable( false );
        scrollView.setAutoLoadEnable( false );
        scrollView.setContentView( contentLayout );
        scrollView.setIXScrollViewListener( new HomeMarketScrollListener( this ) );

        // If px2dip returns 360 for the screen width, chartParams is
        // "&w=360&h=200&apiversion=3.0", and each chart URL ends with it.
        chartParams = "&w=" + ScreenUtils.px2dip( getActivity(), ScreenUtils.getScreenW( getActivity() ) ) + "&h=200"
                + "&apiversion=3.0";

        hgtChartUrl = RequestURL.hgth5chart + chartParams;
        zdtChartUrl = RequestURL.zdth5chart + chartParams;
        jzjdChartUrl = RequestURL.jzjdh5chart + chartParams;
        
        activity = (BaseQuActivity)getActivity();
        chartWebView = (WebView)contentLayout.findViewById( R.id.tab_home_market_webView );
        chartWebView2= (WebView)contentLayout.findViewById( R.id.tab_home_market_webView2 );

        setupChart();
        setupChart2();

        // Offline, chartWebView is hidden and no chart loads; online, the hgt chart, the default
        // tab, loads first into chartWebView.
        if ( !NetWorkUtils.isNetWorkConnected( getActivity() ) )
        {
            chartWebView.setVisibility( View.GONE );
        }
        else
        {
            chartWebView.loadUrl( hgtChartUrl );
            chartWebView2.loadUrl( "" );
        }

        /*
         * Tab rows (沪港通, 涨跌停, 极涨极跌)
         */
        hgtRow = (RelativeLayout)contentLayout.findViewById( R.id.tab_row_hgt );
        hgtRow.setOnClickListener( this );

        zdtRow = (RelativeLayout)contentLayout.findViewById( R.id.tab_row_zdt );
        zdtRow.setOnClickListener( this );

        jzjdRow = (RelativeLayout)contentLayout.findViewById( R.id.tab_row_jzjd );
        jzjdRow.setOnClickListener( this );

        // Created before the cache read below.
        cacheDao = new CacheDao( getActivity() );

        hgtTitleView = (TextView)contentLayout.findViewById( R.id.tab_row_hgt_title );
        hsDescView = (TextView)contentLayout.findViewById( R.id.tab_row_zdt_data_index );
        hsTitleView = (TextView)contentLayout.findViewById( R.id.tab_row_hgt_data_index );
        hgtView = (TextView)contentLayout.findViewById( R.id.tab_row_hgt_data_amount );
        limitUpView = (TextView)contentLayout.findViewById( R.id.tab_row_zdt_data_upper );
        limitDownView = (TextView)contentLayout.findViewById( R.id.tab_row_zdt_data_downer );
        jzjdDescView = (TextView)contentLayout.findViewById( R.id.tab_row_jzjd_data_jz );

        tabHgt = (CheckableTextView)contentLayout.findViewById( R.id.tab_row_item_hgt );
        tabHgt.setOnClickListener( this );
        tabZdt = (CheckableTextView)contentLayout.findViewById( R.id.tab_row_item_zdt );
        tabZdt.setOnClickListener( this );
        tabJzjd = (CheckableTextView)contentLayout.findViewById( R.id.tab_row_item_jzjd );
        tabJzjd.setOnClickListener( this );

        // Matches the hgt chart loaded above and the default tabType.
        tabHgt.setChecked( true );

        // HS market grid view
        hsGridView = (HeightFixedGridView)contentLayout.findViewById( R.id.tab_hs_market_grid );
        // 全球市场
        globalGridView = (HeightFixedGridView)contentLayout.findViewById( R.id.global_market_grid );
        // 极涨极跌的股票
        jzjdListView = (ListView)contentLayout.findViewById( R.id.tab_row_jzjd_data_list );

        chartContainer = (RelativeLayout)contentLayout.findViewById( R.id.home_market_container );
        ViewTreeObserver vto = chartContainer.getViewTreeObserver();
        // HomeMarketLayoutListener gets this fragment and is attached to the container's tree
        // observer, so it runs on each global layout pass until removed.
        vto.addOnGlobalLayoutListener( new HomeMarketLayoutListener( this ) );

        // Cached data is drawn at once, before the request below returns.
        final HomeBean file = cacheDao.loadHomeMarketData();
        if ( file != null )
        {
            renderData( file );
        }

        // Request fresh data
        homeCallback = new ResponseCallback<HomeBean>( activity, new HomeMarketSuccessCallback( this ));
        // No progress indicator is shown; the cached data stays on screen while the request runs.
        homeCallback.setShowProgress( false );
        ReqServerBus.reqHomeMarket( activity, "", homeCallback );
    }

    @Override
    protected void initViewData()
    {
    }

    @Override
    public void onClick( View view )
    {
        // Only a tab click resets the tab colors; row clicks open another screen and keep them.
        if ( view instanceof CheckableTextView ) resetTabColors();

        switch ( view.getId() )
        {
            case R.id.tab_row_item_hgt:
                // The hgt and zdt tabs report on a new thread for each click; the jzjd tab calls
                // ServiceAnalyticsReport on the UI thread.
                Thread inakactiveThread = new Thread( new HomeMarketTabReportRunnable( this ) );
                inakactiveThread.start();
                
                tabHgt.setChecked( true );
                tabZdt.setChecked( false );
                tabJzjd.setChecked( false );
                // Each tab sets the checked states, its tabType, its chart width column, its
                // colour and its chart URL; hgt uses column 1, zdt 2 and jzjd 3.
                tabType = TAB_HEIGHT_TYPE;
                applyChartWidth( 1 );
                tabHgt.setTextColor( getResources().getColor( R.color.market_tab_check_color ) );
                loadVisibleChart( hgtChartUrl );
                break;

            case R.id.tab_row_item_jzjd:
                ServiceAnalyticsReport.reportClickedEvent( "tab_jizhangjidie" );
                tabHgt.setChecked( false );
                tabZdt.setChecked( false );
                tabJzjd.setChecked( true );
                applyChartWidth( 3 );
                tabType = TAB_CLOSE_MAX_INDEX;
                tabJzjd.setTextColor( getResources().getColor( R.color.market_tab_check_color ) );
                loadVisibleChart( jzjdChartUrl );
                break;

            case R.id.tab_row_item_zdt:
                Thread getZdtThread = new Thread( new HomeMarketZhangdietingReportRunnable( this ) );
                getZdtThread.start();
                
                tabHgt.setChecked( false );
                tabZdt.setChecked( true );
                tabJzjd.setChecked( false );
                applyChartWidth( 2 );
                tabType = TAB_LIMIT_TYPE;
                tabZdt.setTextColor( getResources().getColor( R.color.market_tab_check_color ) );
                loadVisibleChart( zdtChartUrl );
                break;

            case R.id.tab_row_hgt:
                // Row clicks open WebviewActivity with the row's title and page URL under the keys
                // "title" and "url".
                Bundle hgtBundle = new Bundle();
                hgtBundle.putString( "title", getString( R.string.title_home_market_hgt ) );
                hgtBundle.putString( "url", RequestURL.hgth5 );
                activitySwitchWithBundle( WebviewActivity.class, hgtBundle );
                break;

            case R.id.tab_row_zdt:
                Bundle zdtBundle = new Bundle();
                zdtBundle.putString( "title", getString( R.string.title_home_market_zdt ) );
                zdtBundle.putString( "url", RequestURL.zdth5 );
                activitySwitchWithBundle( WebviewActivity.class, zdtBundle );
                break;

            case R.id.tab_row_jzjd:
                Bundle jzjdBundle = new Bundle();
                jzjdBundle.putString( "title", getString( R.string.title_home_market_jzjd ) );
                jzjdBundle.putString( "url", RequestURL.jzjdh5 );
                activitySwitchWithBundle( WebviewActivity.class, jzjdBundle );
                break;
        }

    }

    @Override
    public void onDetach()
    {
        // The timers are stopped here as well as in onPause.
        super.onDetach();
        stopTimers();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stopping on pause keeps the Timer threads from refreshing a fragment that is not shown;
        // onResume starts them again.
        stopTimers();
    }

    @Subscribe
    public void onRefreshTimeChangeEvent( EventRefreshChangeTime event )
    {
        long timer = event.getTimer();
        // 0 stops both timers and is kept as refreshInterval, so the next resume starts no data
        // timer. The same nonzero value does nothing. A new value restarts both timers, which also resets
        // the web timer's phase.
        if ( timer == 0 )
        {
            refreshInterval = 0;
            stopTimers();
        }
        else
        {
            // With refreshInterval at 5000, an event of 5000 is ignored, while one of 10000 stores
            // 10000 and restarts both timers at once.
            if ( timer != refreshInterval )
            {
                refreshInterval = event.getTimer();
                stopTimers();
                startTimers();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Starts both timers on each resume, unless there is no network.
        startTimers();
    }

    @Subscribe
    public void onTabChange( EventMainTabChange event )
    {
        // Returning to the home page restarts both timers; any other tab stops them.
        if ( event.getIsHomePage() == true )
        {
            startTimers();
        }
        else
        {
            stopTimers();
        }
    }

    /**
     * JavaScript bridge of the first chart webview.
     */
    static class JsChartObject
    {
        /**
         * Read when the page calls back, to check fragment.chartWebView.
         */
        final HomeMarketFragment fragment;
        Context mctx;

        public JsChartObject( HomeMarketFragment fragment, Context ctx )
        {
            this.fragment = fragment;
            this.mctx = ctx;
        }

        /**
         * The WebView calls bridge methods on a background thread, not the UI thread, so the
         * visibility change is posted with runOnUiThread; nothing happens when chartWebView is
         * already shown.
         */
        @JavascriptInterface
        public void pageLoaded()
        {
            if ( fragment.chartWebView.getVisibility() == View.GONE )
            {
                fragment.getActivity().runOnUiThread( new ChartWebViewShowRunnable( this ) );
            }
        }
    }

    /**
     * JavaScript bridge of the second chart webview.
     */
    static class JsChartObject2
    {
        final HomeMarketFragment fragment;
        Context mctx;

        public JsChartObject2( HomeMarketFragment fragment, Context ctx )
        {
            this.fragment = fragment;
            this.mctx = ctx;
        }

        @JavascriptInterface
        public void pageLoaded()
        {
            // Same as JsChartObject.pageLoaded, but it checks chartWebView2, the view that
            // loadChartUrl fills while it is GONE.
            if ( fragment.chartWebView2.getVisibility() == View.GONE )
            {
                fragment.getActivity().runOnUiThread( new ChartWebView2ShowRunnable( this ) );
            }
        }
    }
}
