/*
 * Shows six shortcut rows on a home tab inside a pull-to-refresh scroll view, each row holding a
 * title and a description taken from a list of stock items. buildContentView binds the six rows,
 * registers their click handlers with ClickManager and fills the rows from the cached list.
 * requestData then fetches fresh data through callbacks that hold this fragment, and updateViews
 * writes the first six items to the rows and saves the list back to the cache. Clicks are passed
 * to ClickManager.DelayClick by view id, so each id must be registered before a click arrives, and
 * onDestroyView unregisters them. A fetch runs on every resume and on refresh-time and
 * auto-refresh bus events, unless the events have paused auto refresh.
 */
package com.caltafen.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.bus.event.TabHomeIndivudualEvent;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.indistock.IndiStockFragment;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ClickManager;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class HomeIndividualFragment extends BaseQuFragment implements
        View.OnClickListener
{
    /**
     * Created on the thread that builds the fragment and bound to that thread's looper; only
     * refreshRunnable is removed from it here, in onPause and when the refresh time changes.
     */
    Handler       handler                     = new Handler();

    /**
     * Holds this fragment; removing this same instance from the handler drops any pending post of
     * it.
     */
    final Runnable refreshRunnable            = new HomeIndividualRefreshRunnable( this );

    /**
     * Pull-to-refresh container; buildContentView enables only pull refresh and gives it
     * HomeIndividualScrollListener.
     */
    XScrollView scrollView;

    private LinearLayout         contentLayout;

    /**
     * Title and description views of the six rows, in layout order; updateViews fills pair n from
     * stocks.get(n - 1).
     */
    private TextView             firstTitleView;
    private TextView             firstDescView;
    private TextView             secondTitleView;
    private TextView             secondDescView;
    private TextView             thirdTitleView;
    private TextView             thirdDescView;
    private TextView             fourthTitleView;
    private TextView             fourthDescView;
    private TextView             fifthTitleView;
    private TextView             fifthDescView;
    private TextView             sixthTitleView;
    private TextView             sixthDescView;

    /**
     * Link of each row's item, set by updateViews along with the row text; they stay null until a
     * list of at least six items arrives.
     */
    private String               firstUrl, secondUrl;
    String                       thirdUrl;
    private String               fourthUrl, fifthUrl, sixthUrl;

    /**
     * Items shown by updateViews, first loaded from CacheDao in buildContentView.
     */
    List<IndiStockFragment>      stocks;
    private CacheDao             cacheDao;
    /**
     * When true, requestData turns off the request's progress indicator.
     */
    boolean                      silentRefresh               = false;
    /**
     * Set by openAutoRefresh; while true, onRefreshTimeChangeEvent only cancels the pending
     * refreshRunnable and fetches nothing.
     */
    boolean                      autoRefreshPaused           = false;

    /**
     * Each id here matches a row that buildContentView gives this fragment as click listener, and
     * onClick passes that id to DelayClick, so a row not registered here has no handler. The
     * clickers hold this fragment, so onDestroyView unregisters the same six ids.
     */
    private void registerClickListeners()
    {
        ClickManager.instance().Register( R.id.lly_market_strategy,
                new HomeIndividualStrategyClicker( this ) );

        ClickManager.instance().Register( R.id.long_tiger_bar,
                new HomeIndividualStockholderClicker( this ) );

        ClickManager.instance().Register( R.id.f10_hotnews,
                new HomeIndividualPressureClicker( this ) );

        ClickManager.instance().Register( R.id.distribution_chip_bar,
                new HomeIndividualStrongClicker( this ) );

        ClickManager.instance().Register( R.id.wave_line_bar,
                new HomeIndividualOverSoldClicker( this ) );

        ClickManager.instance().Register( R.id.float_stock_bar,
                new HomeIndividualDragonRankClicker( this ) );
    }

    /**
     * Builds a callback whose success, failure and cancel handlers all hold this fragment, then
     * sends the request through ReqServerBus; it runs on every resume and from both bus events.
     */
    final void requestData()
    {
        ResponseCallback callback = new ResponseCallback<>(
                mContext, new HomeIndividualSuccessCallback( this ) );
        callback.setFailure( new HomeIndividualFailedCallback( this ) );
        callback.setCancel( new HomeIndividualCancelCallback( this ) );
        // A silent refresh skips the progress indicator; otherwise the callback keeps its default.
        if ( silentRefresh )
        {
            callback.setShowProgress( false );
        }

        ReqServerBus.reqHomeIndividualStock( mContext, callback );
    }

    /**
     * Needs at least six items: with null or a shorter list nothing changes and nothing is cached.
     * With eight items, for example, the whole list is saved and items 0 to 5 fill rows one to
     * six, while items 6 and 7 appear nowhere.
     */
    final void updateViews()
    {
        if ( stocks != null && stocks.size() >= 6 )
        {
            // cacheDao is only set in buildContentView, so this must not run before it; a list
            // just loaded from the cache is written back unchanged.
            cacheDao.saveHomeIndiStockData( stocks );
            firstTitleView.setText( stocks.get( 0 ).title );
            firstDescView.setText( stocks.get( 0 ).desc );
            firstUrl = stocks.get( 0 ).url;

            secondTitleView.setText( stocks.get( 1 ).title );
            secondDescView.setText( stocks.get( 1 ).desc );
            secondUrl = stocks.get( 1 ).url;

            thirdTitleView.setText( stocks.get( 2 ).title );
            thirdDescView.setText( stocks.get( 2 ).desc );
            thirdUrl = stocks.get( 2 ).url;

            fourthTitleView.setText( stocks.get( 3 ).title );
            fourthDescView.setText( stocks.get( 3 ).desc );
            fourthUrl = stocks.get( 3 ).url;

            fifthTitleView.setText( stocks.get( 4 ).title );
            fifthDescView.setText( stocks.get( 4 ).desc );
            fifthUrl = stocks.get( 4 ).url;

            sixthTitleView.setText( stocks.get( 5 ).title );
            sixthDescView.setText( stocks.get( 5 ).desc );
            sixthUrl = stocks.get( 5 ).url;
        }
    }

    @Override
    protected void buildContentView( View rootContentView, Bundle savedInstanceState )
    {
        // Only pull to refresh is on; loading more and auto loading stay off.
        scrollView = (XScrollView)rootContentView.findViewById( R.id.tab_home_individual_stock_scrollview );
        scrollView.setPullLoadEnable( false );
        scrollView.setPullRefreshEnable( true );
        scrollView.setAutoLoadEnable( false );
        // Inflated without a parent and handed to the scroll view, which hosts it as its content.
        contentLayout = (LinearLayout)mContext.getLayoutInflater().inflate(
                R.layout.tab_home_individual, null );
        scrollView.setContentView( contentLayout );
        scrollView.setIXScrollViewListener( new HomeIndividualScrollListener( this ) );

        // 第一个快捷入口
        RelativeLayout layout = (RelativeLayout)contentLayout.findViewById( R.id.lly_market_strategy );
        // Every row uses this fragment as its click listener; onClick maps the row id to its
        // ClickManager entry.
        layout.setOnClickListener( this );

        firstTitleView = (TextView)contentLayout.findViewById( R.id.tv_name_one );

        firstDescView = (TextView)contentLayout.findViewById( R.id.tv_describe_one );

        View segment = (View)contentLayout.findViewById( R.id.vw_middle_one );
        // Each row's divider view is switched to a software layer.
        segment.setLayerType( View.LAYER_TYPE_SOFTWARE, null );

        // Two
        layout = (RelativeLayout)contentLayout.findViewById( R.id.long_tiger_bar );
        layout.setOnClickListener( this );

        secondTitleView = (TextView)contentLayout.findViewById( R.id.tv_name_two );

        secondDescView = (TextView)contentLayout.findViewById( R.id.tv_describe_two );

        segment = (View)contentLayout.findViewById( R.id.vw_middle_two );
        segment.setLayerType( View.LAYER_TYPE_SOFTWARE, null );

        // Three
        layout = (RelativeLayout)contentLayout.findViewById( R.id.f10_hotnews );
        layout.setOnClickListener( this );

        thirdTitleView = (TextView)contentLayout.findViewById( R.id.tv_name_three );
        
        thirdDescView = (TextView)contentLayout.findViewById( R.id.tv_describe_three );

        segment = (View)contentLayout.findViewById( R.id.vw_middle_three );
        segment.setLayerType( View.LAYER_TYPE_SOFTWARE, null );

        // Four
        layout = (RelativeLayout)contentLayout.findViewById( R.id.distribution_chip_bar );
        layout.setOnClickListener( this );

        fourthTitleView = (TextView)contentLayout.findViewById( R.id.tv_name_four );
        
        fourthDescView = (TextView)contentLayout.findViewById( R.id.tv_describe_four );

        segment = (View)contentLayout.findViewById( R.id.vw_middle_four );
        segment.setLayerType( View.LAYER_TYPE_SOFTWARE, null );
        
        // Five
        layout = (RelativeLayout)contentLayout.findViewById( R.id.wave_line_bar );
        layout.setOnClickListener( this );

        fifthTitleView = (TextView)contentLayout.findViewById( R.id.tv_name_five );

        fifthDescView = (TextView)contentLayout.findViewById( R.id.tv_describe_five );

        segment = (View)contentLayout.findViewById( R.id.vw_middle_five );
        segment.setLayerType( View.LAYER_TYPE_SOFTWARE, null );

        // Six
        layout = (RelativeLayout)contentLayout.findViewById( R.id.float_stock_bar );
        layout.setOnClickListener( this );

        sixthTitleView = (TextView)contentLayout.findViewById( R.id.tv_name_six );
        
        sixthDescView = (TextView)contentLayout.findViewById( R.id.tv_describe_six );

        segment = (View)contentLayout.findViewById( R.id.vw_middle_six );
        segment.setLayerType( View.LAYER_TYPE_SOFTWARE, null );

        // Runs after the rows get their listeners, and before any click can arrive.
        registerClickListeners();

        // The views are bound above before the cached list is applied, because updateViews writes
        // into them; a null or short cache leaves the rows as inflated.
        cacheDao = new CacheDao( mContext );
        stocks = cacheDao.loadHomeIndiStockData();
        updateViews();
    }

    @Override
    protected int setContentLayout()
    {
        return R.layout.tab_home_scrollview;
    }

    @Override
    protected void initViewData()
    {
    }

    @Override
    public void onClick( View view )
    {
        // Ids other than the six rows fall through with no action.
        switch ( view.getId() )
        {
            case R.id.lly_market_strategy:
                ClickManager.instance().DelayClick( R.id.lly_market_strategy );
                break;

            case R.id.long_tiger_bar:
                ClickManager.instance().DelayClick( R.id.long_tiger_bar );
                break;

            case R.id.f10_hotnews:
                ClickManager.instance().DelayClick( R.id.f10_hotnews );
                break;

            case R.id.distribution_chip_bar:
                ClickManager.instance().DelayClick( R.id.distribution_chip_bar );
                break;

            case R.id.wave_line_bar:
                ClickManager.instance().DelayClick( R.id.wave_line_bar );
                break;

            case R.id.float_stock_bar:
                ClickManager.instance().DelayClick( R.id.float_stock_bar );
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Removes the six ids registered in registerClickListeners, so ClickManager no longer
        // holds clickers bound to this destroyed view.
        ClickManager.instance().unRegister( R.id.lly_market_strategy );
        ClickManager.instance().unRegister( R.id.long_tiger_bar );
        ClickManager.instance().unRegister( R.id.f10_hotnews );
        ClickManager.instance().unRegister( R.id.distribution_chip_bar );
        ClickManager.instance().unRegister( R.id.wave_line_bar );
        ClickManager.instance().unRegister( R.id.float_stock_bar );
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Drops a pending auto refresh so it cannot run while the fragment is paused.
        handler.removeCallbacks( refreshRunnable );
    }

    @Subscribe
    public void onRefreshTimeChangeEvent( EventRefreshChangeTime event )
    {
        // The pending run is cancelled even when paused, so a paused fragment keeps no scheduled
        // refresh.
        handler.removeCallbacks( refreshRunnable );
        if ( autoRefreshPaused )
        {
            return;
        }
        requestData();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Fetches on every resume, whatever autoRefreshPaused says.
        requestData();
    }

    @Subscribe
    public void openAutoRefresh( TabHomeIndivudualEvent event )
    {
        // True resumes auto refresh and fetches at once; false only pauses it, leaving the rows as
        // they are, and the next resume still fetches.
        if ( event.getStatus() == true )
        {
            autoRefreshPaused = false;
            requestData();
        }
        else
        {
            autoRefreshPaused = true;
        }
    }
}
